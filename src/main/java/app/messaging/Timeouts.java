/*
 * Holds a shared timeout of three minutes, which is 180000 milliseconds.
 */
package app.messaging;

import java.util.concurrent.TimeUnit;

public abstract class Timeouts {
    public static final long timeoutMillis = TimeUnit.MINUTES.toMillis(3);
}
