package com.zennonex.com.spire.doc.packages;

/** A command a token may stand for. */
public interface CommandType {
    /**
     * The text the command is known by.
     */
    String getText();
}
