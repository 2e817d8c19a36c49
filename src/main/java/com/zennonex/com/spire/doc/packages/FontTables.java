package com.zennonex.com.spire.doc.packages;

/** The tables of one font file, which each table read from the file belongs to. */
public class FontTables {
}
