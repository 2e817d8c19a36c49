package com.zennonex.com.spire.doc.packages;

/** A field, as a type description hands it out. */
public abstract class FieldInfo extends MemberInfo {
}
