package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;

/** An element particle: its qualified name and the least number of times it must occur. */
public class Item extends Element2 {

    private final QualifiedName definition;
    private final BigDecimal minOccurs;

    public Item(QualifiedName definition, BigDecimal minOccurs) {
        this.definition = definition;
        // Kept as a BigDecimal, so large counts fit without overflow.
        this.minOccurs = minOccurs;
    }

    /** The least number of occurrences. */
    public BigDecimal getName() {
        // getDefinition, not this getter, gives the element's qualified name.
        return minOccurs;
    }

    /** The qualified name of the element. */
    public QualifiedName getDefinition() {
        return definition;
    }
}
