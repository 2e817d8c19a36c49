package com.zennonex.com.spire.doc.packages;

/** Walks the positions of one kind of mark while the text is read. */
public class sprjjba extends CpMarkIterator {
}
