/*
 * Builds pie slice labels. In FORMAR_TYPE mode a label is the value as a ¥ amount, passed through
 * DateUtil.removeZeros, then a newline and the entry's own label. Other modes use the library's
 * pie label.
 */
package com.eltatix.businesscircle.util.chartvalue;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.eltatix.businesscircle.util.DateUtil;

public class PaymentMothedValueFormatter extends ValueFormatter {
    public static final int FORMAR_TYPE = 1;// 金额加标签
    private             int formatDefault;

    public PaymentMothedValueFormatter() {
        super();
    }

    public PaymentMothedValueFormatter(int formatDefault) {
        super();
        this.formatDefault = formatDefault;
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        if (formatDefault == FORMAR_TYPE)
            return getFormattedValue(value, pieEntry);
        return super.getPieLabel(value, pieEntry);
    }

    private String getFormattedValue(float value, PieEntry pieEntry) {
        // String.valueOf gives Java's default float text, so 12.5f becomes 12.5 before
        // removeZeros.
        return String.format("¥%s\n%s", DateUtil.removeZeros(String.valueOf(value)), pieEntry.getLabel());
    }
}
