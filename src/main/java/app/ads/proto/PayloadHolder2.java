/*
 * Holds one InitializationRequestBuilder in a final field set only by the constructor.
 */
package app.ads.proto;

public final class PayloadHolder2 {
    public final InitializationRequestBuilder payload;

    public PayloadHolder2(InitializationRequestBuilder payload) {
        this.payload = payload;
    }
}
