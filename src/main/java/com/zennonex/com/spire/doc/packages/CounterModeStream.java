/*
 * Generates pseudo-random bytes by running the wrapped cipher over a little-endian counter, the
 * previous output block and a hidden state block, and taking its final output as the next
 * keystream block. Seed data given to writeLong or writeBytes is folded into the state block, and
 * the state is refreshed with a nonce at regular counter intervals. The public methods that touch
 * the buffers lock on the instance.
 */
package com.zennonex.com.spire.doc.packages;

public class CounterModeStream extends RandomGenerator {
    private Cipher cipher;
    private byte[] keystream;
    private byte[] block;
    private long counter;
    private long nonce;
    private static long RESYNC_INTERVAL;

    /**
     * Mixes the state block with the next nonce and replaces the block with the result; the nonce
     * rises by one per resync.
     */
    private void resync() {
        writeRaw(block);
        writeCounter(nonce++);
        readRaw(block);
    }

    // Feeds the value into the cipher as eight little-endian bytes.
    private void writeCounter(long value) {
        int i = 0;
        while (i != 8) {
            cipher.updateByte((byte) value);
            value >>>= 8;
            i++;
        }
    }

    @Override
    public void transformRange(byte[] data, int offset, int length) {
        synchronized (this) {
            int currentPosition = 0;
            advance();
            int iterationStart = offset;
            int iterationEnd = offset + length;
            for (int i = iterationStart; i != iterationEnd; i++) {
                if (currentPosition == keystream.length) {
                    advance();
                    currentPosition = 0;
                }
                data[i] = keystream[currentPosition++];
            }
        }
    }

    @Override
    public void writeLong(long value) {
        synchronized (this) {
            writeCounter(value);
            writeRaw(block);
            readRaw(block);
        }
    }

    private void advance() {
        writeCounter(counter++);
        writeRaw(keystream);
        writeRaw(block);
        readRaw(keystream);
        // counter has already been incremented, so starting from 1 the first resync follows the
        // ninth advance and then every tenth.
        if (counter % RESYNC_INTERVAL == 0) {
            resync();
        }
    }

    private void writeRaw(byte[] data) {
        cipher.update(data, 0, data.length);
    }

    @Override
    public void writeBytes(byte[] data) {
        synchronized (this) {
            writeRaw(data);
            writeRaw(block);
            readRaw(block);
        }
    }

    @Override
    public void transform(byte[] data) {
        transformRange(data, 0, data.length);
    }

    private void readRaw(byte[] data) {
        cipher.doFinal(data, 0);
    }

    public CounterModeStream(Cipher cipher) {
        this.cipher = cipher;

        block = new byte[cipher.getBlockSize()];
        counter = 1L;
        nonce = 1L;
        keystream = new byte[cipher.getBlockSize()];
    }

    static {
        RESYNC_INTERVAL = 10L;
    }
}
