package com.zennonex.com.spire.doc.packages;

/** A text codec; its deep clone is a copy whose policies can be changed. */
public interface Codec extends DeepCloneable {
}
