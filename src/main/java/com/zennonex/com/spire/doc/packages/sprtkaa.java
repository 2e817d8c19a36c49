package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.AttrCollection;

/** An OpenDocument style as the shape reader applies it: the shape attributes it sets, by number. */
public class sprtkaa extends AttrCollection {
}
