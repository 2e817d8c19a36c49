/*
 * Rebuilds the glyf, loca and hmtx tables for a chosen set of glyphs of a TrueType font, read
 * through an SfntInput whose position each read moves. subset reads the source loca offsets, then
 * grows the old-to-new map until every component of every kept composite glyph is in it, then
 * copies each glyph in new-id order with its component ids rewritten, pads it, and writes its
 * offset and horizontal metrics. The three getters return null until subset has run.
 * computeGlyphMetrics reads only the bounding box in each kept glyph's header and scales it to a
 * 1000-unit em.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/**
 * Builds the glyf, loca and hmtx tables of a subset of a TrueType font: the glyphs kept, renumbered,
 * with the components of composite glyphs renumbered too.
 */
public class GlyphSubsetter {
    /**
     * Bits of a composite component's flags word, as the TrueType glyf table defines them; only
     * the ones that change the length of a component record or end the list are read.
     */
    private static final int ARG_1_AND_2_ARE_WORDS = 0x0001;
    private static final int WE_HAVE_A_SCALE = 0x0008;
    private static final int MORE_COMPONENTS = 0x0020;
    private static final int WE_HAVE_AN_X_AND_Y_SCALE = 0x0040;
    private static final int WE_HAVE_A_TWO_BY_TWO = 0x0080;

    /**
     * readLoca and readGlyph each set this input's position before reading, so no call relies on
     * where an earlier read left it.
     */
    private final SfntInput input;
    /**
     * 0 selects two-byte loca entries holding half the offset, any other value four-byte entries;
     * it is used both to read the source loca and to write the new one.
     */
    private final int indexToLocFormat;
    /**
     * Null until subset has run; each subset call replaces all three streams.
     */
    private ByteArrayStream loca;
    private ByteArrayStream glyf;
    private ByteArrayStream hmtx;

    public GlyphSubsetter(SfntInput input, int indexToLocFormat) {
        this.input = input;
        this.indexToLocFormat = indexToLocFormat;
    }

    public GlyphSubsetter(TableReader reader, int indexToLocFormat) {
        this(reader.getInput(), indexToLocFormat);
    }

    public ByteArrayStream getLoca() {
        return loca;
    }

    public ByteArrayStream getGlyf() {
        return glyf;
    }

    public ByteArrayStream getHmtx() {
        return hmtx;
    }

    private long[] readLoca(TableRecord locaRecord) {
        // The entry count comes from the table length: a 1002-byte short-format table holds 501
        // offsets, one more than the glyph count.
        int entrySize = indexToLocFormat == 0 ? 2 : 4;
        int count = (int) (locaRecord.getLength() / entrySize);
        long[] offsets = new long[count];
        input.setPosition(locaRecord.getOffset());
        for (int i = 0; i < count; i++) {
            // Short entries store half the offset, so a stored 16 means byte 32 of glyf; the 2L
            // makes the doubling happen in long.
            offsets[i] = indexToLocFormat == 0 ? input.readUnsignedShort() * 2L : input.readUnsignedInt2();
        }
        return offsets;
    }

    private byte[] readGlyph(long[] offsets, TableRecord glyfRecord, int glyphId) {
        // Out-of-range ids, and glyphs whose next offset is not greater than their own, read as no
        // bytes; a glyph with no outline, such as a space, has equal offsets.
        if (glyphId < 0 || glyphId + 1 >= offsets.length || offsets[glyphId + 1] <= offsets[glyphId]) {
            return new byte[0];
        }
        // Loca offsets count from the start of the glyf table.
        input.setPosition(glyfRecord.getOffset() + offsets[glyphId]);
        return input.readBytes((int) (offsets[glyphId + 1] - offsets[glyphId]));
    }

    /** The glyph ids of the components of a composite glyph, with the position of each id in the data. */
    private static java.util.List<int[]> components(byte[] glyph) {
        java.util.List<int[]> result = new java.util.ArrayList<int[]>();
        // Only a composite glyph, one whose signed contour count in the first two bytes is
        // negative, has components; they start after the 10-byte header of contour count and four
        // bounding-box values.
        if (glyph.length < 10 || (short) (((glyph[0] & 0xFF) << 8) | (glyph[1] & 0xFF)) >= 0) {
            return result;
        }
        int pos = 10;
        int flags;
        do {
            // A record cut short by the end of the data stops the scan instead of reading past the
            // array.
            if (pos + 4 > glyph.length) {
                break;
            }
            flags = ((glyph[pos] & 0xFF) << 8) | (glyph[pos + 1] & 0xFF);
            int id = ((glyph[pos + 2] & 0xFF) << 8) | (glyph[pos + 3] & 0xFF);
            // Keeps the byte position of the id so subset can overwrite it with the new id in
            // place.
            result.add(new int[] { id, pos + 2 });
            // Skips flags and glyph index, then the two arguments: two words (4 bytes) or two
            // bytes (2). A component with word arguments and one scale takes 4 + 4 + 2 = 10 bytes.
            pos += 4 + ((flags & ARG_1_AND_2_ARE_WORDS) != 0 ? 4 : 2);
            if ((flags & WE_HAVE_A_SCALE) != 0) {
                pos += 2;
            } else if ((flags & WE_HAVE_AN_X_AND_Y_SCALE) != 0) {
                pos += 4;
            } else if ((flags & WE_HAVE_A_TWO_BY_TWO) != 0) {
                pos += 8;
            }
        } while ((flags & MORE_COMPONENTS) != 0);
        return result;
    }

    /**
     * Builds the tables of the glyphs the map keeps, each under its new id. Components of composite
     * glyphs missing from the map are added to it after the last new id. Returns the number of glyphs
     * of the new font.
     */
    public int subset(TableRecord locaRecord, TableRecord glyfRecord, HmtxTable hmtxTable, GlyphMap oldToNew) {
        long[] offsets = readLoca(locaRecord);
        // Components found are appended to pending and the loop reads pending.size() on each pass,
        // so components of newly added glyphs are scanned in turn, covering composites nested to
        // any depth.
        java.util.List<Integer> pending = oldToNew.keys();
        int next = 0;
        for (int oldId : pending) {
            // next starts one past the highest new id: a map of 0 to 0, 36 to 1 and 68 to 2 gives
            // 3, the id the first missing component will receive.
            next = Math.max(next, oldToNew.get(oldId) + 1);
        }
        for (int i = 0; i < pending.size(); i++) {
            for (int[] component : components(readGlyph(offsets, glyfRecord, pending.get(i)))) {
                if (!oldToNew.containsKey(component[0])) {
                    oldToNew.put(component[0], next++);
                    pending.add(component[0]);
                }
            }
        }
        int[] oldOf = new int[next];
        // New ids with no source glyph, gaps left by the map, stay -1 and become empty glyphs with
        // zero advance and bearing.
        java.util.Arrays.fill(oldOf, -1);
        for (int oldId : oldToNew.keys()) {
            oldOf[oldToNew.get(oldId)] = oldId;
        }
        glyf = new ByteArrayStream();
        hmtx = new ByteArrayStream();
        long[] newOffsets = new long[next + 1];
        for (int newId = 0; newId < next; newId++) {
            newOffsets[newId] = glyf.getLength();
            // The clone is the array whose component ids get rewritten below.
            byte[] glyph = oldOf[newId] < 0 ? new byte[0] : readGlyph(offsets, glyfRecord, oldOf[newId]).clone();
            for (int[] component : components(glyph)) {
                // Every component is in the map by now, since the closure loop added it; its new
                // id replaces the old one, big-endian.
                int mapped = oldToNew.get(component[0]);
                glyph[component[1]] = (byte) (mapped >> 8);
                glyph[component[1] + 1] = (byte) mapped;
            }
            glyf.write(glyph, 0, glyph.length);
            // Pads each glyph with zeros to a multiple of four bytes, which keeps every offset
            // even as the half-offset short loca format needs: a 10-byte glyph gets 2 zero bytes.
            for (int pad = glyph.length; (pad & 3) != 0; pad++) {
                glyf.writeByte((byte) 0);
            }
            // Each new glyph gets a full four-byte entry of advance and left side bearing, so the
            // new hmtx holds one pair per glyph.
            int advance = oldOf[newId] < 0 ? 0 : hmtxTable.getAdvance(oldOf[newId]);
            int bearing = oldOf[newId] < 0 ? 0 : hmtxTable.getLeftSideBearing(oldOf[newId]);
            hmtx.write(new byte[] { (byte) (advance >> 8), (byte) advance, (byte) (bearing >> 8), (byte) bearing }, 0, 4);
        }
        // The extra final offset, the end of the last glyph, makes loca one entry longer than the
        // glyph count.
        newOffsets[next] = glyf.getLength();
        loca = new ByteArrayStream();
        for (long offset : newOffsets) {
            if (indexToLocFormat == 0) {
                // Short format stores half the offset: offset 40 is written as 20.
                long half = offset / 2;
                loca.write(new byte[] { (byte) (half >> 8), (byte) half }, 0, 2);
            } else {
                loca.write(new byte[] { (byte) (offset >> 24), (byte) (offset >> 16), (byte) (offset >> 8), (byte) offset }, 0, 4);
            }
        }
        return next;
    }

    /**
     * The boxes of the glyphs the map keeps, by new id, in thousandths of an em for a font of emHeight
     * units per em; an empty glyph has an empty box.
     */
    public Hashtable computeGlyphMetrics(TableRecord locaRecord, TableRecord glyfRecord, GlyphMap oldToNew, int emHeight) {
        long[] offsets = readLoca(locaRecord);
        Hashtable result = new Hashtable();
        // Scales font units to 1000 per em; emHeight 0 leaves values unscaled. With 2048 units per
        // em, an xMin of 1024 becomes 500.
        double scale = emHeight == 0 ? 1 : 1000.0 / emHeight;
        for (int oldId : oldToNew.keys()) {
            byte[] glyph = readGlyph(offsets, glyfRecord, oldId);
            BoundingBox box = new BoundingBox();
            // The header holds xMin, yMin, xMax and yMax as signed shorts at bytes 2, 4, 6 and 8;
            // a glyph shorter than the header keeps the default box.
            if (glyph.length >= 10) {
                box = new BoundingBox(
                        (int) Math.round(readShort(glyph, 2) * scale), (int) Math.round(readShort(glyph, 4) * scale),
                        (int) Math.round(readShort(glyph, 6) * scale), (int) Math.round(readShort(glyph, 8) * scale));
            }
            result.set_Item(Integer.valueOf(oldToNew.get(oldId)), box);
        }
        return result;
    }

    private static short readShort(byte[] data, int pos) {
        return (short) (((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF));
    }
}
