/*
 * Parses a small errBars XML fragment with the JDK DOM parser and checks that
 * ChartReader.readErrorBars takes the val attribute of the val child as the value, so "5" becomes
 * 5.0.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class ErrorBarsTest {

    @Test
    void readsTheErrorBarValue() throws Exception {
        String xml = "<errBars><val val=\"5\"/></errBars>";
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();

        // The reader starts at the errBars element itself, which is the root of the parsed
        // document.
        ErrorBars bars = new ChartReader(ServiceLocator.instance()).readErrorBars(new XmlDocumentReader(root, null));

        assertEquals(5.0, bars.getValue());
    }
}
