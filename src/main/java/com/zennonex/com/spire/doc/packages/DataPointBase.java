package com.zennonex.com.spire.doc.packages;

/** A point of a data sequence: its index and its value as text. */
public abstract class DataPointBase {

    private final int index;
    /**
     * Holds the point's number format; it is null until set.
     */
    private String formula;

    /**
     * The index is fixed, and DataSequence files the point under it.
     */
    protected DataPointBase(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /** The value of the point as text. */
    public abstract String getValue();

    /** The number format of the point. */
    public String getFormula() {
        return formula;
    }

    public void setFormula(String value) {
        formula = value;
    }
}
