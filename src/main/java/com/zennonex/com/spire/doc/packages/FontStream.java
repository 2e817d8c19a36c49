package com.zennonex.com.spire.doc.packages;

/** A read-only, seekable stream over the bytes of a font file held in memory. */
public class FontStream implements ContentStream, FontInputStream {

    private byte[] data;
    private int position;
    private boolean closed;

    /** An empty stream; subclasses fill it with {@link #setData(byte[])}. */
    protected FontStream() {
        // An empty array rather than null, so reads at once report the end.
        this.data = new byte[0];
    }

    public FontStream(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        // The array is not copied, so later changes by the caller show through the stream.
        this.data = data;
    }

    /**
     * A stream over the bytes of {@code source}: the whole content of a seekable stream (its position
     * is left unchanged), the rest of a java.io.InputStream, a byte array, a file path or a reference
     * to a file.
     */
    public FontStream(Object source) {
        this.data = readAll(source);
    }

    static byte[] readAll(Object source) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }
        if (source instanceof byte[]) {
            // A byte array is used as it is, without a copy.
            return (byte[]) source;
        }
        if (source instanceof FontStream) {
            // Another FontStream's bytes are copied, so the two streams never share content.
            return ((FontStream) source).data.clone();
        }
        if (source instanceof SeekableStream) {
            SeekableStream stream = (SeekableStream) source;
            long saved = stream.getPosition();
            // Rewinds so the bytes before the current position are included too.
            stream.setPosition(0);
            byte[] all = new StreamAdapter(stream).readToEnd();
            // Puts the caller's stream back where it was.
            stream.setPosition(saved);
            return all;
        }
        // A String is taken as a file path, never as content.
        if (source instanceof String || source instanceof java.io.File) {
            return readFile(source.toString());
        }
        // Objects that expose a path are read as files before the generic stream fallback is
        // tried.
        String path = pathOf(source);
        if (path != null) {
            return readFile(path);
        }
        // Anything else is handed to the adapter, which reads what remains of it.
        return new StreamAdapter(source).readToEnd();
    }

    /** The file path of a file reference object (one with getPath, getFileName or getFilePath), or null. */
    private static String pathOf(Object source) {
        // The getters are tried in this order; the first one that returns a String wins, and a
        // null or non-String result moves on to the next.
        for (String getter : new String[] {"getPath", "getFileName", "getFilePath"}) {
            try {
                Object value = source.getClass().getMethod(getter).invoke(source);
                if (value instanceof String) {
                    return (String) value;
                }
            } catch (ReflectiveOperationException e) {
                // try the next accessor
            }
        }
        return null;
    }

    private static byte[] readFile(String path) {
        try {
            return java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
        } catch (java.io.IOException e) {
            // I/O failures are rethrown unchecked, keeping the cause.
            throw new FileIOException(e.getMessage(), e);
        }
    }

    /** Replaces the content and rewinds. */
    protected void setData(byte[] data) {
        // Null becomes empty content, so data is never null.
        this.data = data == null ? new byte[0] : data;
        this.position = 0;
    }

    /** The bytes of the stream (not copied). */
    protected byte[] getData() {
        return data;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Cannot access a closed stream.");
        }
    }

    /** Reads up to {@code count} bytes into {@code buffer}; returns the number read. */
    public int read(byte[] buffer, int offset, int count) {
        checkOpen();
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        // The target range, offset through offset + count, must lie inside buffer.
        if (offset < 0 || count < 0 || offset + count > buffer.length) {
            throw new ArgumentOutOfRangeException(offset < 0 ? "offset" : "count");
        }
        // The count is cut to the bytes that remain; at the end, n is 0.
        int n = Math.max(0, Math.min(count, data.length - position));
        System.arraycopy(data, position, buffer, offset, n);
        position += n;
        return n;
    }

    /** The next byte (0-255), or -1 at the end. */
    public int readByte() {
        checkOpen();
        // The mask gives 0-255, so a 0xFF byte is never mistaken for the -1 end marker.
        return position < data.length ? data[position++] & 0xFF : -1;
    }

    /** The next {@code count} bytes; throws when fewer remain. */
    protected byte[] readExactly(int count) {
        checkOpen();
        // All or nothing: when fewer bytes remain, nothing is consumed and the position stays.
        if (count < 0 || position + count > data.length) {
            throw new FileIOException("Unable to read beyond the end of the stream.");
        }
        byte[] result = java.util.Arrays.copyOfRange(data, position, position + count);
        position += count;
        return result;
    }

    public long getLength() {
        checkOpen();
        return data.length;
    }

    public long getPosition() {
        checkOpen();
        return position;
    }

    public void setPosition(long value) {
        checkOpen();
        // A position past the end is accepted; readByte there returns -1.
        if (value < 0 || value > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("value");
        }
        position = (int) value;
    }

    /** Moves the position: origin 0 is the start, 1 the current position, 2 the end. */
    public long seek(long offset, int origin) {
        // Any origin other than 0 or 1 counts from the end; seek(-4, 2) on 10 bytes gives 6.
        long base = origin == 0 ? 0 : origin == 1 ? position : data.length;
        setPosition(base + offset);
        return position;
    }

    /** Moves the position to {@code offset} from the start. */
    public void seek(long offset) {
        setPosition(offset);
    }

    /** Moves the position forward by {@code count} bytes. */
    public void skip(long count) {
        // A negative count moves the position back.
        setPosition(position + count);
    }

    /** A copy of all the bytes of the stream. */
    public byte[] toByteArray() {
        // A copy, so a caller cannot change the stream's bytes.
        return data.clone();
    }

    public void close() {
        // Only marks the stream closed; reads, seeks and length checks then throw
        // IllegalStateException.
        closed = true;
    }

    public void dispose() {
        close();
    }
}
