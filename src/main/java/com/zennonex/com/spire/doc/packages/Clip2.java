package com.zennonex.com.spire.doc.packages;

/** The transformation a shape source places its shape with. */
public class Clip2 {
}
