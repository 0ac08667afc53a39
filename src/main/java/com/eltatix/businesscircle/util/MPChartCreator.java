/*
 * Static helpers that style MPAndroidChart line, bar and pie charts and load lists of numbers into
 * them. The create methods set look, touch and axes once and return the same chart. The matching
 * set methods turn list positions into x values 0..n-1. They then either swap the new values into
 * the chart's existing data sets, keeping their styling, or build styled sets on the first load.
 * The line and bar loaders then reset the zoom, widen the view so about count points fit, animate,
 * and scroll to the last point.
 */
package com.eltatix.businesscircle.util;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.eltatix.businesscircle.util.chartvalue.IncomeCompareValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MPChartCreator {

    /**
     * Colors for setBarChartData's colors argument; a data set cycles through its colors by entry
     * index, so with these two the bars alternate.
     */
    public final static int[] COLORS_BAR = {
            Color.rgb(213, 213, 213),
            Color.rgb(226, 180, 85)
    };
    /**
     * Slice colors for setPieChartData; with more slices than colors they repeat in order.
     */
    public final static int[] COLORS_PIE = {
            Color.rgb(81, 191, 146),
            Color.rgb(86, 148, 224),
            Color.rgb(239, 187, 73)
    };

    /**
     * Sets no data. The left-axis formatter set here is replaced as soon as setLineChartData or
     * setLineChartMultipleData runs.
     */
    public static LineChart createLineChart(LineChart chart) {
        chart.setExtraOffsets(0, 5, 0, 5);
        chart.setBackgroundColor(Color.rgb(255, 255, 255));
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(Color.BLACK);
        chart.getDescription().setEnabled(false);

        // 是否能滑动
        chart.setHorizontalScrollBarEnabled(true);
        // 是否能触摸
        chart.setTouchEnabled(true);
        // enable scaling and dragging
        chart.setDragEnabled(true);
        // 是否可以缩放
        chart.setScaleXEnabled(true);
        // 双击是否可以缩放
        chart.setDoubleTapToZoomEnabled(false);
        // 是否可以缩放图形
        chart.setPinchZoom(true);
        // 最大高亮距离
        chart.setMaxHighlightDistance(300);
        // 卡片上下滑动，是否需要存在一定惯性（回弹效果）
        chart.setDragDecelerationEnabled(true);
        // 卡片上下滑动时，惯性减速系数（0~1，1为取消惯性 0.2 的话几乎没滑动效果 要的就是滑动效果 0.9比较合适）
        chart.setDragDecelerationFrictionCoef(0.9f);

        // x轴设置（卡片内的坐标轴）
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        // 设置X轴显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 是否绘制x轴网格线
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.parseColor("#FF222222"));
        // Granularity 1 keeps x labels on whole indexes, matching the integer x values the loaders
        // use; the loaders then overwrite it with their granularity argument.
        xAxis.setGranularity(1f);

        // 关闭右Y轴
        chart.getAxisRight().setEnabled(false);
        // 左上角y轴，设置方式和x轴一样
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        // Pins the left axis at 0, so the value range, and the fill drawn by setLineChartData,
        // start at zero even when every value is higher.
        leftAxis.setAxisMinimum(0f);

        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(Color.parseColor("#FF222222"));

        // Grid dashes are 10 long with 8 gaps and no phase offset.
        leftAxis.enableGridDashedLine(10f, 8f, 0f);
        leftAxis.setAxisLineColor(Color.parseColor("#DADADA"));
        leftAxis.setDrawGridLines(true);
        leftAxis.setValueFormatter(new IncomeCompareValueFormatter(IncomeCompareValueFormatter.FORMAR_MONEY));

        Legend l = chart.getLegend();
        // 设置显示最底部内容 Form 样式及说明
        l.setEnabled(false);
        // 设置 Form 位置 LEFT 为居左，CENTER为居中
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // 设置文字大小
        l.setTextSize(12f);
        return chart;
    }

    /**
     * Loads values as one line, with titles as x labels matched by index, and count as how many
     * points should fit on screen. If the chart already has data, only the first set's entries are
     * replaced, so its styling stays and color is ignored.
     */
    public static void setLineChartData(final LineChart chart, List<String> titles, List<Float> values, float
            granularity, int count, int color) {

        ArrayList<Entry> y1Values = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // Each value goes through its string form and back, which gives the same float; a null
            // element becomes "null", and parseFloat throws NumberFormatException.
            String y = String.valueOf(values.get(i));
            y1Values.add(new Entry(i, Float.parseFloat(y)));
        }
        chart.setNoDataText("暂无数据");
        chart.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());
        XAxis xAxis = chart.getXAxis();
        // IndexAxisValueFormatter maps x index i to titles.get(i) and gives an empty label for
        // indexes past the list.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(titles));
        xAxis.setGranularity(granularity);
        // Reuse path: notifyDataChanged recomputes the data's min and max, and
        // notifyDataSetChanged makes the chart recalculate its axes before the redraw.
        if (chart.getData() != null &&
                ((LineData) chart.getData()).getDataSetCount() > 0) {
            LineDataSet dataSets = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(0);
            dataSets.setValues(y1Values);
            ((LineData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // 线 曲线 位置三种，线性，立方贝塞尔，
            LineDataSet dataSets = new LineDataSet(y1Values, "");
            dataSets.setMode(LineDataSet.Mode.LINEAR);
            dataSets.setCubicIntensity(0.2f);
            // 是否绘制小圆圈
            dataSets.setDrawCircles(false);
            // 线宽度
            dataSets.setLineWidth(1.8f);
            // 圆圈半径
            dataSets.setCircleRadius(4f);
            // 圆圈颜色
            dataSets.setCircleColor(Color.BLUE);
            // 高亮线颜色
            dataSets.setHighLightColor(Color.rgb(244, 117, 117));
            // 线颜色
            dataSets.setColor(color);

            // 是否填充背景
            dataSets.setDrawFilled(true);
            // 背景填充颜色
            dataSets.setFillColor(Color.WHITE);
            // 背景填充颜色的透明度
            dataSets.setFillAlpha(100);
            dataSets.setDrawHorizontalHighlightIndicator(false);
            // 填充区域以左Y轴最小值为下边界
            dataSets.setFillFormatter((iLineDataSet, lineDataProvider) ->
                    chart.getAxisLeft().getAxisMinimum());

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            data.setValueTextSize(10f);
            data.setDrawValues(false);
            // Highlighting is disabled on the installed data, so taps mark no point; this happens
            // only on the first load.
            chart.setData(data);
            ((LineData) chart.getData()).setHighlightEnabled(false);
        }

        // fitScreen resets any earlier zoom, so the zoom below is taken from scale 1 rather than
        // multiplied onto the previous scale.
        chart.fitScreen();
        // Scales x by titles/count so about count points fill the width: 30 titles with count 7
        // gives 30/7 ≈ 4.29, showing roughly 7 at a time. The float cast keeps integer division
        // from truncating this to 4.
        chart.zoom(titles.size() / (float) count, 1, 0, 0);
        // Both axes animate over 2000 ms.
        chart.animateXY(2000, 2000);
        chart.invalidate();
        // Scrolling to x = titles.size() moves the view to the right end, so the last points are
        // visible first.
        chart.moveViewToX(titles.size());
    }


    /**
     * Draws two lines with a legend and a hidden x axis; the lists may differ in length, but zoom
     * and scroll use tvCostValue's size. On reload the chart must already hold two data sets, as
     * this method builds, since index 1 is read.
     */
    public static void setLineChartMultipleData(final LineChart chart, List<Integer> tvCostValue,
                                                List<Integer> orderCountValue, float granularity, int count) {
        ArrayList<Entry> y1Values = new ArrayList<>();
        ArrayList<Entry> y2Values = new ArrayList<>();
        for (int i = 0; i < tvCostValue.size(); i++) {
            y1Values.add(new Entry(i, tvCostValue.get(i)));
        }
        for (int i = 0; i < orderCountValue.size(); i++) {
            y2Values.add(new Entry(i, orderCountValue.get(i)));
        }
        chart.setNoDataText("暂无数据");
        chart.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(granularity);
        // With the x axis disabled no labels are drawn, so unlike setLineChartData no index
        // formatter is set.
        xAxis.setEnabled(false);

        if (chart.getData() != null &&
                ((LineData) chart.getData()).getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(1);
            set1.setValues(y1Values);
            set2.setValues(y2Values);
            ((LineData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // Each series uses its line color for both the line and the circles; its fill is the
            // same color at alpha 150 of 255.
            int cpcLineColor = Color.rgb(122, 122, 122);
            int cpmLineColor = Color.rgb(255, 177, 84);
            int cpmHoleColor = Color.rgb(248, 230, 201);
            int cpcHoleColor = Color.rgb(217, 212, 202);

            LineDataSet set1 = setLineData(y1Values, "CPC(点击次数)",
                    cpcLineColor, cpcLineColor,
                    cpcHoleColor, ColorTemplate.colorWithAlpha(cpcLineColor, 150));
            LineDataSet set2 = setLineData(y2Values, "CPM(展示次数)",
                    cpmLineColor, cpmLineColor,
                    cpmHoleColor, ColorTemplate.colorWithAlpha(cpmLineColor, 150));
            // The order of the sets here fixes the legend order, with the CPC series first.
            LineData data = new LineData(set1, set2);
            data.setHighlightEnabled(false);
            chart.setData(data);
            chart.getLegend().setEnabled(true);
            chart.getLegend().setTextColor(Color.parseColor("#FF7a7a7a"));
        }
        chart.fitScreen();
        // Same zoom rule as setLineChartData: 14 values with count 7 zoom x by 2.
        chart.zoom((float) tvCostValue.size() / count, 1, 0, 0);
        chart.animateXY(2000, 2000);
        chart.invalidate();
        //将位置移动到列表末尾
        chart.moveViewToX(tvCostValue.size());
    }

    /**
     * Builds one smoothed cubic Bezier series with hollow circles of radius 2 and a filled area.
     * Its values are not drawn, so only the legend names the series.
     */
    private static LineDataSet setLineData(ArrayList<Entry> values, String s, int lineColor,
                                           int circleColor,
                                           int circleHoleColor, int fillColor) {
        LineDataSet dataSet = new LineDataSet(values, s);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setLineWidth(1.5f);
        dataSet.setDrawCircles(true);
        dataSet.setColor(lineColor);
        dataSet.setCircleRadius(2f);
        dataSet.setCircleColor(circleColor);
        dataSet.setCircleHoleColor(circleHoleColor);
        dataSet.setDrawValues(false);
        dataSet.setValueTextSize(12f);
        dataSet.setDrawFilled(true);
        dataSet.setFillAlpha(100);
        dataSet.setFillColor(fillColor);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        return dataSet;
    }

    /**
     * Formats y labels with at most two decimals, no grouping and no trailing zeros, using the
     * default locale's separator. For example, 1234.5f gives "1234.5" and 3f gives "3", while
     * 0.125f gives "0.12" under DecimalFormat's default HALF_EVEN rounding.
     */
    public static class MyYAxisValueFormatter extends ValueFormatter {

        private DecimalFormat mFormat;

        public MyYAxisValueFormatter() {
            mFormat = new DecimalFormat("###################.##");
        }

        @Override
        public String getFormattedValue(float value) {
            return mFormat.format(value);
        }


    }

    /**
     * Uses the same touch and x-axis setup as createLineChart, but hides both y axes and the
     * legend, so the value labels over the bars are the only numbers shown.
     */
    public static BarChart createBarChart(BarChart barChart) {
        barChart.setExtraOffsets(0, 5, 0, 5);
        barChart.setBackgroundColor(Color.rgb(255, 255, 255));
        barChart.setNoDataText("暂无数据");
        barChart.setNoDataTextColor(Color.BLACK);
        barChart.getDescription().setEnabled(false);

        // 是否能滑动
        barChart.setHorizontalScrollBarEnabled(true);
        // 是否能触摸
        barChart.setTouchEnabled(true);
        // enable scaling and dragging
        barChart.setDragEnabled(true);
        // 是否可以缩放
        barChart.setScaleXEnabled(true);
        // 双击是否可以缩放
        barChart.setDoubleTapToZoomEnabled(false);
        // 是否可以缩放图形
        barChart.setPinchZoom(true);
        // 最大高亮距离
        barChart.setMaxHighlightDistance(300);
        // 卡片上下滑动，是否需要存在一定惯性（回弹效果）
        barChart.setDragDecelerationEnabled(true);
        // 卡片上下滑动时，惯性减速系数（0~1，1为取消惯性 0.2 的话几乎没滑动效果 要的就是滑动效果 0.9比较合适）
        barChart.setDragDecelerationFrictionCoef(0.9f);

        // x轴设置（卡片内的坐标轴）
        XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(true);
        // 设置X轴显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 是否绘制x轴网格线
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.parseColor("#FF222222"));
        xAxis.setGranularity(1f);

        // 关闭右Y轴
        YAxis barChartAxisRight = barChart.getAxisRight();
        // Minimum 0 is set on both axes even though neither is drawn, because the axis range still
        // sets the baseline the bars grow from.
        barChartAxisRight.setAxisMinimum(0f);
        barChartAxisRight.setEnabled(false);

        // 关闭左Y轴
        YAxis barChartAxisLeft = barChart.getAxisLeft();
        barChartAxisLeft.setAxisMinimum(0f);
        barChartAxisLeft.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setEnabled(false);
        return barChart;
    }

    /**
     * Loads values as one bar series with titles as x labels. colors and valueFormatter apply only
     * on the first load, because the reuse path swaps entries into the existing set.
     */
    public static void setBarChartData(final BarChart mChart, List<String> titles, List<Float> values, float granularity, int count, int[] colors,
                                       ValueFormatter valueFormatter) {

        ArrayList<BarEntry> y1Values = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            float y = values.get(i);
            y1Values.add(new BarEntry(i, y));
        }

        mChart.setNoDataText("暂无数据");
        XAxis xAxis = mChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(titles));
        xAxis.setGranularity(granularity);
        if (mChart.getData() != null &&
                ((BarData) mChart.getData()).getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) ((BarData) mChart.getData()).getDataSetByIndex(0);
            set1.setValues(y1Values);
            ((BarData) mChart.getData()).notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a theme
            BarDataSet set1 = new BarDataSet(y1Values, "");
            set1.setDrawIcons(false);
            // 颜色样式
            set1.setColors(colors);

            // 多个样式的时候 需要使用IBarDataSet 否则会报错 set1和set2都要加进去
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            // create a data object with this dataset
            // 图形上面的文本
            BarData barData = new BarData(dataSets);
            barData.setDrawValues(true);
            barData.setValueTextColor(Color.parseColor("#E2B455"));
            barData.setValueFormatter(valueFormatter);
            barData.setValueTextSize(10f);
            // Bar width is in x units; entries sit one unit apart, so 0.2 leaves 0.8 of each slot
            // empty.
            barData.setBarWidth(0.2f);
            mChart.setData(barData);
            ((BarData) mChart.getData()).setHighlightEnabled(false);
        }

        mChart.fitScreen();
        // Same zoom and scroll rule as setLineChartData, from titles.size() and count.
        mChart.zoom(titles.size() / (float) count, 1, 0, 0);
        mChart.animateXY(2000, 2000);
        mChart.invalidate();
        mChart.moveViewToX(titles.size());
    }

    /**
     * Configures a ring chart with no legend and no entry labels. Rotation by drag stays on, but
     * tap highlighting is off.
     */
    public static PieChart createPieChart(PieChart pieChart) {
        pieChart.setExtraOffsets(0, 5, 0, 5);
        pieChart.setBackgroundColor(Color.rgb(255, 255, 255));
        //设置是否显示数据实体(百分比，true:以下属性才有意义)
        pieChart.setUsePercentValues(false);
        //关闭描述事件
        pieChart.getDescription().setEnabled(false);

        // 设置数据为空时显示文字
        pieChart.setNoDataText("暂无数据");

        pieChart.setDragDecelerationFrictionCoef(0.9f);

        // 设置数据为空时显示文字
        pieChart.setNoDataText("暂无数据");

        // 设置中间镂空的圆是否显示
        pieChart.setDrawHoleEnabled(true);
        // 设置中间镂空的圆的背景颜色
        pieChart.setHoleColor(Color.WHITE);
        // 设置PieChart内部标签是否显示、颜色及文字大小
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(10f);

        //设置中间圆的半径
        pieChart.setHoleRadius(65f);

        //设置镂空透明圆的半径，这里设置的半径都是在pieChart半径基础上所占的百分比
        pieChart.setTransparentCircleRadius(41f);
        pieChart.setTransparentCircleColor(Color.WHITE);

        //设置镂空透明圆的透明度
        pieChart.setTransparentCircleAlpha(110);

        //设置饼状图是否可以旋转（默认为true）
        pieChart.setRotationEnabled(true);
        //设置饼状图是否接收点击事件，（默认为true）
        pieChart.setHighlightPerTapEnabled(false);
        //调整饼状图起始角度
        pieChart.setRotationAngle(0);
        pieChart.getLegend().setEnabled(false);

        return pieChart;
    }

    /**
     * Builds a fresh pie from values paired by index with titles, so titles needs at least
     * values.size() elements or get(i) throws. There is no reuse path here; each call replaces the
     * chart's data.
     */
    public static void setPieChartData(PieChart pieChart, List<Float> values, List<String> titles, int[] colors,
                                       ValueFormatter valueFormatter) {
        ArrayList<PieEntry> y1Values = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            float y = values.get(i);
            y1Values.add(new PieEntry(y, titles.get(i)));
        }
        PieDataSet pieDataSet = new PieDataSet(y1Values, "");

        // 设置Y值之间的空间
        pieDataSet.setSliceSpace(0);

        //设置饼状图Item被选中时变化的距离
        pieDataSet.setSelectionShift(5f);

        pieDataSet.setColors(colors);

        // 设置数据为空时显示文字
        pieChart.setNoDataText("暂无数据");
        // Value lines start at 80% of the slice radius and run in two segments, of lengths 0.3 and
        // 0.1, out to labels placed outside the ring.
        pieDataSet.setValueLinePart1OffsetPercentage(80.f);

        pieDataSet.setValueLinePart1Length(0.3f);
        pieDataSet.setValueLinePart2Length(0.1f);

        // 设置连接线的颜色
        pieDataSet.setValueLineColor(Color.parseColor("#E2B455"));
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(valueFormatter);
        pieData.setValueTextSize(10f);
        pieData.setDrawValues(true);
        // Value text colors follow the slice colors in order, so each outside label takes its
        // slice's color, cycling the same way the colors do.
        List<Integer> valueTextColors = new ArrayList<>();
        for (int color : colors)
            valueTextColors.add(color);
        pieData.setValueTextColors(valueTextColors);
        pieChart.setData(pieData);

        // Clears any slice still highlighted from earlier data, then spins the chart one full turn
        // from its current angle over 1000 ms.
        pieChart.highlightValues(null);
        //设置动画
        pieChart.spin(1000, pieChart.getRotationAngle(), pieChart.getRotationAngle() + 360, Easing.EaseInOutCubic);
        //刷新 pieChart
        pieChart.invalidate();
    }

    /**
     * 去掉小数部分末尾的0，无法处理的格式返回空字符串
     *
     * @param x
     * @return String
     */
    public static String changeScore(String x) {
        // Looks only at the part from the last '.' on. "12.0" and "12.00" become "12", "12.50"
        // becomes "12.5", while "12.05" and "12.5" stay as they are. "12.345" or a bare "12."
        // returns "". x needs a '.', since lastIndexOf gives -1 and substring(-1) throws.
        int length = x.length();
        String changeData = "";

        // A suffix of length 2 means one digit after the dot.
        if (x.substring(x.lastIndexOf(".")).length() == 2) {
            if (x.substring(x.lastIndexOf(".")).charAt(1) == '0') {
                changeData = x.substring(0, length - 2);
            } else if (x.substring(x.lastIndexOf(".")).charAt(1) != '0') {
                changeData = x;
            }
        } else if (x.substring(x.lastIndexOf(".")).length() == 3) {
            if (x.substring(x.lastIndexOf(".")).charAt(1) == '0'
                    && x.substring(x.lastIndexOf(".")).charAt(2) == '0') {
                // Both decimals are zero, so the dot and both digits go: "3.00" becomes "3".
                changeData = x.substring(0, length - 3);
            } else if (x.substring(x.lastIndexOf(".")).charAt(1) != '0'
                    && x.substring(x.lastIndexOf(".")).charAt(2) == '0') {
                // Only the last digit is zero, so just it goes: "3.40" becomes "3.4".
                changeData = x.substring(0, length - 1);
            } else if (x.substring(x.lastIndexOf(".")).charAt(1) == '0'
                    && x.substring(x.lastIndexOf(".")).charAt(2) != '0') {
                changeData = x;
            } else if (x.substring(x.lastIndexOf(".")).charAt(1) != '0'
                    && x.substring(x.lastIndexOf(".")).charAt(2) != '0') {
                changeData = x;
            }
        }
        return changeData;
    }
}
