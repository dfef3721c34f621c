/*
 * Holds one SessionPayload in a final field set only by the constructor.
 */
package app.ads.proto;

public final class PayloadHolder {
    public final SessionPayload payload;

    public PayloadHolder(SessionPayload payload) {
        this.payload = payload;
    }
}
