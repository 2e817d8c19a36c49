package com.zennonex.com.spire.doc.packages;

/** A palette of a metafile: its colours in order. */
public class sprwkk extends MetafileObject {
    private spryqm[] colors = new spryqm[0];

    /** Reads a palette record: the index, the version and count (16 bits each), then the entries. */
    public void spr___18408(sprrpk reader) {
        index = reader.spr___2666();
        // The version is read and dropped.
        reader.readShort();
        // The mask reads the count as unsigned, 0 to 65535, so a high count never turns negative.
        int count = reader.readShort() & 0xFFFF;
        colors = new spryqm[count];
        for (int i = 0; i < count; i++) {
            colors[i] = reader.sprㆀ__79();
        }
    }

    /** The colours of the palette. */
    public spryqm[] getColors() {
        return colors.clone();
    }
}
