package com.zennonex.com.spire.doc.packages;

/** The key or parameters an engine is configured with. */
public interface OutputContext {
}
