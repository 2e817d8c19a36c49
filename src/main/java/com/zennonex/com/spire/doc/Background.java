package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.documents.BackgroundType;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.packages.Color;
import com.zennonex.com.spire.doc.packages.RasterImage;

/** The page background of a document: a colour, a picture, a gradient or a texture. */
public class Background {

    private final Document document;
    private ShapeObject shape;
    /**
     * A new background is of colour type with no colour set.
     */
    private BackgroundType type = BackgroundType.Color;
    private Color color;
    private RasterImage image;
    private byte[] imageBytes;

    public Background(Document document) {
        this.document = document;
    }

    /** A background drawn by the given shape. */
    public Background(Document document, ShapeObject shape) {
        // Only this constructor sets the shape; the type still starts as Color.
        this.document = document;
        this.shape = shape;
    }

    public Document getDocument() {
        return document;
    }

    /** The shape that draws the background, or null. */
    public ShapeObject getShape() {
        return shape;
    }

    public BackgroundType getType() {
        return type;
    }

    public void setType(BackgroundType value) {
        type = value;
    }

    /** The background colour; an empty colour when none was set. */
    public Color getColor() {
        // Callers never see null: an unset colour, or one set to null, reads as Color.NONE.
        return color != null ? color : Color.NONE;
    }

    public void setColor(Color value) {
        color = value;
    }

    public RasterImage getImage() {
        return image;
    }

    /** The encoded bytes of the background picture. */
    public byte[] getImageBytes() {
        return imageBytes;
    }

    /** Sets the background picture from its encoded bytes. */
    public void setPicture(byte[] bytes, RasterImage decoded) {
        // Bytes and image are stored as given and not checked against each other; the colour is
        // kept, so switching the type back restores it.
        imageBytes = bytes;
        image = decoded;
        type = BackgroundType.Picture;
    }
}
