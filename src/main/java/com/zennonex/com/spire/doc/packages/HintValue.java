package com.zennonex.com.spire.doc.packages;

/** The auxiliary hint of a border; a border read from the binary format carries none. */
public class HintValue {
}
