/*
 * Reports the blip type of raster picture bytes by checking the bytes themselves with the image
 * type detector, so the stored kind follows the actual content.
 */
package com.zennonex.com.spire.doc.packages;

/** A raster picture of a drawing (JPEG, PNG, DIB or TIFF). */
public class BitmapPicture extends Picture {

    public BitmapPicture(ImageHash imageHash, byte[] bytes, int presetTexture) {
        super(imageHash, bytes, presetTexture);
    }

    @Override
    public BlipType getBlipType() {
        switch (ImageTypeDetector.detect(getBytes())) {
            case Jpeg:
            case JPEG:
                return BlipType.Jpeg;
            case Tiff:
            case TIFF:
                return BlipType.Tiff;
            case Dib:
            case Bmp:
            case BMP:
                return BlipType.Dib;
            // Each format's two spellings map to one blip type; any other detected result falls
            // back to Png.
            default:
                return BlipType.Png;
        }
    }
}
