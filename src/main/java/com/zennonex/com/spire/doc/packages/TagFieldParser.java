package com.zennonex.com.spire.doc.packages;

/** Reads the fields of a directory stored in a block of bytes (offsets count from its start). */
public final class TagFieldParser {

    private TagFieldParser() {
    }

    /**
     * The fields of the directory at the start of {@code data}; {@code bigEndian} gives the
     * byte order. Data too short for a directory gives no fields.
     */
    public static TagField[] parse(byte[] data, boolean bigEndian) {
        if (data == null || data.length < 2) {
            return new TagField[0];
        }
        ByteReader reader = new ByteReader(data, bigEndian);
        int count = reader.readUnsignedShort();
        // The check is done in long arithmetic: 65535 entries need 2 + 12 × 65535 = 786422 bytes.
        // A block that is too short gives no fields at all rather than some of them.
        if (2L + 12L * count > data.length) {
            return new TagField[0];
        }
        TagField[] fields = new TagField[count];
        for (int i = 0; i < count; i++) {
            // Each entry is found 12 bytes after the previous one, counted from the start of the
            // block, wherever read left the reader.
            reader.seek(2L + 12L * i, 0);
            fields[i] = TagField.read(reader);
        }
        return fields;
    }
}
