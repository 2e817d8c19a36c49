package com.zennonex.com.spire.doc.packages;

/** The minInclusive facet. */
public class MinInclusiveFacet extends SchemaFacet {

}
