package com.zennonex.com.spire.doc.packages;

/** A stream of bytes that can be read, written and positioned. */
public interface DataStream extends ContentStream {

    int read(byte[] buffer, int offset, int count);

    void write(byte[] buffer, int offset, int count);

    long getPosition();

    void setPosition(long position);

    /** Moves the position: origin 0 is the start, 1 the current position, 2 the end. */
    long seek(long offset, int origin);

    @Override
    void close();
}
