/*
 * Collects pixel rectangles passed to process into the frame encoder's per-component sample
 * planes, and writes the encoded image once every pixel has arrived. Each call splits the
 * interleaved component bytes into the planes and adds to a running pixel count. The call that
 * brings the count to width times height first pads the planes out to whole blocks, copying the
 * last column rightward and the last row downward. It then writes the quantization tables, the
 * frame header and the encoded frame data to the output.
 */
package com.spire.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg;

import com.zennonex.com.spire.doc.packages.ColorSpaceInfo;
import com.spire.doc.packages.EncoderState;
import com.spire.doc.packages.FrameHeader;
import com.zennonex.com.spire.doc.packages.JpegConstants;
import com.spire.doc.packages.JpegFrameEncoder;
import com.spire.doc.packages.JpegOutput;
import com.zennonex.com.spire.doc.packages.NotImplementedException;
import com.spire.doc.packages.PixelProcessor;
import com.spire.doc.packages.ProgressEvents;
import com.spire.doc.packages.QuantizationTable;
import com.spire.doc.packages.RasterSource;
import com.spire.doc.packages.SaveState;
import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

public class JpegSaver implements PixelProcessor {
    /**
     * Running total over all process calls. It is set only in the constructor and only grows, so
     * one instance takes the pixels of one image.
     */
    private int pixelCount;
    private final JpegOutput output;
    private EncoderState huffmanState;
    private JpegFrameEncoder frame;
    private final ColorSpaceInfo colorSpace;
    private Rectangle imageRect = new Rectangle();

    @Override
    public void writeIntPixels(Rectangle rect, int[] lp, ProgressEvents statusEvents, ProgressEvents updateEvents) {
        throw new NotImplementedException();
    }

    public JpegSaver(JpegOutput output, EncoderState state, RasterSource rdr, ColorSpaceInfo colorSpace, JpegFrameEncoder frame) {
        this.output = output;
        this.huffmanState = state;

        this.colorSpace = colorSpace;
        this.pixelCount = 0;

        rdr.getBounds().CloneTo(imageRect);
        if (huffmanState == null) {
            huffmanState = new EncoderState();
        }

        this.frame = frame;
    }

    /**
     * The tables and header are written before frame.encode, because the coded data that follows
     * depends on them. Each quantization table is written as its own one-element group.
     */
    private void writeTables() {
        for (QuantizationTable table : frame.getFrameInfo().getQuantizationTables().getValues()) {
            QuantizationTable.write(output, new QuantizationTable[]{table});
        }

        FrameHeader.write(output, frame.getFrameInfo().getFrameHeader());

        frame.encode(output);
    }

    @Override
    public void process(Rectangle rect, byte[] lp, ProgressEvents statusEvents, ProgressEvents updateEvents) {
        int top = rect.getY();
        int bottom = rect.getBottom();
        int left = rect.getX();
        int right = rect.getRight();

        int components = colorSpace.getComponentCount();
        int imageRight = imageRect.getRight();

        for (int y = top; y < bottom; y++) {
            // mcuRow is where this row starts in lp, which is packed at rect width. The plane
            // stride is blocksPerLine whole blocks, which can be wider than the image.
            int mcuRow = (y - top) * rect.getWidth();
            int lastYScan = frame.getFrameInfo().getBlocksPerLine() * JpegConstants.BLOCK_SIZE;
            for (int x = left; x < right; x++) {
                for (int c = 0; c < components; c++) {
                    // Input bytes are interleaved per pixel, so component c of pixel x sits at
                    // components * (row offset + x - left) + c; the & 0xFF keeps samples in 0..255
                    // instead of sign-extending.
                    frame.getSamples()[c][(y * lastYScan) + x] = (short) (lp[(components * (mcuRow + x - left)) + c] & 0xFF);
                }
                pixelCount++;
            }
        }

        // Only the call that makes the count exactly width times height finishes the image.
        // Overlapping rectangles count their shared pixels twice.
        if (pixelCount == imageRect.getWidth() * imageRect.getHeight())
        {
            //Padding image
            for (int y = 0; y < imageRect.getHeight(); y++) {
                int lastScanLine = (frame.getFrameInfo().getBlocksPerLine() * JpegConstants.BLOCK_SIZE);
                // Columns right of the image take the last image column. For example, with a
                // stride of 16 and an image 10 wide, column 9 is copied into columns 10 to 15.
                for (int x = imageRight; x < lastScanLine; x++) {
                    for (int c = 0; c < components; c++) {
                        frame.getSamples()[c][(y * lastScanLine) + x] = frame.getSamples()[c][(y * lastScanLine) + imageRight - 1];
                    }
                }
            }
            // Rows below the image, up to the height of whole blocks, get full-stride copies of
            // the last image row. That row is already padded on the right, so the column padding
            // must run first.
            for (int y = imageRect.getBottom(); y < frame.getFrameInfo().getBlocksPerColumn() * JpegConstants.BLOCK_SIZE; y++) {
                int rowSize = frame.getFrameInfo().getBlocksPerLine() * JpegConstants.BLOCK_SIZE;
                for (int c = 0; c < components; c++) {
                    System.arraycopy(frame.getSamples()[c], (imageRect.getBottom() - 1) * rowSize, frame.getSamples()[c], y * rowSize, rowSize);
                }
            }

            writeTables();
        }
    }


    public void writeBytePixels(Rectangle rect, byte[] lp, ProgressEvents statusEvents, ProgressEvents updateEvents, SaveState savingState) {
        throw new NotImplementedException();
    }
}
