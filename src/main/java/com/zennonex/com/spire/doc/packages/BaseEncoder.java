package com.zennonex.com.spire.doc.packages;

/** Base of the bar code symbologies: holds the barcode being encoded and its drawing settings. */
public abstract class BaseEncoder {

    private final EncoderBuilder builder;
    private final BarSettings settings;
    /**
     * Both modes are fixed for every encoder.
     */
    private final CodeMode codeMode = CodeMode.LOOKUP;
    private final CodeSetMode codeSetMode = CodeSetMode.STANDARD;
    private String content;
    /**
     * The check value and options start empty until a symbology records them.
     */
    private String check = "";
    private String options = "";

    protected BaseEncoder(EncoderBuilder builder) {
        this.builder = builder;
        float margin = builder.getMargin();
        // Margin 10 and size 100 give start x 10, height 80, offset 10 and bar width 1.
        this.settings = new BarSettings(margin, 1.0f, builder.getSize() - 2 * margin, margin,
                new BarStroke(margin, 1.0f));
    }

    /** The barcode being encoded. */
    public EncoderBuilder getBuilder() {
        return builder;
    }

    /** Same as {@link #getBuilder()}. */
    public EncoderBuilder getBarcode() {
        return builder;
    }

    public BarSettings getSettings() {
        return settings;
    }

    /** How the check value is found (see {@link LookupService}). */
    public CodeMode getCodeMode() {
        return codeMode;
    }

    /** How the text is read before it is encoded. */
    public CodeSetMode getCodeSetMode() {
        return codeSetMode;
    }

    /** The bar pattern of the barcode's text, encoded on first use. */
    public String getContent() {
        // Cached after the first success, so later text changes are not picked up. A failed
        // encoding leaves it null and is retried next call.
        if (content == null) {
            content = encodeText(builder.getText());
        }
        return content;
    }

    /** The bar pattern of the text; by default {@link #encode(String)}. */
    public String encodeText(String code) {
        return encode(code);
    }

    /** Encodes the text; a symbology overrides this or {@link #encodeText(String)}. */
    public String encode(String code) {
        // A symbology must override this or encodeText(), or getContent() throws.
        throw new UnsupportedOperationException("symbology does not encode text");
    }

    /** Rejects an empty text. */
    public void validate(String code) {
        // Null and zero-length text are both rejected.
        if (code == null || code.length() == 0) {
            throw new EncodingException("empty code text");
        }
    }

    /** Same as {@link #validate(String)}. */
    public void validateInput(String code) {
        validate(code);
    }

    /** Keeps the check value found for the last encoded text. */
    public void recordCheck(String value) {
        this.check = value;
    }

    /** Keeps the options found for the last encoded text. */
    public void applyOptions(String value) {
        this.options = value;
    }

    /** Fits the zoom to the barcode size; the base symbologies keep the zoom as it is. */
    public void adjustZoom() {
    }

    /** Draws one bar of the bar width for each '1' of the content. */
    public void drawBars(Graphics g) {
        String bars = getContent();
        // The stroke width includes the zoom.
        LineStroke stroke = new LineStroke(builder.getColor(), settings.getBarWidth());
        for (int i = 0; i < bars.length(); i++) {
            if (bars.charAt(i) == '1') {
                // x is truncated. For example, start 10, width 1.5 and i = 3 give 14.5, drawn at
                // 14.
                int x = (int) (settings.getStartX() + i * settings.getBarWidth());
                // Each bar runs from offset to offset plus height at position x.
                g.drawLine(stroke, (float) settings.getOffset(), x, (float) settings.getOffset() + settings.getHeight(), x);
            }
        }
        stroke.dispose();
    }
}
