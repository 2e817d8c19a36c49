package com.zennonex.com.spire.doc.packages;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;

/** A logical font of a metafile: height, escapement, weight, italic and face name. */
public class sprimk extends MetafileObject {
    private int height;
    private int escapement;
    private int weight;
    private boolean italic;
    private String faceName = "";
    private Face face;

    /** The installed font of a face name. */
    public static class Face {
        private final String name;
        private sprrql file;
        private boolean looked;

        Face(String name) {
            this.name = name;
        }

        /** The glyphs of the installed font of the name, or null when no such font is installed. */
        public sprrql spr___19915() {
            // The lookup runs once per face, and a miss is remembered as null.
            if (!looked) {
                looked = true;
                String[] families = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
                // Family names are compared without case.
                if (Arrays.stream(families).anyMatch(f -> f.equalsIgnoreCase(name))) {
                    file = new sprrql(new Font(name, Font.PLAIN, 1));
                }
            }
            return file;
        }
    }

    /** Reads a font record: the index, then the logical font. */
    public void spr___18408(sprrpk reader) {
        index = reader.spr___2666();
        height = reader.spr___2666();
        // Skipped values must still be read to keep the record in step.
        reader.spr___2666();
        escapement = reader.spr___2666();
        reader.spr___2666();
        weight = reader.spr___2666();
        italic = reader.spr___421() != 0;
        // Seven one-unit fields after italic are read and dropped.
        for (int i = 0; i < 7; i++) {
            reader.spr___421();
        }
        // The face name is 32 characters; anything after the first NUL is dropped.
        String name = reader.spr___2738(32);
        int end = name.indexOf('\0');
        faceName = end >= 0 ? name.substring(0, end) : name;
        face = new Face(faceName);
    }

    /** The face of the font. */
    public Face spr___17110() {
        return face;
    }

    /** The height in logical units: negative for the character height, positive for the cell height. */
    public int getHeight() {
        return height;
    }

    /** The angle of the baseline in tenths of degrees, counter-clockwise. */
    public int getEscapement() {
        return escapement;
    }

    /** The font of the face, weight and slant at the size. */
    public Font toFont(float size) {
        // A weight of 600 or more is bold: 400 is plain, 700 bold.
        int style = (weight >= 600 ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0);
        // An empty face name falls back to the sans-serif family.
        return new Font(faceName.isEmpty() ? Font.SANS_SERIF : faceName, style, 1).deriveFont(size);
    }
}
