package com.zennonex.com.spire.doc.packages;

/**
 * One level of a list as it is serialised: its index, start value, number format and the offset of
 * its number in the level text.
 */
public class ListLevelItem implements Element3 {

    /** Character positions of the level text. */
    public static final class CharCodes {
        /** The default: the level number stands first in the level text. */
        public static final CharCodes value = new CharCodes(1);

        private final int text;

        private CharCodes(int text) {
            this.text = text;
        }

        /** The offset of the level number in the level text. */
        public int getText() {
            return text;
        }
    }

    private IntWrapper levelIndex;
    private IntWrapper start;
    private IntWrapper numberFormat;
    private IntWrapper numberOffset;
    private boolean numbered;

    /** Takes level {@code levelIndex} of {@code level}, with the given number offset. */
    public void load(Document document, ListLevel level, int levelIndex, short numberOffset) {
        this.levelIndex = new IntWrapper(levelIndex);
        // An index past the start slots uses the last slot: index 5 with 3 starts reads slot 2. An
        // empty starts array gives slot -1 and throws.
        int slot = Math.min(levelIndex, level.getStarts().length - 1);
        this.start = new IntWrapper(level.getStarts()[slot]);
        // The same slot indexes the formats, so that array must be at least as long as the starts.
        // The byte is read unsigned: 0xFF gives 255, not -1.
        this.numberFormat = new IntWrapper(level.getNumberFormats()[slot] & 0xFF);
        this.numberOffset = new IntWrapper(numberOffset);
        this.numbered = level.isNumbered();
    }

    public IntWrapper getLevelIndex() {
        return levelIndex;
    }

    public IntWrapper getStart() {
        return start;
    }

    public IntWrapper getNumberFormat() {
        return numberFormat;
    }

    public IntWrapper getNumberOffset() {
        return numberOffset;
    }

    public boolean isNumbered() {
        return numbered;
    }

    @Override
    public AttributeDef[] getStyles() {
        // The level index is the only definition; the numbered flag is not written.
        return new AttributeDef[]{new AttributeDef(ListTableNames.decodeString(""), levelIndex)};
    }

    @Override
    public Attribute[] getItems() {
        return new Attribute[]{
                new Attribute(ListTableNames.decodeString(""), start),
                new Attribute(ListTableNames.decodeString(""), numberFormat),
                new Attribute(ListTableNames.decodeString(""), numberOffset)};
    }
}
