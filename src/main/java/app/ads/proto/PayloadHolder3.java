/*
 * Holds one InitializationCompletedEventRequestBuilder in a final field set at construction.
 */
package app.ads.proto;

public final class PayloadHolder3 {
    public final InitializationCompletedEventRequestBuilder value;

    public PayloadHolder3(InitializationCompletedEventRequestBuilder value) {
        this.value = value;
    }
}
