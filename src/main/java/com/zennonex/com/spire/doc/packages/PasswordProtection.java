package com.zennonex.com.spire.doc.packages;

/** The hashed password of a document's protection, as the settings part stores it. */
public class PasswordProtection {

    private String algorithmName;
    private String algorithmId;
    /**
     * Stored as given; a zero or negative count is not rejected.
     */
    private int spinCount;
    /**
     * The arrays are kept by reference, not copied, so later changes by the caller show here.
     */
    private byte[] hash;
    private byte[] salt;

    /** Sets the name of the hash algorithm. */
    public void spr_____21935(String value) {
        algorithmName = value;
    }

    /** Sets the id of the hash algorithm. */
    public void spr_____21929(String value) {
        algorithmId = value;
    }

    /** Sets the number of times the hash is applied. */
    public void spr_____9411(int value) {
        spinCount = value;
    }

    /** Sets the hash of the password. */
    public void spr___3278(byte[] value) {
        hash = value;
    }

    /** Sets the salt the password is hashed with. */
    public void spr_____21930(byte[] value) {
        salt = value;
    }
}
