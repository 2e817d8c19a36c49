/*
 * Adapts a ByteStream to character reads by widening each byte to a char from 0 to 255. It adds up
 * the bytes consumed so that getOffset reports the position reached.
 */
package com.zennonex.com.spire.doc.packages;

/** Reads the bytes of a stream as characters, one byte per character. */
public class StreamCharReader extends CharReader implements InputPosition {
    private final ByteStream stream;
    private long offset;

    public StreamCharReader(ByteStream stream) {
        this.stream = stream;
    }

    @Override
    public int read(char[] buffer, int index, int count) {
        if (count <= 0) {
            return 0;
        }
        byte[] bytes = new byte[count];
        int read = stream.read(bytes, 0, count);
        for (int i = 0; i < read; i++) {
            // The mask stops bytes of 0x80 and above from sign-extending, so byte -1 becomes char
            // 255 rather than 0xFFFF.
            buffer[index + i] = (char) (bytes[i] & 0xFF);
        }
        // A negative count from the stream is returned as 0 and leaves the offset unchanged.
        if (read > 0) {
            offset += read;
        }
        return Math.max(read, 0);
    }

    @Override
    public void close() {
        stream.close();
    }

    @Override
    public long getOffset() {
        return offset;
    }
}
