package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A font installed on the system: its family name, size and style (1 bold, 2 italic). */
public class SystemFont {
    /** The installed face a system font is drawn with. */
    public static class Face {
        private final Source source;

        Face(Source source) {
            this.source = source;
        }

        public Source getSource() {
            return source;
        }
    }

    /** The font file of a face. */
    public static class Source {
        private final String path;

        Source(String path) {
            this.path = path;
        }

        /** The bytes of the font file. */
        public FontStream openStream() {
            try {
                return new FontStream(Files.readAllBytes(Paths.get(path)));
            } catch (IOException e) {
                // An unreadable file surfaces as an unchecked exception, never as null.
                throw new UncheckedIOException(e);
            }
        }
    }

    private final String fontName;
    private final float size;
    private final int style;
    private String path;

    public SystemFont(String fontName, float size, int style) {
        this(fontName, size, style, null);
    }

    /**
     * A known path lets getFace skip the folder search, while the public constructor leaves it
     * null.
     */
    SystemFont(String fontName, float size, int style, String path) {
        this.fontName = fontName;
        this.size = size;
        this.style = style;
        this.path = path;
    }

    public String getFontName() {
        return fontName;
    }

    /**
     * The installed face of the family with the style, or of the family in its nearest style.
     * A family that is not installed has no face.
     */
    public Face getFace() {
        // A found path is remembered, so the folders are searched only until one lookup succeeds.
        if (path == null) {
            String best = null;
            int bestScore = -1;
            for (String file : SystemFontSource.fontFilePaths()) {
                for (String[] names : SystemFontSource.readFaceNames(file)) {
                    if (!names[0].equalsIgnoreCase(fontName)) {
                        continue;
                    }
                    int faceStyle = SystemFontSource.styleOf(names[1]);
                    // The score is 4 minus the number of differing style bits: a bold request
                    // against a bold-italic face scores 3, and an exact match scores 4.
                    int score = 4 - Integer.bitCount(faceStyle ^ style);
                    // The comparison is strictly greater, so on a tie the first file in folder
                    // order wins.
                    if (score > bestScore) {
                        bestScore = score;
                        best = file;
                    }
                }
            }
            if (best == null) {
                // Nothing is remembered on a miss, so the next call searches again.
                return null;
            }
            path = best;
        }
        return new Face(new Source(path));
    }
}
