/*
 * Holds one number of a chart data sequence and turns it into text, keeping the given format
 * string as the point's formula.
 */
package com.zennonex.com.spire.doc.packages;

/** A numeric point of a data sequence, with its number format. */
public class DataPointValue extends DataPointBase {

    private final double number;

    public DataPointValue(int index, double number, String format) {
        super(index);
        this.number = number;
        setFormula(format);
    }

    public double getNumber() {
        return number;
    }

    @Override
    public String getValue() {
        // Whole finite numbers under 1e15 in size print with no decimal point, so 3.0 gives "3";
        // 2.5, NaN and infinity go to Double.toString.
        if (number == Math.rint(number) && !Double.isInfinite(number) && Math.abs(number) < 1e15) {
            return Long.toString((long) number);
        }
        return Double.toString(number);
    }
}
