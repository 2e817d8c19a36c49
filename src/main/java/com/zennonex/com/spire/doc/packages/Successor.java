package com.zennonex.com.spire.doc.packages;

/** Attributes applied to an element through the style that follows it. */
public class Successor extends AttributeSet {
}
