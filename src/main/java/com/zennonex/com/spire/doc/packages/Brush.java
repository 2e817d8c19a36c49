package com.zennonex.com.spire.doc.packages;

public abstract class Brush {
}
