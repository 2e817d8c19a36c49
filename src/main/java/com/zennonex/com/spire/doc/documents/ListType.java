package com.zennonex.com.spire.doc.documents;

/**
 * Kinds of list a paragraph belongs to.
 */
public enum ListType {
    Numbered,
    Bulleted,
    No_List;
}
