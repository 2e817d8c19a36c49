package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One chart of a plot area (barChart, lineChart...): its settings and its series. */
public class ChartSeries {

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
        valueLists.sort((a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
    }
}
