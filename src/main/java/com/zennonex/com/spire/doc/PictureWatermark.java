/*
 * Keeps the picture bytes, scale and washout flag as plain fields and turns them on demand into a
 * picture object, an image shape or a decoded image. Each call builds a new object from the bytes
 * held at that moment.
 */
package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.packages.RasterImage;
import com.zennonex.com.spire.doc.packages.ByteArrayStream;
import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.WatermarkType;
import com.zennonex.com.spire.doc.fields.DocPicture;
import com.zennonex.com.spire.doc.fields.ShapeObject;

/** A watermark made of a picture. */
public class PictureWatermark extends WatermarkBase {

    private byte[] picture;
    /**
     * Defaults to 100, and zero or below switches isAutoScale on.
     */
    private float scaling = 100f;
    private boolean washout = true;

    public PictureWatermark(Document document) {
        super(document, WatermarkType.Picture_Watermark);
    }

    /** The encoded bytes of the picture. */
    public byte[] getPicture() {
        return picture;
    }

    public void setPicture(byte[] value) {
        // Keeps the caller's array itself, not a copy.
        picture = value;
    }

    public float getScaling() {
        return scaling;
    }

    public void setScaling(float value) {
        scaling = value;
    }

    public boolean isWashout() {
        return washout;
    }

    public void setWashout(boolean value) {
        washout = value;
    }

    /** True when the picture is scaled to the page. */
    public boolean isAutoScale() {
        return scaling <= 0f;
    }

    /** A picture object holding the watermark picture. */
    public DocPicture getDocPicture() {
        DocPicture docPicture = new DocPicture(getDocument());
        docPicture.setImageData(picture);
        return docPicture;
    }

    @Override
    protected ShapeObject buildShape() {
        ShapeObject shape = new ShapeObject(getDocument(), ShapeType.Image);
        // With no picture, the shape is returned without image data.
        if (picture != null) {
            shape.setShapeAttribute(4102, picture);
        }
        return shape;
    }

    /** The watermark picture decoded. */
    public RasterImage getPictureImage() {
        // Decodes the bytes again on every call, since nothing is cached.
        return RasterImage.read(new ByteArrayStream(picture));
    }
}
