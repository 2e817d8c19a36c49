package com.zennonex.com.spire.doc.packages;

/**
 * A sequence of bytes with a position: the base of the byte streams. Subclasses give reading,
 * writing and seeking; the single-byte, closing and copying members are built on them.
 */
public abstract class SeekableStream implements DataStream, FontInputStream {
    public abstract boolean canRead();

    public abstract boolean canSeek();

    public abstract boolean canWrite();

    public abstract long getLength();

    public abstract void setLength(long value);

    public abstract long getPosition();

    public abstract void setPosition(long value);

    /** Moves the position; origin 0 is the start, 1 the current position, 2 the end. */
    public abstract long seek(long offset, int origin);

    /** Reads up to count bytes into the buffer and returns how many were read (0 at the end). */
    public abstract int read(byte[] buffer, int offset, int count);

    public abstract void write(byte[] buffer, int offset, int count);

    public abstract void flush();

    /** Reads one byte, or returns -1 at the end. */
    public int readByte() {
        byte[] one = new byte[1];
        // A read of 0 bytes means the end. The mask keeps bytes 0x80 and above from turning
        // negative and being taken for -1.
        return read(one, 0, 1) == 0 ? -1 : one[0] & 0xFF;
    }

    public void writeByte(byte value) {
        write(new byte[] { value }, 0, 1);
    }

    /** Copies the rest of this stream into the destination. */
    public void copyTo(SeekableStream destination) {
        // Works in 81920-byte chunks and stops at the first read that returns 0 or less. Only the
        // bytes actually read are written.
        byte[] buffer = new byte[81920];
        int n;
        while ((n = read(buffer, 0, buffer.length)) > 0) {
            destination.write(buffer, 0, n);
        }
    }

    /**
     * close() calls close(true), which calls dispose(true). dispose() and release() both route
     * through close(), so the real release happens in an override of dispose(boolean).
     */
    public void close() {
        close(true);
    }

    public void close(boolean disposing) {
        dispose(disposing);
    }

    /** Releases the resources of the stream; subclasses close their storage here. */
    public void dispose(boolean disposing) {
    }

    public void dispose() {
        close();
    }

    public void release() {
        close();
    }

    /** Asynchronous reading is not offered by these streams. */
    public AsyncResult beginRead(byte[] buffer, int offset, int count, AsyncCallback callback, Object state) {
        throw new UnsupportedOperationException();
    }

    /** Asynchronous writing is not offered by these streams. */
    public AsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback callback, Object state) {
        throw new UnsupportedOperationException();
    }

    /**
     * endRead and endWrite always throw too, since no asynchronous operation can be started.
     */
    public int endRead(AsyncResult asyncResult) {
        throw new UnsupportedOperationException();
    }

    public void endWrite(AsyncResult asyncResult) {
        throw new UnsupportedOperationException();
    }
}
