package com.zennonex.com.spire.doc.packages;

/** The data label of one point (dLbl); it falls back on the settings of the series labels. */
public class DataLabel {

    private final DataLabelProperties properties;

    public DataLabel(DataLabelProperties parent) {
        this.properties = new DataLabelProperties(parent);
    }

    public DataLabelProperties getProperties() {
        return properties;
    }
}
