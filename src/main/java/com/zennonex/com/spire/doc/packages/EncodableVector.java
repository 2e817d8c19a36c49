package com.zennonex.com.spire.doc.packages;

/** The elements of a structure being built, in order. */
public class EncodableVector extends Asn1EncodableVector {
}
