package com.zennonex.com.spire.doc.packages;

/** The maxExclusive facet. */
public class MaxExclusiveFacet extends SchemaFacet {

}
