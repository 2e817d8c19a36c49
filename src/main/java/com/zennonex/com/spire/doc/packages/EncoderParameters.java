package com.zennonex.com.spire.doc.packages;

/** The settings handed to an image encoder; one slot unless a count is given. */
public class EncoderParameters {

    private final EncoderParameter[] params;

    public EncoderParameters() {
        this(1);
    }

    public EncoderParameters(int count) {
        // Slots start as null and are filled through the array getParams returns. A negative count
        // throws NegativeArraySizeException.
        this.params = new EncoderParameter[count];
    }

    public EncoderParameter[] getParams() {
        return params;
    }
}
