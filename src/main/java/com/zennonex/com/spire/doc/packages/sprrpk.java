package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/** Reads the little-endian fields of metafile records from a stream. */
public class sprrpk {
    private final Stream stream;

    public sprrpk(Stream stream) {
        this.stream = stream;
    }

    /** The stream read from. */
    public Stream spr___4423() {
        return stream;
    }

    /**
     * Loops because a read may return fewer bytes than asked for. A read returning zero or less
     * before count bytes have arrived throws, so a cut-short record never yields partial data. A
     * count of 0 gives an empty array, and a negative count throws.
     */
    private byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        int done = 0;
        while (done < count) {
            int n = stream.read(bytes, done, count - done);
            if (n <= 0) {
                throw new IllegalStateException("End of metafile data");
            }
            done += n;
        }
        return bytes;
    }

    /** Reads bytes as they stand. */
    public byte[] readRaw(int count) {
        return readBytes(count);
    }

    /** A signed byte. */
    public int spr___421() {
        return readBytes(1)[0];
    }

    /** A signed 16-bit value. */
    public int readShort() {
        byte[] b = readBytes(2);
        // Low byte first, so bytes 0x34 0x12 give 0x1234. The cast to short sign-extends, so 0xFF
        // 0xFF gives -1.
        return (short) ((b[0] & 0xFF) | (b[1] & 0xFF) << 8);
    }

    /** A signed 32-bit value. */
    public int spr___2666() {
        byte[] b = readBytes(4);
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    /** An unsigned 32-bit value. */
    public long spr___2800() {
        // The mask undoes the sign: bytes FF FF FF FF give 4294967295, not -1.
        return spr___2666() & 0xFFFFFFFFL;
    }

    /** A 32-bit float. */
    public float spr___19053() {
        return Float.intBitsToFloat(spr___2666());
    }

    /** A rectangle of four 32-bit edges (left, top, right, bottom). */
    public sprqgv spr___19537() {
        int left = spr___2666();
        int top = spr___2666();
        int right = spr___2666();
        int bottom = spr___2666();
        // The record stores edges, but the result is an origin and a size. Left 10, top 20, right
        // 110 and bottom 70 give width 100 and height 50. Reversed edges give a negative size.
        return new sprqgv(left, top, right - left, bottom - top);
    }

    /** A point of two 32-bit values. */
    public sprqyv spr___19437() {
        int x = spr___2666();
        int y = spr___2666();
        return new sprqyv(x, y);
    }

    /** A size of two 32-bit values. */
    public sprfpv spr___19532() {
        int cx = spr___2666();
        int cy = spr___2666();
        return new sprfpv(cx, cy);
    }

    /** Four 32-bit values: x numerator, x denominator, y numerator, y denominator. */
    public int[] spr___19534() {
        return new int[] { spr___2666(), spr___2666(), spr___2666(), spr___2666() };
    }

    /** A transform of six floats (m11, m12, m21, m22, dx, dy). */
    public sprzjm spr___16084() {
        float m11 = spr___19053();
        float m12 = spr___19053();
        float m21 = spr___19053();
        float m22 = spr___19053();
        float dx = spr___19053();
        float dy = spr___19053();
        return new sprzjm(m11, m12, m21, m22, dx, dy);
    }

    /** A colour reference: red, green, blue and a reserved byte. */
    public spryqm sprㆀ__79() {
        byte[] b = readBytes(4);
        // Alpha is always 255. The fourth byte is read and dropped, which keeps the stream aligned
        // for the next field.
        return spryqm.spr___19851(sprodw.spr___19114(255, b[0] & 0xFF, b[1] & 0xFF, b[2] & 0xFF));
    }

    /** A count, then that many points of 32-bit values. */
    public sprqyv[] spr___19536() {
        return spr___19533(spr___2666());
    }

    /** A count, then that many points of 16-bit values. */
    public sprqyv[] spr___31170() {
        return spr___31171(spr___2666());
    }

    /** Points of 32-bit values. */
    public sprqyv[] spr___19533(int count) {
        // The count is taken as given, so a negative one throws NegativeArraySizeException before
        // anything is read.
        sprqyv[] points = new sprqyv[count];
        for (int i = 0; i < count; i++) {
            points[i] = spr___19437();
        }
        return points;
    }

    /** Points of 16-bit values. */
    public sprqyv[] spr___31171(int count) {
        sprqyv[] points = new sprqyv[count];
        for (int i = 0; i < count; i++) {
            int x = readShort();
            int y = readShort();
            points[i] = new sprqyv(x, y);
        }
        return points;
    }

    /** Point types, one byte each. */
    public int[] spr___31165(int count) {
        byte[] b = readBytes(count);
        int[] types = new int[count];
        for (int i = 0; i < count; i++) {
            types[i] = b[i] & 0xFF;
        }
        return types;
    }

    /** Polygons of 32-bit points: the polygon count, the total point count, each polygon's count, the points. */
    public sprqyv[][] spr___19538() {
        return readPolyPoints(false);
    }

    /** Polygons of 16-bit points, laid out as {@link #spr___19538()}. */
    public sprqyv[][] spr___31164() {
        return readPolyPoints(true);
    }

    private sprqyv[][] readPolyPoints(boolean shortPoints) {
        int polygons = spr___2666();
        // The total point count is read only to move past it; the per-polygon counts drive the
        // reads.
        spr___2666();
        int[] counts = new int[polygons];
        for (int i = 0; i < polygons; i++) {
            counts[i] = spr___2666();
        }
        sprqyv[][] result = new sprqyv[polygons][];
        for (int i = 0; i < polygons; i++) {
            result[i] = shortPoints ? spr___31171(counts[i]) : spr___19533(counts[i]);
        }
        return result;
    }

    /** 16-bit glyph indexes. */
    public int[] spr___19540(int count) {
        int[] glyphs = new int[count];
        for (int i = 0; i < count; i++) {
            // Masked to 0..65535 because glyph indexes are unsigned, so 0xFFFF reads as 65535, not
            // -1.
            glyphs[i] = readShort() & 0xFFFF;
        }
        return glyphs;
    }

    /** UTF-16LE text of the number of characters. */
    public String spr___2738(int length) {
        // The length counts UTF-16 code units, so twice as many bytes are read. A surrogate pair
        // counts as two.
        return new String(readBytes(length * 2), StandardCharsets.UTF_16LE);
    }
}
