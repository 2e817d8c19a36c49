package com.zennonex.com.spire.pdf.exporting;

import com.zennonex.com.spire.doc.packages.PdfStream;
import com.zennonex.com.spire.doc.packages.RasterImage;
import com.zennonex.com.spire.doc.packages.Rectangle3;

/**
 * An image found on a page: its image stream, the decoded picture, where it is drawn, its place in
 * the page's order and how the page names it.
 */
public class PdfImageInfo {
    /**
     * Created with the object and never replaced, so getPageInfo always gives the same instance to
     * fill in.
     */
    private final PageInfo pageInfo = new PageInfo();
    private PdfStream imageStream;
    private RasterImage image;
    private Rectangle3 bounds;
    /**
     * Zero until setSequence is called.
     */
    private int sequence;

    public void setImageStream(PdfStream imageStream) {
        this.imageStream = imageStream;
    }

    public RasterImage getImage() {
        return image;
    }

    public void setImage(RasterImage image) {
        this.image = image;
    }

    /** Sets where the image is drawn on the page. */
    public void setBounds(Rectangle3 bounds) {
        this.bounds = bounds;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /** How the page knows the image. */
    public PageInfo getPageInfo() {
        return pageInfo;
    }

    /** How a page knows an image: the name of the image in the page's resources. */
    public static class PageInfo {
        private String name;

        /** The resource name of the image; null until it is set. */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
