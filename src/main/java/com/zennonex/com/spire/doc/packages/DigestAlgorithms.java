package com.zennonex.com.spire.doc.packages;

/** The SET of digest algorithms of a signed message. */
public class DigestAlgorithms extends DerNode {

    public DigestAlgorithms() {
        // 0x31 is the DER tag of a constructed SET.
        super((byte) 0x31);
    }

    public DigestAlgorithms(DerNode node) {
        super(node);
    }
}
