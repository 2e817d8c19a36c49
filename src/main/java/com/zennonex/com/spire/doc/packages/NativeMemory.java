package com.zennonex.com.spire.doc.packages;

/** Copies between the pixel buffer of a locked bitmap and a managed array. */
public final class NativeMemory {

    private NativeMemory() {
    }

    /** Copies {@code length} bytes from the start of {@code source} into {@code destination} at {@code destinationIndex}. */
    public static void copyToArray(byte[] source, byte[] destination, int destinationIndex, int length) {
        // Throws IndexOutOfBoundsException and copies nothing when a range runs past either array
        // or length is negative.
        System.arraycopy(source, 0, destination, destinationIndex, length);
    }

    /** Copies {@code length} bytes of {@code source} from {@code sourceIndex} to the start of {@code destination}. */
    public static void copyFromArray(byte[] source, int sourceIndex, byte[] destination, int length) {
        // The mirror of copyToArray: here the offset is on the source side.
        System.arraycopy(source, sourceIndex, destination, 0, length);
    }
}
