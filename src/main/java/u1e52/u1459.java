/*
 * Holds Unit.INSTANCE as a static field for Java callers, and the class itself cannot be
 * instantiated.
 */
package u1e52;

import kotlin.Unit;

/** kotlin.Unit (R8 name): [㬌] is Unit.INSTANCE. */
public final class u1459 {
    public static final Unit 㬌 = Unit.INSTANCE;

    private u1459() {
    }
}
