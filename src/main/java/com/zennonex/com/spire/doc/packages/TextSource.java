package com.zennonex.com.spire.doc.packages;

/** A source of text; its toString() gives the text. */
public interface TextSource {
    /**
     * Redeclared so that toString giving the text is part of the contract of every source.
     */
    @Override
    String toString();
}
