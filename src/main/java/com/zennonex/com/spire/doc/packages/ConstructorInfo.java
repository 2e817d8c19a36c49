package com.zennonex.com.spire.doc.packages;

/** A constructor. */
public abstract class ConstructorInfo extends MethodBase {
}
