package com.zennonex.com.spire.doc;

/**
 * What a floating table is positioned against vertically.
 */
public enum VerticalRelation {
    /**
     * No codes are given; the constants carry only their declared order.
     */
    Margin,
    Page,
    Paragraph;
}
