/*
 * Holds a numeric count and a formula string as plain mutable fields with no checks. The count
 * starts at zero and the formula at null.
 */
package com.zennonex.com.spire.doc.packages;

public class CacheValue {
    private double count;

    public double getCount() {
        return count;
    }

    public void setCount(double value) {
        count = value;
    }

    private String formula;

    public String getFormula() {
        return formula;
    }

    public void setFormula(String value) {
        formula = value;
    }
}
