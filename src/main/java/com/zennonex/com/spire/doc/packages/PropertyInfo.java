package com.zennonex.com.spire.doc.packages;

/** A property: a value read through a getter method. */
public abstract class PropertyInfo extends MemberInfo {
}
