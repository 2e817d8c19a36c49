/*
 * Builds a deterministic gray picture and an RGB picture, encodes each through JpegSaver as four
 * quadrant tiles of one baseline frame, and decodes the bytes back with ImageIO. saveAndDecode
 * sets up one FrameComponent and one quantization table per component and wraps them in a frame
 * header. It feeds the tiles one by one into a single saver that writes to an in-memory buffer.
 * Before decoding, it checks that the output carries an SOF0 marker, which indexOfSof locates. The
 * test then compares size, band count and every sample against the source, within a small error
 * bound.
 */
package com.spire.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spire.doc.packages.EncoderState;
import com.spire.doc.packages.FrameComponent;
import com.spire.doc.packages.FrameHeader;
import com.spire.doc.packages.FrameInfo;
import com.spire.doc.packages.JpegFrameEncoder;
import com.spire.doc.packages.JpegOutput;
import com.spire.doc.packages.QuantizationTable;
import com.zennonex.com.spire.doc.packages.ColorSpaceInfo;
import com.zennonex.com.spire.doc.packages.ColorSpaceKind;
import com.zennonex.com.spire.doc.packages.QuantTables;
import com.zennonex.com.spire.doc.packages.StandardTables;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class JpegSaverTest {

    /** Pixel bytes, components interleaved: smooth ramps plus some noise. */
    private static byte[] picture(int w, int h, int comps) {
        // Components are interleaved, so index i belongs to pixel i / comps and component i %
        // comps.
        byte[] p = new byte[w * h * comps];
        long seed = 12345;
        for (int i = 0; i < p.length; i++) {
            // Advances a 64-bit linear congruential generator; the multiply overflows and wraps
            // modulo 2^64, as Java long arithmetic does.
            seed = seed * 6364136223846793005L + 1442695040888963407L;
            int x = (i / comps) % w;
            int y = (i / comps) / w;
            int c = i % comps;
            // The top bits of the seed give noise of 0 to 7 on top of a ramp, and the ramp is
            // clamped at 255. For example, with x 34, y 20 and component 2 the ramp alone is 20 +
            // 136 + 60 + 80 = 296, so that sample is always 255.
            p[i] = (byte) Math.min(255, 20 + x * 4 + y * 3 + c * 40 + (int) ((seed >>> 60) & 7));
        }
        return p;
    }

    /** Saves a w x h picture through JpegSaver, handed over as four tiles, and decodes it with ImageIO. */
    private static BufferedImage saveAndDecode(byte[] pixels, int w, int h, ColorSpaceInfo space) throws Exception {
        int comps = space.getComponentCount();
        FrameComponent[] fc = new FrameComponent[comps];
        Dictionary<Byte, QuantizationTable> tables = new Dictionary<>();
        for (int c = 0; c < comps; c++) {
            // The last argument is 0 for the first component and 1 for every later one, the same
            // value passed to createQuantTable on the next lines.
            fc[c] = new FrameComponent((byte) (c + 1), (byte) 1, (byte) 1, (byte) Math.min(c, 1));
            // Component 0 takes the standard luma base table and every other component takes the
            // chroma one.
            int[] base = c == 0 ? StandardTables.STD_LUMA_QUANT : StandardTables.STD_CHROMA_QUANT;
            // Tables are keyed by the component id c + 1, the same id given to the FrameComponent.
            tables.set_Item((byte) (c + 1), QuantTables.createQuantTable((byte) Math.min(c, 1), base, 100, true));
        }
        // 0xC0 is the JPEG baseline start-of-frame marker code, which the assertion after encoding
        // checks for.
        JpegFrameEncoder frame = new JpegFrameEncoder(new FrameInfo(new FrameHeader(0xC0, w, h, fc), tables));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The lambda gives the saver the whole image's bounds, while the tiles below each cover
        // only a part of them.
        JpegSaver saver = new JpegSaver(new JpegOutput(bytes), new EncoderState(), () -> new Rectangle(0, 0, w, h), space, frame);
        // With w 35 and h 21, midX is 17 and midY is 10, so the right tiles are 18 wide and the
        // bottom tiles 11 high. Each pair adds back to the full size, so every pixel lands in
        // exactly one tile.
        int midX = w / 2;
        int midY = h / 2;
        // Tiles go in the order top-left, top-right, bottom-left, bottom-right.
        for (Rectangle r : new Rectangle[] {new Rectangle(0, 0, midX, midY), new Rectangle(midX, 0, w - midX, midY),
                new Rectangle(0, midY, midX, h - midY), new Rectangle(midX, midY, w - midX, h - midY)}) {
            // A tile is packed tightly, with a row stride of its own width times comps.
            byte[] tile = new byte[r.getWidth() * r.getHeight() * comps];
            for (int y = 0; y < r.getHeight(); y++) {
                // Copies one tile row. For the top-right tile with 3 components, row 0 starts at
                // source offset (0 * 35 + 17) * 3 = 51.
                System.arraycopy(pixels, ((r.getY() + y) * w + r.getX()) * comps, tile, y * r.getWidth() * comps, r.getWidth() * comps);
            }
            saver.process(r, tile, null, null);
        }
        byte[] jpeg = bytes.toByteArray();
        // indexOfSof also accepts the progressive marker 0xC2, so this check is what tells
        // baseline from progressive output.
        assertEquals(0xC0, jpeg[indexOfSof(jpeg) + 1] & 0xFF, "baseline SOF0");
        return ImageIO.read(new ByteArrayInputStream(jpeg));
    }

    /**
     * Returns the index of the first 0xFF byte that is followed by 0xC0 or 0xC2, or -1 when there
     * is none.
     */
    private static int indexOfSof(byte[] jpeg) {
        for (int i = 0; i + 1 < jpeg.length; i++) {
            // Bytes are masked with 0xFF because Java bytes are signed and 0xFF would otherwise
            // compare as -1.
            if ((jpeg[i] & 0xFF) == 0xFF && ((jpeg[i + 1] & 0xFF) == 0xC0 || (jpeg[i + 1] & 0xFF) == 0xC2)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    void grayAndColourPicturesDecodeBackWithinTolerance() throws Exception {
        int w = 35;
        int h = 21;
        byte[] gray = picture(w, h, 1);
        BufferedImage g = saveAndDecode(gray, w, h, new ColorSpaceInfo(ColorSpaceKind.DeviceGray));
        assertEquals(w, g.getWidth());
        assertEquals(h, g.getHeight());
        // A gray source must decode to a single-band raster.
        assertEquals(1, g.getRaster().getNumBands());
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The source byte is masked so that values above 127 compare as unsigned.
                int diff = Math.abs(g.getRaster().getSample(x, y, 0) - (gray[y * w + x] & 0xFF));
                assertTrue(diff <= 2, "gray at " + x + "," + y + " off by " + diff);
            }
        }

        byte[] rgb = picture(w, h, 3);
        BufferedImage c = saveAndDecode(rgb, w, h, new ColorSpaceInfo(ColorSpaceKind.DeviceRgb));
        assertEquals(w, c.getWidth());
        assertEquals(h, c.getHeight());
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // getRGB returns packed ARGB, and the shifts split out red, green and blue in the
                // same order as the source components.
                int p = c.getRGB(x, y);
                int[] got = {(p >> 16) & 0xFF, (p >> 8) & 0xFF, p & 0xFF};
                for (int k = 0; k < 3; k++) {
                    // The source index (y * w + x) * 3 + k picks component k of the pixel, and
                    // colour is allowed up to 4 off.
                    int diff = Math.abs(got[k] - (rgb[(y * w + x) * 3 + k] & 0xFF));
                    assertTrue(diff <= 4, "colour " + k + " at " + x + "," + y + " off by " + diff);
                }
            }
        }
    }
}
