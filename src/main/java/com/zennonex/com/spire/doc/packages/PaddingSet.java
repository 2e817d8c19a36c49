package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.Paddings;

/** The four distances (padding or margins) of a style, in points. */
public class PaddingSet extends Paddings {
}
