package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlElement;

/** The related parts of a shape, read from the shape XML whose root element is given. */
public class sprayaa extends RelatedDataList {

    /**
     * The base list is made through its no-argument constructor.
     */
    public sprayaa(XmlElement root) {
    }
}
