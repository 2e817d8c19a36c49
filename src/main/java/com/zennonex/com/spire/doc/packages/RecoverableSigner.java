package com.zennonex.com.spire.doc.packages;

/** A signer whose signatures give back all or part of the signed message. */
public interface RecoverableSigner {

    /**
     * Called before the first update; forSigning chooses between signing and verifying.
     */
    void init(boolean forSigning, CipherParameters params);

    void update(byte input);

    void blockUpdate(byte[] input, int offset, int length);

    byte[] generateSignature() throws CryptoException, DataLengthException;

    boolean verifySignature(byte[] signature);

    /**
     * Clears the message passed in so far, so the signer can start on a new one.
     */
    void reset();

    /** Whether the whole message was recovered from the last signature. */
    boolean hasFullMessage();

    /** The message recovered from the last signature. */
    byte[] getRecoveredMessage();

    /** Recovers the message of the signature before the rest of the message is passed in. */
    void updateWithRecoveredMessage(byte[] signature) throws CryptoException;
}
