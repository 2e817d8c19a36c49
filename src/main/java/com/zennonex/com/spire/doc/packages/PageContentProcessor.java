package com.zennonex.com.spire.doc.packages;

/** A renderer of content that draws through a graphics context (the surface and its saved states). */
public class PageContentProcessor extends ContentRenderer {

    private final PageGraphicsContext graphicsContext;
    /**
     * Starts at 0, fill, until set.
     */
    private int renderMode;

    public PageContentProcessor(ContentList contentElements, PdfResources resources, PageGraphicsContext graphicsContext,
            PdfPage page, boolean newPage, PdfResources formResources) {
        // Renders on the surface taken from the context at construction.
        super(contentElements, resources, graphicsContext.getGraphics(), page, newPage, formResources);
        this.graphicsContext = graphicsContext;
    }

    public PageGraphicsContext getGraphicsContext() {
        return graphicsContext;
    }

    public void setParentProcessor(ContentRenderer value) {
        // Delegates to the base renderer's parent.
        setParentRenderer(value);
    }

    /** The fill opacity, 0 to 255. */
    public float getNonStrokeAlpha() {
        return getOpacity();
    }

    public void setNonStrokeAlpha(float value) {
        setOpacity(value);
    }

    /** The text rendering mode (0 fill, 1 stroke, 2 fill and stroke, 3 invisible ...). */
    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int value) {
        renderMode = value;
    }

    /** Draws the content. */
    public void process() {
        // Drawing is done by the base renderer's render.
        render();
    }
}
