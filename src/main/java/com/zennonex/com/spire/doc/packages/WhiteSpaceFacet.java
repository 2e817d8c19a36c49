package com.zennonex.com.spire.doc.packages;

/** The whiteSpace facet. */
public class WhiteSpaceFacet extends SchemaFacet {

}
