package com.zennonex.com.spire.doc.packages;

/** Names an algorithm by its object identifier. */
public class AlgorithmDescriptor {

    private final AlgorithmOid algorithmOid;

    /**
     * The identifier is stored as given, with no null check.
     */
    public AlgorithmDescriptor(AlgorithmOid algorithmOid) {
        this.algorithmOid = algorithmOid;
    }

    public AlgorithmOid getAlgorithmOid() {
        return algorithmOid;
    }
}
