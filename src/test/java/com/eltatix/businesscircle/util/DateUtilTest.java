package com.eltatix.businesscircle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules the filter pages and amount texts rest on: the pickers' "yyyy.MM.dd" text and the
 * server's "yyyy-MM-ddTHH:mm:ss" times are read alike, an end on the start day is accepted and an
 * earlier one refused, and amounts lose only their useless decimals.
 */
public class DateUtilTest {

    @Test
    public void filterDatesAreReadAndOrdered() {
        assertEquals("2021年03月05日",
                DateUtil.getTime(DateUtil.parseTimeStringToDate("2021-03-05T10:20:30"), "yyyy年MM月dd日"));
        assertTrue(DateUtil.isEffectiveDateBefore(DateUtil.parseTimeStringToDate("2021.03.05"),
                DateUtil.parseTimeStringToDate("2021.03.05")));
        assertFalse(DateUtil.isEffectiveDateBefore(DateUtil.parseTimeStringToDate("2021.03.05"),
                DateUtil.parseTimeStringToDate("2021.03.04")));
        assertEquals(3, DateUtil.getMonth("2021-03-05 10:20:30"));
        assertEquals("2021-03-01", DateUtil.getFirstDayOfWeekDate("2021-03-05"));
    }

    @Test
    public void amountsLoseOnlyUselessDecimals() {
        assertEquals("¥ 12.5", DateUtil.removeZeros("¥ 12.50"));
        assertEquals("8", DateUtil.removeZeros("8.00"));
        assertEquals("100", DateUtil.removeZeros("100"));
        assertEquals("10.05", DateUtil.removeZeros("10.05"));
        assertEquals("500", DateUtil.optimizeData("500.0"));
        assertEquals("12.35", DateUtil.optimizeData("12.345"));
    }
}
