package com.zennonex.com.spire.doc.packages;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type whose members are meant to be looked up at run time. */
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Reflective {
}
