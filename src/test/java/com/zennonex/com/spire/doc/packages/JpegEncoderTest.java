/*
 * Round-trips synthetic sample planes through JpegEncoder and the ImageIO JPEG reader.
 * encodeAndDecode fills the encoder's coefficient planes straight from sample(), writes the
 * quantisation tables and frame header, runs encodeScans, ends the stream and decodes the bytes as
 * a raw Raster. One test checks that a one-component image and a three-component image come back
 * within 2 of the input. The other checks that entropy 1 decodes to the same samples as entropy 0.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spire.doc.packages.FrameHeader;
import com.spire.doc.packages.JpegOutput;
import com.spire.doc.packages.QuantizationTable;
import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import org.junit.jupiter.api.Test;

class JpegEncoderTest {

    /**
     * Component 0 is a diagonal ramp with a small (7x + 3y) mod 5 ripple, and the others are
     * smooth ramps 20 apart, e.g. sample(2, 1, 0) = 30 + 6 + 3 + 2 = 41 and sample(0, 0, 1) = 110;
     * at 35 x 21 the largest value is 196, inside 8 bits.
     */
    private static int sample(int x, int y, int c) {
        return c == 0 ? 30 + x * 3 + y * 3 + ((x * 7 + y * 3) % 5) : 90 + c * 20 + x + y;
    }

    /**
     * Encodes planes of w x h samples (edge pixels repeated into the padding) through the scan
     * path, with the tables and frame header written first, and returns the raw samples
     * ImageIO decodes.
     */
    private static Raster encodeAndDecode(int mode, int entropy, int components, int w, int h) throws Exception {
        // Only the component count is overridden, so the encoder sizes its planes without a real
        // image behind the source.
        ImageSource source = new ImageSource(null) {
            @Override
            public int getComponentCount() {
                return components;
            }
        };
        JpegEncoder encoder = new JpegEncoder(new Rectangle(0, 0, w, h), new EncoderOptions(mode, entropy, 100, null, null), source);
        EncoderContext context = encoder.getContext();
        // Rows are whole MCUs of 8 samples, e.g. 5 MCUs wide gives 40 per row for w = 35; Math.min
        // makes columns 35 to 39 repeat column 34.
        int stride = context.getMcusWide() * 8;
        for (int c = 0; c < components; c++) {
            for (int y = 0; y < context.getMcusHigh() * 8; y++) {
                for (int x = 0; x < stride; x++) {
                    encoder.getCoefficients()[c][y * stride + x] = (short) sample(Math.min(x, w - 1), Math.min(y, h - 1), c);
                }
            }
        }
        JpegOutput out = context.getWriter();
        // The tables and then the frame header must precede the scans, because the decoder needs
        // them to read the scan data.
        QuantizationTable.write(out, context.getQuantTables().getValues().toArray(new QuantizationTable[0]));
        FrameHeader.write(out, context.getFrame());
        encoder.encodeScans(null);
        // 0xD9 is the JPEG end-of-image marker, after which the stream is complete for ImageIO.
        out.writeMarker(0xD9);
        byte[] jpeg = ((ByteArrayOutputStream) out.getOutput()).toByteArray();
        ImageReader reader = ImageIO.getImageReadersByFormatName("jpeg").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(jpeg))) {
            reader.setInput(in);
            // readRaster skips colour conversion, so the three-component result holds the encoded
            // components as written and compares directly with sample().
            return reader.readRaster(0, null);
        } finally {
            reader.dispose();
        }
    }

    @Test
    void grayAndYcbcrScansDecodeBackWithinTolerance() throws Exception {
        // 35 x 21 is not a multiple of 8 in either direction, so padded MCUs are encoded and must
        // be cropped on decode.
        int w = 35;
        int h = 21;
        Raster gray = encodeAndDecode(0, 0, 1, w, h);
        assertEquals(w, gray.getWidth());
        assertEquals(h, gray.getHeight());
        assertEquals(1, gray.getNumBands());
        Raster ycc = encodeAndDecode(1, 0, 3, w, h);
        assertEquals(3, ycc.getNumBands());
        for (Raster r : new Raster[] {gray, ycc}) {
            for (int c = 0; c < r.getNumBands(); c++) {
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int diff = Math.abs(r.getSample(x, y, c) - sample(x, y, c));
                        // Two levels allow for the rounding of the transform and quantisation.
                        assertTrue(diff <= 2, "component " + c + " at " + x + "," + y + " off by " + diff);
                    }
                }
            }
        }
    }

    /** Progressive scans of subsampled chroma decode to the same picture as the baseline scan. */
    @Test
    void progressiveSubsampledDecodesAsBaseline() throws Exception {
        int w = 30;
        int h = 19;
        Raster baseline = encodeAndDecode(1, 0, 3, w, h);
        Raster progressive = encodeAndDecode(1, 1, 3, w, h);
        for (int c = 0; c < 3; c++) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Exact equality: the two scan layouts must carry the same quantised data.
                    assertEquals(baseline.getSample(x, y, c), progressive.getSample(x, y, c), "component " + c + " at " + x + "," + y);
                }
            }
        }
    }
}
