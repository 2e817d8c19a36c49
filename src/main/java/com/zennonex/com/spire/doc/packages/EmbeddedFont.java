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

    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    private byte[] data;
    private int index;
    private Font program;
    private String fontName = "";
    private String familyName = "";
    private boolean vertical;
    private boolean embedded;
    private boolean trueType;
    private float italicAngle;
    private final CharGlyphMap encoding = new CharGlyphMap();
    private final ProgramFile fontFile = new ProgramFile();
    private final List<GlyphMetrics> glyphs = new ArrayList<GlyphMetrics>();

    /** A font with no program yet, to which glyphs are added. */
    public EmbeddedFont() {
    }

    /** The font {@code index} of the program bytes (0 for a file of one font). */
    EmbeddedFont(byte[] data, int index) {
        this.data = data;
        this.index = index;
        this.program = FontOutlines.load(data, index);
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
            font = new EmbeddedFont(from.data, from.index);
            font.familyName = from.familyName;
            font.fontName = from.fontName;
        } else {
            font = new EmbeddedFont();
            if (source != null) {
                font.fontName = source.getFontName();
                font.familyName = source.getFontName();
            }
        }
        font.embedded = options != null && options.isEmbedded();
        return font;
    }

    /** True when java.awt could read the program. */
    boolean hasProgram() {
        return program != null;
    }

    /** The program bytes as loaded, or null. */
    byte[] getData() {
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
        if (key instanceof GlyphOutline && !(key instanceof NamedGlyph)) {
            return ((GlyphOutline) key).getGlyphIndex();
        }
        if (key instanceof NamedGlyph) {
            Integer code = ((NamedGlyph) key).getCode();
            return code == null ? -1 : FontOutlines.glyphIdOf(program, code);
        }
        return -1;
    }

    @Override
    public GlyphMetrics getGlyphOutline(GlyphKey glyph) {
        int gid = glyphIdOf(glyph);
        if (program == null || gid < 0 || gid >= program.getNumGlyphs()) {
            return null;
        }
        GlyphVector gv = program.createGlyphVector(FRC, new int[] {gid});
        Rectangle2D box = gv.getGlyphOutline(0).getBounds2D();
        GlyphMetrics metrics = new GlyphMetrics();
        metrics.setAdvanceWidth(gv.getGlyphMetrics(0).getAdvanceX());
        metrics.setLeftSideBearing(box.getMinX());
        metrics.setXMin(box.getMinX());
        metrics.setXMax(box.getMaxX());
        metrics.setYMin(-box.getMaxY());
        metrics.setYMax(-box.getMinY());
        metrics.setTop(-box.getMinY());
        return metrics;
    }

    /** The index of the glyph in this font; a glyph not yet in it is added. */
    public int indexOf(GlyphMetrics metrics) {
        int at = glyphs.indexOf(metrics);
        if (at < 0) {
            glyphs.add(metrics);
            at = glyphs.size() - 1;
        }
        return at;
    }

    /** The characters of a font and the glyphs they map to. */
    public final class CharGlyphMap {

        private final Map<Character, Integer> assigned = new HashMap<Character, Integer>();

        /** The glyph of a character: as assigned by {@link #setGlyph}, else from the program's character map; the missing glyph when there is none. */
        public GlyphKey getGlyph(char c) {
            Integer gid = assigned.get(c);
            if (gid != null) {
                return new IndexedGlyph(gid);
            }
            int found = FontOutlines.glyphIdOf(program, c);
            return found > 0 ? new IndexedGlyph(found) : IndexedGlyph.MISSING;
        }

        /** The glyph of a character by its standard glyph name. */
        public GlyphKey getGlyphAlt(char c) {
            return new NamedGlyph(EncodingRegistry.nameOfCode(c));
        }

        /** Maps the character to the glyph {@code glyphIndex}. */
        public void setGlyph(int glyphIndex, char c) {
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
}
