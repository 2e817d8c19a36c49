package com.zennonex.com.spire.doc.packages;

/** A processor of content that carries colour and resources. */
public interface StyledContent {
}
