package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.CharacterSpacing;

/** The properties of a paragraph that line breaking reads: East Asian spacing and line rules. */
public class ParaProperties {
    /**
     * All flags start false and the compression level starts at 0.
     */
    private boolean inline;
    private boolean hangingAllowed;
    private boolean compressing;
    private boolean spaceCompression;
    private boolean suppressed;
    /**
     * No range is checked; the value is kept as given.
     */
    private int compressionLevel;
    /**
     * Punctuation is not compressed until a spacing is set.
     */
    private CharacterSpacing characterSpacing = CharacterSpacing.do_Not_Compress;

    /** Whether the paragraph is laid out by the rules of Latin text (not East Asian grid rules). */
    public boolean isInline() {
        return inline;
    }

    public void setInline(boolean value) {
        inline = value;
    }

    /** Whether punctuation may hang past the end of a line. */
    public boolean isHangingAllowed() {
        return hangingAllowed;
    }

    public void setHangingAllowed(boolean value) {
        hangingAllowed = value;
    }

    /** Whether punctuation is compressed. */
    public boolean isCompressing() {
        return compressing;
    }

    public void setCompressing(boolean value) {
        compressing = value;
    }

    /** Whether spaces are compressed so that a line ends at a space. */
    public boolean compressesSpaces() {
        return spaceCompression;
    }

    public void setSpaceCompression(boolean value) {
        spaceCompression = value;
    }

    /** Whether leading tabs are laid out as groups. */
    public boolean isSuppressed() {
        return suppressed;
    }

    public void setSuppressed(boolean value) {
        suppressed = value;
    }

    /** The CompressionLevel value of the paragraph. */
    public int getCompressionLevel() {
        return compressionLevel;
    }

    public void setCompressionLevel(int value) {
        compressionLevel = value;
    }

    public CharacterSpacing getCharacterSpacing() {
        return characterSpacing;
    }

    public void setCharacterSpacing(CharacterSpacing value) {
        characterSpacing = value;
    }
}
