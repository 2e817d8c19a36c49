/*
 * Creates every signature engine from the one security provider named at construction, not from
 * the provider list its base would use; the name is stored once and never changed.
 */
package com.zennonex.com.spire.doc.packages;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;

/** Creates signature engines from the installed provider of a given name. */
public class NamedProviderSignatureFactory extends DefaultSignatureFactory {

    private final String providerName;

    public NamedProviderSignatureFactory(String providerName) {
        this.providerName = providerName;
    }

    @Override
    protected Signature create(String name) throws NoSuchAlgorithmException, NoSuchProviderException {
        // Throws NoSuchProviderException when no provider of that name is installed.
        return Signature.getInstance(name, providerName);
    }
}
