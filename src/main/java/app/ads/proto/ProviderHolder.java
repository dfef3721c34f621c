/*
 * Keeps one java.security.Provider in a final field that is fixed at construction.
 */
package app.ads.proto;

import java.security.Provider;

public final class ProviderHolder {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
