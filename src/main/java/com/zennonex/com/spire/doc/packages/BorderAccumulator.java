package com.zennonex.com.spire.doc.packages;

/**
 * The East Asian layout of a run as it is read: bracket kind, compression, two lines in one,
 * vertical text and the layout number that ties runs together.
 */
public class BorderAccumulator {
    /**
     * All values start at 0 or false. Nothing here checks their ranges or how they combine.
     */
    private int bracketKind;
    private boolean compressed;
    private boolean combined;
    private boolean vertical;
    private int layoutNumber;

    public int getBracketKind() {
        return bracketKind;
    }

    /**
     * Any int is kept as given.
     */
    public void setBracketKind(int value) {
        bracketKind = value;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean value) {
        compressed = value;
    }

    public boolean isCombined() {
        return combined;
    }

    public void setCombined(boolean value) {
        combined = value;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean value) {
        vertical = value;
    }

    public int getLayoutNumber() {
        return layoutNumber;
    }

    /**
     * Any int is kept. No check ties it to other runs.
     */
    public void setLayoutNumber(int value) {
        layoutNumber = value;
    }
}
