package com.zennonex.com.spire.doc.packages;

/** Parameters of an inner cipher together with an initialisation vector. */
public class IvParams extends KeyedParams {

    public IvParams(org.bouncycastle.crypto.CipherParameters parameters, byte[] iv) {
        super(parameters, iv);
    }

    public byte[] getIv() {
        // Same value as getIV and getBytes inherited from the parent classes.
        return getIV();
    }

    /** The parameters of the inner cipher, or null to keep its key. */
    public org.bouncycastle.crypto.CipherParameters getInnerParams() {
        return getParameters();
    }
}
