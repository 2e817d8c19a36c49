package com.zennonex.com.spire.doc.packages;

/** A simple (text-only) datatype of an XML schema. */
public interface SimpleType extends TypeHolder {
}
