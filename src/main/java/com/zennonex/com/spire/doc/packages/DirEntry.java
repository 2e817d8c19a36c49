package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;

/** A 128-byte directory entry of a compound file: a storage, a stream or the root. */
public class DirEntry {
    /** The id of no entry. */
    public static final long NOSTREAM = 0xFFFFFFFFL;

    public String name;
    public EntryType type;
    public TempDirectory clsid = TempDirectory.EMPTY;
    public long leftSibling = NOSTREAM;
    public long rightSibling = NOSTREAM;
    public long child = NOSTREAM;
    public long startSector;
    public long size;
    public boolean visited;

    /** A storage entry, or the root entry when isRoot is set. */
    public DirEntry(String name, boolean isRoot, TempDirectory clsid) {
        this.name = name;
        this.type = isRoot ? EntryType.ROOT_STORAGE : EntryType.STORAGE;
        this.clsid = clsid == null ? TempDirectory.EMPTY : clsid;
        // A root starts with an empty sector chain. A storage holds no data of its own, so its
        // start sector is 0.
        this.startSector = isRoot ? SectorMarker.ENDOFCHAIN.getValue() : 0;
    }

    /** An entry of the type, such as a stream of the given size. */
    public DirEntry(String name, EntryType type, long size) {
        this.name = name;
        this.type = type;
        this.size = size;
        this.startSector = SectorMarker.ENDOFCHAIN.getValue();
    }

    /** Reads the entry at the position of the reader. */
    public DirEntry(StreamReader reader) {
        byte[] data = new byte[128];
        reader.readInto(data, 0, 128);
        // The stored length counts bytes, including the two-byte terminator. It is capped at 64
        // and the terminator dropped, so 12 gives a 5-character name.
        int nameLength = ByteConverter.toInt16(data, 64) & 0xFFFF;
        nameLength = Math.max(0, Math.min(64, nameLength) - 2);
        // & ~1 drops an odd trailing byte, so only whole UTF-16 units are decoded.
        this.name = new String(data, 0, nameLength & ~1, StandardCharsets.UTF_16LE);
        this.type = EntryType.fromValue(data[66] & 0xFF);
        // Ids are read unsigned, so NOSTREAM compares equal to 0xFFFFFFFFL and is not -1.
        this.leftSibling = ByteConverter.toUInt32(data, 68);
        this.rightSibling = ByteConverter.toUInt32(data, 72);
        this.child = ByteConverter.toUInt32(data, 76);
        byte[] id = new byte[16];
        System.arraycopy(data, 80, id, 0, 16);
        this.clsid = new TempDirectory(id);
        this.startSector = ByteConverter.toUInt32(data, 116);
        this.size = ByteConverter.toUInt32(data, 120);
    }

    /** The 128 bytes of the entry. */
    public byte[] toBytes() {
        byte[] data = new byte[128];
        // Empty entries keep an all-zero name and a zero name length.
        if (type != EntryType.EMPTY) {
            byte[] text = name.getBytes(StandardCharsets.UTF_16LE);
            // The name is cut at 62 bytes (31 characters), leaving room for the terminator in the
            // 64-byte field. A longer name is truncated with no error.
            int length = Math.min(text.length, 62);
            System.arraycopy(text, 0, data, 0, length);
            // The written length includes the two zero bytes of the terminator.
            System.arraycopy(ByteConverter.getInt16Bytes((short) (length + 2)), 0, data, 64, 2);
        }
        data[66] = (byte) type.getValue();
        data[67] = 1; // black
        // The (int) casts keep the low 32 bits, so NOSTREAM is written as FF FF FF FF.
        System.arraycopy(ByteConverter.getInt32Bytes((int) leftSibling), 0, data, 68, 4);
        System.arraycopy(ByteConverter.getInt32Bytes((int) rightSibling), 0, data, 72, 4);
        System.arraycopy(ByteConverter.getInt32Bytes((int) child), 0, data, 76, 4);
        System.arraycopy(clsid.toByteArray(), 0, data, 80, 16);
        System.arraycopy(ByteConverter.getInt32Bytes((int) startSector), 0, data, 116, 4);
        System.arraycopy(ByteConverter.getInt32Bytes((int) size), 0, data, 120, 4);
        return data;
    }
}
