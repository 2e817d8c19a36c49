package com.zennonex.com.spire.doc.packages;

/** The content of the main document part, written as the part's root element. */
public interface DocumentBody extends Node2 {
}
