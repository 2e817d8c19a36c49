package com.zennonex.com.spire.doc.packages;

/** Writes the big-endian values of a font table into a stream. */
public class FontWriter {

    private ByteArrayStream stream;
    private final boolean leaveOpen;

    /** A writer into {@code stream}; when {@code leaveOpen} is false, {@link #dispose} closes it. */
    public FontWriter(ByteArrayStream stream, boolean leaveOpen) {
        this.stream = stream;
        this.leaveOpen = leaveOpen;
    }

    private void write(long value, int bytes) {
        byte[] b = new byte[bytes];
        // Filled from the last byte backwards, so the most significant byte comes first; 0x1234 in
        // 2 bytes gives 12 34.
        for (int i = bytes - 1; i >= 0; i--) {
            b[i] = (byte) value;
            value >>= 8;
        }
        stream.write(b, 0, bytes);
    }

    public void writeShort(short value) {
        // A negative short keeps its low 16 bits; -1 writes FF FF.
        write(value, 2);
    }

    public void writeUShort(int value) {
        write(value & 0xFFFF, 2);
    }

    /** Writes an FWORD: a signed 16-bit quantity in font units. */
    public void writeFWord(short value) {
        write(value, 2);
    }

    /** Writes a UFWORD: an unsigned 16-bit quantity in font units. */
    public void writeUFWord(int value) {
        write(value & 0xFFFF, 2);
    }

    /** Writes a 16.16 fixed-point number. */
    public void writeFixed(float value) {
        // 1.5 gives 0x00018000; a value outside the 16.16 range keeps only its low 32 bits.
        write(Math.round(value * 65536.0), 4);
    }

    /** Releases the stream, closing it unless it was to be left open. */
    public void dispose() {
        if (stream != null && !leaveOpen) {
            stream.close();
        }
        // The stream is dropped even when left open, so a later write throws NullPointerException.
        stream = null;
    }
}
