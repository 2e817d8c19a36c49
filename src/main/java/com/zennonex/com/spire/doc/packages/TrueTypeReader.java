/*
 * Reads a TrueType or OpenType font from a stream and answers glyph, width and metric queries, and
 * can rebuild a smaller font that holds only chosen glyphs. A constructor reads the table
 * directory, the name table and the head table. load() must run before glyph queries: it reads
 * glyph count, metrics, widths, cmap subtables and the post table into shared maps and fills
 * fontInfo. Lookups such as getGlyphForChar, getCharWidth and remapText then use those maps.
 * subset() maps characters to glyph ids, adds composite components, rebuilds the glyph and loca
 * data, and writes a header, a table directory and the table data into one byte array.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;
import com.zennonex.com.spire.pdf.PdfConformanceLevel;
import com.zennonex.com.spire.pdf.PdfDocument;
import com.zennonex.com.spire.pdf.PdfNewDocument;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * TrueType font reader.
 */
public class TrueTypeReader {
    /**
     * Shared by every reader; buildWidthTable uses it to turn each single byte 0-255 into a
     * character when the font has no symbol cmap.
     */
    public static CodePage encoding = CodePage.forName(StringTable.lookup(""));
    /**
     * Target scale for widths and metrics. readGlyphWidths maps an advance of 1024 in a 2048-unit
     * font to 1024 * 1000 / 2048 = 500.
     */
    public static final int UNITS_PER_EM = 1000;

    /**
     * 16.16 fixed-point 1.0. checkVersion accepts it as a font version, and buildSubset writes it
     * as the version of the rebuilt font.
     */
    private static final int FIXED_VERSION_ONE = 0x00010000;
    /**
     * readCmapFormat4 marks the font symbolic when exactly this many codes fall in 0x0E00-0x0E7F
     * and no code falls outside the ranges it lists.
     */
    private static final int SYMBOLIC_GLYPH_COUNT = 87;

    private static final int OTTO_TAG = 0x4f54544f; // 'OTTO'
    /**
     * Set by readCmapFormat4 during load(). readPost runs after the cmap is read, so glyph names
     * are loaded only when this is already true; remapText and mapCharsToGlyphs also check it.
     */
    private boolean symbolic = false;
    /**
     * Largest character code seen across cmap subtables; for formats 6 and 12 it is the largest
     * entry index instead. getGlyphForChar reduces symbol-encoded codes modulo this value plus
     * one.
     */
    private int maxCharCode;
    /**
     * init() writes names and macStyle into this first instance; load() replaces it with a fresh
     * one and fills it again.
     */
    private TrueTypeFontInfo fontInfo = new TrueTypeFontInfo();
    private FontSpec font = null;
    private CacheCollection cacheCollection = null;
    private BinaryReader reader;
    /**
     * Tag to directory entry. Offsets may be corrected by readTableDirectory or shifted by
     * shiftTableOffsets.
     */
    private Hashtable<String, TableEntry> tables;
    private int glyphCount;
    private boolean locaIsShort;
    /**
     * One width per horizontal metric, already scaled to UNITS_PER_EM; getGlyphWidth clamps
     * indices into this array.
     */
    private int[] glyphWidths;

    /**
     * Keyed by character code for formats 0 and 4, but by entry index for formats 6 and 12.
     */
    private Hashtable<Integer, GlyphInfo> cmapGlyphs;
    /**
     * Filled by readCmapFormat4 for Unicode-encoded subtables and keyed by character code;
     * getGlyphForChar reads it first when the font has no symbol cmap.
     */
    private Hashtable<Integer, GlyphInfo> symbolGlyphs;
    /**
     * Keyed by glyph code through storeGlyph; filled from Mac Roman and symbol subtables.
     */
    private Hashtable<Integer, GlyphInfo> unicodeGlyphs;
    /**
     * Keyed by glyph code through storeGlyph; filled from Unicode subtables.
     */
    private Hashtable<Integer, GlyphInfo> macGlyphs;
    /**
     * Applied in list order to codes above 255 in symbol-encoded fonts; loadFontMetrics appends to
     * it on each call.
     */
    private List<Substitutor> substitutors;

    /**
     * Filled by mapChars when the two strings differ in length.
     */
    private Dictionary<Character, String> charNames;
    /**
     * Filled by mapChars when the two strings have equal length; mapCharsToGlyphs reads it and
     * then clears it, so each mapping serves one subset call.
     */
    private Hashtable<Character, Integer> charSubstitutions;

    /**
     * Stream position just after the directory header; shiftTableOffsets uses it as the base when
     * no directory entry was read.
     */
    private long locaOffset;
    /**
     * Fallback char-to-glyph-index map set through addCharMapping.
     */
    private Hashtable<Character, Integer> charIndexMap;
    private PostTable postTable;

    /**
     * Squared, this gives the 256 entries read by readCmapFormat0 and matches the 256 widths of
     * buildWidthTable.
     */
    private static final int CHAR_SET_SIZE = 16;

    private int tableCount;

    /**
     * Order in which subset output lists and writes tables. Entries equal to "loca" get the
     * rebuilt location data, and entries equal to the empty name get the rebuilt glyph data; every
     * other entry is copied from the source font.
     */
    private static String[] tableNames = { "", "", "", "head",
            "hhea", "", "loca", "maxp", "prep" };

    /**
     * Indexed by table count, gives floor(log2(count)) for counts 0 to 20. buildSubset uses it for
     * the directory search fields, so a rebuilt font may list at most 20 tables.
     */
    private static short[] tableLog2 = { 0, 0, 1, 1, 2, 2, 2, 2, 3, 3,
            3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4 };

    /**
     * Returns the font that this font reader is using.
     * 
     * @return the font.
     */
    public FontSpec getFont() {
        return font;
    }

    /**
     * Returns the name-table platform id that readNames matches: 1 on Mac, 3 on Windows and Unix,
     * and 0 on any other platform.
     */
    private int readFontFlags() {
        int i = 0;

        PlatformType platform = PlatformCheck.getPlatformType();
        switch (platform) {
        case MAC_OS:
            if (0 == 0) {
                return i = 1;
            }
        case WINDOWS:
        case UNIX:
            i = 3;
            break;
        default:
            break;
        }

        return i;
    }

    /**
     * Calculates the checksum of a table.
     * 
     * @param bytes Byte array with table data.
     * @return Checksum.
     */
    private int calcTableChecksum(byte[] bytes) {
        // Adds the bytes in four lanes, one for each byte position in a 4-byte word, then joins
        // the lanes with shifts. For the bytes {1, 2, 3, 4} the result is 0x01020304. The loop
        // covers (length + 1) / 4 words, so 8 bytes give two words; callers pass buffers already
        // padded to a multiple of four.
        if (bytes == null) {
            throw new NullPointerException("bytes");
        }

        int checksum = 0;

        int b0 = 0;
        int b1 = 0;
        int b2 = 0;
        int b3 = 0;
        int offset = 0;
        int count = 0;

        int length = (bytes.length + 1) / 4;

        while (count < length) {
            b0 += bytes[offset++] & 0xff;
            b1 += bytes[offset++] & 0xff;
            b2 += bytes[offset++] & 0xff;
            b3 += bytes[offset++] & 0xff;

            count++;
        }

        checksum = b3 + (b2 << 8) + (b1 << 16) + (b0 << 24);
        return checksum;
    }

    /**
     * Parses the directory, name and head tables right away, so the stream must be positioned on
     * font data. No font is set, so findTableOffset leaves offsets unchanged.
     */
    public TrueTypeReader(FontStream readerStream) {
        if (readerStream == null) {
            throw new NullPointerException(StringLookupAlt.lookup(""));
        }

        this.reader = new BinaryReader(readerStream);
        init();
    }

    /**
     * The font is stored before init() so that readTableDirectory and findTableOffset can use it
     * while reading the directory.
     */
    public TrueTypeReader(FontStream readerStream, FontSpec font) {
        if (readerStream == null) {
            throw new NullPointerException(StringLookupAlt.lookup(""));
        }

        this.reader = new BinaryReader(readerStream);
        this.font = font;
        init();
    }

    /**
     * The cache is stored before init(). Because no font is set, readTableDirectory neither reads
     * the cache nor adds to it.
     */
    public TrueTypeReader(FontStream readerStream, CacheCollection cacheCollection) {
        if (readerStream == null) {
            throw new NullPointerException(StringLookupAlt.lookup(""));
        }

        this.cacheCollection = cacheCollection;
        this.reader = new BinaryReader(readerStream);
        init();
    }

    /**
     * Load font metrics and glyphs information.
     */
    public void load() {
        // The order of steps matters. Widths must exist before the cmap readers call
        // getGlyphWidth. The cmap must be read before readPost, which loads glyph names only once
        // symbolic is known. loadFontMetrics runs last because its width table is built through
        // getGlyphForChar.
        fontInfo = new TrueTypeFontInfo();

        glyphCount = getMaxGlyphs();

        MessageStrings nameTable = readNameTable();

        HeadTable head = readHead();
        // Format 0 in head means loca holds 16-bit half offsets; readLoca and buildLocaTable both
        // depend on this flag.
        locaIsShort = (head.indexToLocFormat == 0);

        HheaTable hhea = readHhea();
        Os2Table os2 = readOs2();

        // The mask reads both header fields as unsigned 16-bit values before sizing and scaling
        // the width array.
        glyphWidths = readGlyphWidths(hhea.numberOfHMetrics & 0xffff,
                head.unitsPerEm & 0xffff);

        CmapSubtable[] cmapSubtables = readCmapSubtables();

        postTable = readPost();

        loadFontMetrics(nameTable, head, hhea, os2, postTable, cmapSubtables);
    }

    /**
     * Same as load(); each call rereads every table and appends substitutors again.
     */
    public void initialize() {
        load();
    }

    public int getGlyphCount() {
        return glyphCount;
    }

    /**
     * Returns the glyph information that corresponds to a character.
     * 
     * @param ch Character to retrieve the glyph for.
     * @return Glyph information for the character.
     */
    public GlyphInfo getGlyphForChar(char ch) {
        // The search depends on whether the font has a symbol cmap. Without one, symbolGlyphs is
        // keyed by character, and charIndexMap is a fallback for any character except space. With
        // one, cmapGlyphs is searched after substitution and reduction. If nothing is found, the
        // result is the missing glyph, which is the glyph for space.
        Object value = null;
        int charCode = ch;
        if (!fontInfo.hasSymbolEncoding && symbolGlyphs != null) {
            if (symbolGlyphs.containsKey(charCode)) {
                value = symbolGlyphs.get(charCode);
            } else if (charIndexMap != null
                    && charIndexMap.containsKey(ch)
                    && ch != ' ') {
                int index = charIndexMap.get(ch).intValue();
                value = getGlyphByIndex(index);
            }
        } else if (fontInfo.hasSymbolEncoding && cmapGlyphs != null) {

            // Each substitutor may grow the buffer. Only when it holds more than one code is its
            // last element used in place of the original code.
            if (charCode > 255 && getSubstitutors().size() > 0) {
                ArrayList buffer = new ArrayList();
                msArrayList.add(buffer, Integer.valueOf(charCode));

                Iterator iterator = ((Iterable) getSubstitutors()).iterator();
                while (iterator.hasNext()) {
                    Substitutor subst = (Substitutor) iterator.next();
                    subst.apply(buffer);
                }

                if (buffer.size() > 1) {
                    charCode = (Integer) buffer.get(buffer.size() - 1);
                }
            }

            // This folds a code into the range read from the cmap. With maxCharCode 255, 0xF041
            // becomes 0xF041 % 256 = 0x41.
            charCode = charCode % (maxCharCode + 1);
            if (cmapGlyphs.containsKey(charCode)) {
                // Get the normal representation.
                value = cmapGlyphs.get(charCode);
            }

            // Under PDF/A-1b an unmapped code gets an empty glyph instead of falling back to the
            // glyph for space.
            if (value == null && PdfNewDocument.getConformanceLevel() == PdfConformanceLevel.Pdf_A_1_B) {
                value = new GlyphInfo();
            }
        }

        // Space resolves to a non-null glyph here, so getMissingGlyph, which looks up space,
        // recurses at most one level.
        if (ch == ' ' && value == null) {
            value = new GlyphInfo();
        }

        GlyphInfo glyphInfo = (value != null)
                ? (GlyphInfo) value : getMissingGlyph();
        return glyphInfo;
    }

    /**
     * Created on first use, so callers get an empty map before any cmap has been read.
     */
    public Hashtable<Integer, GlyphInfo> getUnicodeGlyphs() {
        if (unicodeGlyphs == null) {
            unicodeGlyphs = new Hashtable<Integer, GlyphInfo>();
        }

        return unicodeGlyphs;
    }

    /**
     * Returns information about the font.
     * 
     * @return Font information.
     */
    public TrueTypeFontInfo getFontInfo() {
        return fontInfo;
    }

    /**
     * Reads count unsigned 32-bit values from the current position; a count of 0 gives an empty
     * array.
     */
    private long[] readLongs(int count) {
        long[] dwords = new long[count];

        for (int i = 0; i < count; i++) {
            dwords[i] = reader.readUInt32();
        }

        return dwords;
    }

    /**
     * Reads the header and the four segment arrays, then walks each code in each segment to
     * compute its glyph id. Every mapped code goes into one lookup map and into the glyph-code map
     * chosen by storeGlyph, and the codes are counted to decide whether the font is symbolic.
     */
    private void readCmapFormat4(CmapSubtable subTable, CmapEncoding encoding) {
        TableEntry table = getTable("cmap");

        reader.seek(table.offset + (subTable.offset & 0xffffffffL));

        // A Unicode subtable fills symbolGlyphs; a symbol subtable fills cmapGlyphs. Callers pass
        // only these two encodings or Mac Roman, which also uses cmapGlyphs.
        Hashtable<Integer, GlyphInfo> dic = (encoding == CmapEncoding.UNICODE)
                ? getSymbolGlyphs() : getCmapGlyphs();

        CmapFormat4 format = new CmapFormat4();

        format.format = reader.readUShort();
        format.length = reader.readUShort();
        format.language = reader.readUShort();
        format.segCountX2 = reader.readUShort();
        format.searchRange = reader.readUShort();
        format.entrySelector = reader.readUShort();
        format.rangeShift = reader.readUShort();

        // The header stores twice the segment count, so 8 means four segments.
        int segCount = (format.segCountX2 & 0xffff) / 2;

        format.endCode = readIntArray(segCount);
        format.reservedPad = reader.readUShort();
        format.startCode = readIntArray(segCount);
        format.idDelta = readIntArray(segCount);
        format.idRangeOffset = readIntArray(segCount);

        // This is the word count left after the 8 header and pad words and the four arrays of
        // segCount words. For length 64 with four segments, 32 - 8 - 16 = 8 ids. Math.max keeps a
        // short length from giving a negative size.
        int glyphIndexArrayLength = Math.max(0, (format.length & 0xffff) / 2 - 8
                - segCount * 4);

        format.glyphIdArray = readIntArray(glyphIndexArrayLength);

        int dingbatCount = 0;
        boolean otherChars = false;
        for (int i = 0; i < segCount; i++) {
            int startCode = format.startCode[i] & 0xffff;
            int endCode = format.endCode[i] & 0xffff;

            // The 0xFFFF code that ends the last segment is not mapped.
            for (int code = startCode; code <= endCode && code != 0xffff; code++) {
                int glyphCode = 0;

                // With no range offset, the glyph is code plus delta modulo 65536. Code 0x41 with
                // delta 0xFFE3 gives 0x10024 & 0xFFFF = 0x24.
                if ((format.idRangeOffset[i] & 0xffff) == 0) {
                    glyphCode = (code + (format.idDelta[i] & 0xffff))
                            & 0xffff;
                } else {
                    // The range offset counts bytes from this segment's own idRangeOffset slot,
                    // and glyphIdArray starts segCount words after the first slot. For i=1, offset
                    // 6, segCount 4 and code - start = 2, the index is 1 + 3 - 4 + 2 = 2.
                    int gi = i + (format.idRangeOffset[i] & 0xffff) / 2
                            - segCount + code
                            - (format.startCode[i] & 0xffff);

                    // An index past the ids actually read leaves the code unmapped instead of
                    // failing.
                    if ((format.glyphIdArray.length <= gi)) {
                        continue;
                    }

                    // Delta is added to the looked-up id with the same 16-bit wrap as above.
                    glyphCode = ((format.glyphIdArray[gi] & 0xffff) + (format.idDelta[i] & 0xffff))
                            & 0xffff;
                }

                GlyphInfo glyph = new GlyphInfo();

                glyph.glyphCode = glyphCode;
                glyph.width = getGlyphWidth(glyph.glyphCode);

                int charCode = code;
                // Symbol encoded characters in the F0xx range are remapped to their low byte.
                if (encoding == CmapEncoding.SYMBOL && (code & 0xff00) == 0xf000) {
                    charCode = (code & 0xff);
                }

                // The reduced code is the one tracked, so F0xx symbol codes raise maxCharCode only
                // to at most 0xFF.
                maxCharCode = Math.max(charCode, maxCharCode);

                glyph.charCode = charCode;

                dic.put(charCode, glyph);

                storeGlyph(glyph, encoding);

                // Counts codes in the 0x0E00-0x0E7F block; the total is compared with
                // SYMBOLIC_GLYPH_COUNT after all segments are read.
                if (charCode >= 0x0E00 && charCode <= 0x0E7F) {
                    dingbatCount++;
                }

                // Check for characters outside the latin and symbol ranges
                if (!(charCode >= 0 && charCode <= 0x024F // Latin Extended-B
                        || charCode >= 0x02B0 && charCode <= 0x02FF // Spacing Modifier Letters
                        || charCode >= 0x0E00 && charCode <= 0x0E7F // Thai
                        || charCode >= 0x2000 && charCode <= 0x206F // General Punctuation
                        || charCode >= 0x20A0 && charCode <= 0x20CF // Currency Symbols
                        || charCode >= 0x2100 && charCode <= 0x214F // Letter Like Symbols
                        || charCode >= 0x2200 && charCode <= 0x22FF // Mathematical Operators
                        || charCode >= 0x25A0 && charCode <= 0x25FF // Geometrical Shapes
                )) {
                    otherChars = true;
                }
            }
        }

        // A font is marked symbolic only when the count matches exactly and no code fell outside
        // the listed ranges.
        if (dingbatCount == SYMBOLIC_GLYPH_COUNT && !otherChars) {
            symbolic = true;
        }
    }

    /**
     * Specifies whether the font is a symbolic font.
     * 
     * @return Returns true if the specified font is symbolic, false
     *         otherwise.
     */
    public boolean isSymbolic() {
        // Stays false until load() reads a format 4 cmap that meets the count rule.
        return symbolic;
    }

    /** True when the font maps the character to a glyph. */
    public boolean hasGlyph(char ch) {
        // getGlyphForChar falls back to the glyph for space, so the result is false only when that
        // fallback is also zero.
        return !getGlyphForChar(ch).isZero();
    }

    /** The glyph of the character: its code, glyph index and width. */
    public GlyphEntry getGlyphEntry(char ch) {
        return GlyphEntry.of(getGlyphForChar(ch));
    }

    /** True when the font is symbolic or has a symbol encoding. */
    public boolean hasFlagOneOrSymbolic() {
        // Either condition is enough: symbolic comes from the cmap code count, and the symbol flag
        // comes from the cmap encodings.
        return symbolic || fontInfo.hasSymbolEncoding;
    }

    /**
     * Reads list of glyph names from post table.
     * 
     * @param postTable post table entry.
     * @param glyphCount glyph count.
     */
    private void readPostNames(PostTable[] postTable, int glyphCount) {
        // The one-element array lets this method update the caller's table. Version 2.0 reads a
        // glyph count and one name index per glyph; indices of 32768 or more are treated as 0. It
        // then reads one length-prefixed string for each index above 257. Indices up to 257 take
        // standard Mac names, and larger ones take the read strings. Version 4.0 formats one value
        // per glyph into a name. Other versions add no names.
        if (postTable[0].version == 1.0) {
            return;
        } else if (postTable[0].version == 2.0) {
            int numGlyphs = reader.readUShort() & 0xffff;
            int[] glyphNameIndex = new int[numGlyphs];
            int maxIndex = 0;

            for (int i = 0; i < numGlyphs; i++) {
                int nameIndex = reader.readUShort() & 0xffff;
                if (nameIndex >= 32768) {
                    nameIndex = 0;
                }

                glyphNameIndex[i] = nameIndex;
                if (nameIndex > maxIndex) {
                    maxIndex = nameIndex;
                }
            }

            // If the largest index is 260, three strings follow the index array.
            int nameCount = maxIndex > 257 ? maxIndex - 257 : 0;

            String[] names = new String[nameCount];

            for (int i = 0; i < nameCount; i++) {
                int length = reader.readUByte();
                names[i] = reader.readString(length & 0xff);
            }

            for (int i = 0; i < numGlyphs; i++) {
                int index = glyphNameIndex[i] & 0xffff;
                // A glyph gets a name only if its index is below 257 + nameCount; names are
                // recorded both by glyph and by name.
                if (index < 257 + nameCount) {
                    if (index <= 257) {
                        postTable[0].getGlyphNames().put(i,
                                MacGlyphNames.NAMES[index]);
                    } else {
                        // Index 258 maps to names[0], the first string read.
                        postTable[0].getGlyphNames().put(i,
                                names[index - 257 - 1]);
                    }

                    postTable[0].getGlyphIndexByName().put(
                            postTable[0].getGlyphNames().get(i), i);
                }
            }

        } else if (postTable[0].version == 2.5) {
            return;
        } else if (postTable[0].version == 3.0F) {
            return;
        } else if (postTable[0].version == 4.0F) {
            for (int i = 0; i < glyphCount; i++) {
                postTable[0].getGlyphNames().put(
                        i,
                        Strings.format(StringTable.lookup(""),
                                reader.readUShort()));
                postTable[0].getGlyphIndexByName().put(
                        postTable[0].getGlyphNames().get(i), i);
            }
        }
    }

    /**
     * Reads only what construction needs: the directory, the names, and macStyle from head. load()
     * reads these tables again later.
     */
    private void init() {
        readTableDirectory();

        MessageStrings nameTable = readNameTable();
        HeadTable head = readHead();

        readNames(nameTable);

        fontInfo.macStyle = head.macStyle & 0xffff;
    }

    /**
     * Reads the sfnt header and the 16-byte directory entries, storing each entry by its
     * 4-character tag.
     */
    private void readTableDirectory() {
        reader.seek(0L);
        checkVersion();

        // The table count is read as a signed short; zero or less skips the entry loop.
        int numTables = reader.readShort();
        int offset = 0;
        boolean offsetResolved = false;

        reader.skip(6L); // searchRange, entrySelector, rangeShift

        for (int i = 0; i < numTables; i++) {
            TableEntry table = new TableEntry();

            String tag = reader.readString(4);

            table.checksum = reader.readInt();
            table.offset = reader.readInt();
            table.length = reader.readInt();

            // When the font cache is enabled, one offset correction is found for the first entry,
            // either taken from the cache by font or computed and stored, and the same correction
            // is added to all later entries. Without the cache, findTableOffset runs for each
            // entry separately.
            if (PdfDocument.getEnableFontCache() && cacheCollection != null) {
                if (!offsetResolved && getFont() != null
                        && cacheCollection.getFontCache()
                                .containsKey(getFont())) {
                    offset = (Integer) cacheCollection.getFontCache().get(getFont());
                } else if (!offsetResolved && getFont() != null
                        && !cacheCollection.getFontCache()
                                .containsKey(getFont())) {
                    offset = findTableOffset(table, tag, reader);
                    cacheCollection.getFontCache().put(getFont(), offset);
                }
                offsetResolved = true;
            } else {
                offset = findTableOffset(table, tag, reader);
                offsetResolved = true;
            }

            // A non-zero correction moves the table's recorded start by that amount, which
            // findTableOffset makes zero or negative.
            if (offset != 0) {
                table.offset = table.offset + offset;
            }

            getTables().put(tag, table);
        }

        // No table entries were read: shift the offsets to the current position.
        if (!offsetResolved) {
            // offsetResolved is still false only when the directory listed no tables.
            locaOffset = reader.getStream().getPosition();
            shiftTableOffsets();
        }
    }

    /**
     * Strings of equal length become one-to-one substitutions, consumed later by mapCharsToGlyphs.
     * Otherwise the ANSI side is scanned for high-surrogate code units between 0xD800 and 0xD8FF.
     * For each one, the first two characters of the remaining ansi text are stored as the name of
     * the next unicode character.
     */
    public void mapChars(String unicode, String ansi) {
        char[] charVals = ansi.toCharArray();

        if (charVals.length == unicode.length()) {
            for (int i = 0; i < unicode.length(); i++) {
                int value = charVals[i];

                if (charSubstitutions == null) {
                    charSubstitutions = new Hashtable<Character, Integer>();
                }

                charSubstitutions.put(unicode.charAt(i), value);
            }
        } else {
            if (charNames == null) {
                charNames = new Dictionary<Character, String>();
            }

            int offset = 0;
            for (int i = 0; i < charVals.length; i++) {
                int value = charVals[i];

                // charVals keeps the original characters for the scan while ansi is cut by two
                // each time, so offset and the cut stay in step only across surrogate pairs.
                if (charVals[i] > 0xd800 && charVals[i] < 0xd8ff) {
                    // A surrogate pair: skip its second half.
                    i++;
                    charNames.set_Item(unicode.charAt(offset),
                            ansi.substring(0, 2));

                    ansi = ansi.substring(2);
                    offset++;
                }
            }
        }
    }

    /**
     * Returns an empty array whatever the arguments are, so findTableOffset skips its byte
     * comparison.
     */
    private byte[] findSystemFontTable(FontSpec font, long name) {
        return new byte[0];
    }

    /**
     * Returns the width of a glyph at specified index.
     * 
     * @param glyphCode Index of glyph to get the width for.
     * @return Width of the glyph.
     */
    public int getGlyphWidth(int glyphCode) {
        // An index below zero or past the array uses the last width, which follows the hmtx rule
        // that glyphs beyond numberOfHMetrics share the last advance. With 10 widths, glyph 15
        // gets widths[9]. With no widths the result is 0.
        if (glyphWidths.length == 0) {
            return 0;
        }

        int code = (glyphCode >= 0 && glyphCode < glyphWidths.length) ? glyphCode
                : glyphWidths.length - 1;

        return glyphWidths[code];
    }

    /**
     * Adds character to glyph index mapping.
     * 
     * @param unicodeChar Unicode character.
     * @param index Index of the Unicode character on the glyph.
     */
    public void addCharMapping(char unicodeChar, int index) {

        // Used by getGlyphForChar only for fonts without a symbol cmap, and only for characters
        // that are not space and are not in symbolGlyphs. A second mapping for the same character
        // replaces the first.
        if (charIndexMap == null) {
            charIndexMap = new Hashtable<Character, Integer>();
        }

        charIndexMap.put(unicodeChar, index);
    }

    /**
     * When the lengths differ, nothing is added and no error is raised.
     */
    public void addCharMappings(String unicodeStr, int[] indexes) {
        if (indexes.length == unicodeStr.length()) {
            for (int i = 0; i < unicodeStr.length(); i++) {
                addCharMapping(unicodeStr.charAt(i), indexes[i]);
            }
        }
    }

    /**
     * Starts at 2 entries for the rebuilt glyph and loca tables. Each other non-empty table in
     * tableNames adds one entry and its length padded to four. The 12-byte header and 16 bytes per
     * entry are added last, so seven entries add 12 + 112 = 124 bytes. numTables is returned
     * through the one-element array.
     */
    private int calcOutputSize(byte[] newLocaTableOut, byte[] newGlyphTable,
            short[] numTables) {
        if (newLocaTableOut == null) {
            throw new NullPointerException(StringLookupAlt.lookup(""));
        }
        if (newGlyphTable == null) {
            throw new NullPointerException(StringTable.lookup(""));
        }

        numTables[0] = 2;

        int outputSize = 0;

        for (String tableName : tableNames) {
            // glyph and loca tables are sized from the new data
            if ("".equals(tableName) || "loca".equals(tableName))
                continue;

            TableEntry table = getTable(tableName);
            if (table.isEmpty() == false) {
                numTables[0]++;
                outputSize += (int) (padToFour(table.length) & 0xffffffffL);
            }
        }

        outputSize += newLocaTableOut.length;
        outputSize += newGlyphTable.length;
        outputSize += 12 + numTables[0] * 16;

        return outputSize;
    }

    /**
     * Reads the fields in hhea file order; numberOfHMetrics sets how many widths readGlyphWidths
     * reads.
     */
    private HheaTable readHhea() {
        TableEntry table = getTable("hhea");
        reader.seek(table.offset);

        HheaTable hhea = new HheaTable();

        hhea.version = reader.readFixed();
        hhea.ascender = reader.readShort();
        hhea.descender = reader.readShort();
        hhea.lineGap = reader.readShort();
        hhea.advanceWidthMax = reader.readUShort();
        hhea.minLeftSideBearing = reader.readShort();
        hhea.minRightSideBearing = reader.readShort();
        hhea.xMaxExtent = reader.readShort();
        hhea.caretSlopeRise = reader.readShort();
        hhea.caretSlopeRun = reader.readShort();
        hhea.caretOffset = reader.readShort();
        // Four reserved 16-bit fields lie between caretOffset and metricDataFormat.
        reader.skip(8L); // reserved
        hhea.metricDataFormat = reader.readShort();
        hhea.numberOfHMetrics = reader.readUShort();

        return hhea;
    }

    /**
     * Returns a dictionary with character to character name mappings.
     * 
     * @return the character names.
     */
    public Dictionary getCharNames() {
        // Created on first use, so this returns an empty dictionary until mapChars stores names.
        if (charNames == null) {

            charNames = new Dictionary<Character, String>();
        }

        return charNames;
    }

    /**
     * Returns null when the font has no BASE table; otherwise BaseTable reads its own data from
     * the entry.
     */
    private BaseTable readBaseTable() {
        BaseTable baseTable = null;

        if (getTables().containsKey("BASE")) {
            TableEntry table = getTable("BASE");
            baseTable = new BaseTable();

            baseTable.read(table, reader);
        }

        return baseTable;
    }

    private PostTable readPost() {
        // The glyph count from maxp is what readPostNames uses for format 4.0 names.
        int maxp = getMaxGlyphs();

        TableEntry table = getTable("post");

        reader.seek(table.offset);

        PostTable post = new PostTable();

        // Reads the fixed 32-byte post header. Glyph names, which follow it, are read only for
        // symbolic fonts; remapText and mapCharsToGlyphs look them up under the same condition.
        post.version = reader.readFixed();
        post.italicAngle = reader.readFixed();
        post.underlinePosition = reader.readShort();
        post.underlineThickness = reader.readShort();
        post.isFixedPitch = reader.readUInt32();
        post.minMemType42 = reader.readUInt32();
        post.maxMemType42 = reader.readUInt32();
        post.minMemType1 = reader.readUInt32();
        post.maxMemType1 = reader.readUInt32();

        if (symbolic) {
            PostTable[] array = { post };
            readPostNames(array, maxp);
            post = array[0];
            post.setGlyphNamesLoaded(true);
        }

        return post;
    }

    /**
     * Created on first use, so lookups before load() see an empty map.
     */
    public Hashtable<Integer, GlyphInfo> getCmapGlyphs() {
        if (cmapGlyphs == null) {
            cmapGlyphs = new Hashtable<Integer, GlyphInfo>();
        }

        return cmapGlyphs;
    }

    /**
     * Entry count comes from the table length: 20 bytes give 10 short entries or 5 long entries,
     * and a negative length gives none.
     */
    private LocaTable readLoca(boolean shortVersion) {
        TableEntry table = getTable("loca");
        reader.seek(table.offset);

        LocaTable loca = new LocaTable();

        long[] dwords = null;

        if (shortVersion) {
            // Offset to location is stored as half of the actual value.
            dwords = new long[Math.max(0, table.length) / 2];

            for (int i = 0; i < dwords.length; i++) {
                // Short entries hold half the byte offset, so a stored 15 becomes 30.
                dwords[i] = ((reader.readUShort() & 0xffff) & 0xffffffffL) * 2L;
            }
        } else {
            dwords = new long[Math.max(0, table.length) / 4];

            for (int i = 0; i < dwords.length; i++) {
                dwords[i] = reader.readUInt32();
            }
        }

        loca.offsets = dwords;
        return loca;
    }

    /**
     * Builds a string of glyph codes, one char for each input char whose glyph is not zero;
     * unmapped chars are dropped, so the result can be shorter. In symbolic fonts, a Thai
     * combining mark is replaced by the glyph found when its post name is looked up again. prevCh
     * moves forward only in that symbolic branch.
     */
    public String remapText(String text) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        char[] chars = new char[text.length()];

        int charCount = 0;

        int prevCh = 0;

        int length = text.length();

        for (int i = 0; i < length; i++) {
            int ch = 0;

            ch = text.charAt(i);
            int nextCh = (i + 1 < length) ? text.charAt(i + 1) : 0;

            GlyphInfo glyph = getGlyphForChar((char) ch);
            int value = glyph.glyphCode;

            if (symbolic) {
                boolean isMark = isCombiningMark((char) ch, (char) prevCh,
                        (char) nextCh);

                prevCh = ch;

                // If combining mark.
                if (isMark) {
                    String name = postTable.getGlyphName(value);

                    PostNameMatch match = null;
                    match = postTable.lookupGlyph(name);

                    // If the name lookup finds nothing, the glyph code from the cmap is kept.
                    if (match.isFound()) {
                        value = match.index;
                    }
                }
            }

            if (!glyph.isZero()) {
                chars[charCount++] = (char) value;
            }
        }

        return new String(chars, 0, charCount);
    }

    /**
     * The glyph for space serves as the missing glyph; getGlyphForChar makes sure space is never
     * null.
     */
    private GlyphInfo getMissingGlyph() {
        return getGlyphForChar(' ');
    }

    /**
     * Finds the smallest table offset, stopping early at one that is at or below locaOffset, and
     * subtracts the difference from every entry. With a smallest offset of 300 and locaOffset 12,
     * all offsets drop by 288. Entries are rebuilt into a new map that replaces tables.
     */
    private void shiftTableOffsets() {
        int min = Integer.MAX_VALUE;

        Iterator<Map.Entry<String, TableEntry>> enumerator = getTables().entrySet().iterator();

        while (enumerator.hasNext()) {
            int value = enumerator.next().getValue().offset;

            if (min > value) {
                min = value;

                if (min <= locaOffset) {
                    break;
                }
            }
        }

        int diff = min - (int) locaOffset;
        if (diff != 0) {
            // Update offsets.
            Hashtable<String, TableEntry> tables = new Hashtable<String, TableEntry>();

            Iterator<Map.Entry<String, TableEntry>> iterator = getTables().entrySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next().getKey();

                TableEntry entry = getTables().get(key.toString());
                entry.offset = entry.offset - diff;

                tables.put(key.toString(), entry);
            }

            this.tables = tables;
        }
    }

    /**
     * Compares a system copy of the table with the parsed stream, stepping back 4 bytes at a time
     * from the declared offset. The first match gives the correction position minus declared
     * offset, which is zero or negative. Without a font or a system copy the result is 0. The
     * stream position is restored afterwards.
     */
    private int findTableOffset(TableEntry table, String name,
            BinaryReader reader) {

        if (name == null) {
            throw new NullPointerException("name");
        }

        if (reader == null) {
            throw new NullPointerException(StringLookupAlt.lookup(""));
        }

        int offset = 0;

        if (getFont() != null) {
            long nameLong = tagToInt(name);

            byte[] systemBytes = findSystemFontTable(getFont(), nameLong);

            if (systemBytes != null && systemBytes.length != 0) {
                int oldPosition = (int) reader.getStream().getPosition();

                int position = table.offset;

                // Search parsed font to get the true offset.
                while (position >= 0) {
                    reader.getStream().setPosition(position);

                    byte[] readerBytes = reader.readBytes(table.length);

                    // Compare bytes.
                    boolean found = arraysMatch(systemBytes, readerBytes);

                    if (found) {
                        offset = position - table.offset;
                        break;
                    }

                    position -= 4;
                }

                reader.getStream().setPosition(oldPosition);
            }
        }

        return offset;
    }

    /**
     * Reads only the version and range count; if the tag is absent, an empty GaspTable is
     * returned.
     */
    private GaspTable readGaspTable() {
        GaspTable gasp = new GaspTable();

        if (getTables().containsKey("")) {
            TableEntry table = getTable("");
            reader.seek(table.offset);

            gasp = new GaspTable();

            gasp.version = reader.readUShort();
            gasp.numRanges = reader.readShort();
        }

        return gasp;
    }

    /**
     * Each metric is 4 bytes: an unsigned advance and a signed side bearing. Only the advance is
     * kept, scaled to 1000 units with integer division. A unitsPerEm of 0 raises
     * ArithmeticException.
     */
    private int[] readGlyphWidths(int glyphCount, int unitsPerEm) {
        TableEntry table = getTable("");
        reader.seek(table.offset);

        int[] widths = new int[glyphCount];

        for (int i = 0; i < (glyphCount); i++) {
            HMetric hMetric = new HMetric();
            hMetric.advanceWidth = reader.readUShort();
            hMetric.leftSideBearing = reader.readShort();

            int width = (hMetric.advanceWidth & 0xffff) * UNITS_PER_EM
                    / unitsPerEm;

            widths[i] = width;
        }

        return widths;
    }

    public FontStream getInputStream() {
        return reader.getInputStream();
    }

    /**
     * Fills fontInfo from the parsed tables, scaling design units to 1000 per em. With 2048 units,
     * multiple is about 0.488, so an hhea ascender of 1854 gives about 905. The symbol flag is
     * taken from the first cmap subtable with symbol encoding, and it is set before
     * buildWidthTable, whose lookups depend on it.
     */
    private void loadFontMetrics(MessageStrings nameTable, HeadTable head,
            HheaTable hhea, Os2Table os2, PostTable post, CmapSubtable[] cmaps) {
        if (cmaps == null) {
            throw new NullPointerException(StringTable.lookup(""));
        }

        readNames(nameTable);

        boolean symEncoding = false;

        CmapEncoding encoding;
        for (int i = 0; i < cmaps.length; i++) {
            CmapSubtable subtable = cmaps[i];

            encoding = getEncoding(subtable.platformId & 0xffff,
                    subtable.encodingId & 0xffff);

            if (encoding == CmapEncoding.SYMBOL) {
                symEncoding = true;
                break;
            }
        }

        fontInfo.hasSymbolEncoding = symEncoding;
        fontInfo.macStyle = head.macStyle & 0xffff;
        fontInfo.fixedPitch = post.isFixedPitch != 0;
        fontInfo.italicAngle = post.italicAngle;

        float multiple = (float) 1000 / (head.unitsPerEm & 0xffff);

        fontInfo.typoAscent = multiple * os2.sTypoAscender;
        // A zero hhea value makes the code use the OS/2 win ascent; likewise a zero descender uses
        // the win descent, negated.
        if (hhea.ascender != 0) {
            fontInfo.ascent = multiple * hhea.ascender;
        } else {
            fontInfo.ascent = multiple * (os2.usWinAscent & 0xffff);
        }

        // Without a cap height, 0.7 em is used, which is 700 after scaling.
        fontInfo.capHeight = os2.sCapHeight != 0 ? multiple * os2.sCapHeight
                : 0.7F * (head.unitsPerEm & 0xffff) * multiple;

        fontInfo.typoDescent = multiple * os2.sTypoDescender;

        if (hhea.descender != 0) {
            fontInfo.descent = multiple * hhea.descender;
        } else {
            fontInfo.descent = multiple * -(os2.usWinDescent & 0xffff);
        }

        // Substitutors are appended on every call, and the symbol one is added only for
        // symbol-encoded fonts.
        getSubstitutors().add(new DefaultSubstitutor());

        if (symEncoding) {
            getSubstitutors().add(new SymbolSubstitutor());
        }

        fontInfo.height = multiple
                * (os2.sTypoAscender - os2.sTypoDescender + os2.sTypoLineGap);
        fontInfo.lineGap = (int) Math.ceil((multiple * hhea.lineGap));

        // The box is built from the head x extents, with the scaled descent and the ceiling of
        // ascent plus line gap.
        int left = (int) (multiple * head.xMin);
        int lower = (int) Math.ceil(fontInfo.ascent + fontInfo.lineGap);
        int right = (int) (multiple * head.xMax);
        int upper = (int) fontInfo.descent;

        fontInfo.boundingBox = new BoundingBox(left, upper, right, lower);
        fontInfo.stemV = 80;
        fontInfo.widths = buildWidthTable();
        fontInfo.hasGlyf = getTables().containsKey("");

        // Both scales are set only when both OS/2 sizes are non-zero, which avoids dividing by
        // zero.
        if (os2.ySubscriptYSize != 0 && os2.ySuperscriptYSize != 0) {
            fontInfo.xScale = (float) (head.unitsPerEm & 0xffff)
                    / os2.ySubscriptYSize;
            fontInfo.yScale = (float) (head.unitsPerEm & 0xffff)
                    / os2.ySuperscriptYSize;
        }

        fontInfo.fsSelection = os2.fsSelection;
        fontInfo.fsType = os2.fsType;

        // The header values and flags the embedding code reads.
        fontInfo.styleCode = fontInfo.macStyle;
        // Bit 1 is set when head macStyle marks italic (its bit value 2), and bit 2 is set for a
        // symbol cmap.
        fontInfo.flagBits = ((fontInfo.macStyle & 2) != 0 ? 1 : 0) | (symEncoding ? 2 : 0);
        // The high byte of sFamilyClass is the class id; classes 1 to 7, except 6, count as serif.
        int familyClass = (os2.sFamilyClass >> 8) & 0xff;
        fontInfo.serif = familyClass >= 1 && familyClass <= 7 && familyClass != 6;
        fontInfo.leading = fontInfo.lineGap;
        fontInfo.weightClass = os2.usWeightClass;
        fontInfo.unitsPerEm = head.unitsPerEm & 0xffff;
        fontInfo.xMax = head.xMax;
        fontInfo.yMin = head.yMin;
        fontInfo.fontRevision = head.fontRevision;
        fontInfo.fontVersion = head.version;
    }

    /**
     * Releases the stream and clears the parsed maps and widths; fontInfo and postTable are kept.
     * Methods that read the stream need it, so they cannot run after this.
     */
    public void close() {
        if (reader != null) {
            reader.close();
            reader = null;
        }

        if (tables != null) {
            tables.clear();
            tables = null;
        }

        if (cmapGlyphs != null) {
            cmapGlyphs.clear();
            cmapGlyphs = null;
        }

        if (symbolGlyphs != null) {
            symbolGlyphs.clear();
            symbolGlyphs = null;
        }

        if (unicodeGlyphs != null) {
            unicodeGlyphs.clear();
            unicodeGlyphs = null;
        }

        if (macGlyphs != null) {
            macGlyphs.clear();
            macGlyphs = null;
        }

        if (substitutors != null) {
            substitutors.clear();
            substitutors = null;
        }

        glyphWidths = null;
    }

    /**
     * A missing tag gives a new empty TableEntry instead of null. The subset writers skip such
     * entries through isEmpty().
     */
    private TableEntry getTable(String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }

        Object entry = null;
        TableEntry tableEntry = new TableEntry();

        if (getTables().containsKey(name)) {
            entry = getTables().get(name);
        }

        if (entry != null) {
            tableEntry = (TableEntry) entry;
        }

        return tableEntry;
    }

    /**
     * Returns the character code of the glyph at the specified index.
     * 
     * @param glyphIndex Glyph index.
     * @return Character code of the glyph.
     */
    public int getCharCodeByGlyphIndex(int glyphIndex) {
        // Uses the same map choice as getGlyphByIndex, but returns the character code; an unknown
        // index gives the space glyph's code.
        Object value = null;

        if (!fontInfo.hasSymbolEncoding && macGlyphs != null) {
            if (macGlyphs.containsKey(glyphIndex)) {
                value = macGlyphs.get(glyphIndex);
            }
        } else if (fontInfo.hasSymbolEncoding && unicodeGlyphs != null) {
            if (unicodeGlyphs.containsKey(glyphIndex)) {
                value = unicodeGlyphs.get(glyphIndex);
            }
        }

        GlyphInfo glyphInfo = (value != null)
                ? (GlyphInfo) value : getMissingGlyph();
        return glyphInfo.charCode;
    }

    /**
     * Reads the fields in OS/2 file order. The x-height, cap height and later fields exist only
     * when the version is above 1, and are left unset otherwise.
     */
    private Os2Table readOs2() {
        TableEntry table = getTable("");
        reader.seek(table.offset);

        Os2Table os2 = new Os2Table();

        os2.version = reader.readUShort();
        os2.xAvgCharWidth = reader.readShort();
        os2.usWeightClass = reader.readUShort();
        os2.usWidthClass = reader.readUShort();
        os2.fsType = reader.readShort();
        os2.ySubscriptXSize = reader.readShort();
        os2.ySubscriptYSize = reader.readShort();
        os2.ySubscriptXOffset = reader.readShort();
        os2.ySubscriptYOffset = reader.readShort();
        os2.ySuperscriptXSize = reader.readShort();
        os2.ySuperscriptYSize = reader.readShort();
        os2.ySuperscriptXOffset = reader.readShort();
        os2.ySuperscriptYOffset = reader.readShort();
        os2.yStrikeoutSize = reader.readShort();
        os2.yStrikeoutPosition = reader.readShort();
        os2.sFamilyClass = reader.readShort();
        os2.panose = reader.readBytes(10);
        os2.ulUnicodeRange1 = reader.readUInt32();
        os2.ulUnicodeRange2 = reader.readUInt32();
        os2.ulUnicodeRange3 = reader.readUInt32();
        os2.ulUnicodeRange4 = reader.readUInt32();
        os2.achVendID = reader.readBytes(4);
        os2.fsSelection = reader.readUShort();
        os2.usFirstCharIndex = reader.readUShort();
        os2.usLastCharIndex = reader.readUShort();
        os2.sTypoAscender = reader.readShort();
        os2.sTypoDescender = reader.readShort();
        os2.sTypoLineGap = reader.readShort();
        os2.usWinAscent = reader.readUShort();
        os2.usWinDescent = reader.readUShort();
        os2.ulCodePageRange1 = reader.readUInt32();
        os2.ulCodePageRange2 = reader.readUInt32();

        if ((os2.version & 0xffff) > 1) {
            os2.sxHeight = reader.readShort();
            os2.sCapHeight = reader.readShort();
            os2.usDefaultChar = reader.readUShort();
            os2.usBreakChar = reader.readUShort();
            os2.usMaxContext = reader.readUShort();
        }

        return os2;
    }

    /**
     * Returns the width of the glyph for a character.
     * 
     * @param code Character.
     * @return Width of the glyph, or 0 if there is none.
     */
    public int getCharWidth(char code) {
        // An unmapped character falls back to the space glyph's width; if that glyph is also zero,
        // the width is 0.
        GlyphInfo glyph = getGlyphForChar(code);
        glyph = !glyph.isZero() ? glyph : getMissingGlyph();
        int width = !glyph.isZero() ? glyph.width : 0;
        return width;
    }

    /**
     * Name records are 12 bytes each. The record position is saved because reading each string
     * seeks away from it. A string lies at the table start plus the storage offset plus the record
     * offset: 1000 + 78 + 20 = 1098.
     */
    private MessageStrings readNameTable() {
        TableEntry table = getTable("name");
        reader.seek(table.offset);

        MessageStrings nameTable = new MessageStrings();
        nameTable.format = reader.readUShort();
        nameTable.count = reader.readUShort();
        nameTable.stringOffset = reader.readUShort();
        nameTable.records = new NameRecord[nameTable.count];

        long position = reader.getStream().getPosition();
        int recordSize = 12;

        for (int i = 0; i < (nameTable.count & 0xffff); i++) {
            reader.seek(position);

            NameRecord record = new NameRecord();
            record.platformId = reader.readUShort();
            record.encodingId = reader.readUShort();
            record.languageId = reader.readUShort();
            record.nameId = reader.readUShort();
            record.length = reader.readUShort();
            record.offset = reader.readUShort();

            long stringPosition = table.offset + (nameTable.stringOffset & 0xffff)
                    + (record.offset & 0xffff);
            reader.seek(stringPosition);

            // Unicode and Microsoft platform names are stored as UTF-16.
            boolean unicode = (record.platformId & 0xffff) == PlatformId.UNICODE.getValue()
                    || (record.platformId & 0xffff) == PlatformId.MICROSOFT.getValue();
            record.name = reader.readEncodedString(record.length & 0xffff, unicode);

            nameTable.records[i] = record;
            position += (long) recordSize;
        }

        return nameTable;
    }

    /**
     * Takes family, full and PostScript names only from records whose platform matches
     * readFontFlags. A later matching record overwrites an earlier one until all three are set,
     * and then the loop stops.
     */
    private void readNames(MessageStrings nameTable) {
        int platformId = readFontFlags();

        for (int i = 0; i < (nameTable.count & 0xffff); i++) {
            NameRecord record = nameTable.records[i];

            if ((record.nameId & 0xffff) == NameId.FONT_FAMILY.getValue()
                    && (record.platformId & 0xffff) == platformId) {
                fontInfo.familyName = record.name;
            } else if ((record.nameId & 0xffff) == NameId.FULL_NAME.getValue()
                    && (record.platformId & 0xffff) == platformId) {
                fontInfo.fontName = record.name;
            } else if ((record.nameId & 0xffff) == NameId.POSTSCRIPT_NAME.getValue()
                    && (record.platformId & 0xffff) == platformId) {
                fontInfo.postScriptName = record.name;
            }

            if (fontInfo.familyName != null && fontInfo.fontName != null
                    && fontInfo.postScriptName != null) {
                return;
            }
        }
    }

    /**
     * Stores the glyph by glyph code, so a later glyph with the same code replaces an earlier one.
     * Callers pass only encodings other than NONE, which are the cases handled here, so a map is
     * chosen.
     */
    private void storeGlyph(GlyphInfo glyph, CmapEncoding encoding) {
        Hashtable<Integer, GlyphInfo> glyphs = null;

        switch (encoding) {
        case UNICODE:
            glyphs = getMacGlyphs();
            break;
        case MAC_ROMAN:
        case SYMBOL:
            glyphs = getUnicodeGlyphs();
            break;
        default:
            break;
        }

        glyphs.put(glyph.glyphCode, glyph);
    }

    /**
     * Created on first use; loadFontMetrics adds to it, and getGlyphForChar only uses it when it
     * is not empty.
     */
    private List<Substitutor> getSubstitutors() {
        if (substitutors == null) {
            substitutors = new List<Substitutor>();
        }

        return substitutors;
    }

    /**
     * Reads the format word to choose a reader. Each format reader seeks back to the subtable
     * start itself. Subtables whose platform and encoding pair getEncoding does not recognise are
     * skipped.
     */
    private void readCmapSubtable(CmapSubtable subTable) {
        TableEntry table = getTable("cmap");
        reader.seek(table.offset + (subTable.offset & 0xffffffffL));

        int format = reader.readUShort() & 0xffff;

        CmapFormat cmapFormat = CmapFormat.fromFormat(format);

        CmapEncoding encoding = getEncoding(subTable.platformId & 0xffff,
                subTable.encodingId & 0xffff);

        PlatformId platform = encoding == CmapEncoding.MAC_ROMAN ? PlatformId.MACINTOSH
                : PlatformId.MICROSOFT;

        if (encoding != CmapEncoding.NONE) {
            switch (cmapFormat) {
            case FORMAT_0:
                if (0 == 0) {
                    readCmapFormat0(subTable, encoding);
                }
                break;
            case FORMAT_4:
                readCmapFormat4(subTable, encoding);
                break;
            case FORMAT_6:
                readCmapFormat6(subTable, encoding);
                break;
            case FORMAT_12:
                readCmapFormat12(subTable, encoding);
                break;
            default:
                break;
            }
        }
    }

    /**
     * Reads three header words from the subtable start, then 256 one-byte glyph ids. The character
     * code is the position in that array, so entry 65 maps code 65.
     */
    private void readCmapFormat0(CmapSubtable subTable, CmapEncoding encoding) {
        TableEntry table = getTable("cmap");

        reader.seek(table.offset + (subTable.offset & 0xffffffffL));

        CmapFormat0 format = new CmapFormat0();

        format.length = reader.readUShort();
        format.language = reader.readUShort();
        format.version = reader.readUShort();

        int charCode = 0;
        for (int i = 0; i < CHAR_SET_SIZE * CHAR_SET_SIZE; i++) {
            GlyphInfo glyph = new GlyphInfo();
            glyph.glyphCode = reader.readUByte() & 0xff;
            glyph.width = getGlyphWidth(glyph.glyphCode);

            glyph.charCode = charCode;

            getCmapGlyphs().put(charCode, glyph);
            storeGlyph(glyph, encoding);

            maxCharCode = Math.max(charCode, maxCharCode);

            charCode++;
        }
    }

    /**
     * Reads the fields in head file order; the timestamps are 64-bit and unitsPerEm is unsigned.
     */
    private HeadTable readHead() {
        TableEntry table = getTable("head");
        reader.seek(table.offset);

        HeadTable head = new HeadTable();

        head.version = reader.readFixed();
        head.fontRevision = reader.readFixed();
        head.checksumAdjustment = reader.readUInt32();
        head.magicNumber = reader.readUInt32();
        head.flags = reader.readUShort();
        head.unitsPerEm = reader.readUShort();
        head.created = reader.readInt64();
        head.modified = reader.readInt64();
        head.xMin = reader.readShort();
        head.yMin = reader.readShort();
        head.xMax = reader.readShort();
        head.yMax = reader.readShort();
        head.macStyle = reader.readUShort();
        head.lowestRecPPEM = reader.readUShort();
        head.fontDirectionHint = reader.readShort();
        head.indexToLocFormat = reader.readShort();
        head.glyphDataFormat = reader.readShort();

        return head;
    }

    /**
     * Keeps glyph ids between 0 and the last glyph in loca, sorts them, and copies their outline
     * data in order into a buffer padded to four. The new loca gets a running offset for each
     * slot. Unselected glyphs get zero length, with the same offset as the next slot. With offsets
     * {0,10,10,30} and glyphs {0,2}, the data is 30 bytes padded to 32, and the new loca is
     * {0,10,10,30}. The unpadded size is returned.
     */
    private long buildGlyphTable(Hashtable<Integer, Integer> glyphChars, LocaTable loca,
            int[][] newLocaTable, byte[][] newGlyphTable) {
        if (glyphChars == null) {
            throw new NullPointerException(StringLookupAlt.lookup(""));
        }

        newLocaTable[0] = new int[loca.offsets.length];

        Set<Integer> keys = glyphChars.keySet();
        int[] glyphIndexes = new int[keys.size()];
        int index = -1;

        Iterator<Integer> iterator = keys.iterator();
        while (iterator.hasNext()) {
            int glyph = iterator.next();
            // The last loca entry only marks the end of the final glyph, so it cannot be chosen as
            // a glyph.
            if (glyph >= 0 && glyph < loca.offsets.length - 1) {
                index++;
                glyphIndexes[index] = glyph;
            }
        }

        // Ids that were out of range were not stored, so the array is cut to the count that were.
        glyphIndexes = Arrays.copyOf(glyphIndexes, index + 1);

        ArrayHelper.sort(glyphIndexes);

        long glyphTableSize = 0L;
        for (int i = 0; i < glyphIndexes.length; i++) {
            int glyph = glyphIndexes[i];
            long end = loca.offsets[glyph + 1] & 0xffffffffL;
            long start = loca.offsets[glyph] & 0xffffffffL;
            if (end > start) {
                glyphTableSize = (glyphTableSize & 0xffffffffL) + (end - start);
            }
        }

        long paddedSize = padToFour(glyphTableSize) & 0xffffffffL;
        newGlyphTable[0] = new byte[(int) paddedSize];

        int glyphOffset = 0;
        int nextGlyph = 0;
        TableEntry glyphTable = getTable("");

        for (int i = 0; i < newLocaTable[0].length; i++) {
            newLocaTable[0][i] = glyphOffset;

            if (nextGlyph < glyphIndexes.length && glyphIndexes[nextGlyph] == i) {
                nextGlyph++;
                newLocaTable[0][i] = glyphOffset;

                int start = (int) (loca.offsets[i] & 0xffffffffL);
                int end = (int) (loca.offsets[i + 1] & 0xffffffffL);

                if (end - start > 0) {
                    reader.seek(glyphTable.offset + start);
                    reader.readFully(newGlyphTable[0], glyphOffset, end - start);
                    glyphOffset += end - start;
                }
            }
        }

        return glyphTableSize;
    }

    /**
     * Entries are keyed by their position i, not by character code, and maxCharCode follows i; the
     * real code is firstCode plus i, stored in the glyph.
     */
    private void readCmapFormat6(CmapSubtable subTable, CmapEncoding encoding) {
        TableEntry table = getTable("cmap");
        reader.seek(table.offset + (subTable.offset & 0xffffffffL));

        CmapFormat6 format = new CmapFormat6();

        format.format = reader.readUShort();
        format.length = reader.readUShort();
        format.language = reader.readUShort();
        format.firstCode = reader.readUShort();
        format.entryCount = reader.readUShort();

        int length = format.entryCount & 0xffff;
        for (int i = 0; i < length; i++) {
            GlyphInfo glyph = new GlyphInfo();
            glyph.glyphCode = reader.readUShort() & 0xffff;
            glyph.width = getGlyphWidth(glyph.glyphCode);

            glyph.charCode = i + (format.firstCode & 0xffff);

            getCmapGlyphs().put(i, glyph);

            storeGlyph(glyph, encoding);

            maxCharCode = Math.max(i, maxCharCode);
        }
    }

    /**
     * Builds a font subset with specified subset of characters.
     * 
     * @param charMap Subset of characters to read.
     * @return Get font subset as byte array.
     */
    public byte[] subset(Hashtable<Character, Character> charMap) {
        // The steps run in order: map characters to glyph ids, add notdef and composite
        // components, copy the chosen glyph data, rebuild loca in the source format, then assemble
        // the font. One-element arrays carry results back from the builders.
        Hashtable<Integer, Integer> subset = mapCharsToGlyphs(charMap);

        LocaTable loca = readLoca(locaIsShort);

        collectGlyphs(subset, loca);

        int[][] newLocaTinDWORDs = new int[1][];
        int[] newLocaTable = null;

        byte[][] newLocaTableOut = new byte[1][];
        byte[] newLocaTable1 = null;

        byte[][] newGlyphTable = new byte[1][];
        byte[] newGlyphTable1 = null;

        newLocaTinDWORDs[0] = newLocaTable;
        newGlyphTable[0] = newGlyphTable1;

        long glyfTableSize = buildGlyphTable(subset, loca, newLocaTinDWORDs,
                newGlyphTable);

        newLocaTable = newLocaTinDWORDs[0];
        newGlyphTable1 = newGlyphTable[0];

        newLocaTableOut[0] = newLocaTable1;

        int locaTableSize = buildLocaTable(newLocaTable, locaIsShort,
                newLocaTableOut);

        newLocaTable1 = newLocaTableOut[0];

        return buildSubset(newLocaTable1, newGlyphTable1, glyfTableSize,
                locaTableSize);
    }

    /**
     * Returns the glyph information that corresponds to a index into the loca
     * table glyph offsets.
     * 
     * @param index Index into loca glyph offsets.
     * @return Glyph information for the character.
     */
    public GlyphInfo getGlyphByIndex(int index) {
        // Without a symbol cmap the glyph-code map filled from Unicode subtables is used; with
        // one, the map filled from Mac Roman and symbol subtables. An unknown index gives the
        // glyph for space.
        Object value = null;

        if (!fontInfo.hasSymbolEncoding && macGlyphs != null) {
            if (macGlyphs.containsKey(index)) {
                value = macGlyphs.get(index);
            }
        } else if (fontInfo.hasSymbolEncoding && unicodeGlyphs != null) {
            if (unicodeGlyphs.containsKey(index)) {
                value = unicodeGlyphs.get(index);
            }
        }

        GlyphInfo glyphInfo = (value != null)
                ? (GlyphInfo) value : getMissingGlyph();
        return glyphInfo;
    }

    public PostTable getPostTable() {
        return postTable;
    }

    /**
     * Returns true if table with specified name is contained in the font
     * file.
     * 
     * @param name Table name.
     * @return True if table is found; false if table not found
     */
    public boolean hasTable(String name) {
        // Returns false before the directory has been read or after close(), when tables is null.
        if (tables == null) {
            return false;
        }

        boolean value = tables.containsKey(name);
        return value;
    }

    /**
     * True only for arrays of equal length whose bytes all match; two empty arrays match.
     */
    private boolean arraysMatch(byte[] buff1, byte[] buff2) {
        boolean result = false;

        if (buff1.length == buff2.length) {
            int i = 0;
            while (i < buff2.length && buff2[i] == buff1[i]) {
                i++;
            }

            if (i == buff2.length) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Builds glyph id to character for each key of charMap, after any substitution from mapChars.
     * Characters whose glyph is zero add nothing. For symbolic fonts, a post-name match adds a
     * second entry. Substitutions are cleared afterwards, so they apply to one call.
     */
    public Hashtable<Integer, Integer> mapCharsToGlyphs(
            Hashtable<Character, Character> charMap) {
        if (charMap == null) {
            throw new NullPointerException(StringLookupAlt.lookup(""));
        }

        Hashtable<Integer, Integer> mappedChars = new Hashtable<Integer, Integer>();

        Iterator<Map.Entry<Character, Character>> entries = charMap.entrySet().iterator();

        while (entries.hasNext()) {
            Character ch = entries.next().getKey();

            if (charSubstitutions != null && charSubstitutions.containsKey(ch)) {
                ch = (char) charSubstitutions.get(ch).intValue();
            }

            GlyphInfo info = getGlyphForChar(ch);
            int index = info.glyphCode;

            if (symbolic) {
                String glyphName = postTable.getGlyphName(index);
                PostNameMatch nameMatch;
                nameMatch = postTable.lookupGlyph(glyphName);

                if (nameMatch.isFound()) {
                    mappedChars.put(nameMatch.index, (int) ch.charValue());
                }
            }

            if (!info.isZero()) {
                mappedChars.put(index, (int) ch.charValue());
            }
        }

        if (charSubstitutions != null) {
            charSubstitutions.clear();
        }

        return mappedChars;
    }

    /**
     * Accepts version 1.0 or the OTTO tag. Any other value prints a stack trace without throwing,
     * and reading continues.
     */
    private void checkVersion() {
        int fontVersion = reader.readInt();

        if (fontVersion != FIXED_VERSION_ONE && fontVersion != OTTO_TAG) {
            try {
                throw new FontFormatException(
                        StringTable.lookup(""));
            } catch (FontFormatException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * tmp refers to the same array as bytes, so all four reads see the order after reverseInPlace.
     */
    private long tagToInt(String tag) {
        if (tag == null) {
            throw new NullPointerException("name");
        }

        byte[] bytes = CodePage.getDefault().encodeString(tag);
        byte[] tmp = bytes;
        ByteUtils.reverseInPlace(bytes, 0);

        long value = ((bytes[3] & 0xff) << 24) | ((tmp[2] & 0xff) << 16)
                | ((tmp[1] & 0xff) << 8) | (tmp[0] & 0xff);

        return value;
    }

    /**
     * Reads the vertical header fields in file order; returns null when the tag is absent.
     */
    private HeaderTable readHeaderTable() {
        HeaderTable vertHeader = null;

        if (getTables().containsKey("")) {
            TableEntry tableEntry = getTable("");
            vertHeader = new HeaderTable();
            reader.seek(tableEntry.offset);

            vertHeader.version = reader.readFixed();
            vertHeader.ascent = reader.readShort();
            vertHeader.descent = reader.readShort();
            vertHeader.lineGap = reader.readShort();
            vertHeader.advanceHeightMax = reader.readShort();
            vertHeader.minTop = reader.readShort();
            vertHeader.minBottom = reader.readShort();
            vertHeader.yMaxExtent = reader.readShort();
            vertHeader.caretSlopeRise = reader.readShort();
            vertHeader.caretSlopeRun = reader.readShort();
            vertHeader.caretOffset = reader.readShort();
            vertHeader.reserved1 = reader.readShort();
            vertHeader.reserved2 = reader.readShort();
            vertHeader.metricDataFormat = reader.readShort();
            vertHeader.reserved3 = reader.readShort();
            vertHeader.reserved4 = reader.readShort();
            vertHeader.numOfLongVerMetrics = reader.readShort();
        }

        return vertHeader;
    }

    /**
     * Each value is an unsigned 16-bit word stored in an int; readCmapFormat4 still masks them
     * before use.
     */
    private int[] readIntArray(int count) {
        int[] words = new int[count];

        for (int i = 0; i < count; i++) {
            words[i] = reader.readUShort();
        }

        return words;
    }

    /**
     * Each encoding record is 8 bytes: platform, encoding and a 32-bit offset. The position after
     * each record is saved because parsing the subtable seeks away from it. Subtables are parsed
     * as their records are read, so the glyph maps fill in record order.
     */
    private CmapSubtable[] readCmapSubtables() {
        TableEntry table = getTable("cmap");
        reader.seek(table.offset);

        CmapTableHeader cmapHeader = new CmapTableHeader();
        cmapHeader.version = reader.readUShort();
        cmapHeader.numTables = reader.readUShort();

        long offset = reader.getStream().getPosition();
        CmapSubtable[] cmapSubtables = new CmapSubtable[cmapHeader.numTables];

        for (int i = 0; i < (cmapHeader.numTables & 0xffff); i++) {
            reader.seek(offset);

            CmapSubtable subTable = new CmapSubtable();
            subTable.platformId = reader.readUShort();

            subTable.encodingId = reader.readUShort();
            subTable.offset = reader.readUInt32();
            offset = reader.getStream().getPosition();

            readCmapSubtable(subTable);

            cmapSubtables[i] = subTable;
        }

        return cmapSubtables;
    }

    /**
     * Treats a char in 0xE47-0xE4E as a mark when the previous char is one of the listed Thai
     * vowels or consonants, or when the next char is 0xE33.
     */
    public boolean isCombiningMark(char ch, char prevCh, char nextCh) {
        boolean result = false;

        // If code is in Thai combining character range.
        if (ch >= 0xE47 && ch <= 0xE4E) {
            // Check the previous and next characters.
            if ((prevCh >= 0xE34 && prevCh <= 0xE37)
                    || prevCh == 0xE31
                    || (prevCh >= 0xE42 && prevCh <= 0xE44)
                    || prevCh == 0x0E1B
                    || prevCh == 0x0E1D
                    || prevCh == 0x0E1F
                    || nextCh == 0x0E33) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Short format stores half of each offset (30 is written as 15); long format stores the value
     * as is. Returns the unpadded size, which is 2 or 4 bytes per entry; the buffer is padded to
     * four.
     */
    private int buildLocaTable(int[] newLocaTable, boolean locaIsShort,
            byte[][] newLocaTableOut) {
        if (newLocaTable == null) {
            throw new NullPointerException(StringTable.lookup(""));
        }

        int size = locaIsShort ? newLocaTable.length * 2 : newLocaTable.length * 4;
        int paddedSize = (int) (padToFour(size) & 0xffffffffL);

        TableWriter writer = new TableWriter(paddedSize);
        newLocaTableOut[0] = writer.toByteArray();

        for (int i = 0; i < newLocaTable.length; i++) {
            int value = newLocaTable[i];

            if (locaIsShort) {
                value /= 2;
                writer.writeShort((short) value);
            } else {
                writer.writeInt(value);
            }
        }

        return size;
    }

    /**
     * Created on first use, so lookups work before any Unicode cmap has been read.
     */
    public Hashtable<Integer, GlyphInfo> getSymbolGlyphs() {
        if (symbolGlyphs == null) {
            symbolGlyphs = new Hashtable<Integer, GlyphInfo>();
        }

        return symbolGlyphs;
    }

    /**
     * Adds glyph 0, the notdef glyph, as the first requirement. The keys are copied first because
     * addCompositeGlyphs adds to subset while the copy is walked, and changing a Hashtable while
     * iterating over it would fail.
     */
    private void collectGlyphs(Hashtable<Integer, Integer> subset,
            LocaTable loca) {
        if (subset == null) {
            throw new NullPointerException(StringLookupAlt.lookup(""));
        }
        if (subset.containsKey(0) == false) {
            subset.put(0, 0);
        }
        Hashtable<Integer, Integer> temp = new Hashtable<Integer, Integer>(
                subset.size());

        Iterator<Map.Entry<Integer, Integer>> entries = subset.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Integer, Integer> entry = entries.next();

            temp.put(entry.getKey(), entry.getValue());
        }

        entries = temp.entrySet().iterator();
        while (entries.hasNext()) {
            int index = entries.next().getKey();

            addCompositeGlyphs(subset, index, loca);
        }
    }

    /**
     * Created on first use so the directory reader and getTable can use it without a null check.
     */
    private Hashtable<String, TableEntry> getTables() {
        if (tables == null) {
            tables = new Hashtable<String, TableEntry>();
        }

        return tables;
    }

    /**
     * Writes the data in tableNames order, matching the directory that writeTables wrote. Copied
     * tables are read into zero-filled buffers padded to four, so each table starts on a 4-byte
     * boundary, as the directory offsets expect.
     */
    private void writeTableData(TableWriter writer, byte[] newLocaTable,
            byte[] newGlyphTable) {
        if (writer == null) {
            throw new NullPointerException(StringTable.lookup(""));
        }
        if (newLocaTable == null) {
            throw new NullPointerException(StringLookupAlt.lookup(""));
        }
        if (newGlyphTable == null) {
            throw new NullPointerException(StringTable.lookup(""));
        }

        for (String tableName : tableNames) {
            TableEntry table = getTable(tableName);

            if (table.isEmpty())
                continue;

            if ("".equals(tableName)) {
                writer.writeBytes(newGlyphTable);
            } else if ("loca".equals(tableName)) {
                writer.writeBytes(newLocaTable);
            } else {
                int padLength = (int) (padToFour(table.length) & 0xffffffffL);

                byte[] buffer = new byte[padLength];

                reader.seek(table.offset);

                reader.readFully(buffer, 0, table.length);

                writer.writeBytes(buffer);
            }
        }
    }

    /**
     * Each group is a start code, an end code that is read and dropped, and a start glyph; only
     * the start code is recorded. Entries are keyed by group index, and maxCharCode follows that
     * index.
     */
    private void readCmapFormat12(CmapSubtable subTable, CmapEncoding encoding) {
        TableEntry table = getTable("cmap");
        reader.seek(table.offset + (subTable.offset & 0xffffffffL));

        CmapFormat12 format = new CmapFormat12();

        format.format = reader.readUShort() & 0xffff;
        reader.readUShort();
        format.length = reader.readUInt32();
        format.language = reader.readUInt32();
        format.numGroups = reader.readUInt32();

        for (int i = 0; i < (int) (format.numGroups & 0xffffffffL); i++) {
            GlyphInfo glyphInfo = new GlyphInfo();
            glyphInfo.charCode = (int) (reader.readUInt32() & 0xffffffffL);

            reader.readUInt32();

            glyphInfo.glyphCode = (int) (reader.readUInt32() & 0xffffffffL);
            glyphInfo.width = getGlyphWidth(glyphInfo.glyphCode);

            getCmapGlyphs().put(i, glyphInfo);
            storeGlyph(glyphInfo, encoding);

            maxCharCode = Math.max(i, maxCharCode);
        }

    }

    public BinaryReader getFontReader() {
        return reader;
    }

    public Hashtable<Integer, GlyphInfo> getMacGlyphs() {
        if (macGlyphs == null) {
            macGlyphs = new Hashtable<Integer, GlyphInfo>();
        }

        return macGlyphs;
    }

    /**
     * Sorts a platform and encoding pair into SYMBOL, UNICODE (for BMP or full Unicode on
     * Microsoft) or MAC_ROMAN; any other pair gives NONE, which readCmapSubtable skips.
     */
    private CmapEncoding getEncoding(int platformID, int encodingID) {
        CmapEncoding encoding = CmapEncoding.NONE;

        if (platformID == PlatformId.MICROSOFT.getValue()
                && encodingID == MicrosoftEncodingId.SYMBOL.getValue()) {
            encoding = CmapEncoding.SYMBOL;
        } else if (platformID == PlatformId.MICROSOFT.getValue()
                && (encodingID == MicrosoftEncodingId.UNICODE_BMP.getValue() || encodingID == MicrosoftEncodingId.UNICODE_FULL
                        .getValue())) {
            encoding = CmapEncoding.UNICODE;
        } else if (platformID == PlatformId.MACINTOSH.getValue()
                && encodingID == MacEncodingId.ROMAN.getValue()) {
            encoding = CmapEncoding.MAC_ROMAN;
        }

        return encoding;
    }

    /**
     * numGlyphs follows the 4-byte version at the start of maxp.
     */
    public int getMaxGlyphs() {
        TableEntry table = getTable("maxp");
        reader.seek(table.offset + 4);

        int maxp = reader.readUShort();
        return maxp;
    }

    /**
     * Rounds up to a multiple of four: 13 becomes 16 and 16 stays 16.
     */
    private long padToFour(long size) {
        return ((size & 0xffffffffL) + 3L) & ~3L;
    }

    public void setInputStream(FontStream stream) {
        reader.setInputStream(stream);
    }

    /**
     * Writes the 12-byte header, then the directory through writeTables, then the data through
     * writeTableData. For 9 tables, tableLog2 gives 3, so searchRange is 8 * 16 = 128,
     * entrySelector is 3 and rangeShift is (9 - 8) * 16 = 16.
     */
    private byte[] buildSubset(byte[] newLocaTable, byte[] newGlyphTable,
            long glyfTableSize, long locaTableSize) {

        if (newLocaTable == null) {
            throw new NullPointerException(StringLookupAlt.lookup(""));
        }
        if (newGlyphTable == null) {
            throw new NullPointerException(StringTable.lookup(""));
        }

        short[] numTables = new short[1];
        numTables[0] = 0;

        int outputSize = calcOutputSize(newLocaTable, newGlyphTable, numTables);

        TableWriter writer = new TableWriter(outputSize);

        writer.writeInt(FIXED_VERSION_ONE);
        writer.writeShort(numTables[0]);

        int index = tableLog2[numTables[0]];
        writer.writeShort((short) ((1 << index) * (short) 16));
        writer.writeShort((short) (index));
        writer.writeShort((short) ((numTables[0] - (1 << index)) * 16));

        writeTables(writer, numTables[0], newLocaTable, newGlyphTable,
                glyfTableSize, locaTableSize);

        writeTableData(writer, newLocaTable, newGlyphTable);

        return writer.toByteArray();
    }

    /**
     * A glyph header is 10 bytes, and a negative contour count marks a composite. Each component
     * adds its glyph id to subset with value 0, then its arguments and transform are skipped.
     * Arguments take 4 bytes as words or 2 as bytes, and a transform adds 2, 4 or 8. Reading stops
     * at the first component without the more-components flag.
     */
    private void addCompositeGlyphs(Hashtable<Integer, Integer> subset,
            int index, LocaTable loca) {
        if (subset == null) {
            throw new NullPointerException(StringLookupAlt.lookup(""));
        }

        if (index < (loca.offsets.length - 1)) {
            long offset = loca.offsets[index];
            long nextOffset = loca.offsets[index + 1];

            // Empty glyph.
            if (offset == nextOffset) {
                return;
            }

            TableEntry table = getTable("");
            reader.seek(table.offset + (offset & 0xffffffffL));

            CompositeGlyph glyph = new CompositeGlyph();

            glyph.numberOfContours = reader.readShort();
            glyph.xMin = reader.readShort();
            glyph.yMin = reader.readShort();
            glyph.xMax = reader.readShort();
            glyph.yMax = reader.readShort();

            // Is composite glyph.
            if (glyph.numberOfContours < 0) {
                while (true) {
                    int flags = reader.readUShort();

                    int glyphIndex = reader.readUShort() & 0xffff;

                    if (!subset.containsKey(glyphIndex)) {
                        subset.put(glyphIndex, 0);
                    }

                    if (((flags & 0xffff) & (GlyphFlags.MORE_COMPONENTS
                            .getValue() & 0xffff)) == 0) {
                        return;
                    }

                    int skip = ((flags & 0xffff) & (GlyphFlags.ARG_1_AND_2_ARE_WORDS
                            .getValue() & 0xffff)) != 0 ? 4 : 2;

                    if (((flags & 0xffff) & (GlyphFlags.WE_HAVE_A_SCALE
                            .getValue() & 0xffff)) != 0) {
                        skip += 2;
                    } else if (((flags & 0xffff) & (GlyphFlags.WE_HAVE_X_AND_Y_SCALE
                            .getValue() & 0xffff)) != 0) {
                        skip += 4;
                    } else if (((flags & 0xffff) & (GlyphFlags.WE_HAVE_TWO_BY_TWO
                            .getValue() & 0xffff)) != 0) {
                        skip += 8;
                    }

                    reader.skip(skip);
                }
            }
        }
    }

    private void writeTables(TableWriter writer, short numTables,
            byte[] newLocaTable, byte[] newGlyphTable, long glyfTableSize,
            long locaTableSize) {
        if (writer == null) {
            throw new NullPointerException(StringTable.lookup(""));
        }
        if (newLocaTable == null) {
            throw new NullPointerException(StringLookupAlt.lookup(""));
        }
        if (newGlyphTable == null) {
            throw new NullPointerException(StringTable.lookup(""));
        }

        // Data starts right after the header and directory, so 7 tables begin at 12 + 7 * 16 =
        // 124.
        long offset = 12 + numTables * 16;
        long tableLength = 0;

        for (String tableName : tableNames) {

            TableEntry table = getTable(tableName);

            if (table.isEmpty())
                continue;

            writer.addTable(tableName);

            if ("".equals(tableName)) {

                int checksum = calcTableChecksum(newGlyphTable);
                writer.writeInt(checksum);
                tableLength = glyfTableSize;
            } else if ("loca".equals(tableName)) {

                int checksum = calcTableChecksum(newLocaTable);
                writer.writeInt(checksum);
                tableLength = locaTableSize;
            } else {

                writer.writeInt(table.checksum);
                tableLength = table.length;
            }

            writer.writeUInt32(offset);
            writer.writeUInt32(tableLength);

            // Each following offset grows by the padded length, so a 54-byte table at 124 puts the
            // next one at 180.
            offset = (offset & 0xffffffffL) + (padToFour(tableLength) & 0xffffffffL);
        }
    }

    /**
     * Builds widths for the 256 single-byte codes used by fontInfo. For symbol-encoded fonts the
     * byte value is looked up directly. Otherwise the byte is decoded with the shared code page,
     * and a decode that yields nothing uses '?'. A glyph that is still zero uses the width of
     * space, and 0 if space is zero too.
     */
    private int[] buildWidthTable() {
        // Widths of the characters 0-255.
        int charCount = 256;

        int[] widths = new int[charCount];

        if (fontInfo.hasSymbolEncoding) {
            for (int i = 0; i < charCount; i++) {
                GlyphInfo info = getGlyphForChar((char) i);
                widths[i] = info.isZero() ? 0 : info.width;
            }
        } else {
            byte[] sjBuffer = new byte[1];

            int newChCode = 0;
            for (int i = 0; i < charCount; i++) {
                sjBuffer[0] = (byte) (i);

                String value = encoding.decodeToString(sjBuffer, 0,
                        sjBuffer.length);

                char ch;
                if (value.length() > 0) {
                    ch = value.charAt(0);
                    newChCode = (int) ch;
                } else {
                    newChCode = '?';
                }

                GlyphInfo info = getGlyphForChar((char) newChCode);
                if (!info.isZero()) {
                    widths[i] = info.width;
                } else {
                    info = getGlyphForChar(' ');

                    widths[i] = info.isZero() ? 0 : info.width;
                }
            }
        }

        return widths;
    }

    /**
     * Returns true if the font has a glyph for the character.
     * 
     * @param code Character.
     * @return True if a glyph maps to the character.
     */
    public boolean containsGlyph(char code) {
        // True only when the resolved glyph is non-zero and carries this exact code. A fallback to
        // the glyph for space therefore counts only when the code is space.
        GlyphInfo glyph = getGlyphForChar(code);
        glyph = !glyph.isZero() ? glyph : getMissingGlyph();

        if (glyph.charCode == code && !glyph.isZero()) {
            return true;
        }

        return false;
    }

}
