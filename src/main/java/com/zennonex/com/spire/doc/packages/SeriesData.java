/*
 * Pairs a series' formula reference text with its data sequence; both start null and are set
 * independently of each other.
 */
package com.zennonex.com.spire.doc.packages;

public class SeriesData {
    private String formulaRef;

    public String getFormulaRef() {
        return formulaRef;
    }

    public void setFormulaRef(String value) {
        formulaRef = value;
    }

    private DataSequence data;

    public DataSequence getData() {
        return data;
    }

    public void setData(DataSequence value) {
        data = value;
    }
}
