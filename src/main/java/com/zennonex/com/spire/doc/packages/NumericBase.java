package com.zennonex.com.spire.doc.packages;

/** Base of the numeric value types beyond the Java primitives (such as {@link Decimal}). */
public abstract class NumericBase<T extends NumericBase<T>> extends Copyable<T> {
}
