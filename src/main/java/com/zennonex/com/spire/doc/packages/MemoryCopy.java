package com.zennonex.com.spire.doc.packages;

/** Copies bytes between arrays and the buffers of locked bitmap regions, found by address. */
public final class MemoryCopy {

    private MemoryCopy() {
    }

    private static byte[] buffer(long address, long[] base) {
        // The base comes back through the one-slot array; a negative base means no buffer holds
        // the address.
        base[0] = BitmapData.baseAddress(address);
        byte[] data = base[0] < 0 ? null : BitmapData.memoryAt(base[0]);
        if (data == null) {
            throw new IllegalStateException("No locked bitmap buffer holds the address.");
        }
        return data;
    }

    /** Copies {@code count} bytes from the locked buffer at {@code source} into the array. */
    public static void copyFromMemory(MemoryAddress source, byte[] target, int targetIndex, int count) {
        long[] base = new long[1];
        byte[] data = buffer(source.getAddress(), base);
        // Example: base 1000 and address 1016 give index 16. arraycopy throws
        // IndexOutOfBoundsException when count runs past either array.
        System.arraycopy(data, (int) (source.getAddress() - base[0]), target, targetIndex, count);
    }

    /** Copies {@code count} bytes of the array into the locked buffer at {@code target}. */
    public static void copyToMemory(byte[] source, int sourceIndex, BitmapData.Pointer target, int count) {
        long[] base = new long[1];
        byte[] data = buffer(target.getAddress(), base);
        System.arraycopy(source, sourceIndex, data, (int) (target.getAddress() - base[0]), count);
    }
}
