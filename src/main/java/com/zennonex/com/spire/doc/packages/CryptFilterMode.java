package com.zennonex.com.spire.doc.packages;

/** The cipher a PDF crypt filter uses for strings and streams. */
public enum CryptFilterMode {
    /**
     * The two ciphers a crypt filter can name; no other values exist.
     */
    RC4,
    AES
}
