package u7e9;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 (R8 name). */
public interface u403 extends Function2<Object, Object, Object> {
}
