/*
 * Configures and runs a JPEG encoder that turns per-component sample planes into entropy-coded
 * scans. configure reads the options' mode (0 to 4) and entropy mode (0 or 1) to pick quantization
 * tables, the frame's component layout, the scan list and a baseline or progressive scan writer,
 * all held in a shared EncoderContext. The constructor then sizes one coefficient plane per source
 * component. encodeScans walks the scan list through context.currentScan; for each scan,
 * computeScanLayout sets block geometry and Huffman tables, and every MCU is gathered from the
 * planes, passed through ForwardDCT and handed to the scan writer.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;
import com.spire.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg.constants.JpegUtils;
import com.spire.ms.core.System.Drawing.imagecodecs.core.fileformats.jpeg.dct.ForwardDCT;

import java.util.Iterator;

public class JpegEncoder {
    /**
     * Created up front because the constructors and setBounds copy into this instance with CloneTo
     * instead of replacing it.
     */
    private Rectangle bounds = new Rectangle();
    /**
     * Shared with ForwardDCT and the scan writers, which receive it when configure builds them; it
     * holds the frame, tables, scan list and the current scan index.
     */
    private EncoderContext context;
    private EncoderOptions options;
    private ScanWriter scanWriter;
    private McuIterator mcuIterator;
    private ForwardDCT forwardDct;
    /**
     * Despite scan type, this flag only decides whether computeScanLayout runs a collection pass
     * to build Huffman tables from the data before each scan.
     */
    private boolean progressive;
    /**
     * Number of MCU rows used by interleaved scans in encodeScans and collectCodes, set at the end
     * of configure from the frame height.
     */
    private int mcuCount;
    /**
     * One plane per source component, indexed by component index; gatherInterleavedBlock and
     * gatherSingleBlock read sample lines from these with a row stride of getMcusWide() times
     * DecimalScale.
     */
    private short[][] coefficients;

    public EncoderContext getContext() {
        return this.context;
    }

    /**
     * Replacing the context does not rebuild forwardDct or scanWriter, which keep the context they
     * were given in configure.
     */
    public void setContext(EncoderContext encoderContext) {
        this.context = encoderContext;
    }

    public short[][] getCoefficients() {
        return this.coefficients;
    }

    public void setCoefficients(short[][] coefficients) {
        this.coefficients = coefficients;
    }

    /**
     * The rectangle is cloned here and copied again by the delegated constructor, so later changes
     * to the caller's rectangle do not reach this encoder.
     */
    public JpegEncoder(Rectangle rectangle, EncoderOptions encoderOptions, ProgressListener progressListener, ImageSource imageSource) {
        this(rectangle.Clone(), encoderOptions, imageSource);
        // Must follow the delegation because configure creates a fresh EncoderContext, which would
        // drop a listener attached earlier.
        this.context.setProgressListener(new ProgressAdapter(progressListener));
    }

    public JpegEncoder(Rectangle rectangle, EncoderOptions encoderOptions, ImageSource imageSource) {
        // Copied before configure runs, since configure reads getBounds() to set the frame width
        // and height.
        rectangle.CloneTo(this.bounds);
        configure(encoderOptions);
        // The array length follows the source's component count, not the frame's, so the source
        // must supply at least as many components as any scan index used by the chosen mode.
        setCoefficients(new short[imageSource.getComponentCount()][]);
        try {
            for (int i = 0; i < imageSource.getComponentCount(); i++) {
                // The size depends on context values that configure has just computed, so
                // configure must run before this loop.
                getCoefficients()[i] = new short[(getContext().getMcusHigh() * getContext().getMcusWide() * JpegConstants.NegativeOne)];
            }
        } catch (OutOfMemoryError e) {
            throw new EncodingException(MessageDecoder.decodeText(""), e);
        }
    }

    /**
     * Calling this again discards the previous context, including any progress listener and
     * tables, and rebuilds the writer and ForwardDCT around the new one.
     */
    public void configure(EncoderOptions encoderOptions) {
        this.options = encoderOptions;
        setContext(new EncoderContext());
        this.context.setOptions(this.options);
        this.forwardDct = new ForwardDCT(getContext());
        // Mode 0 gives one component, mode 1 three, modes 2 and 3 four, and mode 4 three; each
        // accepts entropy mode 0 (BaselineScanWriter) or 1 (ProgressiveScanWriter), except mode 0,
        // which rejects 1 with UnsupportedModeException.
        switch (this.options.getMode()) {
            case 0:
                initQuantTables();
                this.progressive = false;
                switch (this.options.getEntropyMode()) {
                    case 0:
                        this.scanWriter = new BaselineScanWriter(getContext());
                        // (byte) -64 is 0xC0 and (byte) -62 is 0xC2; throughout configure the
                        // first goes with BaselineScanWriter and the second with
                        // ProgressiveScanWriter.
                        this.context.setFrame(new Frame((byte) -64, new Component[1]));
                        this.progressive = false;
                        this.context.getFrame().getComponents()[0] = new Component((byte) 1, (byte) 2, (byte) 2, (byte) 0, (byte) 0, (byte) 0);
                        this.context.setScanSpecs(new List<>());
                        this.context.getScanSpecs().addItem(new ScanSpec());
                        ((ScanSpec) this.context.getScanSpecs().get_Item(0)).componentIndices = new int[]{0};
                        // Only the baseline branches of modes 0 and 1 install the fixed Huffman
                        // tables; the other branches set progressive so tables are built per scan
                        // instead.
                        initHuffmanCodes();
                        break;
                    case 1:
                        throw new UnsupportedModeException();
                    default:
                        throw new JpegException(ResourceDecoder.decodeText(""));
                }
                break;
            case 1:
                initQuantTables();
                this.progressive = false;
                switch (this.options.getEntropyMode()) {
                    case 0:
                        this.scanWriter = new BaselineScanWriter(getContext());
                        this.context.setFrame(new Frame((byte) -64, createYcbcrComponents()));
                        this.progressive = false;
                        this.context.setScanSpecs(createFullScan());
                        initHuffmanCodes();
                        break;
                    case 1:
                        this.scanWriter = new ProgressiveScanWriter(getContext());
                        this.context.setFrame(new Frame((byte) -62, createYcbcrComponents()));
                        // The ten-entry script from createScanSpecs is copied into a context list
                        // here, so later edits to that list do not touch a shared array.
                        this.context.setScanSpecs(new List(ArrayCopier.asList(createScanSpecs())));
                        this.progressive = true;
                        break;
                    default:
                        throw new JpegException(MessageDecoder.decodeText(""));
                }
                break;
            case 2:
                initDefaultTables();
                // Modes 2 to 4 set this even with the baseline writer, so their baseline scans
                // also get Huffman tables collected from the data.
                this.progressive = true;
                switch (this.options.getEntropyMode()) {
                    case 0:
                        this.scanWriter = new BaselineScanWriter(getContext());
                        this.context.setFrame(new Frame((byte) -64, createCmykComponents()));
                        this.context.setScanSpecs(buildQuadScans());
                        break;
                    case 1:
                        this.scanWriter = new ProgressiveScanWriter(getContext());
                        this.context.setFrame(new Frame((byte) -62, createCmykComponents()));
                        this.context.setScanSpecs(buildQuadScanList());
                        break;
                    default:
                        throw new JpegException(ResourceDecoder.decodeText(""));
                }
                break;
            case 3:
                // Mode 3 needs both custom tables in the options and fails early, before any table
                // or frame is built, if either is null.
                if (this.options.getCustomLuma() == null || this.options.getCustomChroma() == null) {
                    throw new InvalidOptionsException(ResourceDecoder.decodeText(""));
                }
                initAltTables();
                this.progressive = true;
                switch (this.options.getEntropyMode()) {
                    case 0:
                        this.scanWriter = new BaselineScanWriter(getContext());
                        this.context.setFrame(new Frame((byte) -64, createCmykComponents()));
                        this.context.setScanSpecs(buildQuadScans());
                        break;
                    case 1:
                        this.scanWriter = new ProgressiveScanWriter(getContext());
                        this.context.setFrame(new Frame((byte) -62, createCmykComponents()));
                        this.context.setScanSpecs(buildQuadScanList());
                        break;
                    default:
                        throw new JpegException(MessageDecoder.decodeText(""));
                }
                break;
            case 4:
                // Only quantization table 0 is set here, although this mode's frame has three
                // components.
                initGrayTables();
                this.progressive = true;
                switch (this.options.getEntropyMode()) {
                    case 0:
                        this.scanWriter = new BaselineScanWriter(getContext());
                        this.context.setFrame(new Frame((byte) -64, createDefaultComponents()));
                        this.context.setScanSpecs(buildSingleScan());
                        break;
                    case 1:
                        this.scanWriter = new ProgressiveScanWriter(getContext());
                        this.context.setFrame(new Frame((byte) -62, createDefaultComponents()));
                        this.context.setScanSpecs(buildInterleavedScans());
                        break;
                    default:
                        throw new JpegException(MessageDecoder.decodeText(""));
                }
                break;
            default:
                throw new JpegException(ResourceDecoder.decodeText(""));
        }
        // Frame dimensions are kept to 16 bits; a bounds width of 70000 becomes 70000 - 65536 =
        // 4464.
        this.context.getFrame().setWidth(getBounds().getWidth() & 65535);
        this.context.getFrame().setHeight(getBounds().getHeight() & 65535);
        // Each pass overwrites the frame's padded width and height, so the values left are the
        // ones computed for the last component.
        for (Component component : this.context.getFrame().getComponents()) {
            this.context.getFrame().setPaddedWidth(MathHelper.scaleFactor(this.context.getFrame().getMaxHorizontalSampling(), component.getHorizontalSampling() & 0xff));
            this.context.getFrame().setPaddedHeight(MathHelper.scaleFactor(this.context.getFrame().getMaxVerticalSampling(), component.getVerticalSampling() & 0xff));
        }
        // MCU rows for interleaved scans count the height in units of max vertical sampling times
        // DecimalScale, so with max vertical sampling 2 each MCU row covers 2 × DecimalScale
        // sample lines.
        this.mcuCount = JpegUtils.divRoundUp(this.context.getFrame().getHeight() & 65535, this.context.getFrame().getMaxVerticalSampling() * JpegConstants.DecimalScale);
        // Height and width are first rounded up to whole MCUs, then divided by DecimalScale to
        // give the context's block counts used to size the coefficient planes.
        int roundUp = JpegUtils.roundUp(this.context.getFrame().getHeight() & 65535, this.context.getFrame().getMaxVerticalSampling() * JpegConstants.DecimalScale);
        int roundUp2 = JpegUtils.roundUp(this.context.getFrame().getWidth() & 65535, this.context.getFrame().getMaxHorizontalSampling() * JpegConstants.DecimalScale);
        this.context.setMcusHigh(JpegUtils.divRoundUp(roundUp, JpegConstants.DecimalScale));
        this.context.setBlocksWide(JpegUtils.divRoundUp(roundUp2, JpegConstants.DecimalScale));
    }

    /**
     * Builds the ten-scan script for three-component progressive output: the first and seventh
     * entries cover components 0, 1 and 2 together, and the rest cover one component each.
     * Component 0 gets separate entries with byte ranges 1–5 and 6–63 where components 1 and 2
     * each get one 1–63 entry.
     */
    private ScanSpec[] createScanSpecs() {
        List list = new List(10);
        list.addItem(new ScanSpec((byte) 0, (byte) 0, 0, 1, new int[]{0, 1, 2}));
        list.addItem(new ScanSpec((byte) 1, (byte) 5, 0, 2, new int[]{0}));
        list.addItem(new ScanSpec((byte) 1, (byte) 63, 0, 1, new int[]{2}));
        list.addItem(new ScanSpec((byte) 1, (byte) 63, 0, 1, new int[]{1}));
        list.addItem(new ScanSpec((byte) 6, (byte) 63, 0, 2, new int[]{0}));
        list.addItem(new ScanSpec((byte) 1, (byte) 63, 2, 1, new int[]{0}));
        list.addItem(new ScanSpec((byte) 0, (byte) 0, 1, 0, new int[]{0, 1, 2}));
        list.addItem(new ScanSpec((byte) 1, (byte) 63, 1, 0, new int[]{2}));
        list.addItem(new ScanSpec((byte) 1, (byte) 63, 1, 0, new int[]{1}));
        list.addItem(new ScanSpec((byte) 1, (byte) 63, 1, 0, new int[]{0}));
        return (ScanSpec[]) list.toArray(new ScanSpec[0]);
    }

    /**
     * Returns eighteen single-component specs: six argument sets, each repeated for components 0,
     * 1 and 2 before the next set starts.
     */
    private List<ScanSpec> buildInterleavedScans() {
        List<ScanSpec> list = new List<>();
        for (int i = 0; i < 3; i++) {
            ScanSpec scanSpec = new ScanSpec((byte) 0, (byte) 0, 0, 1, 1);
            scanSpec.componentIndices = new int[]{i};
            list.addItem(scanSpec);
        }
        for (int i2 = 0; i2 < 3; i2++) {
            ScanSpec scanSpec2 = new ScanSpec((byte) 1, (byte) 5, 0, 2, 1);
            scanSpec2.componentIndices = new int[]{i2};
            list.addItem(scanSpec2);
        }
        for (int i3 = 0; i3 < 3; i3++) {
            ScanSpec scanSpec3 = new ScanSpec((byte) 6, (byte) 63, 0, 2, 1);
            scanSpec3.componentIndices = new int[]{i3};
            list.addItem(scanSpec3);
        }
        for (int i4 = 0; i4 < 3; i4++) {
            ScanSpec scanSpec4 = new ScanSpec((byte) 1, (byte) 63, 2, 1, 1);
            scanSpec4.componentIndices = new int[]{i4};
            list.addItem(scanSpec4);
        }
        for (int i5 = 0; i5 < 3; i5++) {
            ScanSpec scanSpec5 = new ScanSpec((byte) 0, (byte) 0, 1, 0, 1);
            scanSpec5.componentIndices = new int[]{i5};
            list.addItem(scanSpec5);
        }
        for (int i6 = 0; i6 < 3; i6++) {
            ScanSpec scanSpec6 = new ScanSpec((byte) 1, (byte) 63, 1, 0, 1);
            scanSpec6.componentIndices = new int[]{i6};
            list.addItem(scanSpec6);
        }
        return list;
    }

    /**
     * One default spec over components 0, 1 and 2, encoded by encodeScans as a single interleaved
     * scan.
     */
    private List<ScanSpec> buildSingleScan() {
        List<ScanSpec> list = new List<>();
        ScanSpec scanSpec = new ScanSpec();
        scanSpec.componentIndices = new int[]{0, 1, 2};
        list.addItem(scanSpec);
        return list;
    }

    /**
     * Four default specs, one per component 0 to 3, so each component of the four-component frame
     * is encoded in its own scan.
     */
    private List<ScanSpec> buildQuadScans() {
        List<ScanSpec> list = new List<>();
        for (int i = 0; i < 4; i++) {
            ScanSpec scanSpec = new ScanSpec();
            scanSpec.componentIndices = new int[]{i};
            list.addItem(scanSpec);
        }
        return list;
    }

    /**
     * Same six argument sets as buildInterleavedScans, each applied to components 0 to 3 in turn,
     * giving twenty-four specs.
     */
    private List<ScanSpec> buildQuadScanList() {
        List<ScanSpec> list = new List<>();
        for (int i = 0; i < 4; i++) {
            ScanSpec scanSpec = new ScanSpec((byte) 0, (byte) 0, 0, 1, 1);
            scanSpec.componentIndices = new int[]{i};
            list.addItem(scanSpec);
        }
        for (int i2 = 0; i2 < 4; i2++) {
            ScanSpec scanSpec2 = new ScanSpec((byte) 1, (byte) 5, 0, 2, 1);
            scanSpec2.componentIndices = new int[]{i2};
            list.addItem(scanSpec2);
        }
        for (int i3 = 0; i3 < 4; i3++) {
            ScanSpec scanSpec3 = new ScanSpec((byte) 6, (byte) 63, 0, 2, 1);
            scanSpec3.componentIndices = new int[]{i3};
            list.addItem(scanSpec3);
        }
        for (int i4 = 0; i4 < 4; i4++) {
            ScanSpec scanSpec4 = new ScanSpec((byte) 1, (byte) 63, 2, 1, 1);
            scanSpec4.componentIndices = new int[]{i4};
            list.addItem(scanSpec4);
        }
        for (int i5 = 0; i5 < 4; i5++) {
            ScanSpec scanSpec5 = new ScanSpec((byte) 0, (byte) 0, 1, 0, 1);
            scanSpec5.componentIndices = new int[]{i5};
            list.addItem(scanSpec5);
        }
        for (int i6 = 0; i6 < 4; i6++) {
            ScanSpec scanSpec6 = new ScanSpec((byte) 1, (byte) 63, 1, 0, 1);
            scanSpec6.componentIndices = new int[]{i6};
            list.addItem(scanSpec6);
        }
        return list;
    }

    /**
     * The DC and AC dictionaries are replaced with empty ones, while quantization tables go into
     * the context's existing map, overwriting keys 0 and 1.
     */
    private void initQuantTables() {
        getContext().setDcTables(new Dictionary());
        getContext().setAcTables(new Dictionary());
        // Key 0 receives the luma table and key 1 the chroma table, each built from the fixed
        // table and the options' table source.
        getContext().getQuantTables().set_Item((byte) 0, QuantTables.createQuantTable((byte) 0, StandardTables.STD_LUMA_QUANT, this.options.getTableSource(), true));
        getContext().getQuantTables().set_Item((byte) 1, QuantTables.createQuantTable((byte) 1, StandardTables.STD_CHROMA_QUANT, this.options.getTableSource(), true));
    }

    private void initAltTables() {
        getContext().setDcTables(new Dictionary());
        getContext().setAcTables(new Dictionary());
        getContext().getQuantTables().set_Item((byte) 0, QuantTables.createQuantTable((byte) 0, AlternateTables.ALT_LUMA_QUANT, this.options.getTableSource(), true));
        getContext().getQuantTables().set_Item((byte) 1, QuantTables.createQuantTable((byte) 1, AlternateTables.ALT_CHROMA_QUANT, this.options.getTableSource(), true));
    }

    /**
     * Differs from initQuantTables and initAltTables only in the source arrays for keys 0 and 1.
     */
    private void initDefaultTables() {
        getContext().setDcTables(new Dictionary());
        getContext().setAcTables(new Dictionary());
        getContext().getQuantTables().set_Item((byte) 0, QuantTables.createQuantTable((byte) 0, DefaultQuantTables.DEFAULT_LUMA, this.options.getTableSource(), true));
        getContext().getQuantTables().set_Item((byte) 1, QuantTables.createQuantTable((byte) 1, DefaultQuantTables.DEFAULT_CHROMA, this.options.getTableSource(), true));
    }

    /**
     * Leaves any chroma entry at key 1 untouched, so a context reused from another mode could
     * still hold one.
     */
    private void initGrayTables() {
        getContext().setDcTables(new Dictionary());
        getContext().setAcTables(new Dictionary());
        getContext().getQuantTables().set_Item((byte) 0, QuantTables.createQuantTable((byte) 0, StandardTables.STD_LUMA_QUANT, this.options.getTableSource(), true));
    }

    /**
     * Three components that differ only in their first byte (0, 1, 2); all other bytes are
     * identical.
     */
    private static Component[] createDefaultComponents() {
        Component[] components = new Component[3];
        components[0] = new Component((byte) 0, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        components[1] = new Component((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        components[2] = new Component((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        return components;
    }

    /**
     * The first component uses 2, 2 in its second and third bytes and zeros after; the other two
     * use 1, 1 and ones in their last three bytes.
     */
    private static Component[] createYcbcrComponents() {
        Component[] components = new Component[3];
        components[0] = new Component((byte) 1, (byte) 2, (byte) 2, (byte) 0, (byte) 0, (byte) 0);
        components[1] = new Component((byte) 2, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1);
        components[2] = new Component((byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1);
        return components;
    }

    /**
     * Four components numbered 1 to 4 by their first byte; the middle two carry ones in their last
     * two bytes where the outer two carry zeros.
     */
    private static Component[] createCmykComponents() {
        Component[] components = new Component[4];
        components[0] = new Component((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        components[1] = new Component((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
        components[2] = new Component((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
        components[3] = new Component((byte) 4, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        return components;
    }

    /**
     * Map keys combine both constructor bytes as second × 16 + first, so the (0, 1) AC luma table
     * sits at key 16 and the (1, 1) AC chroma table at key 17.
     */
    private void initHuffmanCodes() {
        getContext().getHuffmanTables().set_Item((byte) 0, new HuffmanTable((byte) 0, (byte) 0, StandardTables.DC_LUMA_BITS, StandardTables.DC_LUMA_VALUES));
        getContext().getHuffmanTables().set_Item((byte) 1, new HuffmanTable((byte) 1, (byte) 0, StandardTables.DC_CHROMA_BITS, StandardTables.DC_CHROMA_VALUES));
        getContext().getHuffmanTables().set_Item((byte) 16, new HuffmanTable((byte) 0, (byte) 1, StandardTables.AC_LUMA_BITS, StandardTables.AC_LUMA_VALUES));
        getContext().getHuffmanTables().set_Item((byte) 17, new HuffmanTable((byte) 1, (byte) 1, StandardTables.AC_CHROMA_BITS, StandardTables.AC_CHROMA_VALUES));
    }

    /**
     * Replaces frame component 1 and installs six specs that all name only component index 1, so
     * the frame must already hold at least two components.
     */
    private void configureThreeComponentScans() {
        this.context.getFrame().getComponents()[1] = new Component((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        this.context.setScanSpecs(new List<>());
        ScanSpec scanSpec = new ScanSpec((byte) 0, (byte) 0, 1, 0, 1);
        scanSpec.componentIndices = new int[]{1};
        this.context.getScanSpecs().addItem(scanSpec);
        ScanSpec scanSpec2 = new ScanSpec((byte) 1, (byte) 5, 0, 0, 1);
        scanSpec2.componentIndices = new int[]{1};
        this.context.getScanSpecs().addItem(scanSpec2);
        ScanSpec scanSpec3 = new ScanSpec((byte) 6, (byte) 63, 0, 0, 1);
        scanSpec3.componentIndices = new int[]{1};
        this.context.getScanSpecs().addItem(scanSpec3);
        ScanSpec scanSpec4 = new ScanSpec((byte) 1, (byte) 63, 0, 2, 1);
        scanSpec4.componentIndices = new int[]{1};
        this.context.getScanSpecs().addItem(scanSpec4);
        ScanSpec scanSpec5 = new ScanSpec((byte) 0, (byte) 0, 1, 1, 1);
        scanSpec5.componentIndices = new int[]{1};
        this.context.getScanSpecs().addItem(scanSpec5);
        ScanSpec scanSpec6 = new ScanSpec((byte) 1, (byte) 63, 0, 1, 1);
        scanSpec6.componentIndices = new int[]{1};
        this.context.getScanSpecs().addItem(scanSpec6);
    }

    /**
     * Replaces the scan list with a single default spec over component index 1.
     */
    private void setSingleScan() {
        this.context.setScanSpecs(new List<>());
        ScanSpec scanSpec = new ScanSpec();
        scanSpec.componentIndices = new int[]{1};
        this.context.getScanSpecs().addItem(scanSpec);
    }

    /**
     * Produces the same one-spec list as buildSingleScan: components 0, 1 and 2 in one scan.
     */
    private List<ScanSpec> createFullScan() {
        List<ScanSpec> list = new List<>();
        ScanSpec scanSpec = new ScanSpec();
        scanSpec.componentIndices = new int[]{0, 1, 2};
        list.addItem(scanSpec);
        return list;
    }

    /**
     * Returns the live instance, so changes made through it after configure do not change the
     * frame size already set there.
     */
    public Rectangle getBounds() {
        return this.bounds;
    }

    /**
     * Copies into the existing bounds object; the frame size follows only after configure runs
     * again.
     */
    public void setBounds(Rectangle rectangle) {
        rectangle.CloneTo(this.bounds);
    }

    private void finish() {
    }

    /**
     * Each scan is written completely, then endScan closes it, before the next scan index is laid
     * out.
     */
    public void encodeScans(ProgressListener progressListener) {
        // currentScan lives in the shared context, so computeScanLayout, the gather methods and
        // context.getScan() all see the scan being encoded.
        for (this.context.currentScan = 0; this.context.currentScan < this.context.getScanSpecs().size(); this.context.currentScan++) {
            // Runs first because it may perform a whole collection pass that itself uses
            // forwardDct and scanWriter.
            computeScanLayout();
            // Clears whatever the collection pass left in the DCT and writer, so the real encoding
            // starts from a fresh state.
            this.forwardDct.reset();
            this.scanWriter.reset();
            // One component means a non-interleaved scan read block by block; more means whole
            // MCUs built from several components.
            boolean interleaved = this.context.getScan().componentIndices.length != 1;
            ScanSpec.encodeScan(progressListener, getContext().getFrame(), (ScanSpec) getContext().getScanSpecs().get_Item(this.context.currentScan));
            // For a single-component scan, computeScanLayout has already set that component's
            // vertical sampling to 1, so the row count is the height over max vertical sampling ×
            // DecimalScale rounded by divRoundUp.
            int rowCount = interleaved ? this.mcuCount : JpegUtils.divRoundUp((this.context.getFrame().getHeight() & 65535) * this.context.getFrame().getComponents()[this.context.getScan().componentIndices[0]].getVerticalSampling(), this.context.getFrame().getMaxVerticalSampling() * JpegConstants.DecimalScale);
            for (int row = 0; row < rowCount; row++) {
                for (int column = 0; column < this.context.getFrame().getMcusAcross(); column++) {
                    // Each MCU is gathered from the coefficient planes, transformed, then written;
                    // the writer receives blocks in the order the gather method filled them.
                    DctBlock[] blocks = this.forwardDct.forwardDCT(interleaved ? gatherInterleavedBlock(column, row) : gatherSingleBlock(column, row));
                    this.scanWriter.encodeBlocks(blocks);
                }
            }
            // computeScanLayout changes component sampling in the shared frame, so each scan sees
            // the values left by the scans before it.
            this.scanWriter.endScan();
        }
        finish();
    }

    /**
     * Sets per-scan block geometry and the block order for the scan at context.currentScan, builds
     * the McuIterator used by the gather methods, and prepares Huffman tables before encoding
     * begins.
     */
    private void computeScanLayout() {
        ScanSpec scan = (ScanSpec) this.context.getScanSpecs().get_Item(this.context.currentScan);
        // With one component, the blocks-wide count uses the component's sampling before this
        // branch resets it to 1, so the order of these statements matters.
        if (scan.componentIndices.length == 1) {
            this.context.getFrame().setBlocksWide(JpegUtils.divRoundUp((this.context.getFrame().getWidth() & 65535) * this.context.getFrame().getComponents()[scan.componentIndices[0]].getHorizontalSampling(), this.context.getFrame().getMaxHorizontalSampling() * JpegConstants.DecimalScale));
            this.context.setMcusDown(this.context.getFrame().getComponents()[scan.componentIndices[0]].getVerticalSampling() & 0xff);
            // From here the component is treated as one block per MCU: sampling, last-MCU size,
            // MCU columns and rows all become 1.
            this.context.getFrame().getComponents()[scan.componentIndices[0]].setHorizontalSampling(1);
            this.context.getFrame().getComponents()[scan.componentIndices[0]].setVerticalSampling(1);
            this.context.getFrame().getComponents()[scan.componentIndices[0]].setLastMcuWidth(1);
            this.context.getFrame().getComponents()[scan.componentIndices[0]].setLastMcuHeight(1);
            scan.setBlockOrder(new int[1]);
            scan.getBlockOrder()[0] = scan.componentIndices[0];
            // The block index holds the number of blocks per MCU; one here, while the other branch
            // counts it up from 0.
            this.context.setBlockIndex(1);
            scan.setMcuColumns(1);
            scan.setMcuRows(1);
        } else {
            // Interleaved scans count MCUs in units of max sampling × DecimalScale across and
            // down.
            this.context.getFrame().setBlocksWide(JpegUtils.divRoundUp(this.context.getFrame().getWidth() & 65535, this.context.getFrame().getMaxHorizontalSampling() * JpegConstants.DecimalScale));
            this.context.setMcusDown(JpegUtils.divRoundUp(this.context.getFrame().getHeight() & 65535, this.context.getFrame().getMaxVerticalSampling() * JpegConstants.DecimalScale));
            // Starts the running count that the loop below uses as the write position in the block
            // order.
            this.context.setBlockIndex(0);
            scan.setMcuColumns(0);
            scan.setMcuRows(0);
            for (int i = 0; i < scan.componentIndices.length; i++) {
                Component component = this.context.getFrame().getComponents()[scan.componentIndices[i]];
                // Masking with 0xff turns the stored byte into its unsigned value, so later
                // arithmetic never sees a negative factor.
                component.setHorizontalSampling(component.getHorizontalSampling() & 0xff);
                component.setVerticalSampling(component.getVerticalSampling() & 0xff);
                scan.setMcuColumns(Math.max(scan.getVerticalBlocks(), component.getHorizontalSampling() & 0xff));
                scan.setMcuRows(Math.max(scan.getHorizontalBlocks(), component.getVerticalSampling() & 0xff));
                // Blocks per MCU for this component are its MCU height times its MCU width.
                component.setMcuBlockTotal(component.getMcuHeight() * component.getMcuWidth());
                component.blocksWide = JpegUtils.divRoundUp((this.context.getFrame().getWidth() & 65535) * (component.getHorizontalSampling() & 0xff), this.context.getFrame().getMaxHorizontalSampling() * JpegConstants.DecimalScale);
                component.setBlocksHigh(JpegUtils.divRoundUp((this.context.getFrame().getHeight() & 65535) * (component.getVerticalSampling() & 0xff), this.context.getFrame().getMaxVerticalSampling() * JpegConstants.DecimalScale));
                // The final MCU in a row may be partial: 5 blocks wide with an MCU width of 2
                // leaves 5 % 2 = 1 block, while 6 blocks gives 0 and so falls back to the full
                // width of 2.
                component.setLastMcuWidth(component.blocksWide % component.getMcuWidth() == 0 ? component.getMcuWidth() : component.blocksWide % component.getMcuWidth());
                component.setLastMcuHeight(component.getBlocksHigh() % component.getMcuHeight() == 0 ? component.getMcuHeight() : component.getBlocksHigh() % component.getMcuHeight());
                // One block-order entry for each block this component contributes to an MCU
                int remaining = component.getMcuBlockTotal();
                // With block totals 4, 1 and 1 for components 0, 1 and 2, the block order becomes
                // 0, 0, 0, 0, 1, 2 and the block index ends at 6.
                while (remaining-- > 0) {
                    int blockIndex = this.context.getBlockIndex();
                    this.context.setBlockIndex(blockIndex + 1);
                    scan.getBlockOrder()[blockIndex] = scan.componentIndices[i];
                }
            }
        }
        // Collects the scan's components in scan order so McuIterator can provide a downsampler
        // for each.
        Component[] scanComponents = new Component[this.context.getScan().componentIndices.length];
        for (int i = 0; i < this.context.getScan().componentIndices.length; i++) {
            Component[] components = this.context.getFrame().getComponents();
            int[] componentIndices = this.context.getScan().componentIndices;
            scanComponents[i] = components[componentIndices[i]];
        }
        this.mcuIterator = new McuIterator(scanComponents, this.context.getFrame().getMaxHorizontalSampling(), this.context.getFrame().getMaxVerticalSampling());
        // The collection pass encodes nothing; it runs over the scan's blocks only to gather
        // statistics, and the tables it returns replace any entries with the same ids.
        if (this.progressive) {
            for (HuffmanTable huffmanTable : collectCodes()) {
                this.context.getHuffmanTables().set_Item(huffmanTable.id, huffmanTable);
            }
        }
        // Each table reporting isDefined() false is written to the writer's output, one table per
        // call.
        Iterator iterator = this.context.getHuffmanTables().getValues().iterator();
        while (iterator.hasNext()) {
            HuffmanTable huffmanTable2 = (HuffmanTable) iterator.next();
            if (!huffmanTable2.isDefined()) {
                HuffmanTable.writeTables(this.context.getWriter().getOutput(), new HuffmanTable[]{huffmanTable2});
            }
        }
    }

    /**
     * Builds one MCU for an interleaved scan: copies the MCU's sample lines for every scan
     * component into a temporary plane, downsamples each plane, then cuts it into DecimalScale ×
     * DecimalScale blocks stored in component order, matching the block order from
     * computeScanLayout.
     */
    private Mcu gatherInterleavedBlock(int column, int row) {
        ScanSpec scan = (ScanSpec) this.context.getScanSpecs().get_Item(this.context.currentScan);
        Mcu mcu = new Mcu(this.context.getBlockIndex());
        // Indexed by component index, so every index in the scan must be less than
        // JpegConstants.BitMask.
        short[][] planes = new short[JpegConstants.BitMask][];
        int offset = 0;
        for (int i = 0; i < scan.componentIndices.length; i++) {
            // A component named twice in the scan keeps one plane.
            if (planes[scan.componentIndices[i]] == null) {
                planes[scan.componentIndices[i]] = new short[(scan.getHorizontalBlocks() * scan.getVerticalBlocks() * JpegConstants.NegativeOne)];
            }
        }
        // Copy the sample lines of this MCU row from every component into its plane
        for (int line = row * JpegConstants.DecimalScale * scan.getHorizontalBlocks(); line < (row + 1) * JpegConstants.DecimalScale * scan.getHorizontalBlocks(); line++) {
            for (int i = 0; i < scan.componentIndices.length; i++) {
                // The source offset walks the plane row-major: line × getMcusWide() plus column ×
                // getVerticalBlocks() blocks, all scaled by DecimalScale.
                System.arraycopy(this.coefficients[scan.componentIndices[i]], (line * this.context.getMcusWide() + (column * scan.getVerticalBlocks())) * JpegConstants.DecimalScale, planes[scan.componentIndices[i]], offset, JpegConstants.DecimalScale * scan.getVerticalBlocks());
            }
            // The offset is shared by all components because each plane receives the same line at
            // the same position.
            offset += JpegConstants.DecimalScale * scan.getVerticalBlocks();
        }
        // Runs across all components, so the blocks of the second component follow directly after
        // those of the first.
        int blockIndex = 0;
        for (int i = 0; i < scan.componentIndices.length; i++) {
            int componentIndex = scan.componentIndices[i];
            Component component = this.context.getFrame().getComponents()[scan.componentIndices[i]];
            // Splits the flat plane back into lines, each getVerticalBlocks() × DecimalScale
            // samples long, since the downsampler takes line arrays.
            short[][] lines = new short[scan.getHorizontalBlocks() * JpegConstants.DecimalScale][];
            for (int lineIndex = 0; lineIndex < scan.getHorizontalBlocks() * JpegConstants.DecimalScale; lineIndex++) {
                lines[lineIndex] = new short[(scan.getVerticalBlocks() * JpegConstants.DecimalScale)];
                System.arraycopy(planes[componentIndex & 0xff], lineIndex * scan.getVerticalBlocks() * JpegConstants.DecimalScale, lines[lineIndex], 0, JpegConstants.DecimalScale * scan.getVerticalBlocks());
            }
            // Uses the downsampler that McuIterator holds for this component's id.
            short[][] downsample = this.mcuIterator.getDownsampler(component.getComponentId() & 0xff).downsample(lines);
            // Blocks are cut in raster order inside the MCU, and samples in raster order inside
            // each block.
            for (int blockRow = 0; blockRow < component.getMcuHeight(); blockRow++) {
                for (int blockColumn = 0; blockColumn < component.getMcuWidth(); blockColumn++) {
                    mcu.getBlocks()[blockIndex] = new DctBlock();
                    int sampleIndex = 0;
                    for (int y = 0; y < JpegConstants.DecimalScale; y++) {
                        for (int x = 0; x < JpegConstants.DecimalScale; x++) {
                            mcu.getBlocks()[blockIndex].getSamples()[sampleIndex] = downsample[(blockRow * JpegConstants.DecimalScale) + y][(blockColumn * JpegConstants.DecimalScale) + x];
                            sampleIndex++;
                        }
                    }
                    blockIndex++;
                }
            }
        }
        return mcu;
    }

    /**
     * Builds a one-block MCU for a single-component scan at the given block column and row.
     */
    private Mcu gatherSingleBlock(int column, int row) {
        int componentIndex = ((ScanSpec) this.context.getScanSpecs().get_Item(this.context.currentScan)).componentIndices[0];
        Component component = this.context.getFrame().getComponents()[componentIndex];
        // The planes are full size: take the full-size lines of the block and downsample them
        int factorX = this.context.getFrame().getMaxHorizontalSampling() / component.getHorizontalSampling();
        // computeScanLayout has set this component's sampling to 1, so the full-size region is
        // DecimalScale × max vertical sampling lines of DecimalScale × max horizontal sampling
        // samples.
        short[][] lines = new short[JpegConstants.DecimalScale * (this.context.getFrame().getMaxVerticalSampling() / component.getVerticalSampling())][];
        for (int line = 0; line < lines.length; line++) {
            lines[line] = new short[JpegConstants.DecimalScale * factorX];
            // With max sampling 2, block column 3 starts at plane column 3 × 2 × DecimalScale, and
            // block row r starts at line r × lines.length.
            System.arraycopy(this.coefficients[componentIndex], ((row * lines.length + line) * this.context.getMcusWide() + column * factorX) * JpegConstants.DecimalScale, lines[line], 0, lines[line].length);
        }
        // Only the first DecimalScale rows and columns of the result are kept in the block below.
        short[][] downsample = this.mcuIterator.getDownsampler(component.getComponentId() & 0xff).downsample(lines);
        Mcu mcu = new Mcu(1);
        // Filled row by row, so sample y × DecimalScale + x holds the downsampled value at row y,
        // column x.
        short[] samples = new short[JpegConstants.NegativeOne];
        for (int y = 0; y < JpegConstants.DecimalScale; y++) {
            System.arraycopy(downsample[y], 0, samples, y * JpegConstants.DecimalScale, JpegConstants.DecimalScale);
        }
        mcu.getBlocks()[0] = new DctBlock();
        mcu.getBlocks()[0].setSamples(samples);
        return mcu;
    }

    /**
     * Runs the same MCU traversal as encodeScans for the current scan, but feeds the writer's
     * collection path and returns the tables built from the collected data.
     */
    private HuffmanTable[] collectCodes() {
        this.forwardDct.reset();
        // Must precede the traversal so the writer starts collecting from a clean state.
        this.scanWriter.beginCollect();
        boolean interleaved = this.context.getScan().componentIndices.length != 1;
        // Row count and interleaving are chosen exactly as in encodeScans, so the collected
        // statistics match the blocks later encoded.
        int rowCount = interleaved ? this.mcuCount : JpegUtils.divRoundUp((this.context.getFrame().getHeight() & 65535) * this.context.getFrame().getComponents()[this.context.getScan().componentIndices[0]].getVerticalSampling(), this.context.getFrame().getMaxVerticalSampling() * JpegConstants.DecimalScale);
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < this.context.getFrame().getMcusAcross(); column++) {
                DctBlock[] blocks = this.forwardDct.forwardDCT(interleaved ? gatherInterleavedBlock(column, row) : gatherSingleBlock(column, row));
                this.scanWriter.collectBlocks(blocks);
            }
        }
        // encodeScans resets forwardDct and scanWriter after this returns, so the collection state
        // does not reach the real scan.
        return this.scanWriter.getCollectedTables();
    }

    // Restores an encoded string by XOR-ing its characters, two alternating keys from the end
    public static String decodeText(String str) {
        int i = 2 ^ 5;
        int length = str.length();
        char[] chars = new char[length];
        // i2 and i4 are the two XOR keys; i4 applies to the last character and every second one
        // before it, and i2 to the others.
        int i2 = ((3 ^ 5) << 4) ^ ((2 ^ 5) << 1);
        int i3 = length - 1;
        int i4 = ((3 ^ 5) << 4) ^ (5 << 1);
        // Walks from the end toward index 0, two characters per pass: a length of 3 uses i4 at
        // index 2, i2 at index 1 and i4 at index 0.
        for (int i5 = i3; i5 >= 0; i5 = i3) {
            int i6 = i3;
            i3--;
            chars[i6] = (char) (str.charAt(i6) ^ i4);
            // Stops after the i4 step when an odd count of characters leaves nothing for i2, so
            // the index never goes below 0.
            if (i3 < 0) {
                break;
            }
            int i7 = i3;
            i3--;
            chars[i7] = (char) (str.charAt(i7) ^ i2);
        }
        return new String(chars);
    }
}
