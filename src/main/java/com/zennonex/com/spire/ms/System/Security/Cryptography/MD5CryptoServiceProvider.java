package com.zennonex.com.spire.ms.System.Security.Cryptography;

/**
 * The MD5 hash function.
 */
public class MD5CryptoServiceProvider extends HashAlgorithm {

    public MD5CryptoServiceProvider() {
        super("MD5");
    }

    /** Drops the state and the last hash. */
    public void spr__132() {
        clear();
    }
}
