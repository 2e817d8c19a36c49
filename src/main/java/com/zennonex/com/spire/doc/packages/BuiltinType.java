/*
 * Parses NMTOKEN text by collapsing the base parse's result and then matching it against a
 * name-character pattern.
 */
package com.zennonex.com.spire.doc.packages;

/** xs:NMTOKEN: one name token (letters, digits, '.', '-', '_', ':'), white space collapsed. */
public class BuiltinType extends BaseType {
    @Override
    public Object parseValue(String text, NameTable nameTable, NamespaceResolver resolver) {
        String s = collapse((String) super.parseValue(text, nameTable, resolver));
        // The + rejects empty text, and an inner space, as in "a b", fails as well.
        if (!s.matches("[\\p{L}\\p{N}._:\\-\\u00B7\\p{Mn}\\p{Mc}]+")) {
            throw invalid(text, "NMTOKEN");
        }
        return s;
    }
}
