/*
 * Reads a Word binary document out of a compound file and answers the text reader's questions
 * about it. The constructor copies the WordDocument and table streams whole and parses the FIB.
 * From the table stream it builds the piece table, the character and paragraph page tables, the
 * sorted paragraph ends, the font and revision-author names and the drawing shapes, all kept in
 * final fields. Later calls find the properties of a stream offset by locating its page entry and
 * walking the page's Prls, then the piece's own list, through forEachPrl visitors. Other calls
 * read further PLCs on demand, and the field-character and drawing-object tables are cached after
 * their first read.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.HorizontalAlignment;
import com.zennonex.com.spire.doc.documents.RowAlignment;
import com.zennonex.com.spire.doc.LineSpacingRule;
import com.zennonex.com.spire.doc.documents.SectionBreakType;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.SubSuperScript;
import com.zennonex.com.spire.doc.documents.UnderlineStyle;
import com.zennonex.com.spire.doc.fields.ShapeGroup;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.doc.formatting.RowFormat;
import com.zennonex.com.spire.doc.formatting.revisions.EditRevision;
import com.zennonex.com.spire.doc.formatting.revisions.EditRevisionType;
import com.zennonex.com.spire.ms.System.DateTime;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A Word binary document opened for reading from its compound file ([MS-DOC]): the File Information
 * Block, the piece table and the property tables of the table stream, and the text of the
 * WordDocument stream, handed to the text reader {@link sprstaa} as it asks for them.
 */
public class WordBinaryReader implements sprbxaa {

    /**
     * Size of a formatted disk page in bytes. Page numbers in the page PLCs are multiplied by it
     * to find the page in the WordDocument stream, and the page's last byte holds its entry count.
     */
    private static final int PAGE_SIZE = 512;

    private final Document document;
    private final spretaa builder;
    private final Storage storage;
    /**
     * Filled by the constructor from the start of the WordDocument stream. Its offset and length
     * pairs locate every table-stream structure read below.
     */
    private final PackedRecord fib = new PackedRecord();
    /**
     * The whole WordDocument stream, used for the formatted disk pages, the section property lists
     * and pictures kept outside the picture store.
     */
    private final byte[] word;
    /**
     * The whole table stream, or an empty array when there is none; the table-stream readers then
     * find their ranges out of bounds and return empty results.
     */
    private final byte[] table;
    /**
     * Readers of the WordDocument text as 16-bit characters, and as 8-bit windows-1252 characters
     * for pieces flagged as compressed.
     */
    private final sprtah unicodeText;
    private final sprtah ansiText;
    /**
     * Reader over the Data stream, or over an empty stream when the file has none; it serves huge
     * paragraph property lists and inline shapes.
     */
    private final sprtah data;
    private final WordFileInfo fileInfo;
    /**
     * The Prc property lists of the Clx in file order. A piece's Prm with its low bit set names
     * one of them by index through pieceProperties.
     */
    private final List<byte[]> pieceProperties = new ArrayList<byte[]>();
    private final CpTable<sprsfba> pieces;
    private final CpTable<byte[]> characterPages;
    private final CpTable<byte[]> paragraphPages;
    /**
     * End offsets of the paragraphs listed in the paragraph pages, ascending; the table carries
     * positions only and no items.
     */
    private final CpTable<Object> paragraphEnds;
    private final List<String> fontNames;
    private final List<String> revisionAuthors;
    /**
     * Shapes of the main drawing and of the header drawing by shape id, filled once by
     * readDrawings and looked up by spr_____6203.
     */
    private final Map<Integer, ShapeBase> shapes = new HashMap<Integer, ShapeBase>();
    private final Map<Integer, ShapeBase> headerShapes = new HashMap<Integer, ShapeBase>();
    /**
     * Table-stream offsets of the picture store entries in file order; storedPicture indexes it
     * from 1.
     */
    private final List<Integer> pictureStore = new ArrayList<Integer>();
    /**
     * Per-story cache of drawing objects, filled on first request by spr_____4708.
     */
    private final Map<sprgeba, sprysaa> drawingObjects = new EnumMap<sprgeba, sprysaa>(sprgeba.class);
    /**
     * Built on the first call of spr_____6060 and returned as is afterwards.
     */
    private FieldCharTable fieldChars;

    /**
     * Opens the document of a compound file for reading into a document through a builder.
     */
    public WordBinaryReader(CompoundFile file, Document document, spretaa builder) {
        this.document = document;
        this.builder = builder;
        this.storage = file.getRootStorage();
        Stream wordStream = file.getWordDocumentStream();
        // The stream is copied whole and then rewound, so the FIB is read from offset 0; it is
        // rewound again afterwards so the text readers built on the same stream start at the
        // beginning.
        word = sprapba.spr___10570(wordStream);
        wordStream.setPosition(0);
        fib.read(new BinaryReader(wordStream));
        wordStream.setPosition(0);
        // bit 9 of the FIB flags (fWhichTblStm) names the table stream
        Stream tableStream = file.getTableStream(fib.isHidden());
        table = tableStream == null ? new byte[0] : sprapba.spr___10570(tableStream);
        unicodeText = new sprtah(wordStream);
        ansiText = new sprtah(wordStream, Charset.forName("windows-1252"));
        Stream dataStream = file.getDataStream();
        data = new sprtah(dataStream != null ? dataStream : new ByteArrayStream());
        fileInfo = new WordFileInfo(fib.formatVersion, new int[] {
                fib.trailerInt0, fib.trailerInt1, fib.trailerInt2, fib.trailerInt4,
                fib.trailerInt5, fib.trailerInt6, fib.trailerInt7 });
        // Order matters here. readPieces fills pieceProperties, which the property lookups use;
        // readParagraphEnds reads the entries of paragraphPages, so it must follow them;
        // readDrawings runs last because it fills the shape maps and the picture store and needs
        // word for pictures kept there.
        pieces = readPieces(fib.tableRef66, fib.tableRef67);
        characterPages = readPages(fib.tableRef24, fib.tableRef25);
        paragraphPages = readPages(fib.tableRef26, fib.tableRef27);
        paragraphEnds = readParagraphEnds();
        fontNames = readFontNames(fib.tableRef30, fib.tableRef31);
        revisionAuthors = readNames(fib.tableRef102, fib.tableRef103);
        readDrawings(fib.tableRef100, fib.tableRef101);
    }

    /**
     * Masks the 16-bit value to 0..65535; callers cast the result to short where the value is
     * signed.
     */
    private static int u16(byte[] b, int pos) {
        return ByteConverter.toInt16(b, pos) & 0xffff;
    }

    private static int i32(byte[] b, int pos) {
        return ByteConverter.toInt32(b, pos);
    }

    /** A PLC of the table stream: n + 1 positions and n items of dataSize bytes. */
    private CpTable<byte[]> readPlc(long fc, long lcb, int dataSize) {
        // A range shorter than one position, starting before the stream or running past its end
        // yields an empty table. The item count follows from lcb = 4 * (n + 1) + n * dataSize: for
        // example lcb 28 with dataSize 8 gives (28 - 4) / 12 = 2 items and 3 positions.
        if (lcb < 4 || fc < 0 || fc + lcb > table.length) {
            return new CpTable<byte[]>(new int[0], new ArrayList<byte[]>());
        }
        int count = (int) ((lcb - 4) / (4 + dataSize));
        int[] positions = new int[count + 1];
        List<byte[]> items = new ArrayList<byte[]>();
        int pos = (int) fc;
        for (int i = 0; i <= count; i++) {
            positions[i] = i32(table, pos + i * 4);
        }
        // Items follow right after the n + 1 positions and are copied out of the stream. With
        // dataSize 0 each item is an empty array, so such a PLC carries positions only.
        int dataStart = pos + (count + 1) * 4;
        for (int i = 0; i < count; i++) {
            items.add(Arrays.copyOfRange(table, dataStart + i * dataSize, dataStart + (i + 1) * dataSize));
        }
        return new CpTable<byte[]>(positions, items);
    }

    /** The positions of a PLC, or of its first count items when itemsOnly is set. */
    private int[] positionsOf(long fc, long lcb, int dataSize, boolean itemsOnly) {
        // With itemsOnly the trailing position, the end of the last item, is dropped: a PLC of 3
        // items has 4 positions and yields the first 3.
        CpTable<byte[]> plc = readPlc(fc, lcb, dataSize);
        int[] positions = plc.spr______476();
        return itemsOnly ? Arrays.copyOf(positions, plc.spr___2026()) : positions;
    }

    /** The Clx: the property lists of the pieces (Prc) and the piece table (Pcdt). */
    private CpTable<sprsfba> readPieces(long fcClx, long lcbClx) {
        // Each Prc starts with byte 1 and a 16-bit size cb; the loop copies its cb bytes and steps
        // 3 + cb bytes on. The first byte that is not 1 must be 2, the Pcdt, which holds a 32-bit
        // length and then a PLC of 8-byte piece descriptors. Anything else, or a range used up by
        // the Prcs, gives an empty piece table.
        int pos = (int) fcClx;
        int end = (int) Math.min(fcClx + lcbClx, table.length);
        while (pos < end && table[pos] == 1) {
            int cb = u16(table, pos + 1);
            pieceProperties.add(Arrays.copyOfRange(table, pos + 3, pos + 3 + cb));
            pos += 3 + cb;
        }
        if (pos >= end || table[pos] != 2) {
            return new CpTable<sprsfba>(new int[0], new ArrayList<sprsfba>());
        }
        int lcb = i32(table, pos + 1);
        CpTable<byte[]> plc = readPlc(pos + 5, lcb, 8);
        int[] cps = plc.spr______476();
        List<sprsfba> items = new ArrayList<sprsfba>();
        for (int i = 0; i < plc.spr___2026(); i++) {
            byte[] pcd = plc.spr____106(i);
            int fc = i32(pcd, 2);
            // Bit 30 of the descriptor's fc marks 8-bit text, whose offset is stored doubled; it
            // is halved here, so 0x40000800 gives offset 0x800 / 2 = 0x400, while a 16-bit piece
            // keeps its offset as is. Each piece also gets its start cp, its length in characters,
            // its width flag and the Prm at byte 6.
            boolean compressed = (fc & 0x40000000) != 0;
            int offset = fc & 0x3FFFFFFF;
            items.add(new sprsfba(cps[i], cps[i + 1] - cps[i], compressed ? offset / 2 : offset, !compressed, u16(pcd, 6)));
        }
        return new CpTable<sprsfba>(cps, items);
    }

    /** A PlcBteChpx or PlcBtePapx: the stream offsets each formatted disk page covers, with the page. */
    private CpTable<byte[]> readPages(long fc, long lcb) {
        CpTable<byte[]> plc = readPlc(fc, lcb, 4);
        List<byte[]> pages = new ArrayList<byte[]>();
        for (int i = 0; i < plc.spr___2026(); i++) {
            // The low 22 bits of an entry are a page number, so page 3 starts at 3 * 512 = 1536. A
            // page past the end of the stream is replaced by 512 zero bytes, whose count byte of 0
            // makes entryOf match nothing.
            int start = (i32(plc.spr____106(i), 0) & 0x3FFFFF) * PAGE_SIZE;
            pages.add(start + PAGE_SIZE <= word.length ? Arrays.copyOfRange(word, start, start + PAGE_SIZE) : new byte[PAGE_SIZE]);
        }
        return new CpTable<byte[]>(plc.spr______476(), pages);
    }

    /** The page of a PLC of pages that covers a stream offset, or null. */
    private static byte[] pageOf(CpTable<byte[]> pages, int fc) {
        // A negative index from the PLC lookup means that no page range covers the offset.
        int index = pages.spr_____23469(fc);
        return index < 0 ? null : pages.spr____106(index);
    }

    /** The index in a formatted disk page of the run or paragraph that holds a stream offset, or -1. */
    private static int entryOf(byte[] page, int fc) {
        // The page starts with count + 1 stream offsets; entry i covers offsets from the i-th up
        // to but not including the next. With offsets 100, 180 and 260, an fc of 180 falls in
        // entry 1 and an fc of 260 in none. The search is linear over at most 255 entries.
        int count = page[PAGE_SIZE - 1] & 0xff;
        for (int i = 0; i < count; i++) {
            if (i32(page, i * 4) <= fc && fc < i32(page, (i + 1) * 4)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes offsets 1 to count of each page, that is, the end of every entry, and skips offset 0,
     * the start of the first entry. Sorting after collecting makes the table ascending whatever
     * the order of the pages.
     */
    private CpTable<Object> readParagraphEnds() {
        List<Integer> ends = new ArrayList<Integer>();
        for (int p = 0; p < paragraphPages.spr___2026(); p++) {
            byte[] page = paragraphPages.spr____106(p);
            int count = page[PAGE_SIZE - 1] & 0xff;
            for (int i = 1; i <= count; i++) {
                ends.add(i32(page, i * 4));
            }
        }
        int[] positions = new int[ends.size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = ends.get(i);
        }
        Arrays.sort(positions);
        return new CpTable<Object>(positions, null);
    }

    /** The font names of the SttbfFfn, by font index. */
    private List<String> readFontNames(long fc, long lcb) {
        // The first 16-bit value is the count and the entries start 4 bytes in. Each entry begins
        // with a byte giving the size of the rest, and the name is read as 16-bit characters from
        // a fixed offset inside it until a zero character or the entry's end. The loop steps 1 +
        // size bytes, so a name's place in the list is the font index the character properties
        // use.
        List<String> names = new ArrayList<String>();
        if (lcb < 4 || fc + lcb > table.length) {
            return names;
        }
        int pos = (int) fc;
        int count = u16(table, pos);
        pos += 4;
        for (int i = 0; i < count && pos < fc + lcb; i++) {
            int size = table[pos] & 0xff;
            int name = pos + 1 + 39;
            StringBuilder text = new StringBuilder();
            for (int c = name; c + 1 < pos + 1 + size && u16(table, c) != 0; c += 2) {
                text.append((char) u16(table, c));
            }
            names.add(text.toString());
            pos += 1 + size;
        }
        return names;
    }

    /** The strings of an STTB of UTF-16 strings (fExtend set), such as the SttbfRMark. */
    private List<String> readNames(long fc, long lcb) {
        // Requires the 0xFFFF marker of 16-bit strings, then reads the count and the size of the
        // extra data kept after each string, which is skipped. Each string is a 16-bit character
        // count followed by that many UTF-16LE characters: a count of 3 takes 6 bytes, and the
        // next string starts 2 + 6 + extra bytes on.
        List<String> names = new ArrayList<String>();
        if (lcb < 6 || fc + lcb > table.length || u16(table, (int) fc) != 0xFFFF) {
            return names;
        }
        int count = u16(table, (int) fc + 2);
        int extra = u16(table, (int) fc + 4);
        int pos = (int) fc + 6;
        for (int i = 0; i < count && pos + 2 <= fc + lcb; i++) {
            int length = u16(table, pos);
            names.add(new String(table, pos + 2, length * 2, StandardCharsets.UTF_16LE));
            pos += 2 + length * 2 + extra;
        }
        return names;
    }

    /**
     * An index outside the list gives null, and the callers then leave the font name as it was.
     */
    private String fontName(int index) {
        return index >= 0 && index < fontNames.size() ? fontNames.get(index) : null;
    }

    /** Calls the visitor for each Prl of a grpprl. */
    private interface PrlVisitor {
        /**
         * operand is the offset of the operand within grpprl, and size is its length in bytes,
         * including any length byte.
         */
        void visit(int sprm, byte[] grpprl, int operand, int size);
    }

    /**
     * The operand size follows from the top three bits of the sprm: 0 and 1 give 1 byte, 2, 4 and
     * 5 give 2, 3 gives 4, 7 gives 3, and 6 gives a variable size whose first byte counts the
     * rest. For example 0x4A43 has top bits 2 and so a 2-byte operand, while 0xCA71 has top bits
     * 6, so a length byte of 5 gives a 6-byte operand. The walk stops at a truncated Prl instead
     * of reading past the range.
     */
    private static void forEachPrl(byte[] grpprl, int start, int length, PrlVisitor visitor) {
        int pos = start;
        // The range is clamped to the array, so a length running past the end only shortens the
        // walk.
        int end = Math.min(start + length, grpprl.length);
        while (pos + 2 <= end) {
            int sprm = u16(grpprl, pos);
            int operand = pos + 2;
            int size;
            switch ((sprm >> 13) & 7) {
                case 0:
                case 1:
                    size = 1;
                    break;
                case 2:
                case 4:
                case 5:
                    size = 2;
                    break;
                case 3:
                    size = 4;
                    break;
                case 7:
                    size = 3;
                    break;
                default:
                    // For a variable size, the length byte itself must lie inside the range.
                    if (operand >= end) {
                        return;
                    }
                    if (sprm == 0xD608 || sprm == 0xD606) {
                        // sprmTDefTable and sprmTDefTable10 give their size in two bytes
                        size = u16(grpprl, operand) + 1;
                    } else {
                        size = (grpprl[operand] & 0xff) + 1;
                    }
                    break;
            }
            if (operand + size > end) {
                return;
            }
            visitor.visit(sprm, grpprl, operand, size);
            pos = operand + size;
        }
    }

    /** The value of a ToggleOperand: 0 off, 1 on, 0x80 as the style (off here), 0x81 the opposite (on). */
    private static boolean toggle(byte[] b, int pos) {
        int value = b[pos] & 0xff;
        return value == 1 || value == 0x81;
    }

    /**
     * Index 0 is the automatic color; any other index is turned into an opaque color through
     * ColorIndex.
     */
    private static ColorValue colorOfIndex(int ico) {
        if (ico == 0) {
            return ColorValue.AUTO;
        }
        ColorIndex index = new ColorIndex();
        index.setCode((byte) ico);
        RgbColor rgb = index.toFlags();
        return ColorValue.fromArgb(255, rgb.getRed() & 0xff, rgb.getGreen() & 0xff, rgb.getBlue() & 0xff);
    }

    /** The date of a DTTM (minutes, hours, day, month, years since 1900, from the low bits up), or null when it holds none. */
    static DateTime dateTimeOf(int dttm) {
        // A value whose month field is 0 or above 12, or whose day field is 0, as with a DTTM of
        // 0, yields null, and callers then leave the date unset.
        int month = (dttm >>> 16) & 0xF;
        int day = (dttm >>> 11) & 0x1F;
        if (month == 0 || month > 12 || day == 0) {
            return null;
        }
        return new DateTime(1900 + ((dttm >>> 20) & 0x1FF), month, day, (dttm >>> 6) & 0x1F, dttm & 0x3F, 0);
    }

    /**
     * An index outside the list gives an empty author name rather than null.
     */
    private String revisionAuthor(int index) {
        return index >= 0 && index < revisionAuthors.size() ? revisionAuthors.get(index) : "";
    }

    /**
     * Sets each known property of the range on format, or on run for the symbol and the other
     * run-level values the builder reads. A later Prl for the same property overrides an earlier
     * one, so calling this first with the page's list and then with the piece's list lets the
     * piece win. Revision Prls are only gathered during the walk and turned into revisions after
     * it, so their author and date may come in any order relative to the flag.
     */
    private void applyCharacterProperties(byte[] grpprl, int start, int length, final CharacterFormat format, final sprfgba run) {
        // the revision marks: fRMark, ibstRMark, dttmRMark, fRMarkDel, ibstRMarkDel, dttmRMarkDel
        final int[] revision = new int[6];
        forEachPrl(grpprl, start, length, new PrlVisitor() {
            public void visit(int sprm, byte[] b, int at, int size) {
                switch (sprm) {
                    case 0x0801: revision[0] = toggle(b, at) ? 1 : 0; break;
                    case 0x4804: revision[1] = u16(b, at); break;
                    case 0x6805: revision[2] = i32(b, at); break;
                    case 0x0800: revision[3] = toggle(b, at) ? 1 : 0; break;
                    case 0x4863: revision[4] = u16(b, at); break;
                    case 0x6864: revision[5] = i32(b, at); break;
                    case 0x0835: format.setBold(toggle(b, at)); break;
                    case 0x0836: format.setItalic(toggle(b, at)); break;
                    case 0x0837: format.isStrikeout(toggle(b, at)); break;
                    case 0x0838: format.setOutline(toggle(b, at)); break;
                    case 0x0839: format.isShadow(toggle(b, at)); break;
                    case 0x083A: format.isSmallCaps(toggle(b, at)); break;
                    case 0x083B: format.setAllCaps(toggle(b, at)); break;
                    case 0x083C: format.setHidden(toggle(b, at)); break;
                    case 0x0854: format.setEngrave(toggle(b, at)); break;
                    case 0x0858: format.setEmboss(toggle(b, at)); break;
                    case 0x085A: format.setBidi(toggle(b, at)); break;
                    case 0x085C: format.setBoldBidi(toggle(b, at)); break;
                    case 0x2A53: format.setDoubleStrike(toggle(b, at)); break;
                    // Font sizes are stored doubled: a value of 24 gives 12.
                    case 0x4A43: format.setFontSize(u16(b, at) / 2f); break;
                    case 0x4A61: format.setFontSizeBidi(u16(b, at) / 2f); break;
                    // The short cast keeps negative values: 0xFFEC is -20, which gives -1 after
                    // division by 20.
                    case 0x8840: format.setCharacterSpacing((short) u16(b, at) / 20f); break;
                    case 0x4845: format.setPosition((short) u16(b, at) / 2f); break;
                    case 0x484B: format.setKerning(u16(b, at) / 2f); break;
                    case 0x4852: format.setTextScale((short) u16(b, at)); break;
                    case 0x2A48:
                        int iss = b[at] & 0xff;
                        format.setSubSuperScript(iss == 1 ? SubSuperScript.Super_Script : iss == 2 ? SubSuperScript.Sub_Script : SubSuperScript.None);
                        break;
                    case 0x2A3E:
                        // Linear search over the underline styles; a value that matches none
                        // leaves the underline unchanged.
                        for (UnderlineStyle style : UnderlineStyle.values()) {
                            if (style.getValue() == (b[at] & 0xff)) {
                                format.setUnderlineStyle(style);
                            }
                        }
                        break;
                    case 0x2A42: format.setTextColor(colorOfIndex(b[at] & 0xff)); break;
                    case 0x2A0C:
                        // A highlight index of 0 leaves the highlight unset rather than setting an
                        // automatic color.
                        if (b[at] != 0) {
                            format.setHighlightColor(colorOfIndex(b[at] & 0xff));
                        }
                        break;
                    case 0x6870:
                        // When the fourth byte is 0xFF the Prl sets nothing, so a text color from
                        // an earlier Prl stays.
                        if ((b[at + 3] & 0xff) != 0xFF) {
                            format.setTextColor(ColorValue.fromArgb(255, b[at] & 0xff, b[at + 1] & 0xff, b[at + 2] & 0xff));
                        }
                        break;
                    case 0xCA71:
                        try {
                            // The operand's first byte is its length, so the shading data starts
                            // one byte in. Any failure to parse it ends the whole read with an
                            // IllegalStateException.
                            Shading shading = new Shading(Arrays.copyOfRange(b, at + 1, at + size));
                            if (shading.getFill() != null) {
                                format.setTextBackgroundColor(ColorValue.fromArgb(255, shading.getFill().getRed(),
                                        shading.getFill().getGreen(), shading.getFill().getBlue()));
                            }
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                        break;
                    case 0x4A4F:
                        // An unknown font index leaves the font name as it was; the same holds for
                        // the next three font Prls.
                        if (fontName(u16(b, at)) != null) {
                            format.setFontNameAscii(fontName(u16(b, at)));
                        }
                        break;
                    case 0x4A50:
                        if (fontName(u16(b, at)) != null) {
                            format.setFontNameFarEast(fontName(u16(b, at)));
                        }
                        break;
                    case 0x4A51:
                        if (fontName(u16(b, at)) != null) {
                            format.setFontNameNonFarEast(fontName(u16(b, at)));
                        }
                        break;
                    case 0x4A5E:
                        if (fontName(u16(b, at)) != null) {
                            format.setFontNameBidi(fontName(u16(b, at)));
                        }
                        break;
                    case 0x6A09:
                        // The symbol's font name and character code, which the builder reads back
                        // to make a Symbol.
                        run.spr__ = fontName(u16(b, at));
                        run.spr__5 = (char) u16(b, at + 2);
                        break;
                    case 0x0855: run.spr__4 = toggle(b, at); break;
                    case 0x0856: run.spr__6 = toggle(b, at); break;
                    case 0x080A: run.spr__2 = toggle(b, at); break;
                    case 0x0806: run.spr__16 = toggle(b, at); break;
                    case 0x6A03: run.spr__3 = i32(b, at); break;
                    default: break;
                }
            }
        });
        // A revision is made only when its flag Prl was on. Missing author or date Prls leave
        // index 0 and DTTM 0, so the author is the first name, or empty when there are none, and
        // the date is null.
        if (revision[0] != 0) {
            format.setInsertRevision(new EditRevision(EditRevisionType.Insertion, revisionAuthor(revision[1]), dateTimeOf(revision[2])));
        }
        if (revision[3] != 0) {
            format.setDeleteRevision(new EditRevision(EditRevisionType.Deletion, revisionAuthor(revision[4]), dateTimeOf(revision[5])));
        }
    }

    /** The property list a piece's Prm points at (fComplex set), or null. */
    private byte[] pieceProperties(int prm) {
        // A Prm with the low bit clear yields null here. With it set, the upper bits index the Prc
        // lists, so Prm 5 names list 2, and an index past the lists also yields null.
        if ((prm & 1) == 0) {
            return null;
        }
        int index = prm >>> 1;
        return index < pieceProperties.size() ? pieceProperties.get(index) : null;
    }

    public Document spr_____4733() {
        return document;
    }

    public spretaa sprㆀ__64() {
        return builder;
    }

    public WordFileInfo spr___13095() {
        return fileInfo;
    }

    public CpTable<sprsfba> spr_____6043() {
        return pieces;
    }

    public CpTable<?> spr_____6049() {
        return paragraphEnds;
    }

    public sprtah spr_____6059() {
        return unicodeText;
    }

    public sprtah spr_____6054() {
        return ansiText;
    }

    public sprtah spr_____6065() {
        return data;
    }

    /**
     * Builds the character format of the run holding fileOffset and returns where that run ends,
     * so the caller can step from run to run; both results go out through the one-element arrays.
     * After the count + 1 offsets, each entry has a byte giving its property offset in 2-byte
     * words: with count 2 the bytes sit at 12 + index, and a byte of 0x30 means page offset 96,
     * where the first byte is the Prl length. A byte of 0 means no page properties.
     */
    public int spr_____6200(int fileOffset, int pieceModifier, CharacterFormat[] format, sprfgba[] runProperties) {
        CharacterFormat runFormat = new CharacterFormat(document);
        sprfgba run = new sprfgba();
        // without a run of the character property pages, the run lasts to the end of the stream
        int end = word.length;
        byte[] page = pageOf(characterPages, fileOffset);
        int index = page == null ? -1 : entryOf(page, fileOffset);
        if (index >= 0) {
            int count = page[PAGE_SIZE - 1] & 0xff;
            end = i32(page, (index + 1) * 4);
            int offset = (page[(count + 1) * 4 + index] & 0xff) * 2;
            if (offset != 0) {
                applyCharacterProperties(page, offset + 1, page[offset] & 0xff, runFormat, run);
            }
        }
        // The piece's property list is applied after the page's, so its values win.
        byte[] modifier = pieceProperties(pieceModifier);
        if (modifier != null) {
            applyCharacterProperties(modifier, 0, modifier.length, runFormat, run);
        }
        format[0] = runFormat;
        runProperties[0] = run;
        return end;
    }

    /**
     * Builds the paragraph format, the table position and the row format of the paragraph holding
     * fileOffset. One visitor fills all three and runs over the page's properties, then over any
     * properties kept in the Data stream, then over the piece's list, so each later source
     * overrides the earlier ones.
     */
    public spriraa spr_____6210(int fileOffset, int firstCp) {
        final ParagraphFormat paragraphFormat = new ParagraphFormat();
        final RowFormat rowFormat = new RowFormat(document);
        final int[] table = new int[4]; // fInTable, itap, fTtp, fInnerTtp
        PrlVisitor visitor = new PrlVisitor() {
            public void visit(int sprm, byte[] b, int at, int size) {
                switch (sprm) {
                    case 0x2403:
                    case 0x2461:
                        int jc = b[at] & 0xff;
                        paragraphFormat.setHorizontalAlignment(jc == 1 ? HorizontalAlignment.Center : jc == 2 ? HorizontalAlignment.Right
                                : jc == 3 ? HorizontalAlignment.Justify : jc == 4 ? HorizontalAlignment.Distribute : HorizontalAlignment.Left);
                        break;
                    case 0x840F:
                    case 0x845E: paragraphFormat.setLeftIndent((short) u16(b, at) / 20f); break;
                    case 0x840E:
                    case 0x845D: paragraphFormat.setRightIndent((short) u16(b, at) / 20f); break;
                    case 0x8411:
                    case 0x8460: paragraphFormat.setFirstLineIndent((short) u16(b, at) / 20f); break;
                    case 0xA413: paragraphFormat.setBeforeSpacing(u16(b, at) / 20f); break;
                    case 0xA414: paragraphFormat.setAfterSpacing(u16(b, at) / 20f); break;
                    case 0x6412:
                        // The first value is signed and the second selects multiple spacing: then
                        // 360 gives 360 / 240 * 12 = 18. Otherwise the magnitude is divided by 20
                        // and a negative value means exact spacing, so -300 gives exactly 15 and
                        // 300 at least 15.
                        int line = (short) u16(b, at);
                        if (u16(b, at + 2) != 0) {
                            paragraphFormat.setLineSpacingRule(LineSpacingRule.Multiple);
                            paragraphFormat.setLineSpacing(line / 240f * 12f);
                        } else {
                            paragraphFormat.setLineSpacingRule(line < 0 ? LineSpacingRule.Exactly : LineSpacingRule.At_Least);
                            paragraphFormat.setLineSpacing(Math.abs(line) / 20f);
                        }
                        break;
                    case 0x2405: paragraphFormat.setKeepLines(b[at] != 0); break;
                    case 0x2406: paragraphFormat.setKeepFollow(b[at] != 0); break;
                    case 0x2407: paragraphFormat.setPageBreakBefore(b[at] != 0); break;
                    case 0x2441: paragraphFormat.setBidi(b[at] != 0); break;
                    case 0x2416: table[0] = b[at]; break;
                    case 0x6649: table[1] = i32(b, at); break;
                    case 0x2417: table[2] = b[at]; break;
                    case 0x244C: table[3] = b[at]; break;
                    case 0x9407: rowFormat.setHeight(Math.abs((short) u16(b, at)) / 20f); break;
                    case 0x3404: rowFormat.setHeader(b[at] != 0); break;
                    case 0x9601: rowFormat.setLeftIndent((short) u16(b, at) / 20f); break;
                    case 0x5400:
                        int rowJc = u16(b, at);
                        rowFormat.setHorizontalAlignment(rowJc == 1 ? RowAlignment.Center : rowJc == 2 ? RowAlignment.Right : RowAlignment.Left);
                        break;
                    default: break;
                }
            }
        };
        byte[] page = pageOf(paragraphPages, fileOffset);
        int index = page == null ? -1 : entryOf(page, fileOffset);
        if (index >= 0) {
            int count = page[PAGE_SIZE - 1] & 0xff;
            // The first byte of the paragraph's entry gives the word offset of its properties,
            // doubled here into a byte offset; 0 means the paragraph has none on the page.
            int offset = (page[(count + 1) * 4 + index * 13] & 0xff) * 2;
            if (offset != 0) {
                // A nonzero cb gives 2 * cb - 1 bytes starting right after it, so cb 4 gives 7
                // bytes from offset + 1. A zero cb means the next byte holds the count, with the
                // properties starting one byte later and 2 * count bytes long.
                int cb = page[offset] & 0xff;
                int start = cb != 0 ? offset + 1 : offset + 2;
                int length = cb != 0 ? 2 * cb - 1 : 2 * (page[offset + 1] & 0xff);
                // the style index (istd) comes before the properties
                forEachPrl(page, start + 2, length - 2, visitor);
                // A second pass looks only for the huge-properties Prl. At the position it names,
                // the Data stream gives a count and then that many bytes of Prls, which are fed to
                // the same visitor and so override the values on the page.
                forEachPrl(page, start + 2, length - 2, new PrlVisitor() {
                    public void visit(int sprm, byte[] b, int at, int size) {
                        if (sprm == 0x6646) {
                            // sprmPHugePapx: the properties stand in the Data stream
                            data.spr___4423().setPosition(i32(b, at));
                            int cbGrpprl = data.spr___2702();
                            byte[] huge = data.spr___2552(cbGrpprl);
                            forEachPrl(huge, 0, huge.length, visitor);
                        }
                    }
                });
            }
        }
        // The piece's properties are applied last, after those of the page and the Data stream.
        int pieceIndex = pieceAt(fileOffset);
        if (pieceIndex >= 0) {
            byte[] modifier = pieceProperties(pieces.spr____106(pieceIndex).spr_____19715());
            if (modifier != null) {
                forEachPrl(modifier, 0, modifier.length, visitor);
            }
        }
        // Depth comes from itap when positive, else 1 when fInTable is set, else 0. The row end is
        // fTtp at depth 1 and fInnerTtp deeper, so itap 2 with fInnerTtp set marks the end of a
        // nested row.
        int depth = table[1] > 0 ? table[1] : table[0] != 0 ? 1 : 0;
        boolean rowEnd = depth == 1 ? table[2] != 0 : depth > 1 && table[3] != 0;
        return new spriraa(paragraphFormat, new sprieba(depth, rowEnd), rowFormat);
    }

    /** The index of the piece whose text holds a stream offset, or -1. */
    private int pieceAt(int fileOffset) {
        // Linear scan over the pieces. A piece covers its offset plus its length times a width of
        // 1 or 2 bytes taken from its flag: 100 characters 2 bytes wide starting at 0x400 cover
        // 0x400 up to 0x4C7.
        for (int i = 0; i < pieces.spr___2026(); i++) {
            sprsfba piece = pieces.spr____106(i);
            int width = piece.spr_ ? 2 : 1;
            if (piece.spr__2 <= fileOffset && fileOffset < piece.spr__2 + piece.spr_____19714().spr___2202() * width) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the section PLC, with 12-byte descriptors, again on each call and looks up the entry
     * for cp; an index outside the items gives null. The descriptor's 32-bit value at byte 2
     * locates the section's properties in the WordDocument stream, where a 16-bit length precedes
     * the Prls; -1 or an offset out of range leaves the new section at its defaults.
     */
    public spruay spr_____6206(int cp) {
        CpTable<byte[]> plc = readPlc(fib.tableRef12, fib.tableRef13, 12);
        int index = plc.spr___9913(cp);
        if (index < 0 || index >= plc.spr___2026()) {
            return null;
        }
        final spruay section = new spruay(document);
        int fcSepx = i32(plc.spr____106(index), 2);
        if (fcSepx != -1 && fcSepx >= 0 && fcSepx + 2 <= word.length) {
            int cb = u16(word, fcSepx);
            forEachPrl(word, fcSepx + 2, cb, new PrlVisitor() {
                public void visit(int sprm, byte[] b, int at, int size) {
                    switch (sprm) {
                        case 0x3009:
                            int bkc = b[at] & 0xff;
                            // Break codes 0 and 1 map to no break and a new column; every other
                            // code becomes a new page.
                            section.setBreakCode(bkc == 0 ? SectionBreakType.No_Break : bkc == 1 ? SectionBreakType.New_Column : SectionBreakType.New_Page);
                            break;
                        // Page measures are divided by 20: a width of 12240 gives 612.
                        case 0xB01F: section.getPageSetup().setPageWidth(u16(b, at) / 20f); break;
                        case 0xB020: section.getPageSetup().setPageHeight(u16(b, at) / 20f); break;
                        case 0xB021: section.getPageSetup().getMargins().setLeft(u16(b, at) / 20f); break;
                        case 0xB022: section.getPageSetup().getMargins().setRight(u16(b, at) / 20f); break;
                        // Top and bottom margins are read as signed, and only their magnitude is
                        // kept.
                        case 0x9023: section.getPageSetup().getMargins().setTop(Math.abs((short) u16(b, at)) / 20f); break;
                        case 0x9024: section.getPageSetup().getMargins().setBottom(Math.abs((short) u16(b, at)) / 20f); break;
                        case 0x300A: section.getPageSetup().setDifferentFirstPageHeaderFooter(b[at] != 0); break;
                        default: break;
                    }
                }
            });
        }
        return section;
    }

    public StoryRangeTable spr_____4677() {
        // The story ranges are a PLC with no item data, so all of its positions are passed on,
        // including the last.
        return new StoryRangeTable(positionsOf(fib.tableRef22, fib.tableRef23, 0, false));
    }

    public FieldCharTable spr_____6060() {
        // Built once and cached. Each story's table comes from its own PLC of 2-byte items, and an
        // absent or empty PLC gives that story an empty table.
        if (fieldChars != null) {
            return fieldChars;
        }
        Map<sprgeba, CpTable<sprxdba>> tables = new EnumMap<sprgeba, CpTable<sprxdba>>(sprgeba.class);
        tables.put(sprgeba.spr__4, fieldMarks(fib.tableRef32, fib.tableRef33));
        tables.put(sprgeba.spr__16, fieldMarks(fib.tableRef34, fib.tableRef35));
        tables.put(sprgeba.spr__14, fieldMarks(fib.tableRef36, fib.tableRef37));
        tables.put(sprgeba.spr__6, fieldMarks(fib.tableRef38, fib.tableRef39));
        tables.put(sprgeba.spr_, fieldMarks(fib.tableRef96, fib.tableRef97));
        tables.put(sprgeba.spr__2, fieldMarks(fib.tableRef114, fib.tableRef115));
        tables.put(sprgeba.spr__3, fieldMarks(fib.tableRef118, fib.tableRef119));
        fieldChars = new FieldCharTable(tables);
        return fieldChars;
    }

    private CpTable<sprxdba> fieldMarks(long fc, long lcb) {
        CpTable<byte[]> plc = readPlc(fc, lcb, 2);
        List<sprxdba> marks = new ArrayList<sprxdba>();
        for (int i = 0; i < plc.spr___2026(); i++) {
            // Each 2-byte item becomes a mark made from its two bytes, in order.
            marks.add(new sprxdba(plc.spr____106(i)[0], plc.spr____106(i)[1]));
        }
        return new CpTable<sprxdba>(plc.spr______476(), marks);
    }

    public sprysaa spr_____4708(sprgeba story) {
        // Read once per story and then served from the cache.
        if (!drawingObjects.containsKey(story)) {
            drawingObjects.put(story, readDrawingObjects(story));
        }
        return drawingObjects.get(story);
    }

    private sprysaa readDrawingObjects(sprgeba story) {
        // Only the main story and the header story have drawing anchors; any other story gets
        // empty tables. Anchors come from a PLC of 26-byte entries, five 32-bit values and a
        // 16-bit one each, and text boxes from a PLC of 22-byte entries whose shape id sits at
        // byte 14.
        boolean headers = story == sprgeba.spr__16;
        if (story != sprgeba.spr__4 && !headers) {
            return new sprysaa(new CpTable<sprcyaa>(new int[0], new ArrayList<sprcyaa>()), new int[0], new int[0]);
        }
        CpTable<byte[]> spa = headers ? readPlc(fib.tableRef82, fib.tableRef83, 26) : readPlc(fib.tableRef80, fib.tableRef81, 26);
        List<sprcyaa> anchors = new ArrayList<sprcyaa>();
        for (int i = 0; i < spa.spr___2026(); i++) {
            byte[] b = spa.spr____106(i);
            anchors.add(new sprcyaa(i32(b, 0), i32(b, 4), i32(b, 8), i32(b, 12), i32(b, 16), u16(b, 20)));
        }
        CpTable<byte[]> boxes = headers ? readPlc(fib.tableRef116, fib.tableRef117, 22) : readPlc(fib.tableRef112, fib.tableRef113, 22);
        int[] shapeIds = new int[boxes.spr___2026()];
        for (int i = 0; i < shapeIds.length; i++) {
            shapeIds[i] = i32(boxes.spr____106(i), 14);
        }
        return new sprysaa(new CpTable<sprcyaa>(spa.spr______476(), anchors), boxes.spr______476(), shapeIds);
    }

    public ShapeBase spr_____6203(int shapeId, boolean inHeaders) {
        // Looks in the map filled by readDrawings for the chosen drawing; an unknown id gives
        // null.
        return (inHeaders ? headerShapes : shapes).get(shapeId);
    }

    /**
     * The drawings of the OfficeArtContent: the drawing group with its store of pictures, then each
     * drawing with the story it serves.
     */
    private void readDrawings(long fc, long lcb) {
        // The content starts with the drawing group container, whose 8-byte header gives its
        // length at byte 4. Inside it, the record of type 0xF001 is the picture store, and the
        // offset of each of its entries is kept in order. After the group, each drawing has a kind
        // byte, 1 for the headers drawing, and a length at byte 5, so the next drawing starts 9 +
        // length bytes on.
        if (lcb <= 0 || fc + lcb > table.length) {
            return;
        }
        int pos = (int) fc;
        int end = (int) (fc + lcb);
        int groupEnd = pos + 8 + i32(table, pos + 4);
        // Records follow one another: each one's 8-byte header plus the length at its byte 4 gives
        // the start of the next.
        for (int child = pos + 8; child + 8 <= groupEnd; child += 8 + i32(table, child + 4)) {
            if (u16(table, child + 2) == 0xF001) {
                int storeEnd = child + 8 + i32(table, child + 4);
                for (int entry = child + 8; entry + 8 <= storeEnd; entry += 8 + i32(table, entry + 4)) {
                    pictureStore.add(entry);
                }
            }
        }
        pos = groupEnd;
        while (pos + 9 <= end) {
            boolean header = table[pos] == 1;
            int length = i32(table, pos + 5);
            readShapes(table, pos + 9, pos + 9 + length, header ? headerShapes : shapes, null);
            pos += 9 + length;
        }
    }

    /** The picture of an entry (1-based) of the picture store: embedded in its OfficeArtFBSE, or in the WordDocument stream. */
    private byte[] storedPicture(int index) {
        // An index of 0 or past the store gives null. An entry longer than its fixed 36 bytes plus
        // its name holds the blip itself, and blipOf reads it starting from the entry's own
        // record. Otherwise the picture lies in the WordDocument stream at the offset and size
        // given in the entry, and null is returned when that range does not fit; an entry of
        // length 36 with no name is read this way.
        if (index < 1 || index > pictureStore.size()) {
            return null;
        }
        int entry = pictureStore.get(index - 1);
        int length = i32(table, entry + 4);
        int body = entry + 8;
        int nameLength = table[body + 33] & 0xff;
        if (length > 36 + nameLength) {
            return blipOf(table, entry, entry + 8 + length);
        }
        int delay = i32(table, body + 28);
        int size = i32(table, body + 20);
        return delay >= 0 && delay + size <= word.length ? blipOf(word, delay, delay + size) : null;
    }

    /** Reads the shapes of the containers in a range of records into a map by shape id, or into a group. */
    private void readShapes(byte[] b, int pos, int end, Map<Integer, ShapeBase> byId, ShapeGroup group) {
        // A group container, type 0xF003, may start with a shape container describing the group
        // itself. When that becomes a ShapeGroup, the rest of the container's shapes go into it,
        // else into the enclosing group. Each shape found is also put into byId, so nested shapes
        // are reachable by id, and a null shape such as the patriarch is put nowhere.
        while (pos + 8 <= end) {
            int type = u16(b, pos + 2);
            int length = i32(b, pos + 4);
            int body = pos + 8;
            if (type == 0xF003) {
                ShapeGroup inner = null;
                int first = body;
                if (first + 8 <= body + length && u16(b, first + 2) == 0xF004) {
                    ShapeBase groupShape = shapeOf(b, first + 8, first + 8 + i32(b, first + 4), null);
                    if (groupShape instanceof ShapeGroup) {
                        inner = (ShapeGroup) groupShape;
                        byId.put(inner.spr___199(), inner);
                        if (group != null) {
                            group.getChildObjects().add(inner);
                        }
                    }
                    first += 8 + i32(b, first + 4);
                }
                readShapes(b, first, body + length, byId, inner != null ? inner : group);
            } else if (type == 0xF004) {
                ShapeBase shape = shapeOf(b, body, body + length, null);
                if (shape != null) {
                    byId.put(shape.spr___199(), shape);
                    if (group != null) {
                        group.getChildObjects().add(shape);
                    }
                }
            }
            pos = body + length;
        }
    }

    /**
     * The shape of the records of an OfficeArtSpContainer: its type, id and flags from the
     * OfficeArtFSP, a group when fGroup is set, none for the patriarch (fPatriarch) of a drawing; its
     * picture is the one given, else the one its pib property names in the picture store.
     */
    private ShapeBase shapeOf(byte[] b, int pos, int end, byte[] picture) {
        int shapeType = -1;
        int id = 0;
        int flags = 0;
        int pib = 0;
        while (pos + 8 <= end) {
            // The instance is the top 12 bits of the record's first 16-bit value: in the FSP it is
            // the shape type, and in the property table it is the number of 6-byte properties.
            int instance = u16(b, pos) >>> 4;
            int type = u16(b, pos + 2);
            if (type == 0xF00A) {
                shapeType = instance;
                id = i32(b, pos + 8);
                flags = i32(b, pos + 12);
            } else if (type == 0xF00B) {
                for (int i = 0; i < instance && pos + 8 + i * 6 + 6 <= end; i++) {
                    // Property ids are the low 14 bits; the matched one gives pib, the 1-based
                    // picture store index used below.
                    if ((u16(b, pos + 8 + i * 6) & 0x3FFF) == 0x0104) {
                        pib = i32(b, pos + 8 + i * 6 + 2);
                    }
                }
            }
            pos += 8 + i32(b, pos + 4);
        }
        // Without an FSP the shape type stays -1, so the container gives no shape, and neither
        // does the patriarch flag.
        if (shapeType < 0 || (flags & 4) != 0) {
            return null;
        }
        ShapeBase shape;
        if ((flags & 1) != 0) {
            shape = new ShapeGroup(document);
        } else {
            ShapeObject object = new ShapeObject(document, shapeTypeOf(shapeType));
            byte[] data = picture != null ? picture : storedPicture(pib);
            if (data != null) {
                object.spr___9237().spr_____2892(data);
            }
            shape = object;
        }
        shape.setShapeId(id);
        return shape;
    }

    /**
     * Linear search over the shape types; a value that matches none gives Non_Primitive.
     */
    private static ShapeType shapeTypeOf(int value) {
        for (ShapeType type : ShapeType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return ShapeType.Non_Primitive;
    }

    /** The data of the first blip in a range of OfficeArtFBSE and blip records, or null. */
    private static byte[] blipOf(byte[] b, int pos, int end) {
        // An FBSE record, type 0xF007, keeps its blip after its 36 fixed bytes and its name, so
        // the search recurses into that part. In a blip record the low bit of the instance selects
        // one or two 16-byte UIDs to skip, and other blips skip one more byte after them. Any
        // other record is stepped over, and reaching the end gives null.
        while (pos + 8 <= end) {
            int instance = u16(b, pos) >>> 4;
            int type = u16(b, pos + 2);
            int length = i32(b, pos + 4);
            int body = pos + 8;
            if (type == 0xF007) {
                int nameLength = b[body + 33] & 0xff;
                return blipOf(b, body + 36 + nameLength, Math.min(body + length, end));
            }
            if (type >= 0xF018 && type <= 0xF117) {
                int uids = (instance & 1) != 0 ? 32 : 16;
                if (type == 0xF01A || type == 0xF01B || type == 0xF01C) {
                    // a metafile: its header, then the data, compressed unless fCompression says none
                    int header = body + uids;
                    byte[] metafile = Arrays.copyOfRange(b, header + 34, body + length);
                    // A compression byte of 0 means the data is inflated here; any other value
                    // returns the bytes as stored.
                    return b[header + 32] == 0 ? inflate(metafile) : metafile;
                }
                return Arrays.copyOfRange(b, body + uids + 1, body + length);
            }
            pos = body + length;
        }
        return null;
    }

    /**
     * Stops when the stream finishes, or when nothing more comes out because the inflater needs
     * input or a dictionary, and returns what was inflated so far. Malformed data throws
     * IllegalStateException, and the inflater is ended on every path.
     */
    private static byte[] inflate(byte[] compressed) {
        Inflater inflater = new Inflater();
        inflater.setInput(compressed);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IllegalStateException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    public ShapeObject spr_____6213(int length) {
        // Reads length bytes through the Data stream reader; they must open with a shape
        // container, and the picture, if any, is the first blip after it. Anything that does not
        // produce a ShapeObject, such as a group, gives null.
        byte[] b = data.spr___2552(length);
        if (b.length < 8 || u16(b, 2) != 0xF004) {
            return null;
        }
        // The container's end is clamped to the bytes read, so a length running past them cannot
        // reach beyond the array.
        int containerEnd = Math.min(8 + i32(b, 4), b.length);
        byte[] picture = blipOf(b, containerEnd, b.length);
        ShapeBase shape = shapeOf(b, 8, containerEnd, picture);
        return shape instanceof ShapeObject ? (ShapeObject) shape : null;
    }

    public sprnty spr_____6199(int objectId) {
        // Gives null when the object pool, or its storage of "_" followed by the id, is missing;
        // otherwise an object built with both constructor arguments null.
        Storage pool = storage.getStorage(CompoundFile.OBJECT_POOL);
        if (pool == null || pool.getStorage("_" + objectId) == null) {
            return null;
        }
        return new sprnty(null, null);
    }

    public boolean spr_____6201() {
        // the binary format keeps layout in table cells per shape, not as a document option
        return false;
    }

    public Object spr_____6214() {
        return fib;
    }

    public sprddba spr_____6052() {
        // Pairs two PLCs: the first with 4-byte items, the second with positions only, each cut to
        // its item count. For a positions-only PLC of lcb 12, that count is (12 - 4) / 4 = 2, so
        // its last position is dropped.
        return new sprddba(positionsOf(fib.tableRef44, fib.tableRef45, 4, true),
                positionsOf(fib.tableRef46, fib.tableRef47, 0, true));
    }

    public sprtvaa spr_____6064() {
        return new sprtvaa(positionsOf(fib.tableCount12, fib.tableCount13, 6, true),
                positionsOf(fib.tableCount14, fib.tableCount15, 4, true));
    }

    public sprbvaa spr_____6045() {
        // Each argument merges the positions of two PLCs into one ascending array, the first pair
        // with 6-byte items and the second with 4-byte ones.
        return new sprbvaa(merge(positionsOf(fib.tableOffset14, fib.tableOffset15, 6, true), positionsOf(fib.tableCount4, fib.tableCount5, 6, true)),
                merge(positionsOf(fib.tableOffset18, fib.tableOffset19, 4, true), positionsOf(fib.tableCount6, fib.tableCount7, 4, true)));
    }

    /**
     * Concatenates and sorts; equal positions stay duplicated, so {5, 9} and {5} give {5, 5, 9}.
     */
    private static int[] merge(int[] first, int[] second) {
        int[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        Arrays.sort(all);
        return all;
    }

    public sprweba spr_____6053() {
        // Each 30-byte ATRD starts with a 16-bit initials length, capped at 9 characters, followed
        // by the initials in UTF-16LE; its 16-bit value at byte 20 and 32-bit value at byte 26 are
        // passed on. The date is taken from the AtrdExtra only when that table is long enough for
        // this comment, and is otherwise 0, which dateTimeOf turns into null.
        CpTable<byte[]> plc = readPlc(fib.tableRef8, fib.tableRef9, 30);
        List<sprjdba> references = new ArrayList<sprjdba>();
        for (int i = 0; i < plc.spr___2026(); i++) {
            byte[] atrd = plc.spr____106(i);
            int count = Math.min(u16(atrd, 0), 9);
            String initials = new String(atrd, 2, count * 2, StandardCharsets.UTF_16LE);
            // the date of each comment stands in the AtrdExtra, 18 bytes a comment
            int extra = (int) fib.tableOffset8 + i * 18;
            // The third comment, i = 2, needs at least (2 + 1) * 18 = 54 bytes of AtrdExtra.
            int dateTime = fib.tableOffset9 >= (i + 1) * 18L && extra + 4 <= table.length ? i32(table, extra) : 0;
            references.add(new sprjdba(initials, u16(atrd, 20), i32(atrd, 26), dateTime));
        }
        List<String> authors = new ArrayList<String>();
        int pos = (int) fib.tableRef72;
        int end = (int) Math.min(fib.tableRef72 + fib.tableRef73, table.length);
        // Each author name is a 16-bit character count followed by that many UTF-16LE characters,
        // read until the range ends; an empty range gives no authors.
        while (fib.tableRef73 > 0 && pos + 2 <= end) {
            int count = u16(table, pos);
            authors.add(new String(table, pos + 2, count * 2, StandardCharsets.UTF_16LE));
            pos += 2 + count * 2;
        }
        return new sprweba(new CpTable<sprjdba>(plc.spr______476(), references),
                new CpTable<Object>(positionsOf(fib.tableRef10, fib.tableRef11, 0, false), null), authors,
                positionsOf(fib.tableRef84, fib.tableRef85, 4, true), positionsOf(fib.tableRef86, fib.tableRef87, 0, true));
    }

    public sprbqaa spr_____6047() {
        // Pairs a PLC with 2-byte items, cut to its item count, with a positions-only PLC that
        // keeps all of its positions, including the last.
        return new sprbqaa(positionsOf(fib.tableRef4, fib.tableRef5, 2, true), positionsOf(fib.tableRef6, fib.tableRef7, 0, false));
    }

    public sprbqaa spr_____6067() {
        return new sprbqaa(positionsOf(fib.tableRef92, fib.tableRef93, 2, true), positionsOf(fib.tableRef94, fib.tableRef95, 0, false));
    }

    public CpTable<?> spr_____6055() {
        // revision marks are character properties of the runs (sprmCFRMarkIns, sprmCFRMarkDel): the format keeps no table of their positions
        return new CpTable<Object>(new int[0], null);
    }
}
