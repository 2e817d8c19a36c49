package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StylePropertiesTest {

    /** EXIF LONG tags hold unsigned 32-bit values. */
    @Test
    void longTagsKeepAllThirtyTwoBits() {
        StyleProperties properties = new StyleProperties();
        properties.setLongProperty(100000L);
        properties.setLongPropertyG(3000000000L);
        assertEquals(100000L, properties.getLongPropertyF());
        assertEquals(3000000000L, properties.getLongPropertyD());
    }
}
