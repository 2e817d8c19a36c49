package com.zennonex.com.spire.doc.packages;

/** A unique identifier of a certificate template, as an ASN.1 value. */
public interface Affix extends Handler {
}
