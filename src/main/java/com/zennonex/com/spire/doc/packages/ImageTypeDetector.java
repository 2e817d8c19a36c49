package com.zennonex.com.spire.doc.packages;

/** Tells the kind of picture data, and whether a drawing's blip store keeps that kind as it is. */
public final class ImageTypeDetector {

    private ImageTypeDetector() {
    }

    /** The kind of the picture data; Unknown when it is none the detector knows. */
    public static ImageType detect(byte[] bytes) {
        ImageType type = ImageUtils.detectImageType(bytes);
        // None from the utility is reported as Unknown, so callers never get None from here.
        return type == ImageType.None ? ImageType.Unknown : type;
    }

    /** Whether the blip store keeps the kind as it is (others are converted to PNG). */
    public static boolean isSupported(ImageType type) {
        // Both spellings of JPEG and PNG are listed because they are distinct constants. A null
        // type throws NullPointerException at the switch.
        switch (type) {
            case Jpeg:
            case JPEG:
            case Png:
            case PNG:
            case Dib:
            case Emf:
            case Wmf:
                return true;
            default:
                return false;
        }
    }
}
