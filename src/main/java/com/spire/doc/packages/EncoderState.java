package com.spire.doc.packages;

/** State an encoder keeps between the parts of an image. */
public class EncoderState {
}
