package com.zennonex.com.spire.doc.packages;

/** The base type of value types, as types are described. */
public abstract class ValueTypeBase {
}
