package com.zennonex.com.spire.doc.packages;

/** The source of the key a writer uses (for example a certificate and its public key). */
public interface WriterSource {

    Callback getCallback();
}
