package com.zennonex.com.spire.doc.packages;

/** The public key of a certificate template, as an ASN.1 value. */
public interface Callback extends Handler {
}
