package com.zennonex.com.spire.doc.packages;

/** The tables of a font file being read, which a table read from that file belongs to. */
public class TableContext extends FontTables {
}
