package com.zennonex.com.spire.doc.packages;

/**
 * The default languages of a document's theme fonts: Latin, East Asian and complex script.
 */
public class sprkjca {
    /**
     * Each id is 16 bits wide and stays 0 until its setter is called.
     */
    private short latin;
    private short eastAsian;
    private short bidi;

    /** Sets the language id of Latin text. */
    public void spr_____14160(short value) {
        latin = value;
    }

    /** Sets the language id of East Asian text. */
    public void spr_____14162(short value) {
        eastAsian = value;
    }

    /** Sets the language id of complex script text. */
    public void spr_____14163(short value) {
        bidi = value;
    }
}
