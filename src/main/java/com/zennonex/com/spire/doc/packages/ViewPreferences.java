package com.zennonex.com.spire.doc.packages;

/** The view settings of a presentation (the view properties part). */
public class ViewPreferences {
}
