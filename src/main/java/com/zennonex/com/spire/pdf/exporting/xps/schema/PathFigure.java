package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A figure of a path geometry. */
public class PathFigure {
}
