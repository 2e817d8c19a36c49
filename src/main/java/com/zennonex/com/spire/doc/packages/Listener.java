package com.zennonex.com.spire.doc.packages;

/** Something that supplies the extensions of a certificate template. */
public interface Listener {

    /**
     * The extensions to add, each as a keyed entry.
     */
    KeyedEntry[] getEntries();
}
