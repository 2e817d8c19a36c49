package com.zennonex.com.spire.doc.packages;

import java.util.EnumSet;
import java.util.Set;

/** A command with the attributes that tell how its content is laid out. */
public class CommandSpec extends CommandName {
    /**
     * An EnumSet, so an attribute passed twice is kept once. With no attributes passed, hasAttr is
     * false for every name.
     */
    private final Set<Attributes> attributes = EnumSet.noneOf(Attributes.class);

    public CommandSpec(String text, int argCount, Attributes... attributes) {
        super(text, argCount);
        for (Attributes a : attributes) {
            this.attributes.add(a);
        }
    }

    public boolean hasAttr(Attributes name) {
        return attributes.contains(name);
    }
}
