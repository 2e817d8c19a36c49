package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** The related parts of a shape (pictures, links, charts ...), in document order. */
public class RelatedDataList extends ArrayList<Object> {
}
