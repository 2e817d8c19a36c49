package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;

/** The start or end of a structured document tag as layout follows it. */
public class TagElement extends DocumentRange {
    /** The kind of a tag range. */
    public static final int KIND = 21546;

    /**
     * The role stays 0 until setRole is called, which is neither the start (2) nor the end (3).
     */
    private int role;

    public TagElement(DocumentObject node) {
        super(KIND, node);
    }

    /** The role of the range: 2 the start of the tag, 3 its end. */
    public int getRole() {
        return role;
    }

    public void setRole(int value) {
        role = value;
    }
}
