package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlDocument;

/** Hands out the XML of the parts a chart refers to, by part name. */
public interface ChartPartSource {

    /** The XML of the named part, or null when there is none. */
    XmlDocument getPartXml(String uri);

    /** The theme override XML of the named chart part, or null when it has none. */
    XmlDocument getThemeOverrideXml(String uri);
}
