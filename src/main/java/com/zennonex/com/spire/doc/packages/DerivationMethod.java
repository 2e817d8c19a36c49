package com.zennonex.com.spire.doc.packages;

/** The derivation flags of the block and final attributes of a schema. */
public enum DerivationMethod {
    /**
     * Bit flags that combine by OR: Extension | Restriction = 6; None (256) lies outside All
     * (255).
     */
    Empty(0),
    Substitution(1),
    Extension(2),
    Restriction(4),
    List(8),
    Union(16),
    All(255),
    None(256);

    private final int value;

    DerivationMethod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
