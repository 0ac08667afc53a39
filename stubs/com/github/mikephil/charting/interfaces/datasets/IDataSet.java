// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves:
// a series of entries.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();
}
