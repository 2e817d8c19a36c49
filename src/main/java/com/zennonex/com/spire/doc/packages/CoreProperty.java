package com.zennonex.com.spire.doc.packages;

/** The document properties held in the core and extended properties parts. */
public enum CoreProperty {
    /**
     * setProperty's default case uses the constant names as element names, so renaming a constant
     * changes the element it writes.
     */
    title,
    subject,
    keywords,
    category,
    description,
    contentStatus,
    author,
    manager,
    created,
    modified,
    company,
    hyperlinkBase,
    lastModifiedBy
}
