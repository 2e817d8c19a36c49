package com.zennonex.com.spire.doc.packages;

/** The validity period of a certificate template, as an ASN.1 value. */
public interface Sink extends Handler {
}
