package com.zennonex.com.spire.doc.packages;

/** xs:string: the value is the text as written. */
public class BaseType extends AnySimpleType {
}
