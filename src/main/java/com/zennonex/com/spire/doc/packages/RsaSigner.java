package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Security.Cryptography.RSA;

import java.security.GeneralSecurityException;
import java.security.Signature;

/** Signs data with an RSA private key (PKCS #1 v1.5) after hashing it. */
public class RsaSigner {

    private final RSA key;
    private String hashAlgorithm = "";

    public RsaSigner(RSA key) {
        this.key = key;
    }

    /** The hash algorithm by name (SHA1, SHA256, ...). */
    public void setHashAlgorithm(String name) {
        this.hashAlgorithm = name == null ? "" : name;
    }

    public byte[] signData(byte[] data) throws GeneralSecurityException {
        // The algorithm name is the mapped hash name followed by withRSA, for example
        // SHA256withRSA.
        Signature signature = Signature.getInstance(HashVerifier.jcaHashName(hashAlgorithm) + "withRSA");
        // Signing needs the private key of the RSA object.
        signature.initSign(key.getPrivateKey());
        signature.update(data);
        return signature.sign();
    }
}
