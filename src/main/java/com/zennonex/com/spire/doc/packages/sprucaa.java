package com.zennonex.com.spire.doc.packages;

/** A reader of one part of a word-processing package: reads the part's XML from its start. */
public class sprucaa extends sprkaaa {
    private final sprngaa part;

    public sprucaa(sprngaa part) {
        // The stream is rewound before the base reader sees it, so earlier reads of the part have
        // no effect.
        super(fromStart(part.spr___3982()));
        this.part = part;
    }

    private static DataStream fromStart(DataStream stream) {
        stream.setPosition(0L);
        return stream;
    }

    /** The part being read. */
    public sprngaa spr_____20687() {
        return part;
    }
}
