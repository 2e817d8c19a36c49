package com.zennonex.com.spire.doc.packages;

/** Turns the names of files and folders into the names of their archive entries. */
public interface NamePreprocessor {

    /**
     * Maps one file or folder name to the entry name stored for it.
     */
    String processName(String name);
}
