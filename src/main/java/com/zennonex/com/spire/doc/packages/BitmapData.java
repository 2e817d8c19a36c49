package com.zennonex.com.spire.doc.packages;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The pixels of a locked region of a bitmap: rows of {@link #getStride()} bytes in the pixel format
 * asked for. While the region is locked its buffer can also be reached through the address of
 * {@link #getScan0()} and {@link #memoryAt(long)}.
 */
public class BitmapData {

    /**
     * Keyed by the start address of each locked buffer. An entry stays until release(), so a
     * region that is never released keeps its buffer reachable.
     */
    private static final Map<Long, byte[]> LOCKED = new ConcurrentHashMap<Long, byte[]>();
    /**
     * Addresses are handed out upward from 0x10000, so they are never 0 or -1, the "none" result
     * of baseAddress.
     */
    private static final AtomicLong NEXT_ADDRESS = new AtomicLong(0x10000);

    /** The address of the first row of a locked buffer. */
    public static final class Pointer {

        private final long address;

        Pointer(long address) {
            this.address = address;
        }

        public long getAddress() {
            return address;
        }
    }

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int stride;
    private final int pixelFormat;
    private final int lockMode;
    private final byte[] data;
    private final long address;

    public BitmapData(int x, int y, int width, int height, int stride, int pixelFormat, int lockMode, byte[] data) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.pixelFormat = pixelFormat;
        this.lockMode = lockMode;
        this.data = data;
        // Each buffer reserves its length plus 16 bytes, and at least 16 bytes, so the ranges of
        // two buffers never overlap. For example, a 100-byte buffer at 0x10000 makes the next
        // buffer start at 0x10074.
        this.address = NEXT_ADDRESS.getAndAdd(Math.max(16, data.length + 16L));
        LOCKED.put(address, data);
    }

    /** The buffer of the locked region whose first row starts at {@code address}, or null. */
    public static byte[] memoryAt(long address) {
        return LOCKED.get(address);
    }

    /**
     * The start address of the locked buffer that holds {@code address} (its first row or a byte
     * inside it), or -1 when no locked buffer holds it.
     */
    public static long baseAddress(long address) {
        long best = -1;
        for (Map.Entry<Long, byte[]> entry : LOCKED.entrySet()) {
            long base = entry.getKey();
            // Ranges do not overlap, so at most one entry matches, and taking the largest base
            // only breaks ties. An empty buffer never matches because its range is empty.
            if (base <= address && address < base + entry.getValue().length && base > best) {
                best = base;
            }
        }
        return best;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The number of bytes of a row, padded to a multiple of 4. */
    public int getStride() {
        return stride;
    }

    public int getPixelFormat() {
        return pixelFormat;
    }

    /** 1 read, 2 write, 3 read and write. */
    public int getLockMode() {
        return lockMode;
    }

    /** The pixel bytes (not copied: changes are stored back when the region is unlocked). */
    public byte[] getData() {
        return data;
    }

    /** The address of the first row. */
    public Pointer getScan0() {
        // Each call makes a new Pointer, but every Pointer carries the same address.
        return new Pointer(address);
    }

    /** Ends the lock; the buffer can no longer be reached by its address. */
    void release() {
        LOCKED.remove(address);
    }
}
