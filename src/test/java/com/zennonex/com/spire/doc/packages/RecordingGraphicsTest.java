/*
 * Checks that resetTransform brings the matrix back to identity after both orders of composing a
 * translation and a scale, comparing the six affine elements within 1e-6.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class RecordingGraphicsTest {

    @Test
    void resetTransformAfterScaleAndTranslationGivesIdentity() {
        float[] identity = {1, 0, 0, 1, 0, 0};

        RecordingGraphics g = new RecordingGraphics(new CommandStream(100, 100, 1, 1));
        g.translateTransform(10, 20);
        g.scaleTransform(2, 4);
        g.resetTransform();
        assertArrayEquals(identity, g.getTransform().getElements(), 1e-6f);

        // The reversed order composes a different matrix before the reset.
        g.scaleTransform(2, 4);
        g.translateTransform(10, 20);
        g.resetTransform();
        assertArrayEquals(identity, g.getTransform().getElements(), 1e-6f);
    }
}
