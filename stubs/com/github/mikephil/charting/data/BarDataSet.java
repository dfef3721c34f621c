// Stand-in for MPAndroidChart's BarDataSet (not served): a series drawn as bars.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<Entry> {
    public BarDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
