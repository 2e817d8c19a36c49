package com.zennonex.com.spire.doc.packages;

/** One series of a chart (ser): its index, order, name, data and look. */
public class ValueList implements DataSource {

    private int index;
    private int order;
    private SeriesData text;
    /**
     * The three data holders always exist and are never replaced. text and labels start null.
     */
    private final ErrorBarData categories = new ErrorBarData();
    private final ErrorBarData values = new ErrorBarData();
    private final ErrorBarData bubbleSizes = new ErrorBarData();
    private final ShapeProperties shapeProperties = new ShapeProperties();
    private DataLabels labels;

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int value) {
        order = value;
    }

    /** The name of the series (tx). */
    public SeriesData getText() {
        return text;
    }

    public void setText(SeriesData value) {
        text = value;
    }

    /** The categories or x values (cat, xVal). */
    public ErrorBarData getCategories() {
        return categories;
    }

    /** The values or y values (val, yVal). */
    public ErrorBarData getValues() {
        return values;
    }

    public ErrorBarData getBubbleSizes() {
        return bubbleSizes;
    }

    @Override
    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    public DataLabels getLabels() {
        return labels;
    }

    public void setLabels(DataLabels value) {
        labels = value;
    }

    /** The number of values the series holds. */
    public int getCount() {
        DataSequence sequence = values.getSequence();
        // Falls back to the data under getValues when no sequence is set directly.
        if (sequence == null && values.getValues() != null) {
            sequence = values.getValues().getData();
        }
        // Takes the larger of the two counts, so either may be empty. With no source at all the
        // count is 0.
        return sequence == null ? 0 : Math.max(sequence.getCount(), sequence.getSeriesList().getSize());
    }

    /** The x values or categories, as label layout names them. */
    public ErrorBarData getXValues() {
        // The same object as getCategories, not a copy.
        return categories;
    }

    /** The y values or values, as label layout names them. */
    public ErrorBarData getYValues() {
        // The same object as getValues, not a copy.
        return values;
    }

    /** The source of the formats of the series' points; the series keeps none of single points, so itself. */
    public DataSource getValueSource() {
        return this;
    }

    /** The format the points of the series share: the series' own. */
    public DataSource getDefaultValues() {
        return this;
    }

    /** The series keeps no formats of single points: every point takes the series' own. */
    @Override
    public DataSource getValue(int index) {
        // The index is ignored: any index, even out of range, returns this series.
        return this;
    }
}
