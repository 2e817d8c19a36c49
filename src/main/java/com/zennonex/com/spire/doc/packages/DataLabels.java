package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The data labels of a series (dLbls): the shared settings and the labels of single points. */
public class DataLabels {

    private final DataLabelProperties properties = new DataLabelProperties();
    private final List<DataLabel> dataLabels = new ArrayList<DataLabel>();

    public DataLabelProperties getProperties() {
        return properties;
    }

    /** Adds the label of one point; each dLbl read adds its own. */
    public void setDataLabel(DataLabel value) {
        // Adds rather than replaces. When two labels hold the same index, get returns the first
        // one added.
        dataLabels.add(value);
    }

    public List<DataLabel> getDataLabels() {
        return dataLabels;
    }

    /**
     * The label of the point: its own dLbl (idx, property 3) if it has one, else one of the shared
     * settings that knows the index of its point.
     */
    public DataLabel get(int pointIndex) {
        for (DataLabel label : dataLabels) {
            Object idx = label.getProperties().getProperty(3);
            if (idx instanceof Integer && ((Integer) idx).intValue() == pointIndex) {
                return label;
            }
        }
        // A new label is made on every call and is not kept here, so settings made on it are lost.
        // The index goes on its own settings, leaving the shared ones unchanged.
        DataLabel shared = new DataLabel(properties);
        shared.getProperties().setProperty(3, Integer.valueOf(pointIndex));
        return shared;
    }
}
