package com.zennonex.com.spire.doc.packages;

/** Reads the big-endian numbers of a colour profile from a stream. */
public class sprubr {

    private final sprxif stream;

    public sprubr(sprxif stream) {
        this.stream = stream;
    }

    private int next() {
        int b = stream.readByte();
        // A negative byte marks the end of the stream; reading past it fails rather than giving a
        // value.
        if (b < 0) {
            throw new IllegalStateException("Unable to read beyond the end of the stream.");
        }
        return b;
    }

    /** An unsigned 16-bit number. */
    public int spr___29665() {
        int hi = next();
        // Big-endian: the first byte is high, so 0x01 0x02 gives 258.
        return hi << 8 | next();
    }

    /** An unsigned 32-bit number. */
    public long spr___29659() {
        // Built in a long, so the result stays unsigned up to 0xFFFFFFFF.
        long hi = spr___29665();
        return hi << 16 | spr___29665();
    }

    /** A 64-bit number. */
    public long spr___29667() {
        long hi = spr___29659();
        // When the top bit is set, the 64-bit result is negative.
        return hi << 32 | spr___29659();
    }

    /** The next {@code count} bytes. */
    public byte[] spr___2552(int count) {
        // A negative count throws before any byte is read.
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) next();
        }
        return bytes;
    }

    /** Moves to {@code position} from the start of the profile. */
    public void spr___2009(long position) {
        stream.setPosition(position);
    }
}
