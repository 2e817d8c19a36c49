package com.zennonex.com.spire.ms.System.Security.Cryptography;

import java.security.interfaces.RSAPrivateKey;

/**
 * An RSA private key, as a key store hands it out for signing.
 */
public class RSA {

    private final RSAPrivateKey privateKey;

    public RSA(RSAPrivateKey privateKey) {
        if (privateKey == null) {
            throw new NullPointerException("privateKey");
        }
        this.privateKey = privateKey;
    }

    public RSAPrivateKey getPrivateKey() {
        return privateKey;
    }
}
