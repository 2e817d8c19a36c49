package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** The pieces of a text split by a pattern, in order. */
public class RegexMatchList extends ArrayList<RegexMatch> {
}
