package com.zennonex.com.spire.doc.packages;

/** A font program loaded by the font service. */
public class FontFileData {
}
