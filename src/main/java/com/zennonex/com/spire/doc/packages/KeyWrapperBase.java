package com.zennonex.com.spire.doc.packages;

/** Encrypts (wraps) a content key with the algorithm it is named by. */
public abstract class KeyWrapperBase {

    private final AlgorithmDescriptor algorithmDescriptor;

    protected KeyWrapperBase(AlgorithmDescriptor algorithmDescriptor) {
        // The descriptor is fixed for the life of the wrapper.
        this.algorithmDescriptor = algorithmDescriptor;
    }

    public AlgorithmDescriptor getAlgorithmDescriptor() {
        return algorithmDescriptor;
    }

    /** The encrypted form of the key. */
    public abstract byte[] encrypt(ContentKey key) throws CryptoOperationException;
}
