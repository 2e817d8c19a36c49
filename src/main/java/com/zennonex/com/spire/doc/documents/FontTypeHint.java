package com.zennonex.com.spire.doc.documents;

/**
 * Which font slot a run's text takes.
 */
public enum FontTypeHint {
    East_Asia,
    Complex_Script;
}
