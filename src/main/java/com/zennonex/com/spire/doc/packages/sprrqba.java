package com.zennonex.com.spire.doc.packages;

/** A command of the customisations of a binary file: its code and its argument bytes. */
public class sprrqba {

    /** The command code. */
    public int spr_;
    /** The argument bytes. */
    public byte[] spr__2;

    /**
     * The argument array is kept as given, so later changes to it show through spr__2.
     */
    public sprrqba(int code, byte[] arguments) {
        spr_ = code;
        spr__2 = arguments;
    }
}
