package com.zennonex.com.spire.doc.packages;

/** The object identifier of an algorithm. */
public class AlgorithmOid extends ObjectIdentifier {

    /**
     * The identifier text is passed to ObjectIdentifier unchanged.
     */
    public AlgorithmOid(String identifier) {
        super(identifier);
    }
}
