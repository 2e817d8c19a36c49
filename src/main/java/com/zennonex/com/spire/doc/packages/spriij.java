package com.zennonex.com.spire.doc.packages;

/** A reader a loader may be given to read the font data with. */
public interface spriij {
}
