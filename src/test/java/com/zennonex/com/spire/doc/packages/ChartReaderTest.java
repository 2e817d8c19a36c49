/*
 * Checks that ChartReader.readDataSequence gives each point without a number format the formatCode
 * of the numCache it reads, while a point that already has a format keeps it. The XML holds a
 * format code and a point count of 3 but no point elements. The assertions expect three entries in
 * the series list after reading.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class ChartReaderTest {

    /** The points are put beforehand: the point element is a hidden name. */
    @Test
    void pointsWithoutAFormatTakeTheFormatOfTheNumberCache() throws Exception {
        String xml = "<numCache><formatCode>0.0</formatCode><ptCount val=\"3\"/></numCache>";
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        DataSequence data = new DataSequence(2, true);
        data.setPoint(new DataPointValue(0, 1, "0%"));
        data.setPoint(new DataPointValue(1, 2, null));

        new ChartReader(ServiceLocator.instance()).readDataSequence(new XmlDocumentReader(root, null), data);

        // Point 0 keeps its own "0%", and point 1, set with a null format, takes "0.0" from the
        // cache.
        assertEquals("0%", ((DataPointValue) data.getSeriesList().get(0)).getFormula());
        assertEquals("0.0", ((DataPointValue) data.getSeriesList().get(1)).getFormula());
        // The third entry was not set before reading, so its presence follows from the count of 3.
        assertEquals("0.0", ((DataPointValue) data.getSeriesList().get(2)).getFormula());
    }
}
