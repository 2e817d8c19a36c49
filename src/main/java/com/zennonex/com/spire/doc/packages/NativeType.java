/*
 * Parses text with the base type, then collapses its white space; the base result must be a
 * String.
 */
package com.zennonex.com.spire.doc.packages;

/** xs:token: white space collapsed. */
public class NativeType extends BaseType {
    @Override
    public Object parseValue(String text, NameTable nameTable, NamespaceResolver resolver) {
        return collapse((String) super.parseValue(text, nameTable, resolver));
    }
}
