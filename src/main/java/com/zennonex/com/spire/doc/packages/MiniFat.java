package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;

/** An allocation table of a compound file: for each sector, the number of the next one in its chain. */
public class MiniFat {
    /**
     * The table starts with room for 128 entries and doubles when full.
     */
    private long[] entries = new long[128];
    private int count;

    /** An empty table. */
    public MiniFat() {
    }

    /** The table held in the bytes of the stream, four little-endian bytes an entry. */
    public MiniFat(ByteArrayStream data) {
        byte[] bytes = data.toByteArray();
        // Trailing bytes fewer than four make no entry.
        for (int i = 0; i + 4 <= bytes.length; i += 4) {
            add(ByteConverter.toUInt32(bytes, i));
        }
    }

    public int size() {
        return count;
    }

    /** Appends the entry of the next sector. */
    public void add(long next) {
        if (count == entries.length) {
            entries = Arrays.copyOf(entries, count * 2);
        }
        // The mask keeps entries as unsigned 32-bit values.
        entries[count++] = next & 0xFFFFFFFFL;
    }

    /** Sets the entry of the sector, growing the table with free entries as needed. */
    protected void set(long id, long next) {
        // Gaps are filled with free entries. For example, with 3 entries, set(5) adds entries 3, 4
        // and 5.
        while (count <= id) {
            add(SectorMarker.FREESECT.getValue());
        }
        entries[(int) id] = next & 0xFFFFFFFFL;
    }

    /** The sector after the given one; the end of the chain for a sector outside the table. */
    public long getNext(long id) {
        // The mask makes an id from a negative int read as its unsigned value.
        id &= 0xFFFFFFFFL;
        return id < count ? entries[(int) id] : SectorMarker.ENDOFCHAIN.getValue();
    }

    /** The table as bytes, filled with free entries up to a whole 512-byte sector. */
    public ByteArrayStream getStream() {
        ByteArrayStream stream = new ByteArrayStream();
        // 128 four-byte entries fill one 512-byte sector. For example, 130 entries write 256 when
        // sectorCount rounds up.
        int total = SectorUtil.sectorCount(count, 128) * 128;
        for (int i = 0; i < total; i++) {
            long value = i < count ? entries[i] : SectorMarker.FREESECT.getValue();
            // The cast keeps the low 32 bits, so markers above Integer.MAX_VALUE are written
            // unchanged.
            stream.write(ByteConverter.getInt32Bytes((int) value), 0, 4);
        }
        // The stream is rewound so the caller reads from the first entry.
        stream.setPosition(0);
        return stream;
    }
}
