package com.zennonex.com.spire.doc.fields;

import com.zennonex.com.spire.doc.packages.RasterImage;
import com.zennonex.com.spire.doc.packages.ByteArrayStream;
import com.zennonex.com.spire.doc.packages.Bitmap;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.Borders;
import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.PictureColor;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.packages.MetafileBound;
import com.zennonex.com.spire.doc.packages.SizeF;

/** A picture: its encoded image bytes and how it is placed in the text. */
public class DocPicture extends ShapeObject {

    /**
     * Keys into the shape attributes; the alternative text and the behind-text flag are stored
     * there, not in fields of this class.
     */
    private static final int KEY_ALT_TEXT = 897;
    private static final int KEY_BEHIND_TEXT = 954;

    private Borders borders;
    private byte[] imageBytes;
    private PictureColor color;
    private MetafileBound metafileBound;
    private String linkPath;
    /**
     * A new picture starts embedded.
     */
    private boolean embedded = true;
    private boolean standalone;
    private float distanceLeft;
    private float distanceTop;
    private float distanceRight;
    private float distanceBottom;

    public DocPicture(Document document) {
        super(document, ShapeType.Image);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Picture;
    }

    /** A picture is its own picture data. */
    @Override
    public DocPicture getPicture() {
        // Returning this lets callers reach a picture's data the same way they would for other
        // shapes.
        return this;
    }

    @Override
    public DocPicture getPictureData() {
        return this;
    }

    @Override
    public DocPicture getImageInfo() {
        return this;
    }

    /** The size of the picture, in points. */
    public SizeF getImageSize() {
        return new SizeF(getWidth(), getHeight());
    }

    /** The text shown in place of the picture. */
    public String getAlternativeText() {
        Object value = getShapeAttribute(KEY_ALT_TEXT);
        // Any stored value is turned into text through toString.
        return value == null ? null : value.toString();
    }

    /** The address the picture links to, or null. */
    public String getHyperlink() {
        return getHref();
    }

    /** True when the picture lies behind the text. */
    public boolean isUnderText() {
        // Only a stored Boolean true counts; a missing key or any other value gives false.
        return Boolean.TRUE.equals(getShapeAttribute(KEY_BEHIND_TEXT));
    }

    public Borders getBorders() {
        // Borders are made on first use over the shape's attributes and reused after that.
        if (borders == null) {
            borders = new Borders(getAttributes());
        }
        return borders;
    }

    /** The borders of the picture; same as {@link #getBorders()}. */
    public Borders getPictureBorders() {
        return getBorders();
    }

    /** The encoded bytes of the image, or null. */
    public byte[] getImageBytes() {
        return imageBytes;
    }

    public void setImageData(byte[] value) {
        imageBytes = value;
    }

    /** Sets the encoded bytes of the image. */
    public void spr_____2892(byte[] value) {
        // Same effect as setImageData.
        imageBytes = value;
    }

    @Override
    public boolean hasImage() {
        // An empty array counts as no image, the same as null.
        return imageBytes != null && imageBytes.length > 0;
    }

    public PictureColor getColor() {
        return color;
    }

    public void setColor(PictureColor value) {
        color = value;
    }

    /** The bounds of a metafile picture, or null. */
    public MetafileBound getMetafileBound() {
        return metafileBound;
    }

    public void setMetafileBound(MetafileBound value) {
        metafileBound = value;
    }

    /** The path of a linked picture, or null. */
    public String getLinkPath() {
        return linkPath;
    }

    public void setLinkPath(String value) {
        linkPath = value;
    }

    public boolean isLinked() {
        // An empty path counts as not linked; the embedded flag plays no part here.
        return linkPath != null && linkPath.length() > 0;
    }

    @Override
    public boolean isEmbedded() {
        return embedded;
    }

    public void setEmbedded(boolean value) {
        embedded = value;
    }

    /** Sets whether the picture stands for a shape of its own. */
    public void spr_____2923(boolean value) {
        standalone = value;
    }

    public float getDistanceLeft() {
        return distanceLeft;
    }

    public void setDistanceLeft(float value) {
        distanceLeft = value;
    }

    public float getDistanceTop() {
        return distanceTop;
    }

    public void setDistanceTop(float value) {
        distanceTop = value;
    }

    public float getDistanceRight() {
        return distanceRight;
    }

    public void setDistanceRight(float value) {
        distanceRight = value;
    }

    public float getDistanceBottom() {
        return distanceBottom;
    }

    public void setDistanceBottom(float value) {
        distanceBottom = value;
    }

    /** Decodes the image data; a picture that cannot be decoded becomes a blank bitmap of the given size in points. */
    public RasterImage createRasterImage(float width, float height, byte[] data) {
        // The size arguments matter only when the data fails this check.
        if (RasterImage.isValidImage(data)) {
            return loadImage(data);
        }
        // Points become pixels at 96 per inch: 72 points gives 96 pixels and 10 gives 13. A zero
        // or negative size still gives one pixel.
        return new Bitmap(Math.max(1, Math.round(width * 96f / 72f)), Math.max(1, Math.round(height * 96f / 72f)));
    }

    /** Decodes an image file. */
    public RasterImage loadImage(byte[] data) {
        return RasterImage.read(new ByteArrayStream(data));
    }
}
