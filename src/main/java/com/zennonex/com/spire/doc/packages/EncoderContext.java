package com.zennonex.com.spire.doc.packages;

import com.spire.doc.packages.FrameHeader;
import com.spire.doc.packages.FrameInfo;
import com.spire.doc.packages.JpegOutput;
import com.spire.doc.packages.QuantizationTable;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.io.ByteArrayOutputStream;

/**
 * What a JPEG encoder shares between its parts: options, frame, scans, tables and the output
 * (an in-memory JPEG stream). As a frame for the forward DCT it shows the components of the scan
 * under way, each with the quantization table it names.
 */
public class EncoderContext extends FrameInfo {
    private EncoderOptions options;
    private ProgressAdapter progressListener;
    private Frame frame;
    private List<ScanSpec> scanSpecs;
    private final Dictionary<Byte, QuantizationTable> quantTables = new Dictionary<>();
    private final Dictionary<Byte, HuffmanTable> huffmanTables = new Dictionary<>();
    private Dictionary dcTables;
    private Dictionary acTables;
    private int mcusHigh;
    private int blocksWide;
    private int mcusDown;
    private int blockIndex;
    /**
     * Each context owns its own in-memory stream, and every scan of one image is written to it.
     */
    private final JpegOutput writer = new JpegOutput(new ByteArrayOutputStream());
    /**
     * Index into scanSpecs of the scan under way. getScan, getFrameHeader and
     * getQuantizationTables all read it, so set it before each scan.
     */
    public int currentScan;

    public EncoderOptions getOptions() {
        return options;
    }

    public void setOptions(EncoderOptions options) {
        this.options = options;
    }

    public ProgressAdapter getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(ProgressAdapter progressListener) {
        this.progressListener = progressListener;
    }

    public Frame getFrame() {
        return frame;
    }

    public void setFrame(Frame frame) {
        this.frame = frame;
    }

    public List<ScanSpec> getScanSpecs() {
        return scanSpecs;
    }

    public void setScanSpecs(List<ScanSpec> scanSpecs) {
        this.scanSpecs = scanSpecs;
    }

    /** The scan under way. */
    public ScanSpec getScan() {
        // scanSpecs must be set first, or this throws NullPointerException.
        return scanSpecs.get_Item(currentScan);
    }

    /** Quantization tables by table id. */
    public Dictionary<Byte, QuantizationTable> getQuantTables() {
        return quantTables;
    }

    /** Huffman tables by {@link HuffmanTable#id}. */
    public Dictionary<Byte, HuffmanTable> getHuffmanTables() {
        return huffmanTables;
    }

    public Dictionary getDcTables() {
        return dcTables;
    }

    public void setDcTables(Dictionary dcTables) {
        this.dcTables = dcTables;
    }

    public Dictionary getAcTables() {
        return acTables;
    }

    public void setAcTables(Dictionary acTables) {
        this.acTables = acTables;
    }

    /** Block rows of the padded sample planes. */
    public int getMcusHigh() {
        return mcusHigh;
    }

    public void setMcusHigh(int value) {
        mcusHigh = value;
    }

    /** Block columns of the padded sample planes, set by {@link #setBlocksWide}. */
    public int getMcusWide() {
        return blocksWide;
    }

    public void setBlocksWide(int value) {
        blocksWide = value;
    }

    public int getMcusDown() {
        return mcusDown;
    }

    public void setMcusDown(int value) {
        mcusDown = value;
    }

    /** Blocks in an MCU of the scan under way. */
    public int getBlockIndex() {
        return blockIndex;
    }

    public void setBlockIndex(int value) {
        blockIndex = value;
    }

    /** The JPEG stream written to; its output is a {@link ByteArrayOutputStream}. */
    public JpegOutput getWriter() {
        return writer;
    }

    @Override
    public FrameHeader getFrameHeader() {
        // A new header on each call, built only from the current scan's components, not from all
        // of the frame's; frame must be set.
        return new FrameHeader(frame.getMarker(), frame.getWidth(), frame.getHeight(), scanComponents());
    }

    @Override
    public Dictionary<Byte, QuantizationTable> getQuantizationTables() {
        // Keyed by component id, not table id, so components sharing a table each get an entry.
        // Components 1, 2 and 3 using tables 0, 1 and 1 give {1: T0, 2: T1, 3: T1}.
        Dictionary<Byte, QuantizationTable> tables = new Dictionary<>();
        for (Component component : scanComponents()) {
            tables.set_Item(component.getComponentId(), quantTables.get_Item(component.getQuantTableId()));
        }
        return tables;
    }

    private Component[] scanComponents() {
        // componentIndices are positions in frame.getComponents(), not component ids: indices {1,
        // 2} pick the second and third components.
        int[] indices = getScan().componentIndices;
        Component[] components = new Component[indices.length];
        for (int i = 0; i < indices.length; i++) {
            components[i] = frame.getComponents()[indices[i]];
        }
        return components;
    }
}
