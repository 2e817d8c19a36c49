package com.zennonex.com.spire.doc.packages;

/** The metrics of the text of a font. */
public class sprhte {
    /** Ascent and descent. */
    public static class Metrics {
        /** The ascent. */
        public int spr_;
        /** The descent. */
        public int spr__2;
    }

    /** The ascent and descent of the font. */
    public Metrics spr__143 = new Metrics();
}
