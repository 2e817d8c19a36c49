package com.zennonex.com.spire.doc.packages;

/** Copying and padding of sector data. */
public final class SectorUtil {

    private SectorUtil() {
    }

    /** Copies the rest of the source into the target. */
    public static void copy(SeekableStream source, SeekableStream target) {
        source.copyTo(target);
    }

    /** Writes zeros until the position of the stream is a multiple of the sector size. */
    public static void padToSector(SeekableStream stream, int sectorSize) {
        // The sector size must be positive. At position 1000 with size 512, rest is 488 and 24
        // zero bytes are written.
        int rest = (int) (stream.getPosition() % sectorSize);
        if (rest != 0) {
            byte[] zeros = new byte[sectorSize - rest];
            stream.write(zeros, 0, zeros.length);
        }
    }

    /** The number of sectors that hold the length. */
    public static int sectorCount(long length, int sectorSize) {
        // Rounds up: 1000 bytes in 512-byte sectors need 2, and 0 bytes need 0. The result is cast
        // to int.
        return (int) ((length + sectorSize - 1) / sectorSize);
    }
}
