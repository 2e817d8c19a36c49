package com.zennonex.com.spire.doc.packages;

/** xs:normalizedString: tabs and line breaks become spaces. */
public class RestrictedType extends BaseType {
    @Override
    public Object parseValue(String text, NameTable nameTable, NamespaceResolver resolver) {
        // Each tab, line feed or carriage return becomes one space. Runs of spaces are kept, not
        // collapsed.
        return ((String) super.parseValue(text, nameTable, resolver)).replaceAll("[\\t\\n\\r]", " ");
    }
}
