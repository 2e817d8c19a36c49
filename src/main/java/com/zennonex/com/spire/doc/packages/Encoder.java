package com.zennonex.com.spire.doc.packages;

/** The signature algorithm of a certificate template, as an ASN.1 value. */
public interface Encoder extends Handler {
}
