/*
 * Checks that FontData builds its unique name and its cache key on demand. Each result starts with
 * a name and ends with HashUtil.hash of the flags, here 0x20.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FontDataTest {

    @Test
    void theUniqueNameIsBuiltOnFirstUse() {
        FontData font = new FontData();
        font.setStyleName("Bold");
        font.setFlags(0x20);

        String name = font.getUniqueName();

        assertNotNull(name);
        assertTrue(name.startsWith("Bold"));
        assertTrue(name.endsWith(HashUtil.hash(0x20)));
    }

    @Test
    void theCacheKeyIsBuiltFromTheGivenNamesOnFirstUse() {
        FontData font = new FontData();
        font.setFlags(0x20);

        // buildCacheKey takes the names as arguments, and the key starts with the first of them
        // even though no style name was set.
        String key = font.buildCacheKey("Full", "Family");

        assertNotNull(key);
        assertTrue(key.startsWith("Full"));
        assertTrue(key.endsWith(HashUtil.hash(0x20)));
    }
}
