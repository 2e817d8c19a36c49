package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;

/** Characters read from one piece, with the stream offset and character position of each. */
public class spriyaa {

    private final char[] chars;
    private final sprqxaa place;
    private final int fileOffset;

    /**
     * Characters read from a piece.
     * @param place the piece and the count of piece characters before the first one
     * @param fileOffset the stream offset of the first character
     */
    public spriyaa(char[] chars, sprqxaa place, int fileOffset) {
        this.chars = chars;
        this.place = place;
        this.fileOffset = fileOffset;
    }

    /** The characters from start (inclusive) to end (exclusive) of another chunk. */
    public spriyaa(spriyaa chunk, int start, int end) {
        // The piece offset moves by start, and the stream offset uses the piece's character width.
        // Start 3 of a two-byte chunk at stream offset 100 begins at 106.
        this(Arrays.copyOfRange(chunk.chars, start, end),
                new sprqxaa(chunk.place.spr_____18798(), chunk.place.getOffset() + start),
                chunk.spr_____13197(start));
    }

    /** The characters. */
    public char[] spr_____13195() {
        return chars;
    }

    /** True when the characters take two bytes each in the stream. */
    public boolean spr___12661() {
        return place.spr_____18798().spr_;
    }

    /** The stream offset (FC) of the character at index. */
    public int spr_____13197(int index) {
        // Index 5 from stream offset 100 gives 110 for two-byte characters, or 105 for one-byte.
        return fileOffset + index * (spr___12661() ? 2 : 1);
    }

    /** The character position (CP) of the character at index. */
    public int spr_____13199(int index) {
        // The start position of the piece, plus its characters before this chunk, plus the index.
        return place.spr_____18798().spr_____19714().spr___412() + place.getOffset() + index;
    }

    /** The piece the characters come from. */
    public sprqxaa spr_____13198() {
        return place;
    }

    /** The last character. */
    public char spr___22564() {
        // An empty chunk has no last character and throws.
        return chars[chars.length - 1];
    }
}
