package com.zennonex.com.spire.doc.packages;

/** One image of a multi-image file (a TIFF directory): its size, tags, decoder and place in the image. */
public class ImageFrame {

    private final ImageFileDirectory options;
    private final int width;
    private final int height;
    private final DecoderContext context;
    private StyleProperties style;
    private MultiFrameImage parent;
    private int alpha = 255;
    private boolean finished;

    public ImageFrame(ImageFileDirectory options, int width, int height, DecoderContext context) {
        this.options = options;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    /** A frame with the same size and decoder and a copy of the tags. */
    public static ImageFrame copyOf(ImageFrame frame) {
        ImageFrame copy = new ImageFrame(new ImageFileDirectory(frame.options), frame.width, frame.height, frame.context);
        copy.style = frame.style;
        copy.alpha = frame.alpha;
        return copy;
    }

    /** The tags of the frame (resolution, byte order...). */
    public ImageFileDirectory getOptions() {
        return options;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public StyleProperties getStyle() {
        return style;
    }

    public void setStyle(StyleProperties style) {
        this.style = style;
    }

    public MultiFrameImage getParent() {
        return parent;
    }

    public void setParent(MultiFrameImage parent) {
        this.parent = parent;
    }

    /** The opacity the frame is drawn with, 0 to 255. */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** True when the frame has a size. */
    public boolean isValid() {
        return width > 0 && height > 0;
    }

    /** Marks the frame as complete: it is not changed any more. */
    public void finish() {
        finished = true;
    }

    public void dispose() {
        parent = null;
        style = null;
    }
}
