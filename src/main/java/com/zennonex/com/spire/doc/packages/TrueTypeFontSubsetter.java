/*
 * Parses the SFNT table directory of a TrueType or OpenType font, or of one font in a TrueType
 * collection, into FontFileInfo summaries, a FontData description, glyph metrics or a subset font.
 * Each public entry point builds a new TableReader over the source stream, positions it via
 * readTtcHeader, seekFontOffset or seekTo, then calls table readers in a fixed order, since later
 * steps read fields set earlier (hmtx needs hhea and maxp, glyph subsetting needs head). Parsed
 * tables are shared through instance fields, so an instance holds the state of the last font read.
 * Subset writers filter glyph data through GlyphSubsetter, patch glyph counts in maxp and hhea and
 * emit tables through an SfntBuilder.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.SortedList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * TrueType font subsetting engine.
 * Handles extracting fonts from TrueType collections and building subsets.
 * Supports both TrueType and CFF-based OpenType fonts.
 */
public class TrueTypeFontSubsetter {

    /** Tables copied unchanged next to a filtered CFF table. */
    private static String[] copiedTables = {"head", "hhea", "", "maxp", "cmap", "", "name", "post"};

    /** The SFNT table reader for the current font. */
    private TableReader reader;

    public OutlineTable outlines;

    public GlyphCache glyphCache;

    /**
     * Handed unchanged to CmapTable.createGlyphMetrics when createFontData builds the character
     * set.
     */
    public Hashtable<Character, Integer> characterMap;

    private SortedList sortedEntries;

    /** Offsets of the fonts in a TrueType collection, keyed by family name. */
    private Map<String, Object> fontOffsetsByName =
        new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);

    /** Byte array stream for the loca table. */
    private ByteArrayStream locaTable;

    /** Byte array stream for the glyph data. */
    private ByteArrayStream glyfData;

    /** Byte array stream for the hmtx table. */
    private ByteArrayStream hmtxData;

    /** Parsed head table. */
    private HeadTable headTable;

    /** Parsed maxp table. */
    private MaxpTable maxpTable;

    /** Parsed hhea table. */
    private HheaTable hheaTable;

    /** Parsed hmtx table. */
    private HmtxTable hmtxTable;

    /** Parsed cmap table. */
    private CmapTable cmapTable;

    /** Parsed post table. */
    private PostTable postTable;

    /** The glyph subsetter for the current font. */
    private GlyphSubsetter glyfTable;

    /**
     * Array of font entry offsets for TrueType Collections.
     */
    private long[] fontOffsets;

    /**
     * Set by loadFont; getStyleFlags consults it only when the font's own tables and full name
     * give no bold or italic bit. It stays on the instance for later loads.
     */
    private String styleName;

    /**
     * Parsed GPOS data, set by readGposTable only when the font has that table and it parses, and
     * passed on to FontData.
     */
    private GposTable gposTable;

    /**
     * Parsed GSUB data, filled by readGsubTable under the same conditions and passed on to
     * FontData.
     */
    private GsubTable gsubTable;

    /** Whether the current file is a TrueType collection. */
    private boolean isCollection;

    /** The number of fonts in a TrueType collection. */
    private int fontCount;

    private CffFontTable cffTable;

    /**
     * Set by readOs2Table; getStyleFlags, createFontInfo and createFontData read it, so it must be
     * loaded before them.
     */
    private OS2Table os2Table;

    /**
     * Set in loadFontData only when readVerticalHeader finds a vertical header; passed to
     * createGlyphMetrics together with the horizontal metrics.
     */
    private VerticalMetrics verticalMetrics;

    /**
     * Null when the font has no vertical header table, which tells loadFontData to skip vertical
     * metrics.
     */
    private VerticalHeaderTable verticalHeader;

    /**
     * Replaced on every readNameRecords call, so after indexFontNames it holds the names of the
     * last font in the collection until the selected font's names are read again.
     */
    private NameTable2 nameTable;

    /**
     * Not null after readKernTable: a font without a kern table gets an empty KernTable, so
     * createFontData can call getPairs directly.
     */
    private KernTable kernTable;

    /**
     * Returns the table record for the given tag, throwing IllegalStateException
     * if not found.
     */
    private TableRecord getRequiredTable(String tag) {
        // The reader's table dictionary is keyed by tag; a missing entry yields null, which is
        // turned into an exception whose message includes the tag.
        TableRecord record = (TableRecord) reader.getTables().get_Item(tag);
        if (record == null) {
            throw new IllegalStateException(StringUtil.format(
                    ErrorMessages.lookup(""),
                    tag));
        }
        return record;
    }

    /**
     * Stores the parsed table in the field and also returns it, so writeHeaderTables can modify
     * and serialize the same instance.
     */
    private OS2Table readOs2Table() {
        reader.seekTable("");
        os2Table = new OS2Table(reader.getInput());
        return os2Table;
    }

    /**
     * Like readOs2Table, keeps the result in postTable for createFontData and the subset writers
     * while returning it to the caller.
     */
    private PostTable readPostTable() {
        reader.seekTable("post");
        postTable = new PostTable(reader.getInput());
        return postTable;
    }

    /**
     * Optional table: when absent gposTable is left as is, and any parse failure is logged instead
     * of aborting the font load.
     */
    private void readGposTable() {
        if (!reader.getTables().containsKey("GPOS")) {
            return;
        }
        try {
            // The stream reader shares the input's positioner and is attached to the table only
            // after parse succeeds.
            StreamReader stream = new StreamReader(reader.getInput().getPositioner());
            TableRecord record = (TableRecord) reader.getTables().get_Item("GPOS");
            gposTable = new GposTable();
            gposTable.parse(TableParser.parse(record));
            gposTable.setReader(stream);
        } catch (Exception e) {
            Log.write(ErrorMessages.lookup(""), e.getStackTrace());
        }
    }

    /**
     * Must run before initHmtx, readHmtx or createFontData, which read numberOfHMetrics and other
     * hhea fields from this field.
     */
    private void readHheaTable() {
        reader.seekTable("hhea");
        hheaTable = new HheaTable(reader.getInput());
    }

    /**
     * readNameRecords expects the input positioned at the start of the name table, which seekTable
     * provides.
     */
    private void readNameTable() {
        reader.seekTable("name");
        readNameRecords();
    }

    /**
     * Returns null for a font without this table. Both counts are masked to 16 unsigned bits, so a
     * count stored as the short -1 is read as 65535.
     */
    private VerticalMetrics readVmtx(int count, int glyphCount) {
        if (!reader.getTables().containsKey("")) {
            return null;
        }
        reader.seekTable("");
        return new VerticalMetrics(
                reader.getInput(),
                count & 0xFFFF,
                glyphCount & 0xFFFF);
    }

    private void readKernTable() {
        if (reader.getTables().containsKey("kern")) {
            reader.seekTable("kern");
            kernTable = KernTable.read(reader.getInput());
        } else {
            kernTable = new KernTable();
        }
    }

    /**
     * Its numGlyphs feeds initHmtx, readHmtx and readVmtx, so maxp must be read before any of
     * them.
     */
    private void readMaxpTable() {
        reader.seekTable("maxp");
        maxpTable = new MaxpTable(reader.getInput());
    }

    /**
     * Initializes the horizontal metrics table.
     *
     * @throws IllegalStateException if required tables are missing
     */
    private void initHmtx() {
        // hhea and maxp must already be loaded, since the metrics table is read with
        // numberOfHMetrics and numGlyphs.
        if (hheaTable == null) {
            throw new IllegalStateException(ErrorMessages.lookup(""));
        }
        if (maxpTable == null) {
            throw new IllegalStateException(DebugMessages.lookup(""));
        }
        reader.seekTable("");
        hmtxTable = new HmtxTable(reader.getInput(), hheaTable.numberOfHMetrics & 0xFFFF, maxpTable.numGlyphs & 0xFFFF);
    }

    /**
     * Reads the name table records and stores the decoded names.
     */
    private void readNameRecords() {
        // String offsets in name records are relative to the table start, so the start position is
        // captured before the header is read.
        long tableOffset = reader.getInput().getPositioner().getPosition();
        // Only format 0 is accepted; any other format raises an exception rather than being
        // parsed.
        int nameFormat = reader.getInput().readUnsignedShort() & 0xFFFF;
        if (nameFormat != 0) {
            throw new IllegalStateException(ErrorMessages.lookup(""));
        }
        int nameCount = reader.getInput().readUnsignedShort() & 0xFFFF;
        int stringOffset = reader.getInput().readUnsignedShort() & 0xFFFF;
        nameTable = new NameTable2();

        // Each record is six unsigned shorts; a count of zero leaves nameTable empty.
        for (int i = 0; i < nameCount; i++) {
            int platformId = (int) reader.getInput().readUnsignedShort() & 0xFFFF;
            int encodingId = (int) reader.getInput().readUnsignedShort() & 0xFFFF;
            int languageId = (int) reader.getInput().readUnsignedShort() & 0xFFFF;
            int nameId = (int) reader.getInput().readUnsignedShort() & 0xFFFF;
            int length = (int) reader.getInput().readUnsignedShort() & 0xFFFF;
            int offset = (int) reader.getInput().readUnsignedShort() & 0xFFFF;

            // Determine character encoding based on platform and encoding IDs
            CodePage encoding = null;

            // Picks a decoder from the platform and encoding IDs; combinations not listed leave
            // encoding null so the record is skipped.
            switch (platformId) {
                case 0:
                    // Unicode platform
                    encoding = CodePage.getUtf16Instance();
                    break;

                // Mac encodings 0, 1, 2, 3 and 25 are decoded as code page 1252; any other Mac
                // encoding is skipped.
                case 1:
                    // Macintosh platform
                    if (encodingId == 0 || encodingId == 1 || encodingId == 2 ||
                            encodingId == 3 || encodingId == 25) {
                        encoding = CodePage.forCodePage(1252);
                    }
                    break;

                case 2:
                    // ISO platform
                    String encodingName = "ISO-8859-1";
                    // ISO-8859-1 is the starting value, so ISO encoding IDs above 2 still decode
                    // with it.
                    if (encodingId == 0) {
                        encodingName = DebugMessages.lookup("");
                    } else if (encodingId == 1) {
                        encodingName = ErrorMessages.lookup("");
                    } else if (encodingId == 2) {
                        encodingName = "ISO-8859-1";
                    }
                    encoding = CodePage.forName(encodingName);
                    break;

                // Microsoft encodings 0, 1 and 10 are decoded as UTF-16; others are skipped.
                case 3:
                    // Microsoft platform
                    if (encodingId == 1 || encodingId == 10 || encodingId == 0) {
                        encoding = CodePage.getUtf16Instance();
                    }
                    break;
            }

            // Skip if no valid encoding found
            if (encoding == null) {
                // The skip happens before any seek, so the stream already sits at the next record
                // header.
                continue;
            }
            // The record-directory position is saved so the next record can be read after jumping
            // to this string.
            int savedPosition = (int) reader.getInput().getPositioner().getPosition();
            // String position is table start plus stringOffset plus the record offset: a table at
            // byte 1000 with stringOffset 54 and offset 10 is read from byte 1064.
            reader.getInput().getPositioner().setPosition(tableOffset + (stringOffset & 0xFFFF) + offset);
            byte[] nameBytes = reader.getInput().readBytes(length);
            String nameValue = encoding.decodeBytesToString(nameBytes);
            try {
                nameTable.addName(
                        TableTags.lookup(nameId),
                        languageId,
                        nameValue
                );
            } catch (Exception e) {
                // Records that cannot be added are skipped
            }

            // Restoring the position is required; otherwise the next loop pass would read record
            // fields from inside the string storage.
            reader.getInput().getPositioner().setPosition(savedPosition);
        }
    }

    /**
     * Builds an index of all font names in a TrueType Collection.
     */
    private void indexFontNames() {
        // fontCount comes from readTtcHeader, so that call must have succeeded with at least one
        // font.
        if (fontCount <= 0) {
            throw new IllegalStateException(DebugMessages.lookup(""));
        }

        // Each font's directory is read in turn to collect its family names; the loop leaves the
        // reader and nameTable on the last font.
        for (int i = 0; i < fontCount; i++) {
            reader.getPositioner().setPosition(fontOffsets[i]);
            reader.readTableHeader();
            reader.seekTable("name");
            readNameRecords();
            String[] familyNames = nameTable.getNames(TableTags.FAMILY);
            try {
                for (String name : familyNames) {
                    // The map compares case-insensitively and keeps the first offset seen: if font
                    // 0 lists "Arial" and font 1 lists "ARIAL", the name maps to font 0.
                    if (!fontOffsetsByName.containsKey(name)) {
                        fontOffsetsByName.put(name, fontOffsets[i]);
                    }
                }
            } catch (Exception e) {
                // A failure while indexing one font's names is printed with the thread name and
                // the loop continues with the next font.
                String threadName = Thread.currentThread().getName();
                System.out.println(String.format(ErrorMessages.lookup(""), threadName, e.getMessage()));
            }
        }
    }

    private GlyphSubsetter readGlyfTable() {
        // GlyphSubsetter needs head's indexToLocFormat, so head is read first when it is not yet
        // loaded.
        if (headTable == null) {
            readHeadTable();
        }
        glyfTable = new GlyphSubsetter(reader, headTable.indexToLocFormat());
        return glyfTable;
    }

    /**
     * Writes a subsetted TrueType/OpenType font.
     *
     * @param usedChars map of used Unicode characters to original glyph indexes
     * @param oldToNewGlyphIndexes map of original glyph indexes to new indexes
     * @param fontBuilder the SFNT builder to write the subset font into
     */
    private void writeSubset(GlyphMap usedChars, GlyphMap oldToNewGlyphIndexes, SfntBuilder fontBuilder) throws Exception {
        // Reads run in dependency order: head for the loca format, hhea and maxp for the counts
        // handed to readHmtx, then cmap and post for filtering.
        readHeadTable();
        readHheaTable();
        readMaxpTable();
        readHmtx(hheaTable.numberOfHMetrics, maxpTable.numGlyphs);
        readCmapTable();
        PostTable post = readPostTable();
        // The subsetter reads loca, glyph data and metrics through the same input; its returned
        // count is checked against the map size below.
        GlyphSubsetter glyphSubsetter = new GlyphSubsetter(reader.getInput(), headTable.indexToLocFormat());
        int newGlyphCount = glyphSubsetter.subset(
            getRequiredTable("loca"),
            getRequiredTable(""),
            hmtxTable,
            oldToNewGlyphIndexes);
        // The result is masked to 16 bits before comparing with the map size; a mismatch stops the
        // write, e.g. 3 returned for a 4-entry map throws.
        if ((newGlyphCount & 0xFFFF) != oldToNewGlyphIndexes.size()) {
            throw new IllegalStateException(DebugMessages.lookup(""));
        }
        // Setting both counts to the new glyph count means each kept glyph gets a full advance and
        // side bearing entry in the new metrics.
        maxpTable.numGlyphs = newGlyphCount;
        hheaTable.numberOfHMetrics = newGlyphCount;

        // Filter cmap and post tables to subset glyph set
        cmapTable.filter(usedChars);
        // post is remapped by old-to-new glyph index, while cmap above is filtered by the used
        // characters.
        post.filter(oldToNewGlyphIndexes);

        // Write all tables to the font builder
        fontBuilder.addTable("loca", glyphSubsetter.getLoca().toByteArray());
        fontBuilder.addTable("", glyphSubsetter.getGlyf().toByteArray());
        fontBuilder.addTable("", glyphSubsetter.getHmtx().toByteArray());
        fontBuilder.addTable("maxp", maxpTable.toBytes());
        fontBuilder.addTable("hhea", hheaTable.toBytes());
        fontBuilder.addTable("cmap", cmapTable.toBytes());
        fontBuilder.addTable("post", post.toBytes());
    }

    /**
     * Copies an existing table from the input to the font builder.
     *
     * @param fontBuilder the SFNT builder
     * @param tag the table tag to copy
     */
    private void copyTable(SfntBuilder fontBuilder, String tag) {
        // Tables missing from the source are skipped without error; present ones are copied byte
        // for byte.
        if (reader.getTables().containsKey(tag)) {
            fontBuilder.addTable(tag, reader.readTableBytes(tag));
        }
    }

    /**
     * Reads the head table from input.
     */
    private void readHeadTable() {
        reader.seekTable("head");
        headTable = HeadTable.read(reader.getInput());
    }

    /**
     * Reads the cmap table from input.
     */
    private void readCmapTable() {
        reader.seekTable("cmap");
        cmapTable = CmapTable.read(reader.getInput());
    }

    /**
     * Returns the parsed table without storing it in a field; createFontData calls it directly.
     */
    private CffFontTable readCffTable() {
        reader.seekTable("");
        return CffFontTable.read(reader.getInput());
    }

    private void loadCffTable() throws Exception {
        if (reader.getTables().containsKey("")) {
            cffTable = readCffTable();
        }
    }

    /**
     * Returns the style flags of the current font (1 for bold, 2 for italic).
     */
    private int getStyleFlags() {
        // Head's macStyle is used when the low fsSelection byte is zero, otherwise the OS2Table's
        // macStyle; bit 1 marks bold and bit 2 italic.
        int styleFlags = (os2Table.fsSelectionLow & 0xFFFF) == 0 ? headTable.getMacStyle() : os2Table.getMacStyle();
        String name = nameTable.findName(TableTags.FULL_NAME);
        if (TextUtil.equalsIgnoreCase(name, "Bold", true))
            styleFlags |= 1;
        if (TextUtil.equalsIgnoreCase(name, "Italic", true))
            styleFlags |= 2;
        // The stored styleName is only a fallback, tested when the flags are still 0 after the
        // tables and full name: a font with no style bits loaded with style name "Bold" yields 1.
        if (styleFlags == 0) {
            if (TextUtil.equalsIgnoreCase(styleName, "Bold", true))
                styleFlags |= 1;
            if (TextUtil.equalsIgnoreCase(styleName, "Italic", true))
                styleFlags |= 2;
        }
        return styleFlags;
    }

    private FontFileInfo[] getCollectionFonts(FontSource documentStream) {
        // Zero or negative counts return an empty array before any positioning.
        if (fontCount <= 0) {
            return new FontFileInfo[0];
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < fontCount; ++i) {
                // Each font's directory is re-read at its offset so createFontInfo reads that
                // font's own head, name and readOs2Table data.
                reader.getPositioner().setPosition(fontOffsets[i]);
                reader.readTableHeader();
                msArrayList.add(arrayList, createFontInfo(documentStream, true));
            }

            // Copies into a typed array because the list holds untyped entries.
            FontFileInfo[] returnValue = new FontFileInfo[arrayList.size()];
            for (int i = 0; i < arrayList.size(); ++i) {
                returnValue[i] = (FontFileInfo) arrayList.get(i);
            }
            return returnValue;
        }
    }

    /**
     * Checks for a TrueType Collection header and populates fontOffsets if found.
     *
     * @return true if a valid TTC header was found
     */
    private boolean readTtcHeader() {
        // Rewinds to byte 0 because a collection header, if present, sits at the start of the
        // file.
        reader.getInput().getPositioner().setPosition(0L);
        String tag = new String(reader.getInput().readTagBytes(4));
        if ("".equals(tag)) {
            // Read version: major version 1 or 2
            int version = reader.getInput().readUnsignedInt();
            // 65536 and 131072 are the 16.16 fixed-point forms of versions 1.0 and 2.0; any other
            // version makes the source count as a single font.
            if (version == 65536 || version == 131072) {
                // Read number of fonts in collection
                fontCount = reader.getInput().readUnsignedInt();
                // Read all font offsets
                fontOffsets = new long[Math.min(fontCount, 16)];
                // The offset array starts at no more than 16 entries and doubles, capped at
                // fontCount, as offsets are read: for 40 fonts it grows from 16 to 32 at i=16,
                // then to 40 at i=32.
                for (int i = 0; i < fontCount; ++i) {
                    long offset = reader.getInput().readUnsignedInt2();
                    if (i == fontOffsets.length) {
                        fontOffsets = Arrays.copyOf(fontOffsets, (int) Math.min((long) fontCount, 2L * i));
                    }
                    fontOffsets[i] = offset;
                }
                // For version 2, skip the DSIG fields
                if (131072 == version) {
                    // These three reads consume the version 2 fields after the offsets and do not
                    // affect the result.
                    reader.getInput().readUnsignedInt2();
                    reader.getInput().readUnsignedInt2();
                    reader.getInput().readUnsignedInt2();
                }
                // True even when fontCount is 0; indexFontNames then throws and getCollectionFonts
                // returns an empty array.
                return true;
            }
        }
        // On false, fontCount and fontOffsets keep the values from any earlier call.
        return false;
    }

    /**
     * Creates and populates a FontData object from the font tables.
     */
    private FontData createFontData(String fontName) {
        // Needs head, name, OS2Table, hhea, hmtx, cmap, kern, post and the glyph subsetter already
        // loaded, which is why loadFontData calls it last.
        FontData fontData = new FontData();
        fontData.setIsCollection(isCollection);
        if (isCollection) {
            // Only collections record an offset; a name missing from the index gives 0, and the
            // stored Long is masked to unsigned 32 bits.
            fontData.setOffset(fontOffsetsByName.containsKey(fontName) ? (((Long) fontOffsetsByName.get(fontName)).longValue() & 0xFFFFFFFFL) : 0L);
        }
        if (reader.getTables().containsKey("")) {
            fontData.setHasVerticalMetrics(true);
            CffFontTable cff = readCffTable();
            fontData.setCff(cff.isPresent());
            if (cff.isPresent()) {
                fontData.setCffData(cff.getData().getBytes());
            }
            fontData.setHasLoca(reader.getTables().containsKey("loca"));
        }
        fontData.setAscent(headTable.unitsPerEm);
        fontData.setDescent(headTable.flags);
        fontData.setLineGap(headTable.yMax);
        fontData.setHeadFlags(headTable.xMin);
        fontData.setBoundingBox(headTable.yMin);
        fontData.setOs2(os2Table);
        fontData.setNameTable(nameTable);
        fontData.setFontName(fontName);
        int capHeight;
        // One of three branches is taken: fixed-pitch or CFF data first, then OS2Table
        // hasTypoMetrics, else the typo sum plus a non-negative gap.
        if (fontData.isFixedPitchOrCff()) {
            fontData.setStyleNameOffset(os2Table.sTypoAscender);
            fontData.setStyleWeight(os2Table.sTypoDescender);
            capHeight = (os2Table.sTypoAscender & 0xFFFF) + (os2Table.sTypoDescender & 0xFFFF);
        } else if (os2Table.hasTypoMetrics()) {
            fontData.setStyleNameOffset(os2Table.usWinAscent);
            fontData.setStyleWeight(-os2Table.usWinDescent);
            capHeight = os2Table.usWinAscent - os2Table.usWinDescent + os2Table.sxHeight;
        } else {
            fontData.setStyleNameOffset(os2Table.sTypoAscender);
            fontData.setStyleWeight(os2Table.sTypoDescender);
            // Trace: with ascender 900, typo sum 800, lineGap 100 and minLeftSideBearing -50, the
            // gap is max(0, 900 - (800 - 150)) = 250, giving 1050 below.
            int gap = Math.max(0, hheaTable.ascender - ((os2Table.sTypoAscender & 0xFFFF) + (os2Table.sTypoDescender & 0xFFFF) - (hheaTable.lineGap - hheaTable.minLeftSideBearing)));
            capHeight = (os2Table.sTypoAscender & 0xFFFF) + (os2Table.sTypoDescender & 0xFFFF) + gap;
        }
        fontData.setCapHeight(capHeight);
        // Symbolic fonts overwrite the values chosen above with ones rebased on unitsPerEm.
        if (os2Table.isSymbolic()) {
            int diff = fontData.getAscent() + fontData.getDescent() - (headTable.unitsPerEm & 0xFFFF);
            // The difference is split with the remainder on the descent side: diff 5 gives 2 and
            // 3, diff -5 gives -2 and -3.
            int ascentAdjust = diff / 2;
            int descentAdjust = diff - ascentAdjust;
            // Thirty percent of ascent plus descent, less diff and floored at 0: ascent 800,
            // descent 250 and unitsPerEm 1000 give diff 50 and 315 - 50 = 265.
            int styleNameOffset = (int) (0.3 * (fontData.getAscent() + fontData.getDescent()));
            fontData.setMetricsAdjustment(diff);
            var styleNameOffset2 = styleNameOffset - diff;
            if (styleNameOffset2 <= 0) {
                styleNameOffset2 = 0;
            }
            fontData.setStyleNameOffset(fontData.getAscent() + ascentAdjust);
            fontData.setStyleWeight(fontData.getDescent() + descentAdjust);
            fontData.setCapHeight(fontData.getAscent() + fontData.getDescent() + styleNameOffset2);
        }
        // Degrees from the hhea caret slope: run 1 and rise 5 give -atan2(1, 5), about -11.31, and
        // a vertical caret with run 0 gives 0.
        double italicAngle = -Math.atan2(hheaTable.caretSlopeRun, hheaTable.caretSlopeRise) * 180.0 / 3.141592653589793;
        fontData.setItalicAngle((float) italicAngle);
        fontData.setIsFixedPitch(os2Table.panose);
        fontData.setWeight(os2Table.xAvgCharWidth);
        fontData.setStemV(os2Table.sCapHeight);
        fontData.setFlags(os2Table.ulUnicodeRange1);
        fontData.setDescent2(os2Table.ulUnicodeRange2);
        fontData.setCapHeight2(os2Table.ulUnicodeRange3);
        fontData.setXHeight(postTable.isFixedPitch);
        fontData.setItalicAngle2(postTable.italicAngle);
        fontData.setUnderlineThickness(getStyleFlags());
        fontData.setBbox(os2Table.bbox);
        fontData.setSize(os2Table.size);
        fontData.setIsBold(os2Table.isSymbolic());
        fontData.setStemH(os2Table.ulCodePageRange2);
        fontData.setFlags2(os2Table.ulUnicodeRange4);
        postTable.fontName = fontName;
        fontData.setPost(postTable);
        fontData.hasCmapFormat = cmapTable.hasFormat();
        fontData.hasCmapEntries = cmapTable.hasEntries();
        fontData.hasCmapSubtable = cmapTable.hasSubtable();
        // && binds tighter than ||, so post is rebuilt when cmap hasFormat, or when it hasEntries
        // without hasSubtable.
        if (cmapTable.hasFormat() || cmapTable.hasEntries() && !cmapTable.hasSubtable()) {
            postTable.setMacRomanIndex(cmapTable.hasFormat());
            postTable.setMacRomanCount(cmapTable.hasEntries());
            postTable.rebuild();
        }
        fontData.setFlags3(cmapTable.getFlags() | os2Table.getFlags());
        // The character set combines cmap with horizontal and, when present, vertical metrics,
        // plus the public characterMap and post.
        fontData.setCharSet(cmapTable.createGlyphMetrics(hmtxTable, verticalMetrics, fontData, characterMap, postTable));
        fontData.setCmap(cmapTable);
        fontData.setGlyfTable(glyfTable);
        boolean availVertical = (os2Table.isItalic() || os2Table.isBold() || os2Table.isOblique()) ? true : false;
        fontData.setHasVerticalHeader(availVertical);
        boolean italic = os2Table.isItalic();
        fontData.setIsItalic(italic);
        boolean bold = os2Table.isBold();
        fontData.setIsBold2(bold);
        // True only when the fsSelection bit worth 4 is set and the bit worth 8 is clear.
        boolean isSerif = (os2Table.fsSelection & 0xFFFF & 4) != 0 && (os2Table.fsSelection & 0xFFFF & 8) == 0 ? true : false;
        fontData.setIsSerif(isSerif);
        // kernTable is not null here because readKernTable substitutes an empty table.
        fontData.setKerningPairs(kernTable.getPairs());
        fontData.setGposTable(this.gposTable);
        fontData.setGsubTable(gsubTable);
        return fontData;
    }

    /**
     * Parses font information without loading full font data.
     *
     * @param fontData the document stream containing font data
     * @return array of FontFileInfo objects
     */
    public FontFileInfo[] getFonts(FontSource fontData) {
        try {
            // Unavailable sources return an empty array without opening a stream.
            if (!fontData.isAvailable()) {
                return new FontFileInfo[0];
            }
            ContentStream documentStream = fontData.getStream();
            try {
                // Load and parse font info
                reader = new TableReader(documentStream);
                // A collection yields one entry per font; otherwise the directory at offset 0 must
                // be valid or the result is empty.
                if (readTtcHeader()) {
                    return getCollectionFonts(fontData);
                } else {
                    if (seekTo(0)) {
                        FontFileInfo fontInfo = createFontInfo(fontData, false);
                        return new FontFileInfo[]{fontInfo};
                    } else {
                        return new FontFileInfo[0];
                    }
                }
            } finally {
                // The stream closes even when parsing throws; the outer catch then returns an
                // empty array, printing the stack trace only in debug configuration.
                if (documentStream != null) {
                    documentStream.close();
                }
            }
        } catch (Exception ex) {
            if (Config.get().debug) {
                ex.printStackTrace();
            }
            return new FontFileInfo[0];
        }
    }

    /**
     * Seeks to the specified offset in the stream.
     *
     * @param offset the byte offset to seek to
     * @return true if a valid SFNT header was found
     */
    private boolean seekTo(int offset) {
        // Positions the shared reader and lets it check the directory at that offset; callers
        // treat false as no usable font there.
        reader.getPositioner().setPosition(offset);
        return reader.hasValidHeader();
    }

    private FontFileInfo createFontInfo(FontSource fontData, boolean isCollection) {
        // Reads fewer tables than loadFontData, just those needed for names and style flags.
        readHeadTable();
        readNameTable();
        readOs2Table();

        boolean hasCff = reader.getTables().containsKey("");
        int styleFlags = getStyleFlags();
        String familyName = nameTable.getName(TableTags.FAMILY);
        String subFamily = nameTable.getName(TableTags.SUBFAMILY);

        // Names are stored as both key and value, so duplicate names collapse into one entry.
        StringSet familyNames = new StringSet(false);
        for (String family : nameTable.getNames(TableTags.FAMILY)) {
            familyNames.set_Item(family, family);
        }

        StringSet subFamilies = new StringSet(false);
        for (String subFam : nameTable.getNames(TableTags.SUBFAMILY)) {
            subFamilies.set_Item(subFam, subFam);
        }

        return new FontFileInfo(
                fontData,
                familyName,
                subFamily,
                familyNames,
                subFamilies,
                styleFlags,
                isCollection,
                hasCff,
                0,
                nameTable.getLanguage(),
                os2Table.ulCodePageRange1,
                os2Table.ulCodePageRange2,
                os2Table.ulUnicodeRange4
        );
    }

    /**
     * Loads the font data of the named font from the given source.
     */
    public FontData openFontData(FontSource fontData, String fontName) {
        // The stream is closed whether loading succeeds or throws.
        ContentStream documentStream = fontData.getStream();
        try {
            FontData fontInfo = loadFontData(documentStream, fontName);
            // The source is kept on the result because getGlyphMetrics and the subset writers
            // reopen it through getSource().getStream().
            fontInfo.setSource(fontData);
            return fontInfo;
        } finally {
            if (documentStream != null) {
                documentStream.close();
            }
        }
    }

    private FontData loadFontData(ContentStream stream, String fontName) {
        // A fresh reader for this stream; table fields from earlier loads are overwritten as each
        // reader below runs.
        reader = new TableReader(stream);
        seekFontOffset(fontName);
        readHeadTable();
        readNameTable();
        readOs2Table();
        readHheaTable();
        verticalHeader = readVerticalHeader();
        readMaxpTable();
        initHmtx();
        // Vertical metrics are read only when a vertical header supplied numberOfVMetrics.
        if (verticalHeader != null) {
            verticalMetrics = readVmtx(verticalHeader.numberOfVMetrics, maxpTable.numGlyphs);
        }
        readCmapTable();
        readKernTable();
        readGsubTable();
        readGposTable();
        readPostTable();
        // Needs head, read above, for indexToLocFormat; createFontData then needs every table
        // loaded before it.
        readGlyfTable();
        return createFontData(fontName);
    }

    private void readGsubTable() {
        if (reader.getTables().containsKey("GSUB")) {
            try {
                StreamReader stream = new StreamReader(reader.getInput().getPositioner());
                TableRecord record = (TableRecord) reader.getTables().get_Item("GSUB");
                gsubTable = new GsubTable();
                gsubTable.parse(TableParser.parse(record));
                gsubTable.setReader(stream);
            } catch (Exception ex) {
                Log.write(DebugMessages.lookup(""), ex.getStackTrace());
            }
        }
    }

    private void seekFontOffset(String baseFontName) {
        // Reset first because createFontData later uses it to decide whether to record a
        // collection offset.
        isCollection = false;
        if (readTtcHeader()) {
            isCollection = true;
            // The name index is rebuilt on each call; lookups ignore case.
            indexFontNames();
            Object fontNameObject = fontOffsetsByName.get(baseFontName);
            // An unknown name only prints a diagnostic with the index contents and returns without
            // throwing or repositioning.
            if (fontNameObject == null) {
                String threadName = Thread.currentThread().getName();
                System.out.println(String.format(DebugMessages.lookup(""), threadName, fontNameObject, baseFontName, fontOffsetsByName));
                return;
            }

            // The offset is masked to unsigned 32 bits and the directory there is validated; an
            // invalid directory throws.
            long fontOffset = ((Long) fontNameObject).longValue() & 0xFFFFFFFFL;
            if (!seekTo((int) (fontOffset & 0xFFFFFFFFL))) {
                throw new IllegalStateException(ErrorMessages.lookup(""));
            }
            return;
        }

        // For a single font the directory must be valid at offset 0, else an exception is thrown.
        if (seekTo(0)) {
            return;
        } else {
            throw new IllegalStateException(DebugMessages.lookup(""));
        }
    }

    public FontData loadFont(byte[] fontData, String styleName, String fontName) {
        // The only place styleName is set; it remains set for later calls on the same instance.
        this.styleName = styleName;
        return openFontData(new ByteFontSource(fontData), fontName);
    }

    /**
     * Loads a font from the given file path and retrieves its metadata.
     */
    public FontData loadFontFromFile(String fileName, String fontName) {
        return openFontData(new FileFontSource(fileName), fontName);
    }

    /**
     * Loads a font from byte array and retrieves its metadata.
     */
    public FontData loadFontFromBytes(byte[] fontData, String fontName) {
        return openFontData(new ByteFontSource(fontData), fontName);
    }

    /**
     * Computes the glyph metrics of the given glyphs, scaled to the given em height.
     */
    public com.zennonex.com.spire.ms.System.Collections.Hashtable getGlyphMetrics(FontData font,
            GlyphMap oldToNewGlyphIndexes, int emHeight) {
        // Both arguments are checked before the source is reopened.
        if (font == null) {
            throw new NullPointerException("font");
        }
        if (oldToNewGlyphIndexes == null) {
            throw new NullPointerException(DebugMessages.lookup(""));
        }
        ContentStream fontStream = font.getSource().getStream();
        try {
            reader = new TableReader(fontStream);
            seekFontOffset(font.getName());
            readHeadTable();
            // Only head is read, for its loca format; the subsetter then computes metrics for the
            // mapped glyphs at emHeight.
            return new GlyphSubsetter(reader.getInput(), headTable.indexToLocFormat())
                    .computeGlyphMetrics(getRequiredTable("loca"), getRequiredTable(""), oldToNewGlyphIndexes, emHeight);
        } finally {
            if (fontStream != null) {
                fontStream.close();
            }
        }
    }

    /**
     * Reads just post, before the glyph tables, because SubsetBuilder needs it at construction.
     */
    private PostTable readPostOnly() throws Exception {
        TableRecord tableRecord = (TableRecord) reader.getTables().get_Item("post");
        reader.seekTable("post");
        return new PostTable(this.reader.getInput());
    }

    private void writeHeaderTables(SfntBuilder fontBuilder, boolean fixCompatibility) throws Exception {
        copyTable(fontBuilder, "head");
        copyTable(fontBuilder, "name");
        // With fixCompatibility the table is parsed, adjusted by fixCompatibility and
        // re-serialized; otherwise its source bytes are copied.
        if (fixCompatibility) {
            OS2Table os2 = this.readOs2Table();
            os2.fixCompatibility();
            fontBuilder.addTable("", os2.toBytes());
        } else {
            copyTable(fontBuilder, "");
        }
    }

    private VerticalHeaderTable readVerticalHeader() {
        // Returns null when the table is absent, which loadFontData uses to skip vertical metrics.
        if (!reader.getTables().containsKey("")) {
            return null;
        }
        reader.seekTable("");
        return new VerticalHeaderTable(reader.getInput());
    }

    private void writeTrailingTables(SfntBuilder fontBuilder)
            throws Exception {
        // Each of these tables is copied only if present in the source.
        copyTable(fontBuilder, "");
        copyTable(fontBuilder, "prep");
        copyTable(fontBuilder, "");
    }

    public void subsetFont(FontData fontData, GlyphMap usedChars, GlyphMap oldToNewGlyphIndexes,
                           ContentStream documentStream)
            throws Exception {
        // The font, glyph map and destination are each checked, and a null one throws before any
        // stream is opened.
        if (fontData == null) {
            throw new NullPointerException("font");
        } else if (oldToNewGlyphIndexes == null) {
            throw new NullPointerException(ErrorMessages.lookup(""));
        } else if (documentStream == null) {
            throw new NullPointerException(DebugMessages.lookup(""));
        } else {
            ContentStream fontStream = fontData.getSource().getStream();
            try {
                SfntBuilder fontBuilder;
                reader = new TableReader(fontStream);
                seekFontOffset(fontData.getName());
                // post is read before writeSubset so SubsetBuilder is built with it; writeSubset
                // later reads and filters post again on its own.
                PostTable post = readPostOnly();
                SubsetBuilder subsetBuilder = new SubsetBuilder(fontData, post, usedChars);
                fontBuilder = subsetBuilder;
                subsetBuilder.setVersion(reader.getOptions().bufferSize);
                // Table order into the builder: glyph tables with rewritten maxp, hhea, cmap and
                // post first, then head and name, then trailing tables.
                writeSubset(usedChars, oldToNewGlyphIndexes, fontBuilder);
                writeHeaderTables(subsetBuilder, false);
                this.writeTrailingTables(subsetBuilder);
                // Nothing reaches the destination until every table has been added.
                fontBuilder.writeTo(documentStream);
            } finally {
                if (fontStream != null)
                    fontStream.close();
            }
        }
    }

    /**
     * Writes a subset font through the given builder, optionally rewriting the OS/2 table.
     */
    public void writeSubsetWithBuilder(FontData fontData, GlyphMap usedGlyphs, GlyphMap newGlyphs, ContentStream outputStream, SfntBuilder fontBuilder, boolean isTtc) throws Exception {
        if (fontData == null) {
            throw new NullPointerException("font");
        } else if (newGlyphs == null) {
            throw new NullPointerException(DebugMessages.lookup(""));
        } else if (outputStream == null) {
            throw new NullPointerException(ErrorMessages.lookup(""));
        } else {
            ContentStream fontStream = fontData.getSource().getStream();
            try {
                reader = new TableReader(fontStream);
                seekFontOffset(fontData.getName());
                fontBuilder.setVersion(reader.getOptions().bufferSize);
                writeSubset(usedGlyphs, newGlyphs, fontBuilder);
                // isTtc selects the rewritten OS2Table path in writeHeaderTables; otherwise the
                // table is copied raw.
                writeHeaderTables(fontBuilder, isTtc);
                writeTrailingTables(fontBuilder);
                fontBuilder.writeTo(outputStream);
            } finally {
                if (fontStream != null)
                    fontStream.close();
            }
        }
    }

    /**
     * Writes a filtered OpenType/CFF font containing only the specified glyphs.
     * <p>
     * If <code>writeOnlyCffData</code> is <code>true</code>, only the raw CFF table is written.
     * Otherwise a full OpenType font is written with the filtered CFF data.
     * </p>
     *
     * @param fontData          the font to filter
     * @param usedGlyphs        the glyphs to include
     * @param outputStream      the destination stream
     * @param writeOnlyCffData  <code>true</code> to write only the CFF table data;
     *                          <code>false</code> to write a full OpenType container
     */
    public void writeCffOrTables(FontData fontData, GlyphMap usedGlyphs, ContentStream outputStream, boolean writeOnlyCffData) {
        if (fontData == null)
            throw new NullPointerException("font");
        if (usedGlyphs == null)
            throw new NullPointerException(DebugMessages.lookup(""));
        if (outputStream == null)
            throw new NullPointerException(ErrorMessages.lookup(""));

        ContentStream stream = fontData.getSource().getStream();
        try {
            reader = new TableReader(stream);
            seekFontOffset(fontData.getName());
            reader.seekTable("");

            CffFontTable cff = CffFontTable.read(reader.getInput());
            // The parsed CFF data is filtered to usedGlyphs before either output mode.
            cff.filter(usedGlyphs);

            // The raw mode still closes the source stream through finally after returning.
            if (writeOnlyCffData) {
                // Write only the raw CFF table data
                cff.writeTo(outputStream);
                return;
            }

            // Write a full OpenType container with the filtered CFF table
            SfntBuilder writer = new SfntBuilder(reader.getOptions().bufferSize);
            writer.addTable("", cff.getSubsetBytes());

            // Copy the remaining tables from the source font unchanged
            for (String tableTag : copiedTables) {
                // copiedTables entries the source lacks are skipped.
                if (reader.getTables().containsKey(tableTag)) {
                    writer.addTable(tableTag, reader.readTableBytes(tableTag));
                }
            }
            writer.writeTo(outputStream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Writes a TrueType glyph subset.
     * <p>
     * The glyf, loca and hmtx tables are filtered to the used glyphs, and the
     * cmap and post tables are filtered as well.
     * </p>
     *
     * @param fontData             the font to subset
     * @param usedChars            the used characters
     * @param oldToNewGlyphIndexes map from old glyph indices to new glyph indices
     * @param outputStream         the destination stream
     */
    public void writeGlyphSubset(FontData fontData, GlyphMap usedChars, GlyphMap oldToNewGlyphIndexes, ContentStream outputStream) {
        if (fontData == null)
            throw new NullPointerException("font");
        if (oldToNewGlyphIndexes == null)
            throw new NullPointerException(ErrorMessages.lookup(""));
        if (outputStream == null)
            throw new NullPointerException(DebugMessages.lookup(""));

        ContentStream stream = fontData.getSource().getStream();
        try {
            reader = new TableReader(stream);
            seekFontOffset(fontData.getName());

            // Same read order as writeSubset, but initHmtx checks that hhea and maxp are loaded.
            readHeadTable();
            readHheaTable();
            readMaxpTable();
            initHmtx();
            readCmapTable();
            readPostTable();

            GlyphSubsetter subsetter = new GlyphSubsetter(reader.getInput(),
                    headTable.indexToLocFormat());
            int originalCount = subsetter.subset(getRequiredTable("loca"),
                    getRequiredTable(""), hmtxTable, oldToNewGlyphIndexes);
            int newGlyphCount = originalCount & 0xFFFF;
            // A count differing from the map size throws before anything is written.
            if (newGlyphCount != oldToNewGlyphIndexes.size()) {
                throw new IllegalStateException(ErrorMessages.lookup(""));
            }

            // Update internal tables for later writing
            locaTable = subsetter.getLoca();
            // Results are stored in fields because writeTables, not this method, serializes them.
            glyfData = subsetter.getGlyf();
            hmtxData = subsetter.getHmtx();
            // Patches glyph counts and filters cmap by characters and post by glyph index, as
            // writeSubset does.
            maxpTable.numGlyphs = newGlyphCount;
            hheaTable.numberOfHMetrics = newGlyphCount;
            cmapTable.filter(usedChars);
            postTable.filter(oldToNewGlyphIndexes);

            writeTables(outputStream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Writes a glyph subset without filtering the cmap and post tables.
     *
     * @param fontData     the font to subset
     * @param usedGlyphs   the glyphs to keep
     * @param outputStream the destination stream
     */
    public void writeLazySubset(FontData fontData, GlyphMap usedGlyphs, ContentStream outputStream) {
        // usedGlyphs goes straight to the subsetter, and no glyph count check follows.
        if (fontData == null)
            throw new NullPointerException("font");
        if (outputStream == null)
            throw new NullPointerException(ErrorMessages.lookup(""));

        ContentStream stream = fontData.getSource().getStream();
        try {
            reader = new TableReader(stream);
            seekFontOffset(fontData.getName());

            readHeadTable();
            readHheaTable();
            readMaxpTable();
            initHmtx();
            readCmapTable();
            readPostTable();

            GlyphSubsetter subsetter = new GlyphSubsetter(reader.getInput(),
                    headTable.indexToLocFormat());
            int originalCount = subsetter.subset(getRequiredTable("loca"),
                    getRequiredTable(""), hmtxTable,
                    usedGlyphs);
            int newGlyphCount = originalCount & 0xFFFF;

            // cmap and post keep their source content here; only glyph, loca and metric data and
            // the two counts change.
            locaTable = subsetter.getLoca();
            glyfData = subsetter.getGlyf();
            hmtxData = subsetter.getHmtx();
            maxpTable.numGlyphs = newGlyphCount;
            hheaTable.numberOfHMetrics = newGlyphCount;

            writeTables(outputStream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Writes all tables of the font to the output stream.
     */
    public void writeAllTables(FontData fontData, ContentStream outputStream) {
        if (fontData == null) {
            throw new NullPointerException("font");
        }

        ContentStream fontStream = fontData.getSource().getStream();
        try {
            reader = new TableReader(fontStream);
            // For a collection this selects the named font, so only its tables are written.
            seekFontOffset(fontData.getName());

            SfntBuilder writer = new SfntBuilder(reader.getOptions().bufferSize);
            // Tables are copied unchanged in the order the reader's key set iterates them.
            Iterator tags = reader.getTables().getKeys().iterator();
            while (tags.hasNext()) {
                String tag = (String) tags.next();
                writer.addTable(tag, reader.readTableBytes(tag));
            }
            writer.writeTo(outputStream);
        } finally {
            if (fontStream != null) {
                fontStream.close();
            }
        }
    }

    /**
     * Same as initHmtx without its null checks; writeSubset calls it right after reading hhea and
     * maxp.
     */
    private void readHmtx(int hheaRef, int numGlyphs) {
        reader.seekTable("");
        hmtxTable = new HmtxTable(reader.getInput(), hheaRef & 0xFFFF, numGlyphs & 0xFFFF);
    }

    private void writeTable(SfntBuilder writer, String tag, byte[] bytes) {
        writer.addTable(tag, bytes);
    }

    private void writeTables(ContentStream outputStream) {
        // Requires the fields set by writeGlyphSubset or writeLazySubset: the three glyph streams
        // and the parsed hhea, maxp, cmap and post tables.
        SfntBuilder writer = new SfntBuilder(reader.getOptions().bufferSize);
        // head and name come straight from the source, while hhea, maxp, cmap and post are the
        // patched in-memory tables.
        copyTable(writer, "head");
        writeTable(writer, "hhea", hheaTable.toBytes());
        writeTable(writer, "maxp", this.maxpTable.toBytes());

        writeTable(writer, "", hmtxData.toByteArray());

        copyTable(writer, "");
        copyTable(writer, "prep");
        copyTable(writer, "");

        writeTable(writer, "loca", locaTable.toByteArray());

        writeTable(writer, "", this.glyfData.toByteArray());

        writeTable(writer, "cmap", cmapTable.toBytes());

        copyTable(writer, "");
        copyTable(writer, "name");

        writeTable(writer, "post", this.postTable.toBytes());
        // The builder writes everything in one step once all tables are added.
        writer.writeTo(outputStream);
    }
}
