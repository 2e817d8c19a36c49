package com.zennonex.com.spire.doc.packages;

/** Marks the whole-number value kind a {@link TypeFormatter} is asked for. */
final class TypeFormatter$1 {
    /**
     * The constructor is private and nothing here calls it, so no instance is made.
     */
    private TypeFormatter$1() {
    }
}
