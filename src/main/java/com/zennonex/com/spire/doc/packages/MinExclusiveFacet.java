package com.zennonex.com.spire.doc.packages;

/** The minExclusive facet. */
public class MinExclusiveFacet extends SchemaFacet {

}
