package com.zennonex.com.spire.doc.packages;

/** A key constraint. */
public class KeyNode extends IdentityConstraint {

}
