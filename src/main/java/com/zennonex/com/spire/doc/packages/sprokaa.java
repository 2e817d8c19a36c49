package com.zennonex.com.spire.doc.packages;

/** A formula of an OpenDocument custom shape (draw:equation) as it is resolved. */
public class sprokaa {
    /** The name. */
    public String spr__6;
    /** The formula as written, then its value as text once resolved. */
    public String spr_;
    /** The formula in reverse Polish notation. */
    public String[] spr__2;
    /** The value, as text. */
    public String spr__3;
}
