package com.zennonex.com.spire.doc.packages;

/** The value attribute of a token. */
public class TextValue {
    private final String value;

    /**
     * Kept as given; null is accepted.
     */
    public TextValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
