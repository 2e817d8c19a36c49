package com.zennonex.com.spire.doc.packages;

/** Thrown for an encoding mode the encoder does not offer. */
public class UnsupportedModeException extends JpegException {

    public UnsupportedModeException() {
        // Carries an empty message; the type itself names the failure.
        super("");
    }
}
