package com.zennonex.com.spire.doc.packages;

/** The entries of a list of a font, such as an encoding array or the Subrs. */
public class sprmsj {
    private final sprepj.Items<sprfsj> items = new sprepj.Items<sprfsj>();

    /**
     * The list itself is returned, so changes made through it stay in this object.
     */
    public sprepj.Items<sprfsj> spr___14337() {
        return items;
    }
}
