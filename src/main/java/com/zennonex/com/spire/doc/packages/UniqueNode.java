package com.zennonex.com.spire.doc.packages;

/** A unique constraint. */
public class UniqueNode extends IdentityConstraint {

}
