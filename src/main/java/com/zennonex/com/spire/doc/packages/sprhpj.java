package com.zennonex.com.spire.doc.packages;

/** A Type 1 font known by its metrics alone, without its program. */
public class sprhpj extends sprnmj {
    public sprhpj(sprdck definition) {
        // The definition is passed to the base font unchanged.
        super(definition);
    }
}
