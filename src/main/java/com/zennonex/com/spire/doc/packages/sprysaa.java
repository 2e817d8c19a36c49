package com.zennonex.com.spire.doc.packages;

/** The drawing objects of a story and the text of their text boxes. */
public class sprysaa {

    private final CpTable<sprcyaa> anchors;
    private final int[] textPositions;
    private final int[] shapeIds;

    /**
     * @param anchors the anchors of the drawing objects at their positions in the story
     * @param textPositions the range boundaries of the text boxes' text in the text box story
     * @param shapeIds the shape id of the text box of each range
     */
    public sprysaa(CpTable<sprcyaa> anchors, int[] textPositions, int[] shapeIds) {
        this.anchors = anchors;
        this.textPositions = textPositions;
        this.shapeIds = shapeIds;
    }

    /** The text of the text box of a shape, or null when the shape has none. */
    public sprczaa spr_____24372(int shapeId) {
        // Range i runs from textPositions[i] to textPositions[i + 1], so n ranges need n + 1
        // boundaries; ids past that are never matched.
        for (int i = 0; i < shapeIds.length && i + 1 < textPositions.length; i++) {
            if (shapeIds[i] == shapeId) {
                // Boundaries 10 and 25 give start 10 and length 15.
                return new sprczaa(textPositions[i], textPositions[i + 1] - textPositions[i]);
            }
        }
        return null;
    }

    /** The anchor of the drawing object at cp, or null. */
    public sprcyaa spr_____24375(int cp) {
        int index = anchors.spr___9913(cp);
        // Any index outside 0 to the count gives null instead of throwing.
        return index >= 0 && index < anchors.spr___2026() ? anchors.spr____106(index) : null;
    }
}
