package com.zennonex.com.spire.doc.packages;

/** A value of a chart series: none (type 0), a number (1) or a text (2). */
public class ChartValue implements DataValue {

    private final int valueType;
    private final double number;
    private final String text;

    /** A number. */
    public ChartValue(double number) {
        this.valueType = 1;
        this.number = number;
        // The text of a number uses Double.toString, so 3 gives "3.0".
        this.text = Double.toString(number);
    }

    /** A text; null gives no value. */
    public ChartValue(String text) {
        // Null gives type 0 together with a non-null text, so getText never returns null.
        this.valueType = text == null ? 0 : 2;
        this.number = 0;
        this.text = text == null ? "" : text;
    }

    public int getValueType() {
        return valueType;
    }

    public double getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }
}
