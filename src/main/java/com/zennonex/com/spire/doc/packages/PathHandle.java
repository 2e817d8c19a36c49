package com.zennonex.com.spire.doc.packages;

/** A path as seen by the drawing layer. */
public interface PathHandle {

    /** The path it stands for. */
    Object getContent();
}
