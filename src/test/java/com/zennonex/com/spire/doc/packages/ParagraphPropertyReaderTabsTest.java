package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.zennonex.com.spire.doc.formatting.ParagraphFormat;

class ParagraphPropertyReaderTabsTest {

    @Test
    void aTabStopKeepsItsPositionAndIsFoundAgain() throws Exception {
        String xml = "<tabs><tab pos=\"720\"/><tab pos=\"720\"/></tabs>";
        ParagraphFormat format = new ParagraphFormat();

        // Both tab elements have position 720. The second is found as the stop already present, so
        // it is not added again.
        ParagraphPropertyReader.readTabs(
                new PropertyReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))), format);

        // One stop only: a duplicate position must not grow the tab list.
        assertEquals(1, format.getTabs().getCount());
        assertEquals(720f, format.getTabs().get(0).getPosition());
    }
}
