package com.zennonex.com.spire.doc.packages;

/** Extra data of a style definition. */
public class FieldData {
}
