package com.zennonex.com.spire.doc.packages;

public class ElementConverter {
}
