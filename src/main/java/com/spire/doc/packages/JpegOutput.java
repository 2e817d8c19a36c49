package com.spire.doc.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * A JPEG stream written to an output stream: markers, segment fields and Huffman-coded bits. The
 * start-of-image marker is written when the output is made.
 */
public class JpegOutput {
    private final OutputStream output;
    private int bitBuffer;
    private int bitCount;

    public JpegOutput(OutputStream output) {
        this.output = output;
        // The start-of-image marker goes out at once, so the stream must already stand where the
        // image begins.
        writeMarker(0xD8);
    }

    public OutputStream getOutput() {
        return output;
    }

    public void writeByte(int value) {
        try {
            // OutputStream.write keeps the low 8 bits, so callers pass ints without masking.
            output.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes a 16-bit big-endian value. */
    public void writeShort(int value) {
        // Only the low 16 bits are written; values above 65535 lose their high bits.
        writeByte(value >> 8);
        writeByte(value);
    }

    /** Writes 0xFF followed by the marker code. */
    public void writeMarker(int code) {
        writeByte(0xFF);
        writeByte(code);
    }

    /** Appends the low {@code length} bits of {@code code}, stuffing a zero byte after each 0xFF. */
    public void writeBits(int code, int length) {
        for (int i = length - 1; i >= 0; i--) {
            // Bits go in most significant first; the buffer never holds more than 8 because it is
            // emitted at 8.
            bitBuffer = (bitBuffer << 1) | ((code >> i) & 1);
            if (++bitCount == 8) {
                emitByte();
            }
        }
    }

    /** Pads the last byte of entropy-coded data with one bits. */
    public void flushBits() {
        if (bitCount > 0) {
            // bitCount is 1..7 here, and 0x7F supplies up to seven one bits.
            writeBits(0x7F, 8 - bitCount);
        }
    }

    private void emitByte() {
        writeByte(bitBuffer);
        // A 0xFF in coded data would read as a marker start; the stuffed zero byte prevents that,
        // including for padding bytes.
        if ((bitBuffer & 0xFF) == 0xFF) {
            writeByte(0);
        }
        bitBuffer = 0;
        bitCount = 0;
    }
}
