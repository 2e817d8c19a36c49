package com.zennonex.com.spire.doc.packages;

/** How the colours of an image are changed when it is drawn: colour matrix, gamma, remapped colours, colour key. */
public class ImageAttributes {

    private ColorMatrixValues colorMatrix = new ColorMatrixValues();
    private float gamma = 1f;
    private boolean gammaEnabled;
    /**
     * A zero-length array; getColorMaps returns this same array.
     */
    private final ColorMap[] colorMaps = new ColorMap[0];

    public ImageAttributes() {
    }

    /** The colour matrix; the identity unless one was set. */
    public ColorMatrixValues getColorMatrix() {
        return colorMatrix;
    }

    /**
     * Stored as given; a null is not replaced by the identity.
     */
    public void setColorMatrix(ColorMatrixValues colorMatrix) {
        this.colorMatrix = colorMatrix;
    }

    public float getGamma() {
        return gamma;
    }

    public void setGamma(float gamma) {
        this.gamma = gamma;
        // Setting any gamma, even 1, turns gamma on; nothing here turns it off again.
        this.gammaEnabled = true;
    }

    public boolean isGammaEnabled() {
        return gammaEnabled;
    }

    public ColorMap[] getColorMaps() {
        return colorMaps;
    }

    /** The range of colours drawn transparent, or null. */
    public ChromaKey getColorKeyRange() {
        return null;
    }
}
