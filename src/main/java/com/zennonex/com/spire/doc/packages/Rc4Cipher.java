/*
 * Keyed cipher state built on a 256-byte permutation, four feedback registers x1 to x4 and a
 * 32-byte accumulator. initialize must run first: it stores the key and IV, and reset rebuilds the
 * permutation through setupKey. processByte absorbs each input byte into the permutation,
 * registers and accumulator without emitting output. generateBlock stirs, folds the accumulator
 * into the state, writes 20 bytes and resets, so the next input starts from the key schedule
 * again.
 */
package com.zennonex.com.spire.doc.packages;

public class Rc4Cipher implements BaseStream {
    private byte x2;
    private byte j;
    private byte x4;
    private byte x3;
    private byte[] buffer;
    private byte[] key;
    private byte x1;
    private byte bufferPos;
    private byte[] iv;
    private byte i = 0;
    private byte[] state = null;

    @Override
    public void initialize(CipherParams params) throws IllegalArgumentException {
        if (!(params instanceof KeyedParams)) {
            throw new IllegalArgumentException(
                    ErrorMessages.decode(""));
        }
        KeyedParams param = (KeyedParams) params;
        ByteArrayHolder header = (ByteArrayHolder) param.getParameters();
        if (!(param.getParameters() instanceof ByteArrayHolder)) {
            throw new IllegalArgumentException(StringTable.decode(""));
        }
        key = param.getBytes();
        // Checked before reset, so setupKey always sees at least one key byte.
        if (key == null || key.length < 1 || key.length > 768) {
            throw new IllegalArgumentException(
                    ErrorMessages.decode(""));
        }
        iv = header.getBytes();
        reset();
    }

    /**
     * state stays null until initialize, so processByte or generateBlock before it throws
     * NullPointerException.
     */
    public Rc4Cipher() {
        j = 0;
    }

    @Override
    public void processByte(byte inDatas) throws IllegalStateException {
        j = state[(j + state[i & 0xff]) & 0xff];
        // Input affects later bytes only through mixed, which feeds x1.
        byte mixed = (byte) (inDatas ^ state[(state[state[j & 0xff] & 0xff] + 1) & 0xff]);
        // Registers update from x4 down to x1, each reading the old value of the next lower one,
        // so reordering these lines changes the chain.
        x4 = state[(x4 + x3) & 0xff];
        x3 = state[(x3 + x2) & 0xff];
        x2 = state[(x2 + x1) & 0xff];
        x1 = state[(x1 + j + mixed) & 0xff];
        // Each call touches four slots and moves bufferPos by 4 modulo 32, so eight calls cover
        // the whole buffer.
        buffer[bufferPos & 0x1f] = (byte) (buffer[bufferPos & 0x1f] ^ x1);
        buffer[(bufferPos + 1) & 0x1f] = (byte) (buffer[(bufferPos + 1) & 0x1f] ^ x2);
        buffer[(bufferPos + 2) & 0x1f] = (byte) (buffer[(bufferPos + 2) & 0x1f] ^ x3);
        buffer[(bufferPos + 3) & 0x1f] = (byte) (buffer[(bufferPos + 3) & 0x1f] ^ x4);
        bufferPos = (byte) ((bufferPos + 4) & 0x1f);
        // Swapping keeps state a permutation of 0..255; every index uses & 0xff because Java bytes
        // are signed.
        byte tmp = state[i & 0xff];
        state[i & 0xff] = state[j & 0xff];
        state[j & 0xff] = tmp;
        i = (byte) ((i + 1) & 0xff);
    }

    @Override
    public int generateBlock(byte[] oData, int outOffset)
            throws StreamException, IllegalStateException {
        // Runs 24 input-free rounds, with num added to each register update.
        int num = 1;
        while (num < 25) {
            j = state[(j + state[i & 0xff]) & 0xff];
            x4 = state[(x4 + x3 + num) & 0xff];
            x3 = state[(x3 + x2 + num) & 0xff];
            x2 = state[(x2 + x1 + num) & 0xff];
            x1 = state[(x1 + j + num) & 0xff];
            buffer[bufferPos & 0x1f] = (byte) (buffer[bufferPos & 0x1f] ^ x1);
            buffer[(bufferPos + 1) & 0x1f] = (byte) (buffer[(bufferPos + 1) & 0x1f] ^ x2);
            buffer[(bufferPos + 2) & 0x1f] = (byte) (buffer[(bufferPos + 2) & 0x1f] ^ x3);
            buffer[(bufferPos + 3) & 0x1f] = (byte) (buffer[(bufferPos + 3) & 0x1f] ^ x4);
            bufferPos = (byte) ((bufferPos + 4) & 0x1f);
            byte tmp = state[i & 0xff];
            state[i & 0xff] = state[j & 0xff];
            state[j & 0xff] = tmp;
            i = (byte) ((++i) & 0xff);
            num++;
        }
        // Mix the accumulated buffer back into the state
        for (int org = 0; org < 768; org++) {
            // 768 steps walk the state three times and the 32-byte buffer 24 times.
            j = state[(j + state[org & 0xff] + buffer[org & 0x1f]) & 0xff];
            byte tmp = state[org & 0xff];
            state[org & 0xff] = state[j & 0xff];
            state[j & 0xff] = tmp;
        }
        byte[] buffer2 = new byte[20];
        // This i shadows the field, which keeps its value; each output byte uses the same index
        // formula as processByte's mixing byte.
        for (int i = 0; i < 20; i++) {
            j = state[(j + state[i & 0xff]) & 0xff];
            buffer2[i] = state[(state[state[j & 0xff] & 0xff] + 1) & 0xff];
            byte tmp = state[i & 0xff];
            state[i & 0xff] = state[j & 0xff];
            state[j & 0xff] = tmp;
        }
        // oData needs 20 bytes from outOffset, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(buffer2, 0, oData, outOffset, buffer2.length);
        reset();
        return buffer2.length;
    }

    @Override
    public String getAlgorithm() {
        return StringTable.decode(
                "");
    }

    @Override
    public int getBlockSize() {
        return 20;
    }

    @Override
    public void processBytes(byte[] inBytes, int inOffset, int inLen)
            throws StreamException, IllegalStateException {
        if ((inOffset + inLen) > inBytes.length) {
            throw new StreamException(ErrorMessages.decode(
                    ""));
        }
        for (int i = 0; i < inLen; i++) {
            processByte(inBytes[inOffset + i]);
        }
    }

    @Override
    public void reset() {
        setupKey(iv, key);
        i = 0;
        x4 = 0;
        x3 = 0;
        x2 = 0;
        x1 = 0;
        bufferPos = 0;
        buffer = new byte[32];
        for (int i = 0; i < 32; i++) {
            buffer[i] = 0;
        }
    }

    /**
     * Starting from the identity permutation, runs 768 swap steps keyed by the IV and then 768 by
     * the key, cycling through each with num % length. j carries over between the passes, and a
     * 16-byte key has each byte used 48 times.
     */
    private void setupKey(byte[] keyAttachment, byte[] key) {
        int num;
        j = 0;
        state = new byte[0x100];
        for (num = 0; num < 256; num++) {
            state[num] = (byte) num;
        }
        for (num = 0; num < 768; num++) {
            // An empty IV makes the modulo divide by zero and throw ArithmeticException.
            j = state[(j + state[num & 0xff] + keyAttachment[num % keyAttachment.length]) & 0xff];
            byte tmp = state[num & 0xff];
            state[num & 0xff] = state[j & 0xff];
            state[j & 0xff] = tmp;
        }
        for (num = 0; num < 768; num++) {
            j = state[(j + state[num & 0xff] + key[num % key.length]) & 0xff];
            byte tmp = state[num & 0xff];
            state[num & 0xff] = state[j & 0xff];
            state[j & 0xff] = tmp;
        }
        i = 0;
    }
}
