package com.zennonex.com.spire.doc.packages;

/** Told by a parser when it has read its input; the parser is the sender. */
public interface sprjo {
    /**
     * The argument is the parser that has finished reading.
     */
    void spr___288(Object sender);
}
