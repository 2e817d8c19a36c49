package com.zennonex.com.spire.doc.packages;

/** Reads and writes little-endian 32-bit integers on a stream. */
public class Int32Codec {

    /** Reads 4 bytes into {@code buffer} and returns them as an int; throws at the end of the stream. */
    public int readInt32(DataStream stream, byte[] buffer) {
        int done = 0;
        // read may return fewer bytes than asked, so it loops. A result of 0 or less counts as the
        // end of the stream. The buffer needs at least 4 bytes.
        while (done < 4) {
            int n = stream.read(buffer, done, 4 - done);
            if (n <= 0) {
                throw new IllegalStateException("Unexpected end of stream.");
            }
            done += n;
        }
        // Little-endian: bytes 01 02 03 04 give 0x04030201.
        return (buffer[0] & 0xFF) | ((buffer[1] & 0xFF) << 8) | ((buffer[2] & 0xFF) << 16)
                | ((buffer[3] & 0xFF) << 24);
    }

    public void writeInt32(DataStream stream, int value) {
        // Low byte first, the order readInt32 expects.
        byte[] b = {(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
        stream.write(b, 0, 4);
    }
}
