package com.zennonex.com.spire.doc.packages;

/** A datatype of an XML schema: turns the text of a value into the value. */
public interface TypeHolder {
    /** The value the text stands for; fails with a SchemaException when the text is not valid. */
    Object parseValue(String text, NameTable nameTable, NamespaceResolver resolver);
}
