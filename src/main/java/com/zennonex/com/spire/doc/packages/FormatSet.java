package com.zennonex.com.spire.doc.packages;

public class FormatSet {
    private final java.util.List<PivotFormat> pivotFormat = new java.util.ArrayList<PivotFormat>();

    public java.util.List<PivotFormat> getPivotFormat() {
        return pivotFormat;
    }

    /** Adds one more; each element read adds its own. */
    public void setPivotFormat(PivotFormat value) {
        // Each call appends, so two calls keep both values; getPivotFormat hands back this live
        // list.
        pivotFormat.add(value);
    }
}
