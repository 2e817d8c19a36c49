package com.spire.doc.packages;

/** Events raised while pixels are handed on. */
public interface ProgressEvents {
}
