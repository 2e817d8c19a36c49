/*
 * Assembles a minimal sfnt font from head, hhea and hmtx tables with SfntTables.write and loads it
 * through FontParser. The ascent must be read from hhea, while no advance width comes from hmtx.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class FontParserTest {

    @Test
    void theFontListFindsTheHorizontalHeaderButNotTheHiddenMetricsTable() {
        Map<String, byte[]> tables = new LinkedHashMap<String, byte[]>();
        tables.put("head", ByteBuffer.allocate(54).putShort(18, (short) 1000).array());
        // In hhea, offset 4 holds the ascender 800 and offset 34 the count of horizontal metrics,
        // 1; head holds 1000 at offset 18.
        tables.put("hhea", ByteBuffer.allocate(36).putShort(4, (short) 800).putShort(34, (short) 1).array());
        tables.put("hmtx", ByteBuffer.allocate(4).putShort(0, (short) 500).array());

        FontMetrics metrics = new FontParser().loadFontFromBytes(SfntTables.write(tables), "Test");

        assertEquals(800f, metrics.ascent);
        // the metrics table is looked up by a hidden tag, so no advance width is found
        assertEquals(0, metrics.widths['A']);
    }
}
