package com.zennonex.com.spire.pdf.graphics;

import com.zennonex.com.spire.doc.packages.Encoding;
import com.zennonex.com.spire.doc.packages.FontInternals;
import com.zennonex.com.spire.doc.packages.FontProgram;
import com.zennonex.com.spire.doc.packages.FontStyle;
import com.zennonex.com.spire.doc.packages.GlyphWidths;
import com.zennonex.com.spire.doc.packages.PrimitiveObject;
import com.zennonex.com.spire.doc.packages.TrueTypeFontInfo;

/** A TrueType font: its font program, and how it is written (composite Unicode or not, embedded or not). */
public class PdfTrueTypeFont extends PdfFontBase {
    /** The encoding of the names of simple TrueType fonts (code page 1252). */
    public static final Encoding ENCODING = Encoding.fromCodePage(1252);

    private final FontProgram fontProgram;
    private final boolean unicode;
    private final boolean embedded;
    private final FontInternals fontInternals;

    public PdfTrueTypeFont(FontProgram fontProgram, boolean unicode, boolean embedded) {
        this.fontProgram = fontProgram;
        this.unicode = unicode;
        this.embedded = embedded;
        this.fontInternals = new ProgramInternals(fontProgram);
    }

    /** A simple (not Unicode), not embedded font measured and described by the internals. */
    public PdfTrueTypeFont(FontInternals fontInternals) {
        this.fontProgram = null;
        this.unicode = false;
        this.embedded = false;
        this.fontInternals = fontInternals;
    }

    /** The object that measures and describes the font: the internals given, or the font program's. */
    public FontInternals getFontInternals() {
        return fontInternals;
    }

    /** The internals of a font made from a font program, handing each call on to the program. */
    private static final class ProgramInternals implements FontInternals {
        private final FontProgram program;

        ProgramInternals(FontProgram program) {
            this.program = program;
        }

        @Override
        public void build() {
            program.initialize();
        }

        @Override
        public PrimitiveObject getDictionary() {
            return program.getFontDict();
        }

        @Override
        public GlyphWidths getMetrics() {
            return program.getFontMetrics();
        }

        @Override
        public TrueTypeFontInfo getFontInfo() {
            return program.getFontInfo();
        }

        @Override
        public FontStyle getFont() {
            return program.getSourceFont();
        }

        @Override
        public float getFontSize() {
            return program.getFontSize();
        }

        @Override
        public int getCharWidth(char ch) {
            return program.getCharWidth(ch);
        }

        @Override
        public int measureWidth(String line) {
            return program.measureWidth(line);
        }

        @Override
        public boolean isLatin1(char ch) {
            return ch <= 0xFF;
        }

        @Override
        public boolean isLatin1String(String value) {
            if (value == null) {
                return false;
            }
            for (int i = 0; i < value.length(); i++) {
                if (value.charAt(i) > 0xFF) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean isSameFont(PdfFontBase font) {
            return program.isSameFont(font);
        }

        @Override
        public void dispose() {
            program.close();
        }
    }

    public FontProgram getFontProgram() {
        return fontProgram;
    }

    /** Whether the font is written as a composite font with Unicode text. */
    public boolean isUnicode() {
        return unicode;
    }

    /** Whether the font program is embedded in the document. */
    public boolean isEmbedded() {
        return embedded;
    }
}
