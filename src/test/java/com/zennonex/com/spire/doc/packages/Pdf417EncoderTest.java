package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Pdf417EncoderTest {

    /** A ratio of bar room to scale inside 0.3 to 0.4 is the zoom's ratio; outside it 0.35 is. */
    @Test
    void zoomTakesTheRatioInsideItsRangeAndTheMiddleOutside() {
        // (size - 2 * margin) / scale = (380 - 0) / 1000 = 0.38: zoom 1000 * 0.38 = 380, bars 380 wide
        Pdf417Encoder inside = new Pdf417Encoder(new EncoderBuilder("A", null, null, 380, 0, 1000));
        inside.adjustZoom();
        assertEquals(380f, inside.getSettings().getBarWidth());
        // 900 / 1000 = 0.9 lies outside: zoom 1000 * 0.35 = 350
        Pdf417Encoder outside = new Pdf417Encoder(new EncoderBuilder("A", null, null, 900, 0, 1000));
        outside.adjustZoom();
        assertEquals(350f, outside.getSettings().getBarWidth());
    }
}
