package com.zennonex.com.spire.doc.packages;

/** Base of the linear symbologies: the barcode, its variant, check character and display text. */
public abstract class spryqz {

    private final sprwhz barcode;
    /**
     * Fixed at spr__1 for every symbology; no setter changes it.
     */
    private final sprcnz variant = sprcnz.spr__1;
    /**
     * Both texts start empty, not null.
     */
    private String checkDigit = "";
    private String displayText = "";

    protected spryqz(sprwhz barcode) {
        this.barcode = barcode;
    }

    /** Returns the text with the characters the symbology cannot encode removed. */
    public abstract String spr_____4487(String codetext);

    /** Encodes the text as a bar pattern. */
    public abstract String spr___774(String code);

    /** The barcode. */
    public sprwhz spr___2752() {
        return barcode;
    }

    /** The symbology variant. */
    public sprcnz spr___758() {
        return variant;
    }

    /** The message of the error raised for text that cannot be encoded. */
    public String spr_____4491() {
        // The message ends with the barcode's spr___1010 value.
        return "The code text holds characters this symbology cannot encode: " + barcode.spr___1010();
    }

    /** The check character appended to the text, or "". */
    public String spr___9101() {
        return checkDigit;
    }

    /**
     * Replaces the check character; pass "" for none.
     */
    public void spr_____4480(String digit) {
        this.checkDigit = digit;
    }

    /** Sets the text shown under the bars. */
    public void spr______107(String text) {
        this.displayText = text;
    }
}
