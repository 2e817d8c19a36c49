package com.zennonex.com.spire.doc.packages;

/** An entry of a colour profile's tag table: signature, offset and size. */
public class sprxyq {

    /** Tag signature. */
    public int spr__2;
    /** Offset of the tag data from the start of the profile. */
    public long spr__6;
    /** Size of the tag data. */
    public long spr_;

    /**
     * All three fields are primitives, so changing the copy leaves this entry alone.
     */
    public sprxyq Clone() {
        sprxyq copy = new sprxyq();
        copy.spr__2 = spr__2;
        copy.spr__6 = spr__6;
        copy.spr_ = spr_;
        return copy;
    }
}
