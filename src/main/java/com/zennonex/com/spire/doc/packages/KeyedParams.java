package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.crypto.params.ParametersWithIV;

/** Key parameters together with an initialisation vector. */
public class KeyedParams extends ParametersWithIV implements CipherParams {

    public KeyedParams(org.bouncycastle.crypto.CipherParameters parameters, byte[] iv) {
        super(parameters, iv);
    }

    /** The initialisation vector. */
    public byte[] getBytes() {
        // Same value as getIV from ParametersWithIV.
        return getIV();
    }
}
