package com.zennonex.com.spire.doc.packages;

/** A field of a type. */
public abstract class EventInfo extends MemberInfo {
}
