/*
 * Checks that XmlSerializer turns a BorderProperties value into attributes of a new element,
 * writing the color as six hex digits and the space as a plain number.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import com.zennonex.com.spire.ms.System.Xml.XmlDocument;

class XmlSerializerTest {

    @Test
    void writesTheAttributesOfAnElement3() {
        BorderProperties border = new BorderProperties();
        border.setColor(new Color2(255, 0, 0));
        border.setSpace(new SpaceValue(3));
        XmlDocument xml = new XmlDocument();
        // The serializer writes into whatever document setDocument gave it, so that call comes
        // before setElement.
        XmlSerializer serializer = new XmlSerializer();
        serializer.setDocument(xml);

        serializer.setElement(new Attribute("top", border));

        Element top = ((org.w3c.dom.Document) xml.getDomNode()).getDocumentElement();
        assertEquals("FF0000", top.getAttribute("color"));
        assertEquals("3", top.getAttribute("space"));
    }
}
