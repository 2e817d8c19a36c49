package com.zennonex.com.spire.doc.packages;

/** An attribute read by the markup reader: name, value as written, quote, and its declared property. */
public class AttributeNode {

    public String name;
    public char quoteChar;
    /** The declaration of the attribute, giving its default value; null when undeclared. */
    public StyleProperty style;
    private String value;

    public AttributeNode(String name, String value, char quoteChar) {
        reset(name, value, quoteChar);
    }

    /** Makes this attribute another one, so it can be used again. */
    public void reset(String name, String value, char quoteChar) {
        this.name = name;
        this.value = value;
        this.quoteChar = quoteChar;
        // Cleared so a reused node does not keep the previous attribute's declared default.
        this.style = null;
    }

    /** The value as written, else the declared default, else null. */
    public String getValue() {
        if (value != null) {
            return value;
        }
        // A written value wins even when empty; the default is used only when the value is null.
        return style != null ? style.getValue() : null;
    }

    /** Whether a value was written. */
    public boolean hasValue() {
        // False when the value can only come from the declaration.
        return value != null;
    }
}
