/*
 * Maps signature-algorithm object identifiers to standard Java signature algorithm names and
 * creates an engine for the match through create. A subclass can override create to choose a
 * provider. A null or unknown identifier raises NoSuchAlgorithmException.
 */
package com.zennonex.com.spire.doc.packages;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.util.HashMap;
import java.util.Map;

/** Creates signature engines from the installed providers. */
public class DefaultSignatureFactory implements SignatureFactory {

    /**
     * Filled with eleven entries in the static initializer below and only read afterwards.
     */
    private static final Map<ObjectIdentifier, String> NAMES = new HashMap<ObjectIdentifier, String>();

    static {
        NAMES.put(SignatureAlgorithm.ALGORITHM_1, "SHA1withRSA");
        NAMES.put(SignatureAlgorithm.ALGORITHM_2, "SHA256withRSA");
        NAMES.put(SignatureAlgorithm.ALGORITHM_3, "SHA1withRSAandMGF1");
        NAMES.put(SignatureAlgorithm.ALGORITHM_4, "SHA256withRSAandMGF1");
        NAMES.put(SignatureAlgorithm.ALGORITHM_5, "SHA512withRSA");
        NAMES.put(SignatureAlgorithm.ALGORITHM_6, "SHA512withRSAandMGF1");
        NAMES.put(SignatureAlgorithm.ALGORITHM_7, "SHA1withECDSA");
        NAMES.put(SignatureAlgorithm.ALGORITHM_8, "SHA224withECDSA");
        NAMES.put(SignatureAlgorithm.ALGORITHM_9, "SHA256withECDSA");
        NAMES.put(SignatureAlgorithm.ALGORITHM_10, "SHA384withECDSA");
        NAMES.put(SignatureAlgorithm.ALGORITHM_11, "SHA512withECDSA");
    }

    @Override
    public Signature createSignature(ObjectIdentifier algorithm)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        // A null identifier is treated like an unknown one and gets the same exception.
        String name = algorithm == null ? null : NAMES.get(algorithm);
        if (name == null) {
            throw new NoSuchAlgorithmException("unknown signature algorithm: " + algorithm);
        }
        return create(name);
    }

    /** Creates the engine of the named algorithm. */
    protected Signature create(String name) throws NoSuchAlgorithmException, NoSuchProviderException {
        // Signature.getInstance uses the first installed provider that supports the name. The
        // engine comes back uninitialised, so callers must call initSign or initVerify before use.
        return Signature.getInstance(name);
    }
}
