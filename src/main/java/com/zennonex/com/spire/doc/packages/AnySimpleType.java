package com.zennonex.com.spire.doc.packages;

/** xs:anySimpleType, the base of the simple datatypes: the value is the text itself. */
public class AnySimpleType implements SimpleType {
    /**
     * One shared instance, since the type keeps no state.
     */
    static final AnySimpleType INSTANCE = new AnySimpleType();

    @Override
    public Object parseValue(String text, NameTable nameTable, NamespaceResolver resolver) {
        // Null is refused, while an empty string is a valid value.
        if (text == null) {
            throw new SchemaException("A value is required.");
        }
        return text;
    }

    /** The text with white space collapsed: runs of blanks made one space, none at the ends. */
    static String collapse(String text) {
        // E.g. "\t a \n  b " becomes "a b".
        return text.replaceAll("[\\t\\n\\r ]+", " ").trim();
    }

    static SchemaException invalid(String text, String type) {
        return new SchemaException("'" + text + "' is not a valid " + type + " value.");
    }
}
