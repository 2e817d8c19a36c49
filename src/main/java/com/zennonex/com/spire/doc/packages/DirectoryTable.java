package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** The directory of a compound file: its entries in the order of their ids. */
public class DirectoryTable {
    private final ArrayList<DirEntry> entries = new ArrayList<>();

    public void add(DirEntry entry) {
        entries.add(entry);
    }

    public int size() {
        return entries.size();
    }

    public DirEntry getEntry(int index) {
        return entries.get(index);
    }

    /** The id of the first entry of the name, or -1. */
    public int indexOf(String name) {
        for (int i = 0; i < entries.size(); i++) {
            DirEntry entry = entries.get(i);
            // Empty slots are skipped, so their stale names never match.
            if (entry.type != EntryType.EMPTY && entry.name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The first entry of the name, or null. */
    public DirEntry find(String name) {
        int index = indexOf(name);
        return index < 0 ? null : entries.get(index);
    }

    /** The entry of the id that the given entry points to, or null for no entry or a bad id. */
    public DirEntry lookup(DirEntry from, long id) {
        // NOSTREAM and other ids past the end give null. An entry pointing at itself also gives
        // null, which keeps a tree walk from looping on one entry.
        if (id < 0 || id >= entries.size() || entries.get((int) id) == from) {
            return null;
        }
        return entries.get((int) id);
    }

    /** The entries as bytes, filled with empty entries up to a whole 512-byte sector. */
    public ByteArrayStream getStream() {
        ByteArrayStream stream = new ByteArrayStream();
        // Four 128-byte entries fill one 512-byte sector, so 5 entries are written as 8.
        int total = SectorUtil.sectorCount(entries.size(), 4) * 4;
        for (int i = 0; i < total; i++) {
            DirEntry entry = i < entries.size() ? entries.get(i) : new DirEntry("", EntryType.EMPTY, 0);
            if (i >= entries.size()) {
                // Padding entries get start sector 0, not the ENDOFCHAIN set by the constructor.
                entry.startSector = 0;
            }
            byte[] data = entry.toBytes();
            stream.write(data, 0, data.length);
        }
        // The stream is rewound so the caller reads from the first entry.
        stream.setPosition(0);
        return stream;
    }
}
