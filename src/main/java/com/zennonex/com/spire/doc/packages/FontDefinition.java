package com.zennonex.com.spire.doc.packages;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.ByteArrayInputStream;
import java.io.IOException;

/** One font of a font source: the source, the index of the font in it (for a collection) and a key. */
public class FontDefinition {

    private final String key;
    private final FontSource source;
    private final int index;
    private String fontName;

    public FontDefinition(String key, FontSource source) {
        this(key, source, 0);
    }

    public FontDefinition(String key, FontSource source, int index) {
        this.key = key;
        this.source = source;
        this.index = index;
    }

    public String getKey() {
        return key;
    }

    public FontSource getSource() {
        return source;
    }

    /** The index of the font in a font collection; 0 for a single font. */
    public int getIndex() {
        return index;
    }

    /** The full name of the font, read from its name table; "" when the data cannot be read as a font. */
    public String getFontName() {
        if (fontName == null) {
            // The empty name is stored before reading, so a failed read is not retried on later
            // calls.
            fontName = "";
            try {
                byte[] data = FontStream.readAll(source.getStream());
                Font[] fonts = Font.createFonts(new ByteArrayInputStream(data));
                // An index beyond the fonts found in the data leaves the name empty.
                if (index < fonts.length) {
                    fontName = fonts[index].getFontName();
                }
            } catch (FontFormatException | IOException | RuntimeException e) {
                fontName = "";
            }
        }
        return fontName;
    }
}
