package com.zennonex.com.spire.doc.packages;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * A stream that transforms the bytes written to it with a cipher and writes the result to
 * another stream; closing it writes the final block.
 */
public class CipherStream {

    /** The mode of a stream that is written to. */
    public static final int WRITE = 1;

    private final SeekableStream target;
    private final javax.crypto.Cipher cipher;
    private boolean closed;

    public CipherStream(SeekableStream target, javax.crypto.Cipher cipher, int mode) {
        // Only WRITE is accepted; any other mode is refused before the stream is built.
        if (mode != WRITE) {
            throw new IllegalArgumentException("only a stream that is written to is supported");
        }
        this.target = target;
        this.cipher = cipher;
    }

    public void write(byte[] buffer, int offset, int count) {
        if (closed) {
            throw new IllegalStateException("the stream is closed");
        }
        // Cipher.update may give null or an empty array while it holds back a partial block, so
        // only bytes it produced are written.
        byte[] output = cipher.update(buffer, offset, count);
        if (output != null && output.length > 0) {
            target.write(output, 0, output.length);
        }
    }

    /** Writes the final block; the target stream stays open. */
    public void close() {
        if (closed) {
            return;
        }
        // Marked closed before doFinal, so a failing final block is not run again by a second
        // close.
        closed = true;
        try {
            byte[] output = cipher.doFinal();
            if (output != null && output.length > 0) {
                target.write(output, 0, output.length);
            }
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            // Padding and block-size failures come out unchecked, so close needs no throws clause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
