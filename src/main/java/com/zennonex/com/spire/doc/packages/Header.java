package com.zennonex.com.spire.doc.packages;

/** The 512-byte header of a compound file (version 3, 512-byte sectors). */
public class Header {
    private static final byte[] SIGNATURE = { (byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1 };

    /** The number of allocation table sectors listed in the header itself. */
    public static final int HEADER_DIFAT_COUNT = 109;

    private static final int MINI_STREAM_CUTOFF = 4096;

    public int fatSectorCount;
    /**
     * ENDOFCHAIN marks that a new header has no chain yet.
     */
    public long directoryStart = SectorMarker.ENDOFCHAIN.getValue();
    public long miniFatStart = SectorMarker.ENDOFCHAIN.getValue();
    public int miniFatSectorCount;
    public long difatStart = SectorMarker.ENDOFCHAIN.getValue();
    public int difatSectorCount;
    public final long[] difat = new long[HEADER_DIFAT_COUNT];

    /** A new header, with no sectors. */
    public Header() {
        // Unused header DIFAT slots must read as free sectors, not as sector 0.
        java.util.Arrays.fill(difat, SectorMarker.FREESECT.getValue());
    }

    /** Reads the header at the position of the reader. */
    public Header(StreamReader reader) {
        byte[] data = new byte[512];
        // Fewer than 512 bytes means no header, so partial data is never parsed.
        if (reader.readInto(data, 0, 512) != 512) {
            throw new IllegalStateException("The file is too short to be a compound file.");
        }
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (data[i] != SIGNATURE[i]) {
                throw new IllegalStateException("The file is not a compound file.");
            }
        }
        int sectorShift = ByteConverter.toInt16(data, 30);
        // A shift of 9 means 2^9 = 512-byte sectors; other sizes fail rather than give wrong
        // offsets.
        if (sectorShift != 9) {
            throw new IllegalStateException("Only compound files of 512-byte sectors are supported.");
        }
        fatSectorCount = ByteConverter.toInt32(data, 44);
        // Sector ids are unsigned 32-bit values held in longs, so markers such as ENDOFCHAIN stay
        // positive.
        directoryStart = ByteConverter.toUInt32(data, 48);
        miniFatStart = ByteConverter.toUInt32(data, 60);
        miniFatSectorCount = ByteConverter.toInt32(data, 64);
        difatStart = ByteConverter.toUInt32(data, 68);
        difatSectorCount = ByteConverter.toInt32(data, 72);
        for (int i = 0; i < HEADER_DIFAT_COUNT; i++) {
            // The 109 entries fill offsets 76 to 511: 76 + 109 * 4 = 512.
            difat[i] = ByteConverter.toUInt32(data, 76 + 4 * i);
        }
    }

    public int getMiniFatSectorCount() {
        return miniFatSectorCount;
    }

    /** True when a stream of the length is kept in regular sectors rather than the mini stream. */
    public boolean isLargeStream(long length) {
        // Streams of 4096 bytes or more use regular sectors; 4095 bytes go to the mini stream.
        return length >= MINI_STREAM_CUTOFF;
    }

    /** Writes the 512 bytes of the header. */
    public void write(BinaryWriter writer) {
        // Fields land at the offsets the reader uses: sector shift at 30, FAT count at 44, DIFAT
        // array at 76, ending at 512.
        writer.writeBytes(SIGNATURE);
        writer.writeBytes(new byte[16]); // class id
        writer.writeUnsignedShort(0x003E); // minor version
        writer.writeUnsignedShort(0x0003); // major version
        writer.writeUnsignedShort(0xFFFE); // byte order
        writer.writeUnsignedShort(9); // sector shift
        writer.writeUnsignedShort(6); // mini sector shift
        writer.writeBytes(new byte[6]);
        writer.writeInt(0); // directory sectors (none in version 3)
        writer.writeInt(fatSectorCount);
        writer.writeUInt32(directoryStart);
        writer.writeInt(0); // transaction signature
        writer.writeInt(MINI_STREAM_CUTOFF);
        writer.writeUInt32(miniFatStart);
        writer.writeInt(miniFatSectorCount);
        writer.writeUInt32(difatStart);
        writer.writeInt(difatSectorCount);
        for (long id : difat) {
            writer.writeUInt32(id);
        }
        // Flushed so the whole header has been written out when this returns.
        writer.flush();
    }
}
