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
}
