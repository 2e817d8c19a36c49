package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** The operations of a content stream, in order. */
public class ContentList extends ArrayList<ContentElement> {

    public ContentList() {
    }
}
