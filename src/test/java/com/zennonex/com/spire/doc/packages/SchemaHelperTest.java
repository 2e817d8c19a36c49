package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SchemaHelperTest {

    @Test
    void anNcNameHasNoColon() {
        // Hyphen and period are allowed after the first character. A colon separates prefix from
        // local name, so an NCName may not hold one.
        assertTrue(SchemaHelper.isValidNcName("a-b.c"));
        assertFalse(SchemaHelper.isValidNcName("a:b"));
    }
}
