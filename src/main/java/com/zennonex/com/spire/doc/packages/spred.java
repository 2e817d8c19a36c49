package com.zennonex.com.spire.doc.packages;

/** A loader of fonts of one kind. */
public interface spred {
    /** Loads the font the definition names. */
    spref spr___2157(sprdck fontDefinition);

    /** Loads the font the definition names with the reader given. */
    spref spr___2128(sprdck fontDefinition, spriij fontReader);
}
