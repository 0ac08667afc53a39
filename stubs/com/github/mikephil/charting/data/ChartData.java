// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves:
// the data sets a chart shows and the value-text settings that apply to all of them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected final List<T> mDataSets;
    private boolean mHighlightEnabled = true;
    private boolean mDrawValues = true;
    private float mValueTextSize = 17f;
    private final List<Integer> mValueTextColors = new ArrayList<>();
    private ValueFormatter mValueFormatter;

    protected ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    @SafeVarargs
    protected ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    /** The entries are read from the sets whenever they are needed, so nothing is kept to refresh. */
    public void notifyDataChanged() {
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setValueTextColor(int color) {
        mValueTextColors.clear();
        mValueTextColors.add(color);
    }

    public void setValueTextColors(List<Integer> colors) {
        mValueTextColors.clear();
        mValueTextColors.addAll(colors);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
