package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.params.KeyParameter;

/**
 * Base of the Salsa20 family of stream ciphers: a 16-word state turned into 64-byte
 * blocks of key stream by a subclass, with a 64-bit block counter and an 8-byte nonce.
 */
public abstract class SalsaStreamCipher {

    /** The constants for a 32-byte key. */
    protected static final byte[] SIGMA_32 = "expand 32-byte k".getBytes(StandardCharsets.US_ASCII);

    /** The constants for a 16-byte key. */
    protected static final byte[] SIGMA_16 = "expand 16-byte k".getBytes(StandardCharsets.US_ASCII);

    /**
     * init rejects any IV of another length.
     */
    private static final int NONCE_SIZE = 8;

    protected int rounds;
    protected int[] state = new int[16];
    /**
     * Scratch copy of the state for a subclass's rounds.
     */
    protected int[] workingState = new int[16];

    /**
     * Holds the current 64-byte block; index is the next unused byte in it, always 0..63.
     */
    private final byte[] keyStream = new byte[64];
    private int index;
    /**
     * Set only after a successful init, so a re-init with null key parameters can reuse the loaded
     * key.
     */
    private boolean initialised;

    public SalsaStreamCipher() {
        this(20);
    }

    /** @param rounds the number of rounds, positive and even */
    public SalsaStreamCipher(int rounds) {
        // The parity test lets 20, 12 and 8 through and rejects 7 and 0.
        if (rounds <= 0 || (rounds & 1) != 0) {
            throw new IllegalArgumentException("rounds must be a positive, even number");
        }
        this.rounds = rounds;
    }

    public abstract String getAlgorithmName();

    /** Loads the key (null keeps the current one) and the nonce into the state. */
    public abstract void setupKey(byte[] key, byte[] iv);

    public abstract long getCounter();

    public abstract void resetCounter();

    public abstract void incrementCounter();

    public abstract void decrementCounter();

    /** Writes the 64-byte key stream block of the current state. */
    public abstract void processBlock(byte[] out);

    /** Sets up with a {@link KeyedParams} holding the key parameters (or null) and the nonce. */
    public void init(boolean forEncryption, CipherParams params) {
        if (!(params instanceof KeyedParams)) {
            throw new IllegalArgumentException(getAlgorithmName() + " init parameters must include an IV");
        }
        KeyedParams ivParams = (KeyedParams) params;
        byte[] iv = ivParams.getBytes();
        if (iv == null || iv.length != NONCE_SIZE) {
            throw new IllegalArgumentException(getAlgorithmName() + " requires exactly " + NONCE_SIZE + " bytes of IV");
        }
        org.bouncycastle.crypto.CipherParameters keyParams = ivParams.getParameters();
        // Null key parameters mean a new nonce with the key already loaded, so a first init cannot
        // use them.
        if (keyParams == null) {
            if (!initialised) {
                throw new IllegalStateException(getAlgorithmName() + " KeyParameter can not be null for first initialisation");
            }
            setupKey(null, iv);
        } else if (keyParams instanceof KeyParameter) {
            setupKey(((KeyParameter) keyParams).getKey(), iv);
        } else {
            throw new IllegalArgumentException(getAlgorithmName() + " Init parameters must contain a KeyParameter (or null for re-init)");
        }
        // Without this reset the key stream would still hold the block of the old key and nonce.
        reset();
        // Set last, so a setup that throws leaves a fresh cipher uninitialised.
        initialised = true;
    }

    /** Encrypts or decrypts one byte. */
    public byte returnByte(byte in) {
        byte out = (byte) (keyStream[index] ^ in);
        // The mask wraps 63 to 0, and reaching 0 means the block is used up.
        index = (index + 1) & 63;
        if (index == 0) {
            // The counter advances before the next block is made, so block n uses counter n; block
            // 0 comes from reset.
            incrementCounter();
            processBlock(keyStream);
        }
        return out;
    }

    /** Encrypts or decrypts length bytes of input from inOff into output at outOff. */
    public int processBytes(byte[] input, int inOff, int length, byte[] output, int outOff) {
        if (!initialised) {
            throw new IllegalStateException(getAlgorithmName() + " not initialised");
        }
        if (inOff + length > input.length) {
            throw new StreamException("input buffer too short");
        }
        if (outOff + length > output.length) {
            throw new StreamException("output buffer too short");
        }
        // One byte at a time, so calls of any length resume mid-block: 10 then 60 bytes cross into
        // the second block at byte 64.
        for (int i = 0; i < length; i++) {
            output[outOff + i] = returnByte(input[inOff + i]);
        }
        return length;
    }

    /** Goes back to the start of the key stream. */
    public void reset() {
        // Encryption and decryption are the same XOR, so decrypting from the start needs this
        // reset first.
        index = 0;
        resetCounter();
        processBlock(keyStream);
    }

    protected static int rotateLeft(int x, int distance) {
        // For subclasses' round functions.
        return Integer.rotateLeft(x, distance);
    }
}
