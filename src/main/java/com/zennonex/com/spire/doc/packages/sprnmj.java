package com.zennonex.com.spire.doc.packages;

/** A Type 1 font: its program's values, encoding and metrics. */
public class sprnmj implements spref {
    private final sprdck definition;
    /**
     * These start empty and are filled in place; the getters hand out these same objects.
     */
    private final Type1Info info = new Type1Info();
    private final sprjij encoding = new sprjij();
    private final sprloj metrics = new sprloj();

    public sprnmj(sprdck definition) {
        this.definition = definition;
    }

    public sprdck getDefinition() {
        return definition;
    }

    /** The font name: as the program declares it, else as the metrics give it. */
    public String spr___192() {
        // The program's name wins; the metrics name is used only when that is null.
        return info.getFontName() != null ? info.getFontName() : metrics.getFontName();
    }

    /** The encoding. */
    public sprjij spr___2016() {
        return encoding;
    }

    /** The metrics. */
    public sprloj sprℂ_() {
        return metrics;
    }

    /** The values of the font program. */
    public Type1Info spr___20878() {
        return info;
    }
}
