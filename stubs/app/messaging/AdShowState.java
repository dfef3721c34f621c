// Stand-in for Firebase Messaging's package-private SharedPreferencesQueue: a queue of strings kept in SharedPreferences.
package app.messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class AdShowState {
    static final String KEY = "topic_operation_queue";
    private final SharedPreferences preferences;
    private final Executor executor;
    private final ArrayDeque<String> queue = new ArrayDeque<>();

    private AdShowState(SharedPreferences preferences, Executor executor) {
        this.preferences = preferences;
        this.executor = executor;
    }

    /** Reads the stored queue. */
    public static AdShowState create(SharedPreferences preferences, Executor executor) {
        AdShowState state = new AdShowState(preferences, executor);
        for (String item : preferences.getString(KEY, "").split(",", -1)) {
            if (!TextUtils.isEmpty(item)) state.queue.add(item);
        }
        return state;
    }

    /** The head of the queue, or null when it is empty. */
    public synchronized String load() {
        return queue.peek();
    }

    /** Appends a value (one without the "," separator) and writes the queue back on the executor. */
    public synchronized void save(String value) {
        if (TextUtils.isEmpty(value) || value.contains(",")) return;
        queue.add(value);
        String joined = TextUtils.join(",", queue);
        executor.execute(() -> preferences.edit().putString(KEY, joined).commit());
    }
}
