/*
 * Runs PdfXObjectRenderer's private applyGsSMask by reflection on a 1×1 image and a soft-mask
 * dictionary whose group holds a one-pixel DeviceGray mask image. A mask that can be decoded must
 * yield a new image and dispose the input exactly once. An empty mask stream must return the input
 * itself, not disposed. CountingBitmap counts dispose calls to tell these cases apart.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import java.lang.reflect.Method;
import org.junit.jupiter.api.Test;

class PdfXObjectRendererTest {

    /**
     * Counts dispose calls and then runs the normal disposal, so a test can see both a missing and
     * a repeated dispose.
     */
    private static class CountingBitmap extends Bitmap {
        int disposed;

        CountingBitmap() {
            super(1, 1);
        }

        @Override
        public void dispose() {
            disposed++;
            super.dispose();
        }
    }

    @Test
    void gsSoftMaskDisposesTheMaskedImageOnce() throws Exception {
        CountingBitmap image = new CountingBitmap();
        // The single byte 128 fills exactly the one 8-bit grey pixel the mask stream declares.
        Object masked = applyGsSMask(image, new byte[] {(byte) 128});
        assertNotSame(image, masked);
        assertEquals(1, image.disposed);
    }

    @Test
    void gsSoftMaskThatCannotBeDecodedLeavesTheImageAsItIs() throws Exception {
        CountingBitmap image = new CountingBitmap();
        // No bytes cannot fill the declared pixel, so the image must come back as it was.
        assertSame(image, applyGsSMask(image, new byte[0]));
        assertEquals(0, image.disposed);
    }

    /**
     * Nests group, Resources, XObject and Im0, where Im0 is a 1×1, 8-bit DeviceGray stream holding
     * maskData, and calls the method with a null render context.
     */
    private static Object applyGsSMask(Bitmap image, byte[] maskData) throws Exception {
        PdfStream maskImage = new PdfStream();
        maskImage.setProperty("Width", new PdfNumber(1));
        maskImage.setProperty("Height", new PdfNumber(1));
        maskImage.setProperty("BitsPerComponent", new PdfNumber(8));
        maskImage.setProperty("ColorSpace", new PdfName("DeviceGray"));
        maskImage.setData(maskData, null, null);
        PdfDictionary xobjects = new PdfDictionary();
        xobjects.setProperty("Im0", maskImage);
        PdfDictionary resources = new PdfDictionary();
        resources.setProperty("XObject", xobjects);
        PdfStream group = new PdfStream();
        group.setProperty("Type", new PdfName("XObject"));
        group.setProperty("Resources", resources);
        // the soft mask dictionary keys its group by a hidden name, blank at run time
        PdfDictionary softMask = new PdfDictionary();
        softMask.setProperty("", group);

        Method apply = PdfXObjectRenderer.class.getDeclaredMethod("applyGsSMask",
                RasterImage.class, PrimitiveObject.class, RenderContext.class);
        apply.setAccessible(true);
        // The renderer gets an empty dictionary and the name X; only the arguments of applyGsSMask
        // carry the mask.
        return apply.invoke(new PdfXObjectRenderer(new PdfDictionary(), "X"), image, softMask, null);
    }
}
