package com.zennonex.com.spire.doc.packages;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;

/** Creates the signature engine of an algorithm. */
public interface SignatureFactory {

    /**
     * Implementations throw rather than return a value when the algorithm or its provider is not
     * available.
     */
    Signature createSignature(ObjectIdentifier algorithm) throws NoSuchAlgorithmException, NoSuchProviderException;
}
