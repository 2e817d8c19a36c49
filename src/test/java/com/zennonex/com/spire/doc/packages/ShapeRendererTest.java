package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class ShapeRendererTest {

    /** Rendering fills the bounds with the default fill; shape type 5 is not drawn. */
    @Test
    void renderHandsOnFilledBounds() {
        List<int[]> received = new ArrayList<>();
        // Records each bounds and pixel array. The byte-array path records nothing, so only int
        // pixels are expected.
        Clip clip = new Clip() {
            @Override
            public void process(Rectangle bound, byte[] pixels, RenderState before, RenderState after) {
            }

            @Override
            public void processPixels(Rectangle bound, int[] pixels, RenderState before, RenderState after) {
                received.add(new int[] {bound.getX(), bound.getY(), bound.getWidth(), bound.getHeight()});
                received.add(pixels);
            }
        };
        // Types 1 and 5 render into the same clip. A single bounds-and-pixels pair shows that type
        // 5 produced nothing.
        for (int type : new int[] {1, 5}) {
            new ShapeRenderer(new ShapeContainer() {
                @Override
                public RenderStyle getStyle() {
                    return new RenderStyle();
                }

                @Override
                public int getShapeType() {
                    return type;
                }
            }).render(new Rectangle(2, 3, 4, 5), clip);
        }
        // 4 x 5 bounds give 20 pixels, all opaque white from the default style.
        int[] white = new int[20];
        Arrays.fill(white, 0xFFFFFFFF);
        assertEquals(2, received.size());
        assertArrayEquals(new int[] {2, 3, 4, 5}, received.get(0));
        assertArrayEquals(white, received.get(1));
    }
}
