package com.zennonex.com.spire.doc.packages;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericDictionary;

/** A font file: a path on disk, or the bytes of a font held in memory. */
public class FontFile extends FontSource {

    /**
     * The byte-array constructors leave fileName null. When data is null, the file is read from
     * disk.
     */
    private final String fileName;
    private final byte[] data;
    /** The face of a font collection this file stands for (0 for a single font). */
    private int faceIndex;
    /** The tables read so far, by tag. */
    private final Map<String, Object> tables = new HashMap<String, Object>();

    public FontFile(String fileName) {
        this.fileName = fileName;
        this.data = null;
    }

    /** The face of a font collection held in memory (face 0 of a single font). */
    public FontFile(byte[] data, int faceIndex) {
        this.fileName = null;
        this.data = data;
        this.faceIndex = faceIndex;
    }

    /** The bytes of the font file. */
    public byte[] getBytes() {
        if (data != null) {
            return data;
        }
        // The file is read again on every call. Only parsed tables are cached, in getTable.
        try {
            return Files.readAllBytes(new File(fileName).toPath());
        } catch (IOException e) {
            throw new FontException(e.getMessage());
        }
    }

    /**
     * The table of the tag, read from the font: head (as HeaderTable), hhea, maxp, loca, cmap,
     * post and prep; null when the font lacks it or the tag is another one.
     */
    public Object getTable(TableTag tag) {
        String name = tag.toString();
        // A missing table is cached as null too, so a font without it is not searched again.
        if (!tables.containsKey(name)) {
            tables.put(name, readTable(name));
        }
        return tables.get(name);
    }

    private Object readTable(String name) {
        byte[] bytes = getBytes();
        byte[] table = tableBytes(bytes, name);
        if (table == null) {
            return null;
        }
        SfntInput in = new SfntInput(table);
        switch (name) {
            case "head": {
                HeaderTable head = new HeaderTable();
                // unitsPerEm is at byte 18 of head, after version, revision, checksum adjustment,
                // magic number and flags (4 + 4 + 4 + 4 + 2).
                in.setPosition(18);
                head.unitsPerEm = in.readUnsignedShort();
                return head;
            }
            case "hhea": {
                // The hhea reader takes the directory entry and reads from the whole file, not
                // from the table's own bytes.
                long[] entry = tableEntry(bytes, name);
                HorizontalHeaderTable hhea = new HorizontalHeaderTable(new TableContext(), entry[0], entry[1], entry[2]);
                hhea.readTable(new FontReader(bytes));
                return hhea;
            }
            case "maxp":
                return new MaxProfileTable(table);
            case "loca": {
                byte[] head = tableBytes(bytes, "head");
                // Without a head table, 54 zero bytes are read, so the format short is 0 and
                // offsets are taken as 16-bit.
                SfntInput headIn = new SfntInput(head == null ? new byte[54] : head);
                // indexToLocFormat is the short at byte 50 of head: 1 means 32-bit offsets,
                // anything else 16-bit.
                headIn.setPosition(50);
                boolean longOffsets = headIn.readShort() == 1;
                LocaTable loca = new LocaTable();
                // The entry count follows from the table size: a 20-byte table holds 10 short or 5
                // long offsets.
                loca.offsets = new long[table.length / (longOffsets ? 4 : 2)];
                for (int i = 0; i < loca.offsets.length; i++) {
                    // Short offsets are stored halved, so they are doubled: a stored 0x0100 gives
                    // byte offset 512.
                    loca.offsets[i] = longOffsets ? in.readUnsignedInt2() : in.readUnsignedShort() * 2L;
                }
                return loca;
            }
            case "cmap":
                return new CharacterMapTable(table);
            case "post":
                return new PostTable(TableTag.of(name), new ByteBuffer(table));
            case "prep":
                return new PrepTable(table);
            default:
                return null;
        }
    }

    /** The checksum, offset and length of the table in the directory of this face, or null. */
    private long[] tableEntry(byte[] bytes, String name) {
        if (bytes.length < 12) {
            return null;
        }
        SfntInput in = new SfntInput(bytes);
        // A single font's table directory starts at byte 0.
        int directory = 0;
        // A collection's header lists one directory offset per face, 4 bytes each, from byte 12.
        if (in.readUnsignedInt() == 0x74746366) { // 'ttcf'
            in.setPosition(8);
            int faces = in.readUnsignedInt();
            // A face index at or past the collection's face count gives no table.
            if (faceIndex >= faces) {
                return null;
            }
            in.setPosition(12 + 4 * faceIndex);
            directory = in.readUnsignedInt();
        }
        // The table count is the short at byte 4 of the directory.
        in.setPosition(directory + 4);
        int count = in.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            // Records are 16 bytes each after the 12-byte directory header: tag, checksum, offset,
            // length.
            in.setPosition(directory + 12 + 16 * i);
            String tag = new String(in.readTagBytes(4), StandardCharsets.ISO_8859_1);
            long checksum = in.readUnsignedInt2();
            long offset = in.readUnsignedInt2();
            long length = in.readUnsignedInt2();
            if (tag.equals(name)) {
                // A table reaching past the end of the data is treated as missing.
                return offset + length <= bytes.length ? new long[] {checksum, offset, length} : null;
            }
        }
        return null;
    }

    private byte[] tableBytes(byte[] bytes, String name) {
        long[] entry = tableEntry(bytes, name);
        if (entry == null) {
            return null;
        }
        // The bound check in tableEntry keeps offset plus length within the array, so both casts
        // fit an int.
        byte[] table = new byte[(int) entry[2]];
        System.arraycopy(bytes, (int) entry[1], table, 0, table.length);
        return table;
    }

    /** The number of glyphs of the font (maxp), 0 when it has no maxp table. */
    public int getNumGlyphs() {
        MaxProfileTable maxp = (MaxProfileTable) getTable(TableTag.of("maxp"));
        return maxp == null ? 0 : maxp.getNumGlyphs();
    }

    /**
     * The glyph of the character from the cmap table (0 when it has none); with the fallback a
     * symbol font is also tried at 0xF000 plus the code.
     */
    public int lookupCmap(char character, boolean fallback) {
        CharacterMapTable cmap = (CharacterMapTable) getTable(TableTag.of("cmap"));
        if (cmap == null) {
            return 0;
        }
        int glyph = cmap.lookup(character);
        // Symbol fonts map codes at 0xF000 up in the (3, 0) subtable. Only codes below 0x100 are
        // retried, e.g. 0x41 as 0xF041.
        if (glyph == 0 && fallback && character < 0x100) {
            CharacterMapSubtable symbol = cmap.getSubtable(3, 0);
            if (symbol != null) {
                glyph = symbol.getGlyphId(0xF000 + character);
            }
        }
        return glyph;
    }

    /**
     * The glyph of the character from the cmap table, as {@link #lookupCmap(char, boolean)}; the
     * names of the caller's dictionary are the caller's to apply.
     */
    public int lookupGlyph(char character, boolean fallback, IGenericDictionary<String, String> names) {
        return lookupCmap(character, fallback);
    }

    /** Whether the cmap table maps the character to a glyph. */
    public boolean hasCharacter(char character) {
        // This uses the symbol fallback, so a code that a symbol font maps only at 0xF000 up still
        // counts.
        return lookupCmap(character, true) != 0;
    }

    /** A font file held in memory. */
    public FontFile(byte[] data) {
        this.fileName = null;
        this.data = data;
    }

    /** The path of the file, or null for a font held in memory. */
    public String getFileName() {
        return fileName;
    }

    /** The size of the font data in bytes. */
    public long getLength() {
        // For a path, this is the size on disk, which is 0 when the file does not exist.
        return data != null ? data.length : new File(fileName).length();
    }

    @Override
    public ArrayList<FontFile> getFontFiles() {
        ArrayList<FontFile> files = new ArrayList<FontFile>();
        // A single file is its own only font file.
        files.add(this);
        return files;
    }

    @Override
    public boolean isAvailable() {
        // Held data counts as available even when empty. A path must name an existing regular
        // file.
        return data != null || (fileName != null && new File(fileName).isFile());
    }

    @Override
    public ContentStream getStream() {
        // Either way, the whole font is held in memory.
        if (data != null) {
            return new FontStream(data);
        }
        try {
            return new FontStream(Files.readAllBytes(new File(fileName).toPath()));
        } catch (IOException e) {
            throw new FontException(e.getMessage());
        }
    }
}
