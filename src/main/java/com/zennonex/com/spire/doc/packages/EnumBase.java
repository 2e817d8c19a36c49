package com.zennonex.com.spire.doc.packages;

/** The base type of enumerations, as types are described. */
public abstract class EnumBase extends ValueTypeBase {
}
