/*
 * Paints a rectangle path through ContentRenderer onto a white 100 by 100 image, once filled and
 * once stroked, and counts the pure red pixels. A second test records a fill through
 * RecordingGraphics into a CommandStream and checks that the recorded ShapeOp keeps the red
 * colour.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ContentRendererPathTest {

    private static final Color RED = Color.fromRgb(255, 0, 0);

    /**
     * Alpha is masked off, and only exact 0xFF0000 pixels count, so edge pixels blended with white
     * are left out.
     */
    private static int redPixels(BufferedImage image) {
        int count = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                count += (image.getRGB(x, y) & 0xFFFFFF) == 0xFF0000 ? 1 : 0;
            }
        }
        return count;
    }

    private static BufferedImage paint(boolean fill) {
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g2 = image.createGraphics();
        // The white background ensures that only pixels the renderer paints can count as red.
        g2.setColor(java.awt.Color.WHITE);
        g2.fillRect(0, 0, 100, 100);
        ContentRenderer renderer = new ContentRenderer(new Graphics(g2), null, false);
        renderer.setNonStrokeColor(RED);
        renderer.setStrokeColor(RED);
        // Operands are passed as strings: x 10, y -40, width 50, height 30. The filled area, 50 *
        // 30 = 1500, is the count the fill test expects.
        renderer.addRectangle(new String[] {"10", "-40", "50", "30"});
        if (fill) {
            renderer.fillPath(1);
        } else {
            renderer.paintPath(0);
        }
        return image;
    }

    @Test
    void pathsArePaintedInTheirColour() {
        assertEquals(1500, redPixels(paint(true)));
        // The outline is only required to leave some red, not an exact count.
        assertTrue(redPixels(paint(false)) > 0);
    }

    @Test
    void aRecordedFillKeepsItsColour() {
        CommandStream commands = new CommandStream(100, 100, 1f, 1f);
        new RecordingGraphics(commands).fillPath(new ShapeWrapper(RED), new GlyphPath());

        // Takes the first ShapeOp among the recorded commands; get() throws if none was recorded.
        ShapeOp fill = (ShapeOp) commands.getCommands().stream().filter(c -> c instanceof ShapeOp).findFirst().get();
        assertEquals(java.awt.Color.RED, fill.getFill().getColor());
    }
}
