/*
 * Encodes a frame's sample planes as one baseline JPEG scan. The caller fills the planes from
 * getSamples and then calls encode. Encode converts three planes from RGB to YCbCr in place,
 * writes the four standard Huffman tables and the SOS header, then walks the MCUs row by row. Each
 * component's blocks are cut from its plane, averaged down where the component is subsampled,
 * transformed by the forward DCT as one MCU, and Huffman-coded with a DC predictor kept per
 * component. Because the conversion happens in place, each call to encode converts the planes
 * again.
 */
package com.spire.doc.packages;

import com.spire.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg.dct.ForwardDCT;
import com.zennonex.com.spire.doc.packages.BaselineScanWriter;
import com.zennonex.com.spire.doc.packages.DctBlock;
import com.zennonex.com.spire.doc.packages.HuffmanTable;
import com.zennonex.com.spire.doc.packages.JpegConstants;
import com.zennonex.com.spire.doc.packages.Mcu;
import com.zennonex.com.spire.doc.packages.StandardTables;

/**
 * Holds a frame's sample planes (one per component, full resolution, padded to whole MCUs) and
 * writes them as one interleaved baseline scan with the standard Huffman tables. Three-component
 * samples are taken as RGB and stored as YCbCr.
 */
public class JpegFrameEncoder {
    private final FrameInfo frameInfo;
    private final short[][] samples;

    public JpegFrameEncoder(FrameInfo frameInfo) {
        this.frameInfo = frameInfo;
        // Every plane gets the full padded size, even a subsampled one, because blocks are
        // averaged from full-resolution samples; e.g. 20x10 with max sampling 2x2 gives 16-sample
        // MCUs, 4 blocks per line and 2 per column, so 4*2*64 = 512 samples.
        int length = frameInfo.getBlocksPerLine() * frameInfo.getBlocksPerColumn() * JpegConstants.BLOCK_LENGTH;
        this.samples = new short[frameInfo.getFrameHeader().getComponents().length][length];
    }

    public FrameInfo getFrameInfo() {
        return frameInfo;
    }

    /** The sample planes, rows of blocks-per-line times 8 samples. */
    public short[][] getSamples() {
        return samples;
    }

    /** Writes the Huffman tables, the scan and the end-of-image marker. */
    public void encode(JpegOutput output) {
        FrameHeader header = frameInfo.getFrameHeader();
        FrameComponent[] comps = header.getComponents();
        // The planes are overwritten before any block is read, so they must hold RGB only up to
        // this point.
        if (comps.length == 3) {
            toYcbcr();
        }
        HuffmanTable[] tables = {
            new HuffmanTable((byte) 0, (byte) 0, StandardTables.DC_LUMA_BITS, StandardTables.DC_LUMA_VALUES),
            new HuffmanTable((byte) 0, (byte) 1, StandardTables.AC_LUMA_BITS, StandardTables.AC_LUMA_VALUES),
            new HuffmanTable((byte) 1, (byte) 0, StandardTables.DC_CHROMA_BITS, StandardTables.DC_CHROMA_VALUES),
            new HuffmanTable((byte) 1, (byte) 1, StandardTables.AC_CHROMA_BITS, StandardTables.AC_CHROMA_VALUES)
        };
        HuffmanTable.writeTables(output.getOutput(), tables);
        output.writeMarker(0xDA);
        // The SOS length is 2 length bytes, the count byte, 2 bytes per component and 3 trailing
        // bytes; 3 components give 12.
        output.writeShort(6 + 2 * comps.length);
        output.writeByte(comps.length);
        for (int c = 0; c < comps.length; c++) {
            output.writeByte(comps[c].getComponentId());
            // Component 0 uses DC and AC tables 0, and every other component uses tables 1,
            // matching the table choice in the coding loop below.
            output.writeByte(c == 0 ? 0x00 : 0x11);
        }
        // A spectral range of 0..63 with approximation 0 marks a full-spectrum baseline scan.
        output.writeByte(0);
        output.writeByte(63);
        output.writeByte(0);

        ForwardDCT dct = new ForwardDCT(frameInfo);
        dct.initTables();
        // A one-component scan is not interleaved: its MCU is one block, whatever the sampling.
        boolean single = comps.length == 1;
        int maxH = single ? 1 : header.getMaxHorizontalSampling();
        int maxV = single ? 1 : header.getMaxVerticalSampling();
        // With one component, the MCU count covers only the real image: a width of 20 gives
        // (20+7)/8 = 3 MCUs across, not the padded block count.
        int mcusAcross = single ? (header.getWidth() + 7) / 8 : frameInfo.getBlocksPerLine() / maxH;
        int mcusDown = single ? (header.getHeight() + 7) / 8 : frameInfo.getBlocksPerColumn() / maxV;
        // Row stride of every plane, in samples: the padded width in blocks times 8.
        int stride = frameInfo.getBlocksPerLine() * JpegConstants.BLOCK_SIZE;
        int blockCount = 0;
        for (FrameComponent comp : comps) {
            // Total blocks per MCU; e.g. sampling 2x2, 1x1, 1x1 gives 4 + 1 + 1 = 6.
            blockCount += single ? 1 : comp.getHorizontalSamplingFactor() * comp.getVerticalSamplingFactor();
        }
        int[] lastDc = new int[comps.length];
        for (int my = 0; my < mcusDown; my++) {
            for (int mx = 0; mx < mcusAcross; mx++) {
                Mcu mcu = new Mcu(blockCount);
                int k = 0;
                for (int c = 0; c < comps.length; c++) {
                    int h = single ? 1 : comps[c].getHorizontalSamplingFactor();
                    int v = single ? 1 : comps[c].getVerticalSamplingFactor();
                    // fx and fy are the number of full-resolution samples folded into one sample
                    // of this component; with maxH 2 and h 1, fx is 2, so that component averages
                    // 2x2 samples.
                    int fx = maxH / h;
                    int fy = maxV / v;
                    for (int by = 0; by < v; by++) {
                        for (int bx = 0; bx < h; bx++) {
                            DctBlock block = new DctBlock();
                            for (int y = 0; y < JpegConstants.BLOCK_SIZE; y++) {
                                for (int x = 0; x < JpegConstants.BLOCK_SIZE; x++) {
                                    // Maps block sample (x, y) to the top-left full-resolution
                                    // sample it covers; for a full-rate component fx and fy are 1
                                    // and this is the sample itself.
                                    int px = ((mx * h + bx) * JpegConstants.BLOCK_SIZE + x) * fx;
                                    int py = ((my * v + by) * JpegConstants.BLOCK_SIZE + y) * fy;
                                    int sum = 0;
                                    for (int dy = 0; dy < fy; dy++) {
                                        for (int dx = 0; dx < fx; dx++) {
                                            sum += samples[c][(py + dy) * stride + px + dx];
                                        }
                                    }
                                    // Adding half the divisor rounds the average to the nearest
                                    // value: four samples summing to 10 give (10+2)/4 = 3.
                                    block.getData()[y * JpegConstants.BLOCK_SIZE + x] = (short) ((sum + fx * fy / 2) / (fx * fy));
                                }
                            }
                            mcu.getBlocks()[k++] = block;
                        }
                    }
                }
                // The coding loop below indexes the returned blocks with k in the order they were
                // filled, component by component.
                DctBlock[] blocks = dct.forwardDCT(mcu);
                k = 0;
                for (int c = 0; c < comps.length; c++) {
                    HuffmanTable dc = tables[c == 0 ? 0 : 2];
                    HuffmanTable ac = tables[c == 0 ? 1 : 3];
                    int count = single ? 1 : comps[c].getHorizontalSamplingFactor() * comps[c].getVerticalSamplingFactor();
                    for (int b = 0; b < count; b++) {
                        // encodeBlock receives the component's previous DC and returns the next
                        // one, so each component keeps its own predictor across every MCU of the
                        // scan.
                        lastDc[c] = BaselineScanWriter.encodeBlock(output, blocks[k++].getData(), lastDc[c], dc, ac);
                    }
                }
            }
        }
        // Pads the last partial byte with one bits before the EOI marker, so the marker starts on
        // a byte boundary.
        output.flushBits();
        output.writeMarker(0xD9);
    }

    /** Converts the planes from RGB to YCbCr as JFIF defines it. */
    private void toYcbcr() {
        for (int i = 0; i < samples[0].length; i++) {
            int r = samples[0][i];
            int g = samples[1][i];
            int b = samples[2][i];
            // JFIF coefficients; chroma is offset by 128 to centre it in 0..255, and clamp rounds
            // the result and keeps it in that range.
            samples[0][i] = clamp(0.299 * r + 0.587 * g + 0.114 * b);
            samples[1][i] = clamp(-0.168736 * r - 0.331264 * g + 0.5 * b + 128);
            samples[2][i] = clamp(0.5 * r - 0.418688 * g - 0.081312 * b + 128);
        }
    }

    private static short clamp(double value) {
        return (short) Math.max(0, Math.min(255, Math.round(value)));
    }
}
