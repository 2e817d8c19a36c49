package com.zennonex.com.spire.doc.packages;

/** Writes values of a given kind as invariant text. */
public class TypeFormatter {
    private final TypeInfo type;

    private TypeFormatter(TypeInfo type) {
        this.type = type;
    }

    public static TypeFormatter forType(TypeInfo type) {
        return new TypeFormatter(type);
    }

    public TypeInfo getType() {
        return type;
    }

    /**
     * Uses String.valueOf, so null gives the text "null", whatever the type.
     */
    public String format(Object value) {
        return String.valueOf(value);
    }
}
