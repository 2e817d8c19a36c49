package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

import java.nio.charset.StandardCharsets;

/** Reads the table directory of a TrueType or OpenType font (or one font of a collection). */
public class TableReader {
    private final SfntInput input;
    private final Hashtable tables = new Hashtable();
    private final Options options = new Options();

    /** What the header of the font read declares. */
    public static class Options {
        /** The sfnt version of the font: 0x00010000 for TrueType outlines, 'OTTO' for CFF ones. */
        public int bufferSize;
    }

    public TableReader(ContentStream stream) {
        this.input = new SfntInput(FontStream.readAll(stream));
    }

    public SfntInput getInput() {
        return input;
    }

    /** The stream whose position the next read starts at. */
    public ByteArrayStream getPositioner() {
        return input.getPositioner();
    }

    /** The tables of the font, by tag. */
    public Hashtable getTables() {
        return tables;
    }

    public Options getOptions() {
        return options;
    }

    /** Reads the font header and table directory at the current position. */
    public void readTableHeader() {
        // Cleared first so that reading a new header keeps no tables of another font.
        tables.clear();
        // The first field, the sfnt version, is kept in bufferSize.
        options.bufferSize = input.readUnsignedInt();
        int numTables = input.readUnsignedShort();
        // searchRange, entrySelector and rangeShift are skipped, which ends the 12-byte header.
        input.readUnsignedShort();
        input.readUnsignedShort();
        input.readUnsignedShort();
        for (int i = 0; i < numTables; i++) {
            // Each 16-byte entry holds tag, checksum, offset and length; a repeated tag replaces
            // the earlier entry.
            String tag = new String(input.readTagBytes(4), StandardCharsets.ISO_8859_1);
            long checksum = input.readUnsignedInt2();
            long offset = input.readUnsignedInt2();
            long length = input.readUnsignedInt2();
            tables.set_Item(tag, new TableRecord(tag, checksum, offset, length));
        }
    }

    /** Reads the header at the current position; false when it is not that of a font. */
    public boolean hasValidHeader() {
        long start = input.getPosition();
        // With fewer than 12 bytes left no header fits, and the position is left unchanged.
        if (start + 12 > input.getLength()) {
            return false;
        }
        int version = input.readUnsignedInt();
        // The accepted versions are TrueType 0x00010000, 'OTTO', 'true' and 'typ1'; on any other,
        // the position stays 4 bytes on.
        if (version != 0x00010000 && version != 0x4F54544F && version != 0x74727565 && version != 0x74797031) {
            return false;
        }
        // The position goes back to the start so that readTableHeader reads the version again.
        input.setPosition(start);
        try {
            readTableHeader();
        } catch (FontException e) {
            return false;
        }
        return true;
    }

    private TableRecord record(String tag) {
        TableRecord record = (TableRecord) tables.get_Item(tag);
        if (record == null) {
            // A missing tag throws FontException rather than returning null.
            throw new FontException("the font has no table " + tag);
        }
        return record;
    }

    /** Moves to the start of the table. */
    public void seekTable(String tag) {
        TableRecord record = record(tag);
        input.setPosition(record.getOffset());
        input.setTableEnd(record.getOffset() + record.getLength());
    }

    /** A copy of the bytes of the table. */
    public byte[] readTableBytes(String tag) {
        TableRecord record = record(tag);
        // The position is saved and restored, so reading a table leaves the caller's place
        // unchanged.
        long saved = input.getPosition();
        input.setPosition(record.getOffset());
        byte[] bytes = input.readBytes((int) record.getLength());
        input.setPosition(saved);
        return bytes;
    }
}
