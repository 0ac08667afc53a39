/*
 * Turns chart values into text by a mode fixed at construction: a ¥ amount, a whole head count, or
 * a plain amount. Both amount modes pass the value through DecimalFormatUtil and
 * DateUtil.removeZeros.
 */
package com.eltatix.businesscircle.util.chartvalue;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;

/**
 * 图表数值自定义字符串格式化
 */
public class IncomeCompareValueFormatter extends ValueFormatter {
    public static final int FORMAR_RMB    = 1;// 带¥的金额
    public static final int FORMAR_PEOPLE = 2;// 人数
    public static final int FORMAR_MONEY  = 3;// 交易额

    /**
     * Stays 0 with the no-argument constructor, which matches no mode.
     */
    private int formatDefault;

    public IncomeCompareValueFormatter() {
        super();
    }

    public IncomeCompareValueFormatter(int formatDefault) {
        super();
        this.formatDefault = formatDefault;
    }

    @Override
    public String getFormattedValue(float value) {
        switch (formatDefault) {
            case FORMAR_RMB:
                return String.format("¥%s", DateUtil.removeZeros(DecimalFormatUtil.format(value)));
            case FORMAR_PEOPLE:
                // The cast truncates, so 3.9 shows as 3人.
                return String.format("%s人", (int) value);
            case FORMAR_MONEY:
                return DateUtil.removeZeros(DecimalFormatUtil.format(value));
        }
        // Any unknown mode falls back to the library's default text.
        return super.getFormattedValue(value);
    }
}
