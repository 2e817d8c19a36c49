package com.zennonex.com.spire.doc.documents;

/**
 * What a text frame is positioned against horizontally.
 */
public enum FrameHorzAnchor {
    Column,
    Margin,
    Page;
}
