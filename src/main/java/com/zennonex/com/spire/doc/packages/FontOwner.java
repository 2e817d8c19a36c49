package com.zennonex.com.spire.doc.packages;

/** A font that owns font data. */
public interface FontOwner {

    /** A new stream over the font file. */
    FontInputStream openStream();
}
