package com.zennonex.com.spire.doc.packages;

/** A text point of a data sequence (a category name). */
public class PointLabelData extends DataPointBase {

    private final String value;

    /**
     * The index goes to the base class, and getValue returns the text as given.
     */
    public PointLabelData(int index, String value) {
        super(index);
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
