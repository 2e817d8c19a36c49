package com.zennonex.com.spire.doc.packages;

/** Positions of the 512-byte sectors of a compound file and the 64-byte sectors of its mini stream. */
public final class SectorMath {

    private SectorMath() {
    }

    /** The byte offset of the sector; regular sectors follow the 512-byte header. */
    public static long sectorOffset(long id, boolean isBigSector) {
        // The mask reads the id as unsigned. Big sector 0 starts at 512 and sector 3 at 2048; mini
        // sector 3 starts at 192.
        return isBigSector ? ((id & 0xFFFFFFFFL) + 1) * 512 : (id & 0xFFFFFFFFL) * 64;
    }

    /** The number of the sector that starts at the byte offset. */
    public static long sectorIndex(long position, boolean isBigSector) {
        // The inverse of sectorOffset for aligned positions: 2048 gives 3. Any position below 512
        // gives -1 for a big sector.
        return isBigSector ? position / 512 - 1 : position / 64;
    }
}
