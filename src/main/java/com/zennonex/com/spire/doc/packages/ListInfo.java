package com.zennonex.com.spire.doc.packages;

/**
 * A list definition of the list table: its identifiers, its kind and its levels.
 */
public class ListInfo {
    private int id;
    private int templateId;
    private boolean singleLevel;
    private boolean hybrid;
    /**
     * Empty arrays rather than null until levels are set, so a new definition has no levels.
     */
    private ListLevel[] levels = new ListLevel[0];
    private short[] levelOffsets = new short[0];

    public int getId() {
        return id;
    }

    public void setId(int value) {
        id = value;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int value) {
        templateId = value;
    }

    public boolean isSingleLevel() {
        return singleLevel;
    }

    public void setSingleLevel(boolean value) {
        singleLevel = value;
    }

    public boolean isHybrid() {
        return hybrid;
    }

    public void setHybrid(boolean value) {
        hybrid = value;
    }

    /** The levels of the list, in level order. */
    public ListLevel[] getLevels() {
        return levels;
    }

    /** Sets the levels and, for each, the offset of its number in the level text. */
    public void setLevels(ListLevel[] levels, short[] levelOffsets) {
        // Both arrays are kept as given, not copied. Each offset belongs to the level at the same
        // index, so the two should be the same length.
        this.levels = levels;
        this.levelOffsets = levelOffsets;
    }

    /** For each level, the offset of its number in the level text. */
    public short[] getLevelOffsets() {
        return levelOffsets;
    }
}
