package com.zennonex.com.spire.doc.packages;

/** The commands of a custom shape path, in the order of their element names (all but the first two are names the path reader hides). */
public enum PathCommand {
    CLOSE("close"),
    MOVE_TO("moveTo"),
    LINE_TO(""),
    ARC_TO(""),
    QUAD_TO(""),
    CUBIC_TO("");

    private final String name;

    PathCommand(String name) {
        this.name = name;
    }

    /** The local name of the path element. */
    public String getName() {
        return name;
    }

    /** The command at the index of its element name. */
    public static PathCommand fromIndex(int index) {
        // Indexes follow declaration order, so reordering or inserting constants changes what each
        // index means. An index out of range throws, with the index as the message.
        PathCommand[] all = values();
        if (index < 0 || index >= all.length) {
            throw new IllegalArgumentException(String.valueOf(index));
        }
        return all[index];
    }
}
