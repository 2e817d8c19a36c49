package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class FontRegistryTest {

    @Test
    void theCustomFontListFollowsAChangeOfSourceAfterALookup() {
        FontRegistry registry = new FontRegistry(true);
        registry.addCustomFontFile("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
        assertNotNull(registry.getFontInfos());

        registry.clearCustomFontSource();

        // with no custom source left there is no custom font list, as before any font was added
        assertNull(registry.getFontInfos());
    }
}
