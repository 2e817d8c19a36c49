package com.zennonex.com.spire.doc.packages;

/** The elements of a structure being built, in order. */
public class ElementVector extends Asn1EncodableVector {
}
