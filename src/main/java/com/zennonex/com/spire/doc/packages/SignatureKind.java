package com.zennonex.com.spire.doc.packages;

/** Which digital signatures a binary document carries. */
public enum SignatureKind {
    /**
     * Each constant keeps its own code, so reordering the constants does not change what getValue
     * returns.
     */
    NONE(0),
    /** Signatures in the _signatures stream. */
    SIGNATURES(1),
    /** XML signatures in the _xmlsignatures storage. */
    XML_SIGNATURES(2);

    private final int value;

    SignatureKind(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
