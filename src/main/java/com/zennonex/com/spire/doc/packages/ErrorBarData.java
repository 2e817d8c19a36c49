package com.zennonex.com.spire.doc.packages;

public class ErrorBarData {
    private SeriesData values;

    public SeriesData getValues() {
        return values;
    }

    public void setValues(SeriesData value) {
        values = value;
    }

    private DataSequence sequence;

    public DataSequence getSequence() {
        return sequence;
    }

    public void setSequence(DataSequence value) {
        sequence = value;
    }

    /**
     * The value at the index: a number, a text, or no value for an empty number; null when the
     * data holds no point there.
     */
    public ChartValue get(int index) {
        DataSequence data = sequence;
        // The own sequence wins; the values' data is used only when no sequence is set.
        if (data == null && values != null) {
            data = values.getData();
        }
        Object point = data == null ? null : data.getSeriesList().get(index);
        if (point instanceof DataPointValue) {
            double number = ((DataPointValue) point).getNumber();
            // NaN stands for an empty number, so it becomes a value with null text rather than the
            // number NaN.
            return Double.isNaN(number) ? new ChartValue((String) null) : new ChartValue(number);
        }
        if (point instanceof DataPointBase) {
            return new ChartValue(((DataPointBase) point).getValue());
        }
        // Also null when neither a sequence nor values with data are set.
        return null;
    }
}
