package com.zennonex.com.spire.ms.System.Security.Cryptography;

/**
 * The SHA-1 hash function.
 */
public class SHA1 extends HashAlgorithm {

    protected SHA1() {
        super("SHA-1");
    }

    public static SHA1 create() {
        return new SHA1();
    }
}
