/*
 * Carries a password, iteration count, key length and salt for key derivation, and both
 * constructors store the salt in a new SaltBytes.
 */
package com.zennonex.com.spire.doc.packages;

import java.security.spec.KeySpec;

public class KeyDerivationSpec implements KeySpec
{

    private String password;

    public String getPassword()
    {
        return password;
    }

    public SaltBytes getSalt()
    {
        return salt;
    }

    private SaltBytes salt;

    private int iterationCount;

    private int keyLength;

    public KeyDerivationSpec(String password, int iterationCount, int keyLength, SaltBytes salt)
    {
        this.password = password;
        this.iterationCount = iterationCount;
        this.keyLength = keyLength;
        this.salt = new SaltBytes(salt);
    }

    /**
     * Unlike the other constructor, this one takes key length before iteration count, so passing
     * them in the wrong order swaps the two values without any error.
     */
    public KeyDerivationSpec(String password, int keyLength, int iterationCount, byte[] salt)
    {
        this.password = password;
        this.iterationCount = iterationCount;
        this.keyLength = keyLength;
        this.salt = new SaltBytes(salt);
    }

    public int getIterationCount()
    {
        return iterationCount;
    }

    public int getKeyLength()
    {
        return keyLength;
    }
}
