/*
 * Keeps a TokenPair in a string store backed by SharedPreferences, which initStore creates.
 * initStore must run before readPair or writePair, because otherwise store is null. All three
 * methods are synchronized on the instance, so reads and writes never overlap.
 */
package app.messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class TokenStore {
    public static WeakReference<TokenStore> cachedInstance;
    public final Executor executor;
    public final SharedPreferences preferences;
    public AdShowState store;

    public TokenStore(SharedPreferences sharedPreferences, ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        this.preferences = sharedPreferences;
    }

    public final synchronized void initStore() {
        this.store = AdShowState.create(this.preferences, this.executor);
    }

    public final synchronized TokenPair readPair() {
        String data = this.store.load();
        Pattern pattern = TokenPair.PATTERN;
        if (!TextUtils.isEmpty(data)) {
            // A limit of -1 keeps trailing empty fields. "a!" gives two parts, "a" and "", and so
            // a pair with an empty second value. "a!b!c" gives three parts and returns null.
            String[] strArrSplit = data.split("!", -1);
            if (strArrSplit.length == 2) {
                return new TokenPair(strArrSplit[0], strArrSplit[1]);
            }
        }
        return null;
    }

    public final synchronized void writePair(TokenPair tokenPair) {
        // Only tokenPair.value is saved, and readPair can rebuild a pair only if that value splits
        // into exactly two parts on '!'.
        this.store.save(tokenPair.value);
    }
}
