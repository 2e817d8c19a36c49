package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

/**
 * A cell (or column) of a sheet built from a page: its row and column, left and right edges,
 * the pieces of text in it, a shape holding text, its background colour and its borders.
 */
public class sprezo {

    /** A border of a cell: its line style and colour. */
    public static class Border {
        private final String style;
        private final sprodw color;

        public Border(String style, sprodw color) {
            this.style = style;
            this.color = color;
        }

        /** The border as the element of the given side of a spreadsheet border. */
        public String spr___10901(String side) {
            StringBuilder xml = new StringBuilder();
            // The style is written without escaping, so it must hold no quote, ampersand or angle
            // bracket.
            xml.append('<').append(side).append(" style=\"").append(style).append("\">");
            // A null or empty colour writes no color element, leaving only the style.
            if (color != null && !color.spr___542()) {
                // Eight hex digits with alpha first: opaque red gives FFFF0000. A negative int
                // still prints unsigned.
                xml.append("<color rgb=\"").append(String.format("%08X", color.toArgb())).append("\"/>");
            }
            xml.append("</").append(side).append('>');
            return xml.toString();
        }
    }

    /**
     * The row stays 0 until it is set, although rows count from 1.
     */
    private int row;
    private final int column;
    private float left;
    private float right;
    private final List<sprvzo> texts = new List<sprvzo>();
    private spruwo shape;
    /**
     * The background starts as the empty colour rather than null.
     */
    private sprodw background = sprodw.getEmpty();
    private Border top;
    private Border bottom;
    private Border leftBorder;
    private Border rightBorder;

    /**
     * The cell is placed in column 0.
     */
    public sprezo(float left, float right) {
        this(0, left, right);
    }

    public sprezo(int column, float left, float right) {
        this.column = column;
        this.left = left;
        this.right = right;
    }

    /** The row of the cell, from 1. */
    public int sprℂ__19() {
        return row;
    }

    public void spr_⃡__20(int value) {
        row = value;
    }

    /** The column of the cell, from 0. */
    public int spr___903() {
        return column;
    }

    public float spr___12917() {
        return left;
    }

    public void spr___12914(float value) {
        left = value;
    }

    public float spr___12915() {
        return right;
    }

    public void spr___12908(float value) {
        right = value;
    }

    /** The width of the cell. */
    public float spr___1813() {
        // If the right edge is set left of the left edge, the width is negative.
        return right - left;
    }

    /** The pieces of text in the cell. */
    public List<sprvzo> spr___12918() {
        return texts;
    }

    /** Adds the pieces of text of another cell. */
    public void spr___17791(List<sprvzo> items) {
        // Null is ignored. The cell's own list is never appended to itself.
        if (items != null && items != texts) {
            texts.addRange(items);
        }
    }

    /** The text of the cell: the texts of its pieces, in order. */
    public String spr___170() {
        // Pieces are joined with no separator between them.
        StringBuilder sb = new StringBuilder();
        for (sprvzo text : texts) {
            sb.append(text.spr___170());
        }
        return sb.toString();
    }

    /** The shape that holds text in the cell, or null. */
    public spruwo spr___17795() {
        return shape;
    }

    /** The background colour (empty for none). */
    public sprodw spr___12910() {
        return background;
    }

    public Border spr___2164() {
        return top;
    }

    public Border spr___2592() {
        return bottom;
    }

    public Border spr___2108() {
        return leftBorder;
    }

    public Border spr___2659() {
        return rightBorder;
    }

    /** A copy of the cell with its own list of texts. */
    sprezo copy() {
        sprezo c = new sprezo(column, left, right);
        c.row = row;
        c.texts.addRange(texts);
        c.shape = shape;
        c.background = background;
        c.top = top;
        c.bottom = bottom;
        c.leftBorder = leftBorder;
        c.rightBorder = rightBorder;
        return c;
    }
}
