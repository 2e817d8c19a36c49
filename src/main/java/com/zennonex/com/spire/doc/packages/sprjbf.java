package com.zennonex.com.spire.doc.packages;

/** Writes the font and colour attributes of a text element of a drawing. */
public class sprjbf {
    private final sproef owner;

    /**
     * Package-private: only code in this package binds one to a writer.
     */
    sprjbf(sproef owner) {
        this.owner = owner;
    }

    /** The fill colour. */
    public sprjbf spr____266(spryqm color) {
        // The colour is written as "#" followed by three converted components, in the order
        // spr___6587, spr___8264, spr___58.
        owner.attribute(sprkjm.spr___8949(""), "#" + sprcxl.spr___14804(color.spr___6587()) + sprcxl.spr___14804(color.spr___8264()) + sprcxl.spr___14804(color.spr___58()));
        return this;
    }

    /** The font family. */
    public sprjbf spr___2417(String family) {
        owner.attribute(sprngk.spr___8949(""), family);
        return this;
    }

    /** The font style. */
    public sprjbf spr___2464(String style) {
        owner.attribute(sprkjm.spr___8949(""), style);
        return this;
    }

    /** The font weight. */
    public sprjbf spr___2518(String weight) {
        owner.attribute(sprngk.spr___8949(""), weight);
        return this;
    }

    /** Ends the font attributes; the start tag stays open. */
    public sproef spr___1562() {
        // Gives back the owner, so a chain of calls goes on with the writer.
        return owner;
    }
}
