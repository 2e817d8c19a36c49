package com.zennonex.com.spire.doc.packages;

/** A font source of one font file on disk. */
public class FileFontSource extends FontFile {

    public FileFontSource(String fileName) {
        // All the state belongs to FontFile; this class adds only the name.
        super(fileName);
    }
}
