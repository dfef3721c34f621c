/*
 * Holds one AdDataRefreshRequestBuilder in a final field fixed at construction.
 */
package app.ads.proto;

public final class ConfigHolder {
    public final AdDataRefreshRequestBuilder value;

    public ConfigHolder(AdDataRefreshRequestBuilder value) {
        this.value = value;
    }
}
