/*
 * Maps a file extension to one of the shared ImageFormat constants by a fixed lookup.
 */
package com.zennonex.com.spire.doc.packages;

/** The image format a file name extension stands for. */
public final class ImageFormatDetector {

    private ImageFormatDetector() {
    }

    /** The format of an extension such as ".png" (case ignored), UNKNOWN for others. */
    public static ImageFormat detect(String extension) {
        // A null extension gives UNKNOWN rather than failing.
        if (extension == null) {
            return ImageFormat.UNKNOWN;
        }
        // Only one leading dot is removed: "..png" becomes ".png" and falls to UNKNOWN.
        String ext = extension.startsWith(".") ? extension.substring(1) : extension;
        // Locale.ROOT keeps lowercasing the same in every locale, so "TIF" matches "tif".
        switch (ext.toLowerCase(java.util.Locale.ROOT)) {
            case "bmp":
            case "dib":
                return ImageFormat.BMP;
            case "jpg":
            case "jpeg":
            case "jpe":
                return ImageFormat.JPEG;
            case "png":
                return ImageFormat.PNG;
            case "gif":
                return ImageFormat.GIF;
            case "tif":
            case "tiff":
                return ImageFormat.TIFF;
            case "wmf":
                return ImageFormat.WMF;
            case "emf":
                return ImageFormat.EMF;
            case "ico":
                return ImageFormat.ICON;
            // Anything else, including an empty string or a whole file name such as "a.png", gives
            // UNKNOWN.
            default:
                return ImageFormat.UNKNOWN;
        }
    }
}
