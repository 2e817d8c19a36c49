package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One chart of a plot area (barChart, lineChart...): its settings and its series. */
public class ChartSeries implements ChartModel {

    /** The settings of a chart by property id. */
    public static class Properties {
        private final Map<Integer, Object> values = new HashMap<Integer, Object>();

        public Object get(int id) {
            return values.get(id);
        }

        public void set(int id, Object value) {
            values.put(id, value);
        }
    }

    private final int type;
    private final Properties properties = new Properties();
    private final List<ValueList> valueLists = new ArrayList<ValueList>();
    private int index;

    /** @param type the kind of chart, 0 (area) to 15 (bubble) in the order of the chart elements */
    public ChartSeries(int type) {
        this.type = type;
        // Every chart starts with shape properties under ids 4, 6 and 8, the value 1 under 14,
        // up/down bars under 25 and band formats under 33. Lookups of those ids therefore find a
        // value even when the chart element sets none.
        properties.set(4, new ShapeProperties());
        properties.set(6, new ShapeProperties());
        properties.set(8, new ShapeProperties());
        properties.set(14, Integer.valueOf(1));
        properties.set(25, new UpDownBars());
        properties.set(33, new BandFormats());
    }

    public int getType() {
        return type;
    }

    @Override
    public int getChartType() {
        return type;
    }

    /** True for barChart (10) and bar3DChart (11). */
    @Override
    public boolean isBarChart() {
        return type == 10 || type == 11;
    }

    @Override
    public List<ValueList> getSeries() {
        // Returns the live list, not a copy, so changes to it change the chart.
        return valueLists;
    }

    @Override
    public int getCategoryCount() {
        int count = 0;
        for (ValueList series : valueLists) {
            // The category count is the length of the longest series: series of 3 and 5 values
            // give 5 categories.
            count = Math.max(count, series.getCount());
        }
        return count;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    public void addValueList(ValueList valueList) {
        valueLists.add(valueList);
    }

    public List<ValueList> getValueLists() {
        return valueLists;
    }

    /** Ends reading: the series come in their order. */
    public void complete() {
        // Sorts by each series' order value, not by reading order. List.sort is stable, so series
        // with equal order keep the order they were added in.
        valueLists.sort((a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
    }

    /** The data labels of the chart (dLbls), or null. */
    public DataLabels getLabels() {
        Object labels = properties.get(3);
        // Id 3 holds the data labels; anything else stored there reads as null.
        return labels instanceof DataLabels ? (DataLabels) labels : null;
    }

    /** The series of the chart by their place. */
    public SeriesList getSeriesList() {
        SeriesList list = new SeriesList();
        for (int i = 0; i < valueLists.size(); i++) {
            // Keys are the places 0, 1, 2... in the current list order, so they follow series
            // order only after complete has run.
            list.put(i, valueLists.get(i));
        }
        return list;
    }

    /** The categories of the chart: those of its first series, one for each category. */
    public List<ChartValue> getCategories() {
        List<ChartValue> categories = new ArrayList<ChartValue>();
        int count = getCategoryCount();
        ErrorBarData data = valueLists.isEmpty() ? null : valueLists.get(0).getCategories();
        for (int i = 0; i < count; i++) {
            // Categories the first series does not name, or all of them when there are no series,
            // are numbered from 1. With no named categories and 3 in all this gives "1", "2", "3".
            ChartValue value = data == null ? null : data.get(i);
            categories.add(value != null ? value : new ChartValue(Integer.toString(i + 1)));
        }
        return categories;
    }

    /** Same as {@link #getProperties()}. */
    public Properties getOptions() {
        return properties;
    }
}
