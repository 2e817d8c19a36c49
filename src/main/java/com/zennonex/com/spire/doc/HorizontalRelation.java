package com.zennonex.com.spire.doc;

/**
 * What a floating table is positioned against horizontally.
 */
public enum HorizontalRelation {
    /**
     * These constants carry no codes, unlike RelativeHorizontalPosition.
     */
    Margin,
    Page,
    Column;
}
