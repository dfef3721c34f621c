/*
 * Holds one LimitedSessionTokenBuilder in a final field set by the constructor.
 */
package app.ads.proto;

public final class ParamHolder {
    public final LimitedSessionTokenBuilder value;

    public ParamHolder(LimitedSessionTokenBuilder value) {
        this.value = value;
    }
}
