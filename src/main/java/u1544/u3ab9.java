/*
 * Base for suspend-function state classes whose completion is typed as u1b46.
 */
package u1544;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import u1665.u1b46;

/** Kotlin's ContinuationImpl (R8 name): the state of a suspended function call. */
public abstract class u3ab9 extends ContinuationImpl {

    protected u3ab9(u1b46 completion) {
        super(completion);
    }
}
