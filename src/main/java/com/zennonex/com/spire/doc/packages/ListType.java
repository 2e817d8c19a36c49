package com.zennonex.com.spire.doc.packages;

/** How many levels a list definition has: one, nine that share a template, or nine of its own. */
public enum ListType {
    /**
     * HYBRID and MULTI_LEVEL both have nine levels; they differ in the template.
     */
    SINGLE_LEVEL,
    HYBRID,
    MULTI_LEVEL
}
