package com.zennonex.com.spire.doc.packages;

/** Hands out a stream over the bytes of one font file. */
public class sprqck {
    private final byte[] data;

    public sprqck(byte[] data) {
        this.data = data;
    }

    /** A new stream over the bytes. */
    public sprxif spr___13654() {
        return new Bytes(data);
    }

    /** Whether the caller is to close the stream it was handed. */
    public boolean spr___13653() {
        return true;
    }

    /** A read-only stream over bytes in memory. */
    private static final class Bytes extends sprxif {
        private final ByteArrayStream stream;

        Bytes(byte[] data) {
            stream = new ByteArrayStream(data);
        }

        @Override
        public boolean canRead() {
            return true;
        }

        @Override
        public boolean canSeek() {
            return true;
        }

        @Override
        public boolean canWrite() {
            return false;
        }

        @Override
        public long getLength() {
            return stream.getLength();
        }

        @Override
        public void setLength(long value) {
            throw new UnsupportedOperationException();
        }

        @Override
        public long getPosition() {
            return stream.getPosition();
        }

        @Override
        public void setPosition(long value) {
            stream.setPosition(value);
        }

        @Override
        public long seek(long offset, int origin) {
            return stream.seek(offset, origin);
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            return stream.read(buffer, offset, count);
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void flush() {
        }
    }
}
