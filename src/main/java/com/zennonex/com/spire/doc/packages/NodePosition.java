package com.zennonex.com.spire.doc.packages;

/** A place a node can take; positions are told apart by identity. */
public final class NodePosition {
}
