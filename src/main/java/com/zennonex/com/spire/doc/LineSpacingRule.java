package com.zennonex.com.spire.doc;

/**
 * How a paragraph's line spacing is measured.
 */
public enum LineSpacingRule {
    /**
     * These constants carry no codes, only names and declaration order.
     */
    At_Least,
    Exactly,
    Multiple;
}
