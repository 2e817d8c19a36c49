package com.zennonex.com.spire.doc.packages;

/** The length facet. */
public class LengthFacet extends SchemaFacet {

}
