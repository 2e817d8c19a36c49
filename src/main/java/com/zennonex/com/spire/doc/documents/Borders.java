package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;
import com.zennonex.com.spire.doc.formatting.Border;
import com.zennonex.com.spire.doc.formatting.FormatBase;
import com.zennonex.com.spire.doc.packages.Color;

/** The borders of a paragraph, cell, table or shape: one border per side and diagonal. */
public class Borders extends FormatBase {

    private final Border top = new Border(this);
    private final Border left = new Border(this);
    private final Border bottom = new Border(this);
    private final Border right = new Border(this);
    private final Border horizontal = new Border(this);
    private final Border vertical = new Border(this);
    private final Border diagonalDown = new Border(this);
    private final Border diagonalUp = new Border(this);
    /**
     * Stays 0 unless the owner-and-key constructor is used; copies keep it.
     */
    private int baseKey;

    public Borders() {
    }

    public Borders(DocumentSerializable owner) {
        super(owner);
    }

    /** Borders of the given owner, whose properties start at the given key. */
    public Borders(Object owner, int baseKey) {
        // An owner that is not DocumentSerializable is passed on as null.
        super(owner instanceof DocumentSerializable ? (DocumentSerializable) owner : null);
        this.baseKey = baseKey;
    }

    public Border getTop() {
        return top;
    }

    public Border getLeft() {
        return left;
    }

    public Border getBottom() {
        return bottom;
    }

    public Border getRight() {
        return right;
    }

    public Border getHorizontal() {
        return horizontal;
    }

    public Border getVertical() {
        return vertical;
    }

    public Border getDiagonalDown() {
        return diagonalDown;
    }

    public Border getDiagonalUp() {
        return diagonalUp;
    }

    private Border[] sides() {
        // The diagonals are left out, so the setters and getNoBorder below never touch them.
        return new Border[] { top, left, bottom, right, horizontal, vertical };
    }

    /** Sets the style of every side. */
    public void setBorderType(BorderStyle value) {
        for (Border border : sides()) {
            border.setBorderType(value);
        }
    }

    /** Sets the colour of every side. */
    public void setColor(Color value) {
        for (Border border : sides()) {
            border.setColor(value);
        }
    }

    /** Sets the width of every side. */
    public void setLineWidth(float value) {
        for (Border border : sides()) {
            border.setLineWidth(value);
        }
    }

    /** True when no side draws a line. */
    public boolean getNoBorder() {
        for (Border border : sides()) {
            if (!border.isEmptyBorder()) {
                return false;
            }
        }
        return true;
    }

    /** A copy of these borders with copies of every side. */
    @Override
    public Object spr____166() {
        // The copy keeps the same owner and baseKey as this one.
        Borders copy = new Borders(getOwner(), baseKey);
        // spr_____877 runs on this object first, then on each border.
        spr_____877(copy);
        // All eight borders, the diagonals too, unlike the setters.
        Border[] mine = { top, left, bottom, right, horizontal, vertical, diagonalDown, diagonalUp };
        Border[] theirs = { copy.top, copy.left, copy.bottom, copy.right, copy.horizontal, copy.vertical,
            copy.diagonalDown, copy.diagonalUp };
        for (int i = 0; i < mine.length; i++) {
            mine[i].spr_____877(theirs[i]);
        }
        return copy;
    }

    /** True when nothing was set on any border. */
    public boolean isDefault() {
        // Checks the diagonals as well, unlike getNoBorder, so a set diagonal makes this false
        // while getNoBorder can still be true.
        for (Border border : new Border[] { top, left, bottom, right, horizontal, vertical, diagonalDown, diagonalUp }) {
            if (!border.isDefault()) {
                return false;
            }
        }
        // Also needs spr___2026 to return 0.
        return spr___2026() == 0;
    }
}
