package com.zennonex.com.spire.doc.packages;

/** Writes bytes and big-endian shorts to a sink. */
public class BinaryWriter2 {

    private final OutputSink stream;
    /**
     * Starts open. dispose clears the flag and begin sets it again, so the same writer can be
     * reused after dispose.
     */
    private boolean open = true;

    public BinaryWriter2(OutputSink stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        this.stream = stream;
    }

    /** The sink written to. */
    public OutputSink getStream() {
        return stream;
    }

    /** Opens the writer again for writing. */
    public void begin() {
        open = true;
    }

    public void writeByte(byte value) {
        write(new byte[] {value}, 0, 1);
    }

    /** Writes the high byte, then the low byte. */
    public void writeShort(short value) {
        // Big-endian: 0x1234 is written as 12 then 34. The byte casts drop the sign bits that the
        // shift copies.
        write(new byte[] {(byte) (value >> 8), (byte) value}, 0, 2);
    }

    public void write(byte[] buffer, int offset, int count) {
        if (!open) {
            // Every write between dispose and begin throws.
            throw new IllegalStateException("The writer is disposed.");
        }
        stream.write(buffer, offset, count);
    }

    /** Ends writing; the sink stays open. */
    public void dispose() {
        open = false;
    }
}
