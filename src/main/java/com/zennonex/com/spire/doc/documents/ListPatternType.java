package com.zennonex.com.spire.doc.documents;

/**
 * Number styles of list levels.
 */
public enum ListPatternType {
    Up_Roman,
    Low_Roman,
    Up_Letter,
    Low_Letter,
    Bullet;
}
