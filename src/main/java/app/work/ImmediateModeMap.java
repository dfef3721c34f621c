/*
 * Builds a switch lookup table with one slot per StartMode constant, and marks only index 1 as
 * case 1. The catch keeps the table valid if the Immediately constant is missing.
 */
package app.work;

public abstract class ImmediateModeMap {
    public static final int[] $SwitchMap$app$work$StartMode;

    static {
        int[] map = new int[StartMode.values().length];
        try {
            StartMode mode = StartMode.Immediately;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$work$StartMode = map;
    }
}
