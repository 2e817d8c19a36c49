package com.zennonex.com.spire.ms.System.Security.Cryptography;

/**
 * The SHA-256 hash function.
 */
public class SHA256Managed extends HashAlgorithm {

    public SHA256Managed() {
        super("SHA-256");
    }
}
