package com.zennonex.com.spire.doc.packages;

/** The data label of one point (dLbl); it falls back on the settings of the series labels. */
public class DataLabel {

    private final DataLabelProperties properties;

    public DataLabel(DataLabelProperties parent) {
        // The label's own settings sit over the parent's, so any property the label does not set
        // is read from the series labels.
        this.properties = new DataLabelProperties(parent);
    }

    public DataLabelProperties getProperties() {
        return properties;
    }

    /**
     * The label positions in the order of their names, after 0 for none set (1 b, 2 bestFit, 3 ctr,
     * 4 inBase, 5 inEnd, 6 l, 7 outEnd, 8 r, 9 t), by the index the reader keeps (ChartValues order).
     */
    private static final int[] LAYOUT_POSITIONS = {2, 1, 3, 4, 5, 6, 7, 8, 9};

    private ValueList series;

    /** Binds the label to the series whose point it labels. */
    public void setSeries(ValueList value) {
        series = value;
    }

    /** The manual layout of the label, or null. */
    public ManualLayout getManualLayout() {
        // Property 4 holds the manual layout; any other value there counts as none.
        Object layout = properties.getProperty(4);
        return layout instanceof ManualLayout ? (ManualLayout) layout : null;
    }

    /** The position of the label (dLblPos): 0 when none is set, else as {@link #LAYOUT_POSITIONS} lists. */
    public int getPosition() {
        // A value that is not an Integer, or an index outside the table, counts as none set.
        // Reader index 0 gives 2 (bestFit) and index 1 gives 1 (b).
        Object position = properties.getProperty(2);
        if (position instanceof Integer) {
            int index = ((Integer) position).intValue();
            if (index >= 0 && index < LAYOUT_POSITIONS.length) {
                return LAYOUT_POSITIONS[index];
            }
        }
        return 0;
    }

    /** True when the label is deleted. */
    public boolean isHidden() {
        return flag(1);
    }

    /** True when the legend key is shown beside the text. */
    public boolean hasMarker() {
        return flag(9);
    }

    /** True when the label is not deleted and shows some text. */
    public boolean isVisible() {
        // These are rich text (15) or one of the parts getText shows (7, 8, 10, 11, 12). A label
        // that shows only the legend key (9) is not visible.
        return !isHidden() && (properties.getProperty(15) instanceof RichText || flag(7) || flag(8) || flag(10) || flag(11) || flag(12));
    }

    /** The text properties of the label; empty ones when none are set. */
    public TextProperties getFont() {
        Object txPr = properties.getProperty(16);
        return txPr instanceof TextProperties ? (TextProperties) txPr : new TextProperties();
    }

    /** The fill and line of the label's box, or null. */
    public ShapeProperties getColor() {
        Object spPr = properties.getProperty(14);
        return spPr instanceof ShapeProperties ? (ShapeProperties) spPr : null;
    }

    /** The format of the leader line; empty when none is set. */
    public ShapeProperties getLineFormat() {
        Object spPr = properties.getProperty(17);
        return spPr instanceof ShapeProperties ? (ShapeProperties) spPr : new ShapeProperties();
    }

    /** The index of the series the label belongs to, which picks the default line colour. */
    public int getLineStyle() {
        // Gives 0 when no series is bound.
        return series != null ? series.getIndex() : 0;
    }

    /**
     * The text of the label: its own rich text or, failing that, what it shows of its point joined
     * by the separator: series name, category name, value, percentage, bubble size.
     */
    public String getText() {
        Object rich = properties.getProperty(15);
        if (rich instanceof RichText) {
            return ((RichText) rich).getText();
        }
        // Without a bound series only rich text can give text.
        if (series == null) {
            return "";
        }
        Object idx = properties.getProperty(3);
        // Point index 0 is used when the label holds no index.
        int index = idx instanceof Integer ? ((Integer) idx).intValue() : 0;
        Object separator = properties.getProperty(6);
        StringBuilder text = new StringBuilder();
        // The order of these blocks sets the order of the parts, e.g. "S1, Q1, 10". The series
        // name is always the first point of the series text, whatever the label's index.
        if (flag(11) && series.getText() != null) {
            append(text, pointText(series.getText().getData(), 0), separator);
        }
        if (flag(8)) {
            append(text, pointText(sequenceOf(series.getCategories()), index), separator);
        }
        if (flag(12)) {
            append(text, pointText(sequenceOf(series.getValues()), index), separator);
        }
        if (flag(10)) {
            append(text, percentText(sequenceOf(series.getValues()), index), separator);
        }
        if (flag(7)) {
            append(text, pointText(sequenceOf(series.getBubbleSizes()), index), separator);
        }
        return text.toString();
    }

    /**
     * Only Boolean.TRUE counts. Null, a missing value or a value of another type is false, and
     * this includes values inherited from the parent.
     */
    private boolean flag(int id) {
        return Boolean.TRUE.equals(properties.getProperty(id));
    }

    private static void append(StringBuilder text, String part, Object separator) {
        // Empty parts are dropped, so separators never double up.
        if (part.isEmpty()) {
            return;
        }
        if (text.length() > 0) {
            // When no String separator is set, ", " is used.
            text.append(separator instanceof String ? (String) separator : ", ");
        }
        text.append(part);
    }

    private static DataSequence sequenceOf(ErrorBarData data) {
        // A sequence takes precedence over the cached values when both are set.
        if (data.getSequence() != null) {
            return data.getSequence();
        }
        return data.getValues() != null ? data.getValues().getData() : null;
    }

    private static String pointText(DataSequence sequence, int index) {
        // A null sequence, or an index that holds no point, gives empty text.
        Object point = sequence == null ? null : sequence.getSeriesList().get(index);
        // Empty numbers, which normalizePoints fills in as NaN, show as nothing.
        if (point instanceof DataPointValue && Double.isNaN(((DataPointValue) point).getNumber())) {
            return "";
        }
        return point instanceof DataPointBase ? ((DataPointBase) point).getValue() : "";
    }

    /** The share of the point's value in the sum of the series' values, as a whole percentage. */
    private static String percentText(DataSequence sequence, int index) {
        if (sequence == null || !(sequence.getSeriesList().get(index) instanceof DataPointValue)) {
            return "";
        }
        double value = ((DataPointValue) sequence.getSeriesList().get(index)).getNumber();
        double sum = 0;
        // The sum adds absolute values and skips NaN: 10, -30 and NaN give 40, so the point -30
        // shows 75%.
        for (Object point : sequence.getSeriesList().getItems()) {
            if (point instanceof DataPointValue && !Double.isNaN(((DataPointValue) point).getNumber())) {
                sum += Math.abs(((DataPointValue) point).getNumber());
            }
        }
        // An empty point or a zero sum gives empty text, which avoids dividing by zero.
        if (Double.isNaN(value) || sum == 0) {
            return "";
        }
        // Math.round rounds halves up, so 12.5 gives "13%".
        return Math.round(Math.abs(value) * 100 / sum) + "%";
    }
}
