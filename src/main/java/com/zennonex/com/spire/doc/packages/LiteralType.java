/*
 * Parses xs:Name values: the base result is white-space collapsed, checked as an XML name and
 * returned.
 */
package com.zennonex.com.spire.doc.packages;

/** xs:Name: an XML name, white space collapsed. */
public class LiteralType extends BaseType {
    @Override
    public Object parseValue(String text, NameTable nameTable, NamespaceResolver resolver) {
        String s = collapse((String) super.parseValue(text, nameTable, resolver));
        try {
            NumberFormatter2.verifyName(s);
        } catch (InvalidNameException e) {
            // The error reports the text as given, not the collapsed string.
            throw invalid(text, "Name");
        }
        return s;
    }
}
