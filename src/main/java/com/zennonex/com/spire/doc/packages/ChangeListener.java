package com.zennonex.com.spire.doc.packages;

/** Listens to the progress of a conversion. */
public interface ChangeListener {
}
