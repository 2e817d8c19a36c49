package com.zennonex.com.spire.doc.packages;

/** The OS/2 table of a font: its metrics and flags. */
public class OsTable {
}
