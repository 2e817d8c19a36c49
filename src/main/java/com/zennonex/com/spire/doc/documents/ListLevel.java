package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;

/** One level of a list: its numbering pattern, label text and indents. */
public class ListLevel extends DocumentSerializable {

    private final int levelIndex;
    private ListPatternType patternType;
    /**
     * Empty rather than null, so label concatenation never yields the text "null".
     */
    private String bulletCharacter = "";
    private String numberPrefix = "";
    /**
     * With these defaults item 0 of a numbered level reads "1.".
     */
    private String numberSufix = ".";
    private int startAt = 1;
    private float numberPosition;
    private float textPosition;
    private float tabSpaceAfter;
    private CharacterFormat characterFormat;
    private ParagraphFormat paragraphFormat;
    private String name = "";
    private boolean noRestartByHigher;
    /**
     * -1 means no linked paragraph style.
     */
    private int linkedStyleId = -1;

    public ListLevel(ListStyle owner, int levelIndex) {
        super(owner);
        this.levelIndex = levelIndex;
        characterFormat = new CharacterFormat(this);
        paragraphFormat = new ParagraphFormat(this);
        // Default indents grow by 36 per level, with the number 18 before the text: level 0 gives
        // 36 and 18, level 2 gives 108 and 90.
        textPosition = 36f * (levelIndex + 1);
        numberPosition = textPosition - 18f;
    }

    public int getLevelIndex() {
        return levelIndex;
    }

    /** The numbering pattern; null for Arabic numbers. */
    public ListPatternType getPatternType() {
        return patternType;
    }

    public void setPatternType(ListPatternType value) {
        patternType = value;
    }

    public String getBulletCharacter() {
        return bulletCharacter;
    }

    public void setBulletCharacter(String value) {
        // Null is stored as "", as in the other text setters.
        bulletCharacter = value == null ? "" : value;
    }

    public String getNumberPrefix() {
        return numberPrefix;
    }

    public void setNumberPrefix(String value) {
        numberPrefix = value == null ? "" : value;
    }

    public String getNumberSufix() {
        return numberSufix;
    }

    public void setNumberSufix(String value) {
        numberSufix = value == null ? "" : value;
    }

    public int getStartAt() {
        return startAt;
    }

    public void setStartAt(int value) {
        startAt = value;
    }

    public float getNumberPosition() {
        return numberPosition;
    }

    public void setNumberPosition(float value) {
        numberPosition = value;
    }

    public float getTextPosition() {
        return textPosition;
    }

    public void setTextPosition(float value) {
        textPosition = value;
    }

    public float getTabSpaceAfter() {
        return tabSpaceAfter;
    }

    public void setTabSpaceAfter(float value) {
        tabSpaceAfter = value;
    }

    public CharacterFormat getCharacterFormat() {
        return characterFormat;
    }

    public ParagraphFormat getParagraphFormat() {
        return paragraphFormat;
    }

    /** The name of the style of the list this level belongs to. */
    public String getName() {
        // The own name field is used only while the level is not owned by a ListStyle.
        return getOwner() instanceof ListStyle ? ((ListStyle) getOwner()).getName() : name;
    }

    /** True when a higher level does not restart the numbering of this one. */
    public boolean getNoRestartByHigher() {
        return noRestartByHigher;
    }

    public void setNoRestartByHigher(boolean value) {
        noRestartByHigher = value;
    }

    /** The index of the last level of the list this level belongs to. */
    public int getNumberOfLevels() {
        // For the nine levels a ListStyle creates this is 8; a level without a ListStyle owner
        // returns its own index.
        return getOwner() instanceof ListStyle ? ((ListStyle) getOwner()).getLevels().getCount() - 1 : levelIndex;
    }

    /** The style number of the paragraph style linked to this level; -1 when there is none. */
    public int getLinkedStyleId() {
        return linkedStyleId;
    }

    public void setLinkedStyleId(int value) {
        linkedStyleId = value;
    }

    /** The label of the item of the given index (from 0) in a list of the given type. */
    public String getListItemText(int itemIndex, ListType type) {
        // A bulleted list shows the bullet even when the pattern is not Bullet.
        if (type == ListType.Bulleted) {
            return bulletCharacter;
        }
        if (type == ListType.No_List) {
            return "";
        }
        // Passes no paragraph; getLabelText does not read it.
        return getLabelText(itemIndex, null);
    }

    /** The label of the given item number at this level: the bullet, or prefix, number and suffix. */
    public String getLabelText(int itemNumber, Paragraph paragraph) {
        if (patternType == ListPatternType.Bullet) {
            return bulletCharacter;
        }
        // Negative item numbers count as 0, so the first label shows startAt; e.g. startAt 1, item
        // 2, prefix "(" and suffix ")" give "(3)".
        return numberPrefix + formatNumber(startAt + Math.max(0, itemNumber)) + numberSufix;
    }

    private String formatNumber(int number) {
        // A null pattern means decimal numbers.
        if (patternType == null) {
            return Integer.toString(number);
        }
        switch (patternType) {
            case Up_Roman:
                return toRoman(number);
            case Low_Roman:
                return toRoman(number).toLowerCase();
            case Up_Letter:
                return toLetters(number);
            case Low_Letter:
                return toLetters(number).toLowerCase();
            // Bullet is returned before this method is called, so only patterns without a case end
            // up here, and they are written in decimal.
            default:
                return Integer.toString(number);
        }
    }

    private static String toRoman(int number) {
        // Roman numerals have no zero or negatives, so such numbers stay decimal; e.g. startAt 0
        // makes the first label "0".
        if (number <= 0) {
            return Integer.toString(number);
        }
        int[] values = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
        String[] symbols = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };
        StringBuilder result = new StringBuilder();
        // Greedy from the largest value: 1994 gives M, CM, XC, IV = "MCMXCIV"; there is no upper
        // limit, so 4000 gives "MMMM".
        for (int i = 0; i < values.length; i++) {
            while (number >= values[i]) {
                result.append(symbols[i]);
                number -= values[i];
            }
        }
        return result.toString();
    }

    /** A, B, ... Z, AA, BB, ... as word processors count with letters. */
    private static String toLetters(int number) {
        if (number <= 0) {
            return Integer.toString(number);
        }
        // The letter cycles every 26 and repeats once more per cycle: 26 gives "Z", 27 "AA", 28
        // "BB", 53 "AAA".
        char letter = (char) ('A' + (number - 1) % 26);
        int repeat = (number - 1) / 26 + 1;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < repeat; i++) {
            result.append(letter);
        }
        return result.toString();
    }
}
