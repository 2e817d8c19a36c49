package com.zennonex.com.spire.doc.packages;

/**
 * Receiver of the warnings raised while hyphenation patterns are read.
 */
public interface WarningListener {
}
