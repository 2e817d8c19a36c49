package com.zennonex.com.spire.doc.packages;

/** Reads big-endian values (as JPEG, PNG and Motorola TIFF store them) from a stream. */
public class JpegReader {

    private final SeekableStream stream;

    public JpegReader(SeekableStream stream) {
        this.stream = stream;
    }

    public SeekableStream getStream() {
        return stream;
    }

    /** The next byte, 0 to 255; throws at the end of the stream. */
    public int readByte() {
        // A negative result from the stream marks its end.
        int b = stream.readByte();
        if (b < 0) {
            throw new IllegalStateException("Unable to read beyond the end of the stream.");
        }
        return b;
    }

    public short readShort() {
        int hi = readByte();
        // The high byte is read first, so the bytes combine big-endian; the cast keeps the sign,
        // so FF FF gives -1.
        return (short) (hi << 8 | readByte());
    }

    public int readInt() {
        int b0 = readByte();
        int b1 = readByte();
        int b2 = readByte();
        return b0 << 24 | b1 << 16 | b2 << 8 | readByte();
    }

    public long readUInt32() {
        // Masking gives 0 to 4294967295; FF FF FF FF reads as 4294967295, not -1.
        return readInt() & 0xFFFFFFFFL;
    }

    /** Reads {@code count} bytes; throws at the end of the stream. */
    public byte[] readBytes(int count) {
        byte[] buffer = new byte[count];
        int total = 0;
        int n;
        // Loops because a read may return fewer bytes than asked; a result of 0 or less ends it.
        while (total < count && (n = stream.read(buffer, total, count - total)) > 0) {
            total += n;
        }
        if (total < count) {
            throw new IllegalStateException("Unable to read beyond the end of the stream.");
        }
        return buffer;
    }
}
