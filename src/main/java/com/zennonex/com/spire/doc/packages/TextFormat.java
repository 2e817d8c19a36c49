package com.zennonex.com.spire.doc.packages;

/** Layout settings of a piece of text, with a table of numeric values it is laid out by. */
public class TextFormat {

    private final Table table = new Table();

    /** Settings with an empty value table. */
    public TextFormat() {
    }

    /** A new instance with the default settings. */
    public static TextFormat getDefault() {
        // Each call returns a new instance, so changes to one never reach another.
        return new TextFormat();
    }

    /** The table of values. */
    public Table getTable() {
        return table;
    }

    /** A list of numeric values read by index. */
    public static final class Table {

        private double[] values = new double[0];

        /** The value at the index. */
        public double getValue(int index) {
            // Every index fails on an empty table.
            if (index < 0 || index >= values.length) {
                throw new ArgumentOutOfRangeException("index");
            }
            return values[index];
        }

        /** Replaces the values. */
        public void setValues(double[] values) {
            // The array is copied, so later changes to the caller's array are not seen. Null gives
            // an empty table.
            this.values = values == null ? new double[0] : values.clone();
        }
    }
}
