/*
 * Holds one legend entry's settings: its index, whether it is deleted, and its text properties,
 * which are created with the entry and changed in place through the getter.
 */
package com.zennonex.com.spire.doc.packages;

public class LegendEntry {
    private boolean delete;

    public boolean getDelete() {
        return delete;
    }

    public void setDelete(boolean value) {
        delete = value;
    }

    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int value) {
        index = value;
    }

    private final TextProperties textProperties = new TextProperties();

    public TextProperties getTextProperties() {
        return textProperties;
    }
}
