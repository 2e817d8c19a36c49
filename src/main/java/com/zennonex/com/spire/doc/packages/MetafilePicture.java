package com.zennonex.com.spire.doc.packages;

/** A vector picture of a drawing (EMF, WMF or PICT), with the bounds it is drawn in. */
public class MetafilePicture extends Picture {
    private final MetafileBound metafileBound;

    public MetafilePicture(ImageHash imageHash, byte[] bytes, MetafileBound metafileBound) {
        super(imageHash, bytes, 0);
        this.metafileBound = metafileBound;
    }

    /** The bounds of the picture, or null. */
    public MetafileBound getMetafileBound() {
        return metafileBound;
    }

    @Override
    public BlipType getBlipType() {
        // Anything detected as neither WMF nor PICT, unknown bytes included, is reported as EMF.
        switch (ImageTypeDetector.detect(getBytes())) {
            case Wmf:
                return BlipType.Wmf;
            case Pict:
                return BlipType.Pict;
            default:
                return BlipType.Emf;
        }
    }
}
