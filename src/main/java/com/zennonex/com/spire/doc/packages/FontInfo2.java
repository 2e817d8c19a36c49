package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;

/** A font of a document's font table: its names, its classification and its embedded faces. */
public class FontInfo2 {

    private final Document document;
    private final String name;
    private String altName;
    private byte[] panose;
    private Integer charset;
    private Integer family;
    private Integer pitch;
    /**
     * A font counts as TrueType until told otherwise.
     */
    private boolean trueType = true;
    private byte[] signature;
    private int fontSource;
    private FontEmbedFlags embedFlags;
    /**
     * There is one slot per FontFace, indexed by ordinal.
     */
    private final EmbeddedFont2[] embeddedFonts = new EmbeddedFont2[FontFace.values().length];

    public FontInfo2(Document document, String name) {
        this.document = document;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The other name of the font, or null. */
    public String getAltName() {
        return altName;
    }

    public void setAltName(String value) {
        altName = value;
    }

    /** The ten bytes of the PANOSE classification, or null. */
    public byte[] getPanose() {
        return panose;
    }

    public void setPanose(byte[] value) {
        panose = value;
    }

    /** The character set, or null; 2 (the symbol set) for a symbol font. */
    public Integer getCharset() {
        // Only an unset charset is replaced; a charset that was set wins, even for a symbol font.
        if (charset == null && embedFlags == FontEmbedFlags.SYMBOL) {
            return Integer.valueOf(2);
        }
        return charset;
    }

    /** The family (0 any, 1 roman, 2 swiss, 3 modern, 4 script, 5 decorative), or null. */
    public Integer getFamily() {
        return family;
    }

    /** The pitch (0 default, 1 fixed, 2 variable), or null. */
    public Integer getPitch() {
        return pitch;
    }

    public boolean isTrueType() {
        return trueType;
    }

    /** The Unicode and code page ranges of the font, 24 bytes, or null. */
    public byte[] getSignature() {
        return signature;
    }

    public void setSignature(byte[] value) {
        signature = value;
    }

    /** Where the font comes from: 1 a font named for embedding, 2 a symbol font read from its file. */
    public void setFontSource(int value) {
        fontSource = value;
    }

    public void setEmbedFlags(FontEmbedFlags value) {
        embedFlags = value;
    }

    /** Embeds a face of the font; a face embedded before is replaced. */
    public void addEmbeddedFont(byte[] data, FontOptions options, FontFace face, boolean subsetted) {
        // With options that do not embed, the face is dropped without error.
        if (options.isEmbedded()) {
            embeddedFonts[face.ordinal()] = new EmbeddedFont2(data, face, subsetted);
        }
    }

    /** The embedded faces, by face (null where a face is not embedded); null when the options are not for embedding. */
    public EmbeddedFont2[] getEmbeddedFonts(FontOptions options) {
        // Callers get a copy of the array, but the faces in it are shared.
        return options.isEmbedded() ? embeddedFonts.clone() : null;
    }
}
