package com.zennonex.com.spire.doc.packages;

/** The pattern facet. */
public class PatternFacet extends SchemaFacet {

}
