package com.zennonex.com.spire.doc.packages;

/** Writes primitive values to a stream, little-endian. */
public class BinaryWriter {

    private final StreamAdapter output;
    private final CodePage encoding;

    /** A writer over any stream of this package or a java.io.OutputStream. */
    public BinaryWriter(Object stream) {
        this(stream, null);
    }

    /** A writer whose strings are encoded with {@code encoding}. */
    public BinaryWriter(Object stream, CodePage encoding) {
        this.output = new StreamAdapter(stream);
        this.encoding = encoding;
    }

    /** The code page for strings, or null. */
    public CodePage getEncoding() {
        return encoding;
    }

    /** The stream written to. */
    public Object getBaseStream() {
        return output.getStream();
    }

    /**
     * Writes the low byte first and drops bytes beyond size. For example, 0x01020304 with size 4
     * is written as 04 03 02 01.
     */
    private void writeRaw(long value, int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (value >>> (8 * i));
        }
        output.write(b, 0, size);
    }

    public void writeByte(byte value) {
        output.write(new byte[] {value}, 0, 1);
    }

    public void writeBytes(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        output.write(data, 0, data.length);
    }

    public void writeBytes(byte[] data, int offset, int count) {
        output.write(data, offset, count);
    }

    public void writeShort(short value) {
        // The short is sign-extended, but only its two low bytes are written, so -1 gives FF FF.
        writeRaw(value, 2);
    }

    public void writeUnsignedShort(int value) {
        // The mask keeps the low 16 bits, so -1 and 65535 both write FF FF.
        writeRaw(value & 0xFFFF, 2);
    }

    public void writeInt(int value) {
        writeRaw(value, 4);
    }

    public void writeUInt32(long value) {
        writeRaw(value & 0xFFFFFFFFL, 4);
    }

    public void writeLong(long value) {
        writeRaw(value, 8);
    }

    public void flush() {
        output.flush();
    }

    public void close() {
        // Flushes before closing, so pending output reaches the stream first.
        output.flush();
        output.close();
    }
}
