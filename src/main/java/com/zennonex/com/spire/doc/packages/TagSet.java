package com.zennonex.com.spire.doc.packages;

/** The metadata fields of an image file. */
public class TagSet extends ParentedItem {

    private TagField[] entries = new TagField[0];

    public TagField[] getEntries() {
        return entries;
    }

    public void setEntries(TagField[] entries) {
        // The array given is stored, not a copy, and null is accepted and handed back by
        // getEntries.
        this.entries = entries;
    }
}
