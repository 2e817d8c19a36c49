/*
 * Keeps four per-side padding values through the inherited getFloat and setPropertyValue, each
 * side under its own integer key from 1 to 4. The class has no fields of its own beyond these
 * keys.
 */
package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;

/** The space between the content and the borders of a cell or table, in points. */
public class Paddings extends FormatBase {

    private static final int KEY_LEFT = 1;
    private static final int KEY_TOP = 2;
    private static final int KEY_RIGHT = 3;
    private static final int KEY_BOTTOM = 4;

    public Paddings() {
    }

    public Paddings(DocumentSerializable owner) {
        super(owner);
    }

    @Override
    protected Object getDefValue(int key) {
        // Every key gets the same default, 0f, because the key is not examined.
        return Float.valueOf(0f);
    }

    public float getLeft() {
        return getFloat(KEY_LEFT);
    }

    public void setLeft(float value) {
        setPropertyValue(KEY_LEFT, Float.valueOf(value));
    }

    public float getTop() {
        return getFloat(KEY_TOP);
    }

    public void setTop(float value) {
        setPropertyValue(KEY_TOP, Float.valueOf(value));
    }

    public float getRight() {
        return getFloat(KEY_RIGHT);
    }

    public void setRight(float value) {
        setPropertyValue(KEY_RIGHT, Float.valueOf(value));
    }

    public float getBottom() {
        return getFloat(KEY_BOTTOM);
    }

    public void setBottom(float value) {
        setPropertyValue(KEY_BOTTOM, Float.valueOf(value));
    }

    /** True when no side has padding. */
    public boolean isEmpty() {
        // Uses exact float comparison. A side set to -0f still counts as zero, while any other
        // value, such as a top of 0.5f, makes the result false.
        return getLeft() == 0 && getTop() == 0 && getRight() == 0 && getBottom() == 0;
    }
}
