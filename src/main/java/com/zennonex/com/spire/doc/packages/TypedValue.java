package com.zennonex.com.spire.doc.packages;

/** A schema type as values see it: the datatype their text is parsed with. */
public class TypedValue {
    private final TypeHolder type;

    public TypedValue(TypeHolder type) {
        this.type = type;
    }

    public TypeHolder getType() {
        return type;
    }

    /** The datatype of values of no declared type: xs:anySimpleType. */
    public static SimpleType ofNull() {
        // Static, so it returns the shared AnySimpleType instance, whatever type a TypedValue
        // holds.
        return AnySimpleType.INSTANCE;
    }
}
