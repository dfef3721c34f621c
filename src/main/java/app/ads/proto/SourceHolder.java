/*
 * Holds one AdRequestBuilder in a final field assigned by the constructor.
 */
package app.ads.proto;

public final class SourceHolder {
    public final AdRequestBuilder value;

    public SourceHolder(AdRequestBuilder value) {
        this.value = value;
    }
}
