package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** The floaters anchored in a cell, in order. */
public class FloaterList extends ArrayList<Floater> {
}
