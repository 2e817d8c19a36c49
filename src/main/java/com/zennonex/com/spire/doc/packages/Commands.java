/*
 * Holds one shared CommandSpec for each command the builder uses, each made once when the class
 * loads, so code checks for a command by comparing against these instances. None is given layout
 * attributes, so hasAttr returns false for every one of them.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * The commands the token tree builder makes or looks for. Each is told apart by identity; the names
 * are hidden strings.
 */
public final class Commands {
    /**
     * Private, so the class is never instantiated and serves only as a holder of constants.
     */
    private Commands() {
    }

    /**
     * The second argument is the number of argument groups the command takes; zero here.
     */
    public static final CommandSpec NONE = new CommandSpec(Strings.decodeString(""), 0);
    public static final CommandSpec EMPTY = new CommandSpec(Strings.decodeString(""), 0);
    public static final CommandSpec SCOPE = new CommandSpec(Strings.decodeString(""), 2);
    public static final CommandSpec SEPARATOR = new CommandSpec(Strings.decodeString(""), 0);
    public static final CommandSpec FRACTION = new CommandSpec(Strings.decodeString(""), 2);
    public static final CommandSpec OPEN_GROUP = new CommandSpec(Strings.decodeString(""), 0);
    public static final CommandSpec CLOSE_GROUP = new CommandSpec(Strings.decodeString(""), 0);
    public static final CommandSpec ROW_END = new CommandSpec(Strings.decodeString(""), 0);
    public static final CommandSpec ARGS_GROUP = new CommandSpec(Strings.decodeString(""), 1);
    /**
     * Takes three argument groups, more than any other command here.
     */
    public static final CommandSpec SUBSCRIPT = new CommandSpec(Strings.decodeString(""), 3);
    public static final CommandSpec SUPER = new CommandSpec(Strings.decodeString(""), 2);
    public static final CommandSpec CONCAT = new CommandSpec(Strings.decodeString(""), 2);
    public static final CommandSpec ITEM = new CommandSpec(Strings.decodeString(""), 0);
    public static final CommandSpec ITEM_GROUP = new CommandSpec(Strings.decodeString(""), 1);
    public static final CommandSpec ROW_GROUP = new CommandSpec(Strings.decodeString(""), 1);
    public static final CommandSpec ROW_OF = new CommandSpec(Strings.decodeString(""), 1);
    public static final CommandSpec ROW_BREAK = new CommandSpec(Strings.decodeString(""), 0);
    public static final CommandSpec HLINE = new CommandSpec(Strings.decodeString(""), 0);
}
