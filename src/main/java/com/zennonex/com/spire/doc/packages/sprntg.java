package com.zennonex.com.spire.doc.packages;

/**
 * Writes little-endian numbers, and characters in the writer's encoding, to a stream.
 */
public class sprntg {

    private final sprxif stream;
    private final sprnxp encoding;

    public sprntg(sprxif stream, sprnxp encoding) {
        this.stream = stream;
        this.encoding = encoding;
    }

    /** The stream written to. */
    public sprxif spr___4423() {
        return stream;
    }

    /** Writes a 16-bit number. */
    public void spr︴__80(short value) {
        // Low byte first: 0x1234 is written as 0x34, then 0x12.
        stream.writeByte((byte) value);
        stream.writeByte((byte) (value >> 8));
    }

    /** Writes a 32-bit number. */
    public void spr___15728(int value) {
        // Low half, then high half: 0x11223344 is written as 44 33 22 11.
        spr︴__80((short) value);
        spr︴__80((short) (value >> 16));
    }

    /** Writes an unsigned 32-bit number. */
    public void spr___15731(long value) {
        // Only the low 32 bits are kept; anything above 0xFFFFFFFF is lost.
        spr___15728((int) value);
    }

    /** Writes the characters in the writer's encoding. */
    public void spr___15735(char[] chars) {
        byte[] bytes = encoding.spr___9442(new String(chars));
        stream.write(bytes, 0, bytes.length);
    }

    public void dispose() {
        // Disposal flushes but does not close the stream.
        stream.flush();
    }
}
