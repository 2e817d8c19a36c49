package com.zennonex.com.spire.doc.formatting;

/** A preferred width: a value and its unit (twips or percent). */
public class PreferredWidth {

    /**
     * Immutable. Whether value is a percentage or twips depends on type.
     */
    private final WidthType type;
    private final float value;

    public PreferredWidth(WidthType type, float value) {
        this.type = type;
        this.value = value;
    }

    public WidthType getType() {
        return type;
    }

    public float getValue() {
        return value;
    }
}
