package com.zennonex.com.spire.doc.packages;

/** A named guide of a custom shape with its formula. */
public class GeometryGuide {
    private final String name;
    private final String formula;

    public GeometryGuide(String name, String formula) {
        // Both strings are kept as given; the formula is not parsed here.
        this.name = name;
        this.formula = formula;
    }

    public String getName() {
        return name;
    }

    public String getFormula() {
        return formula;
    }
}
