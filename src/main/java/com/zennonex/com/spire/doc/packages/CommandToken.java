package com.zennonex.com.spire.doc.packages;

/** A command with an optional prefix group and its argument groups. */
public class CommandToken extends Token {
    private final CommandName name;
    private final Group prefix;
    private final Group[] args;
    private Token nameToken;
    private boolean flag;

    public CommandToken(Span span, Words groupKind, CommandName name, Group prefix, Group[] args) {
        super(span, groupKind, TokenKind.COMMAND, null);
        this.name = name;
        this.prefix = prefix;
        this.args = args;
        // The command is also set as the token's spec object, so code that reads only the base
        // token still sees which command it is.
        setSpecObject(name);
    }

    public CommandName getName() {
        return name;
    }

    /** The group before the command, or null. */
    public Group getPrefix() {
        return prefix;
    }

    public Group[] getArgs() {
        return args;
    }

    /** A word token that holds the command's name, over the command's span. */
    public Token getNameToken() {
        // Made on the first call and cached, so every call returns the same token and attributes
        // set on it stay. It covers the whole command's span, not only the name.
        if (nameToken == null) {
            nameToken = new WordToken(getSpan(), TokenKind.WORD, getGroupKind(), null);
            nameToken.setAttr(Attributes.WORD, new Word(name.getText()));
        }
        return nameToken;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
