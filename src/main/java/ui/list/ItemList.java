package ui.list;

import java.util.ArrayList;

/**
 * Wraps a raw ArrayList that the constructor creates empty.
 */
public final class ItemList {

    public final ArrayList items;

    public ItemList() {
        this.items = new ArrayList();
    }
}
