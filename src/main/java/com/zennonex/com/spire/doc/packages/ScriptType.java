package com.zennonex.com.spire.doc.packages;

/** The script class of a paragraph's text. */
public enum ScriptType {
    Default,
    Complex,
    RTL
}
