package com.zennonex.com.spire.doc.packages;

/** Settings for adding OCSP responses to a signature. */
public class OcspSettings {
}
