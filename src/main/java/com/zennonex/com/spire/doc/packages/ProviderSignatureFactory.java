/*
 * Each signature engine is looked up by algorithm name in only the one provider given at
 * construction.
 */
package com.zennonex.com.spire.doc.packages;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

/** Creates signature engines from one provider. */
public class ProviderSignatureFactory extends DefaultSignatureFactory {

    private final Provider provider;

    public ProviderSignatureFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    protected Signature create(String name) throws NoSuchAlgorithmException {
        // Throws NoSuchAlgorithmException when that provider lacks the algorithm; a null provider
        // makes getInstance throw IllegalArgumentException.
        return Signature.getInstance(name, provider);
    }
}
