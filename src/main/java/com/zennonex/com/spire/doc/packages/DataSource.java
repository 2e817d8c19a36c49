package com.zennonex.com.spire.doc.packages;

/** Where a drawn element of a series takes its format from: the series or one of its points. */
public interface DataSource {

    /** The fill and line of the element. */
    ShapeProperties getShapeProperties();

    /** The source of the point at the index; a source that keeps no formats of single points hands back itself. */
    DataSource getValue(int index);
}
