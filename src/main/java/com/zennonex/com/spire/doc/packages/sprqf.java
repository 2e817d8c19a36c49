package com.zennonex.com.spire.doc.packages;

/** Called for each record of a metafile played onto a surface; false stops the playing. */
public abstract class sprqf {
    public abstract boolean spr︴_(sprkxv metafile, sprby record, sprzxv graphics, sprwvv callbackData);
}
