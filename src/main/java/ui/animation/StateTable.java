/*
 * Holds a table of int rows, one slot per entry in states, shared by reference when built from
 * another StateTable.
 */
package ui.animation;

import android.content.res.Resources;

public abstract class StateTable extends StateBase {
    public int[][] stateTable;

    public StateTable(StateTable sharedState, Key resId, Resources resources) {
        super(sharedState, resId, resources);
        if (sharedState != null) {
            stateTable = sharedState.stateTable;
        } else {
            stateTable = new int[states.length][];
        }
    }
}
