package com.zennonex.com.spire.doc.packages;

/** The maxInclusive facet. */
public class MaxInclusiveFacet extends SchemaFacet {

}
