/*
 * Reads and writes the sector allocation table of a compound file. read gathers the table's sector
 * numbers from the header's list, then from a chain of index sectors, and loads 128 four-byte
 * entries from each. flush sizes the table so it also marks its own sectors and the index sectors,
 * writes it after the sectors in use, writes the index sectors after it, and updates the header's
 * counts and start.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** The allocation table of the regular sectors of a compound file, with its double-indirect index. */
public class Fat extends MiniFat {
    private static final int ENTRIES_PER_SECTOR = 128;

    private final Stream stream;
    private final Header header;

    public Fat(Stream stream, Header header) {
        this.stream = stream;
        this.header = header;
    }

    /** The numbers of the sectors that hold the table: those in the header, then the index sectors. */
    private ArrayList<Long> tableSectors() {
        ArrayList<Long> ids = new ArrayList<>();
        // The header lists at most HEADER_DIFAT_COUNT table sectors; stop early once
        // fatSectorCount are known.
        for (int i = 0; i < Header.HEADER_DIFAT_COUNT && ids.size() < header.fatSectorCount; i++) {
            ids.add(header.difat[i]);
        }
        long next = header.difatStart;
        SectorSet seen = new SectorSet();
        byte[] sector = new byte[512];
        // Follow the index chain until enough sectors are known, a marker value ends it, or a
        // sector repeats, so a looped chain cannot run forever.
        while (ids.size() < header.fatSectorCount && next < SectorMarker.DIFSECT.getValue() && !seen.contains(next)) {
            seen.add(next);
            readSector(next, sector);
            // The last of the 128 entries links to the next index sector, so only 127 are sector
            // numbers.
            for (int i = 0; i < ENTRIES_PER_SECTOR - 1 && ids.size() < header.fatSectorCount; i++) {
                ids.add(ByteConverter.toUInt32(sector, 4 * i));
            }
            next = ByteConverter.toUInt32(sector, 4 * (ENTRIES_PER_SECTOR - 1));
        }
        return ids;
    }

    private void readSector(long id, byte[] sector) {
        // Zeroed first so a short stream leaves the rest of the sector as zeros rather than bytes
        // of the previous sector.
        java.util.Arrays.fill(sector, (byte) 0);
        stream.setPosition(SectorMath.sectorOffset(id, true));
        int done = 0;
        int n;
        while (done < sector.length && (n = stream.read(sector, done, sector.length - done)) > 0) {
            done += n;
        }
    }

    /** Reads the table from the sectors the header names. */
    public void read() {
        byte[] sector = new byte[512];
        for (long id : tableSectors()) {
            readSector(id, sector);
            for (int i = 0; i < ENTRIES_PER_SECTOR; i++) {
                add(ByteConverter.toUInt32(sector, 4 * i));
            }
        }
    }

    /**
     * Writes the table after the last sector written so far, with the index sectors it needs, and
     * records their places in the header.
     */
    public void flush() {
        int used = size();
        int fatCount = 0;
        int difatCount = 0;
        // The table must also cover its own sectors and the index sectors, so grow until it does;
        // for example 200 used entries need 2 table sectors, since 256 is at least 202.
        while ((long) fatCount * ENTRIES_PER_SECTOR < used + fatCount + difatCount) {
            fatCount++;
            difatCount = fatCount > Header.HEADER_DIFAT_COUNT
                    ? SectorUtil.sectorCount(fatCount - Header.HEADER_DIFAT_COUNT, ENTRIES_PER_SECTOR - 1) : 0;
        }
        long firstFat = used;
        long firstDifat = used + fatCount;
        for (int i = 0; i < fatCount; i++) {
            set(firstFat + i, SectorMarker.FATSECT.getValue());
        }
        for (int i = 0; i < difatCount; i++) {
            set(firstDifat + i, SectorMarker.DIFSECT.getValue());
        }
        // Pad with free entries to whole sectors.
        while (size() < fatCount * ENTRIES_PER_SECTOR) {
            add(SectorMarker.FREESECT.getValue());
        }

        stream.setPosition(SectorMath.sectorOffset(firstFat, true));
        ByteArrayStream table = getStream();
        table.setPosition(0);
        table.copyTo(stream);

        java.util.Arrays.fill(header.difat, SectorMarker.FREESECT.getValue());
        for (int i = 0; i < fatCount && i < Header.HEADER_DIFAT_COUNT; i++) {
            header.difat[i] = firstFat + i;
        }
        int listed = Header.HEADER_DIFAT_COUNT;
        for (int d = 0; d < difatCount; d++) {
            for (int i = 0; i < ENTRIES_PER_SECTOR - 1; i++) {
                long value = listed < fatCount ? firstFat + listed : SectorMarker.FREESECT.getValue();
                // The cast keeps the low 32 bits, so marker values go out as their unsigned 32-bit
                // pattern.
                stream.write(ByteConverter.getInt32Bytes((int) value), 0, 4);
                listed++;
            }
            long next = d + 1 < difatCount ? firstDifat + d + 1 : SectorMarker.ENDOFCHAIN.getValue();
            stream.write(ByteConverter.getInt32Bytes((int) next), 0, 4);
        }
        header.fatSectorCount = fatCount;
        header.difatSectorCount = difatCount;
        header.difatStart = difatCount > 0 ? firstDifat : SectorMarker.ENDOFCHAIN.getValue();
    }
}
