package com.zennonex.com.spire.doc.packages;

/** A resource of an executable's resource table that writes its data to a stream. */
public abstract class sprpju {

    /**
     * The ids are kept with the resource. Writing the data is left to each subclass.
     */
    private final int type;
    private final int name;
    private final int language;

    /** A resource of the given type id, name id and language id. */
    protected sprpju(int type, int name, int language) {
        this.type = type;
        this.name = name;
        this.language = language;
    }

    /** Writes the resource data at the current position of {@code output}. */
    public abstract void spr___14080(sprxif output);
}
