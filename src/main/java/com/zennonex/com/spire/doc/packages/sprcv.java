package com.zennonex.com.spire.doc.packages;

/** Receives the warnings of a metafile player. */
public interface sprcv {
    /** A warning of the kind and source, with its message and the value it is about. */
    void spr____249(int kind, int source, String message, Object value);
}
