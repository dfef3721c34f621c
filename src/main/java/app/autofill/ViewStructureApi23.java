/*
 * Forwards ViewStructure calls from API level 23 through the shared INSTANCE, so callers must
 * check the SDK level first.
 */
package app.autofill;

import android.view.ViewStructure;

import androidx.annotation.RequiresApi;

public final class ViewStructureApi23 {
    public static final ViewStructureApi23 INSTANCE = new ViewStructureApi23();

    @RequiresApi(23)
    public final void setId(ViewStructure structure, int id, String packageName, String typeName, String entryName) {
        structure.setId(id, packageName, typeName, entryName);
    }

    @RequiresApi(23)
    public final void setDimens(ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {
        structure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    /**
     * Returns the index of the first added slot: with 3 existing children, adding 2 returns 3, and
     * newChild then fills slots 3 and 4.
     */
    @RequiresApi(23)
    public final int addChildCount(ViewStructure structure, int value) {
        return structure.addChildCount(value);
    }

    @RequiresApi(23)
    public final ViewStructure newChild(ViewStructure structure, int index) {
        return structure.newChild(index);
    }
}
