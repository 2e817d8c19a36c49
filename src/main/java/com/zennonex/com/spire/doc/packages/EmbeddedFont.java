package com.zennonex.com.spire.doc.packages;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A font program held in memory (a TrueType/OpenType file, a font of a collection, or a Type 1
 * program), with the glyphs added to it and the characters mapped to them; its outlines and
 * metrics are read through java.awt.
 */
public class EmbeddedFont implements PdfFontReference {

    /**
     * One shared context with no transform and fractional metrics on, so advances are not rounded
     * to whole pixels.
     */
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    private byte[] data;
    private int index;
    private Font program;
    /**
     * Empty rather than null until a program or caller gives a name.
     */
    private String fontName = "";
    private String familyName = "";
    private boolean vertical;
    private boolean embedded;
    private boolean trueType;
    private float italicAngle;
    private final CharGlyphMap encoding = new CharGlyphMap();
    private final ProgramFile fontFile = new ProgramFile();
    private final List<GlyphMetrics> glyphs = new ArrayList<GlyphMetrics>();
    /**
     * A TreeSet keeps glyph indexes sorted and each one only once.
     */
    private final java.util.Set<Integer> usedGlyphs = new java.util.TreeSet<Integer>();
    private final Settings settings = new Settings();
    private final CodeMap charMap = new CodeMap();
    private Program fontProgram;

    /** A font with no program yet, to which glyphs are added. */
    public EmbeddedFont() {
    }

    /** The font {@code index} of the program bytes (0 for a file of one font). */
    EmbeddedFont(byte[] data, int index) {
        this.data = data;
        this.index = index;
        // May be null. Then hasProgram is false, getGlyphOutline returns null, and the descriptor
        // gets no metrics.
        this.program = FontOutlines.load(data, index);
        // Set from the bytes alone, whether or not the load succeeded.
        this.trueType = data != null && FontOutlines.isSfnt(data);
        if (program != null) {
            fontName = program.getFontName();
            familyName = program.getFamily();
        }
    }

    /** A copy of the program of {@code source} (its name only, when it is not held in memory). */
    public static EmbeddedFont createFrom(PdfFontReference source, FontOptions options) {
        EmbeddedFont font;
        if (source instanceof EmbeddedFont) {
            EmbeddedFont from = (EmbeddedFont) source;
            // The new font holds the same byte array and loads its program again. The names from
            // the source are set afterwards, so they replace the loaded names.
            font = new EmbeddedFont(from.data, from.index);
            font.familyName = from.familyName;
            font.fontName = from.fontName;
        } else {
            font = new EmbeddedFont();
            if (source != null) {
                font.fontName = source.getFontName();
                // A reference gives only a font name, so the family takes that name too.
                font.familyName = source.getFontName();
            }
        }
        // Null options mean not embedded.
        font.embedded = options != null && options.isEmbedded();
        return font;
    }

    /** True when java.awt could read the program. */
    boolean hasProgram() {
        return program != null;
    }

    /** The program bytes: those last given to one of the program's font file streams, else those loaded; or null. */
    byte[] getData() {
        if (fontProgram != null) {
            // FontFile3 is tried first, then the CID font file, then FontFile; the first stream
            // with data wins. getData never creates the program, so before getFontProgram it
            // returns the loaded bytes.
            for (FontFileStream stream : new FontFileStream[] {fontProgram.fontFile3, fontProgram.cidFontFile, fontProgram.fontFile}) {
                if (stream != null && stream.data != null) {
                    return stream.data;
                }
            }
        }
        return data;
    }

    /** The index of the font in its collection. */
    int getIndex() {
        return index;
    }

    @Override
    public String getFontName() {
        return fontName;
    }

    public void setFontName(String value) {
        fontName = value;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String value) {
        familyName = value;
    }

    public void setVertical(boolean value) {
        vertical = value;
    }

    public void setItalicAngle(float value) {
        italicAngle = value;
    }

    public void setEmbedded(boolean value) {
        embedded = value;
    }

    public void setTrueType(boolean value) {
        trueType = value;
    }

    /** The name of the font (as written in a PDF font dictionary). */
    public String getName() {
        return fontName;
    }

    public void setName(String value) {
        fontName = value;
    }

    /** Sets the format of the program (one of the {@link ProgramFormat} types). */
    public void setFontType(int type) {
        // Creates the program if needed; only the format changes, and the streams built from the
        // data stay as they are.
        getFontProgram().format = new ProgramFormat(type);
    }

    /** The program as a PDF font holds it: its format, font file streams and descriptor. */
    public Program getFontProgram() {
        // Built on first call from the data, index and italic angle at that moment. Later
        // setItalicAngle calls do not reach the descriptor.
        if (fontProgram == null) {
            fontProgram = new Program();
        }
        return fontProgram;
    }

    public Settings getSettings() {
        return settings;
    }

    /** The characters of the font by code, as glyphs. */
    public CodeMap getCharMap() {
        return charMap;
    }

    /** Adds a glyph of the program to those the font uses; its CID is its glyph index (the whole program is kept). */
    public int addGlyph(int glyphIndex) {
        // Adding the same index twice has no effect; the CID returned is the index itself.
        usedGlyphs.add(glyphIndex);
        return glyphIndex;
    }

    /** The glyph index of a glyph of this font. */
    public int getGlyphIndex(Glyph glyph) {
        return glyph.getId();
    }

    /** The program file, with the names to be written into it. */
    public ProgramFile getFontFile() {
        return fontFile;
    }

    @Override
    public CharGlyphMap getEncoding() {
        return encoding;
    }

    /** The glyph id a key stands for in the program, or -1. */
    private int glyphIdOf(GlyphKey key) {
        // A NamedGlyph goes by its code even when it is also a GlyphOutline.
        if (key instanceof GlyphOutline && !(key instanceof NamedGlyph)) {
            return ((GlyphOutline) key).getGlyphIndex();
        }
        if (key instanceof NamedGlyph) {
            Integer code = ((NamedGlyph) key).getCode();
            // A named glyph with no code has no id.
            return code == null ? -1 : FontOutlines.glyphIdOf(program, code);
        }
        return -1;
    }

    @Override
    public GlyphMetrics getGlyphOutline(GlyphKey glyph) {
        int gid = glyphIdOf(glyph);
        // Ids outside the program are refused here rather than passed to createGlyphVector.
        if (program == null || gid < 0 || gid >= program.getNumGlyphs()) {
            return null;
        }
        GlyphVector gv = program.createGlyphVector(FRC, new int[] {gid});
        Rectangle2D box = gv.getGlyphOutline(0).getBounds2D();
        GlyphMetrics metrics = new GlyphMetrics();
        metrics.setAdvanceWidth(gv.getGlyphMetrics(0).getAdvanceX());
        // The left side bearing is the left edge of the outline box.
        metrics.setLeftSideBearing(box.getMinX());
        metrics.setXMin(box.getMinX());
        metrics.setXMax(box.getMaxX());
        // Java2D y grows downward, so bounds are negated to y up. A box from y -0.7 to 0.2 gives
        // yMin -0.2 and yMax 0.7; top equals yMax.
        metrics.setYMin(-box.getMaxY());
        metrics.setYMax(-box.getMinY());
        metrics.setTop(-box.getMinY());
        return metrics;
    }

    /** The index of the glyph in this font; a glyph not yet in it is added. */
    public int indexOf(GlyphMetrics metrics) {
        // Found by equals in a linear search. Glyphs are never removed, so an index once given
        // stays valid.
        int at = glyphs.indexOf(metrics);
        if (at < 0) {
            glyphs.add(metrics);
            at = glyphs.size() - 1;
        }
        return at;
    }

    /** The characters of a font and the glyphs they map to. */
    public final class CharGlyphMap {

        /**
         * Characters mapped by setGlyph; these take precedence over the program's own map.
         */
        private final Map<Character, Integer> assigned = new HashMap<Character, Integer>();

        /** The glyph of a character: as assigned by {@link #setGlyph}, else from the program's character map; the missing glyph when there is none. */
        public GlyphKey getGlyph(char c) {
            Integer gid = assigned.get(c);
            if (gid != null) {
                return new IndexedGlyph(gid);
            }
            int found = FontOutlines.glyphIdOf(program, c);
            // Glyph 0 and negative results both give the missing glyph.
            return found > 0 ? new IndexedGlyph(found) : IndexedGlyph.MISSING;
        }

        /** The glyph of a character by its standard glyph name. */
        public GlyphKey getGlyphAlt(char c) {
            // The name is not checked against the program.
            return new NamedGlyph(EncodingRegistry.nameOfCode(c));
        }

        /** Maps the character to the glyph {@code glyphIndex}. */
        public void setGlyph(int glyphIndex, char c) {
            // A character maps to one glyph; a later call replaces the earlier one.
            assigned.put(c, glyphIndex);
        }
    }

    /** The program file of a font, with the names to write into its name table. */
    public static final class ProgramFile {

        private final NameEntries tables = new NameEntries();

        public NameEntries getTables() {
            return tables;
        }
    }

    /** Names to be given to a font when it is written out: the first is its family and full name. */
    public static final class NameEntries {

        private final List<String> entries = new ArrayList<String>();

        public void addEntry(String name) {
            entries.add(name);
        }

        public List<String> getEntries() {
            return entries;
        }
    }

    /** The characters of the font by code: the glyphs the program's character map gives, and those mapped to it. */
    public final class CodeMap {

        private final Map<Integer, Character> byCid = new HashMap<Integer, Character>();

        /** The glyph of a character code (a {@link Glyph} whose id is the glyph index; 0 when unmapped). */
        public Object getGlyph(char c) {
            // A negative lookup result becomes glyph 0.
            return new Glyph(Math.max(FontOutlines.glyphIdOf(program, c), 0));
        }

        /** Records that the CID stands for the character. */
        public void addMapping(int cid, char c) {
            // One character per CID; a later mapping replaces the earlier one.
            byCid.put(cid, c);
        }
    }

    /** Bold, italic and size of the font as shown. */
    public static final class Settings {

        private boolean bold;
        private boolean italic;
        private float size;

        public boolean isBold() {
            return bold;
        }

        public void setBold(boolean value) {
            bold = value;
        }

        public boolean isItalic() {
            return italic;
        }

        public void setItalic(boolean value) {
            italic = value;
        }

        public float getSize() {
            return size;
        }

        public void setSize(float value) {
            size = value;
        }
    }

    /** The format of a font program. */
    public static final class ProgramFormat {

        public static final int TRUE_TYPE = 0;
        public static final int TYPE1 = 1;
        public static final int COMPACT = 2;

        private final int type;

        public ProgramFormat(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** The vertical metrics, flags and box a font descriptor gives, in 1/1000 em. */
    public static final class Descriptor {

        private float ascent;
        private float descent;
        private float capHeight;
        private int flags;
        private float italicAngle;
        private float stemV;
        private Rectangle3 fontBBox = new Rectangle3();
        private float xHeight;
        private float leading;
        private float missingWidth;

        public float getAscent() { return ascent; }
        public void setAscent(float value) { ascent = value; }
        public float getDescent() { return descent; }
        public void setDescent(float value) { descent = value; }
        public float getCapHeight() { return capHeight; }
        public void setCapHeight(float value) { capHeight = value; }
        public int getFlags() { return flags; }
        public void setFlags(int value) { flags = value; }
        public float getItalicAngle() { return italicAngle; }
        public void setItalicAngle(float value) { italicAngle = value; }
        public float getStemV() { return stemV; }
        public void setStemV(float value) { stemV = value; }
        public Rectangle3 getFontBBox() { return fontBBox; }
        public void setFontBBox(Rectangle3 value) { fontBBox = value; }
        public float getXHeight() { return xHeight; }
        public void setXHeight(float value) { xHeight = value; }
        public float getLeading() { return leading; }
        public void setLeading(float value) { leading = value; }
        public float getMissingWidth() { return missingWidth; }
        public void setMissingWidth(float value) { missingWidth = value; }
    }

    /**
     * The program as a PDF font holds it: a Type 1 program in FontFile, a TrueType one in the
     * FontFile2 of a CID font, a compact one in FontFile3; and the descriptor.
     */
    public final class Program {

        ProgramFormat format;
        FontFileStream fontFile;
        CidFontFile cidFontFile;
        FontFile3Stream fontFile3;
        /**
         * Filled once, in the constructor.
         */
        private final Descriptor descriptor = new Descriptor();

        Program() {
            // With no data the format is TrueType. Type 1 is tested before sfnt; bytes that are
            // neither are treated as compact.
            int type = data == null ? ProgramFormat.TRUE_TYPE
                    : FontOutlines.isType1(data) ? ProgramFormat.TYPE1
                    : FontOutlines.isSfnt(data) ? ProgramFormat.TRUE_TYPE : ProgramFormat.COMPACT;
            format = new ProgramFormat(type);
            if (data != null) {
                // TrueType bytes go through SfntTables, read at index and written again; other
                // formats are stored as given.
                byte[] single = type == ProgramFormat.TRUE_TYPE ? SfntTables.write(SfntTables.read(data, index)) : data;
                if (type == ProgramFormat.TYPE1) {
                    fontFile = new FontFileStream(this);
                    fontFile.data = single;
                } else if (type == ProgramFormat.TRUE_TYPE) {
                    cidFontFile = new CidFontFile(this);
                    cidFontFile.data = single;
                } else {
                    fontFile3 = new FontFile3Stream(this);
                    fontFile3.data = single;
                }
            }
            if (program != null) {
                float[] line = FontOutlines.lineMetrics(program);
                // Line metrics are scaled to 1/1000 em. A line[0] of 0.9 gives an ascent of 900;
                // descent is negated, so 0.2 gives -200.
                descriptor.setAscent(line[0] * 1000);
                descriptor.setDescent(-line[1] * 1000);
                descriptor.setLeading(line[2] * 1000);
                descriptor.setItalicAngle(italicAngle);
                Rectangle2D box = program.getMaxCharBounds(FRC);
                // The box's y is -maxY, its bottom edge once y points up.
                descriptor.setFontBBox(new Rectangle3((float) box.getX(), (float) -box.getMaxY(), (float) box.getWidth(), (float) box.getHeight()));
            }
        }

        public ProgramFormat getFormat() {
            return format;
        }

        /** The characters of the font and their glyphs. */
        public CharGlyphMap getEncoding() {
            return encoding;
        }

        /** Takes over the glyphs mapped in another font's encoding. */
        public void setEncoding(CharGlyphMap value) {
            // Entries of the other map are added, replacing those for the same character; none are
            // removed.
            if (value != encoding) {
                encoding.assigned.putAll(value.assigned);
            }
        }

        public FontFileStream getFontFile() {
            return fontFile;
        }

        public void setFontFile(FontFileStream value) {
            fontFile = value;
        }

        public CidFontFile getCidFontFile() {
            return cidFontFile;
        }

        public void setCidFontFile(CidFontFile value) {
            cidFontFile = value;
        }

        public FontFile3Stream getFontFile3() {
            return fontFile3;
        }

        public void setFontFile3(FontFile3Stream value) {
            fontFile3 = value;
        }

        public Descriptor getDescriptor() {
            return descriptor;
        }
    }
}
