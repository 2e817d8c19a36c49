package com.zennonex.com.spire.doc.documents;

/**
 * What a text frame is positioned against vertically.
 */
public enum FrameVertAnchor {
    Margin,
    Page,
    Text;
}
