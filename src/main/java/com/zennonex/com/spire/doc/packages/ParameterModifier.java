package com.zennonex.com.spire.doc.packages;

/** Marks which arguments of a member lookup are passed by reference; lookups here take none. */
public final class ParameterModifier {
}
