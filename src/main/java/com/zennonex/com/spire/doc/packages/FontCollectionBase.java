package com.zennonex.com.spire.doc.packages;

/** The fonts of one font source, each named by a definition. */
public abstract class FontCollectionBase {

    /** A definition for each font of the source, in source order. */
    public abstract FontDefinition[] getDefinitions();
}
