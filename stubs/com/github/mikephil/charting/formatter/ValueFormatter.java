// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves:
// turns values into the label text of axes and data; subclasses override what they need.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
