package com.zennonex.com.spire.doc.packages;

/** An indexed property, as a type description hands it out. */
public abstract class MethodSignature extends MemberInfo {
}
