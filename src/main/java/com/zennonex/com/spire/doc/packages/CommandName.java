package com.zennonex.com.spire.doc.packages;

/** The name of a command and the number of arguments it takes. */
public class CommandName implements CommandType {
    private final String text;
    private final int argCount;

    public CommandName(String text, int argCount) {
        this.text = text;
        // The argument count is stored as given and not checked.
        this.argCount = argCount;
    }

    @Override
    public String getText() {
        return text;
    }

    public int getArgCount() {
        return argCount;
    }

    @Override
    public String toString() {
        // Prints only the text, without the argument count.
        return text;
    }
}
