package com.zennonex.com.spire.doc.packages;

import java.util.zip.Deflater;

/** A write-only stream that deflates (raw, as in ZIP entries) what is written into another stream. */
public class CompressingStream extends Stream {
    private final Stream output;
    private final boolean leaveOpen;
    private final Deflater deflater;
    private final byte[] buffer = new byte[8192];
    private long written;
    private boolean closed;

    /** level: 0 to 9, or -1 for the default; leaveOpen: closing this stream leaves the output open. */
    public CompressingStream(Stream output, int level, boolean leaveOpen) {
        this.output = output;
        this.leaveOpen = leaveOpen;
        // true: raw deflate with no zlib header or checksum, as ZIP entries need.
        this.deflater = new Deflater(level, true);
    }

    @Override
    public boolean canRead() {
        return false;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return !closed;
    }

    @Override
    public long getLength() {
        return written;
    }

    @Override
    public void setLength(long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getPosition() {
        return written;
    }

    @Override
    public void setPosition(long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long seek(long offset, int origin) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(byte[] data, int offset, int count) {
        if (closed) {
            throw new IllegalStateException("The stream is closed.");
        }
        deflater.setInput(data, offset, count);
        // Drains until the deflater has taken all the input, since it holds on to the caller's
        // array until then.
        while (!deflater.needsInput()) {
            drain(Deflater.NO_FLUSH);
        }
        // Length and position count uncompressed bytes taken in, not bytes sent to the output.
        written += count;
    }

    private int drain(int mode) {
        int n = deflater.deflate(buffer, 0, buffer.length, mode);
        if (n > 0) {
            output.write(buffer, 0, n);
        }
        return n;
    }

    @Override
    public void flush() {
        if (!closed) {
            // SYNC_FLUSH makes everything so far decodable; a full buffer means more output may
            // wait, so repeat until a shorter chunk.
            while (drain(Deflater.SYNC_FLUSH) == buffer.length) {
                // the buffer was filled: more may be waiting
            }
            output.flush();
        }
    }

    /** Ends the compressed data and closes the output unless it is to be left open. */
    @Override
    public void dispose(boolean disposing) {
        if (closed) {
            return;
        }
        // Set first so a second dispose does nothing and later writes throw.
        closed = true;
        deflater.finish();
        // finish() and draining until finished() write the final block; without them the data is
        // cut short.
        while (!deflater.finished()) {
            drain(Deflater.NO_FLUSH);
        }
        // Frees the deflater's native memory; it cannot be used after this.
        deflater.end();
        output.flush();
        if (!leaveOpen) {
            output.close();
        }
    }
}
