/*
 * Holds the parts of a parsed environment as a token of kind ENVIRONMENT; the spec is kept here
 * and also handed to the base through setSpecObject.
 */
package com.zennonex.com.spire.doc.packages;

/** An environment: a command spec with an optional prefix, its arguments and a body. */
public class EnvironmentToken extends Token {
    private final CommandSpec spec;
    private final Group prefix;
    private final Group[] args;
    private final Group body;

    public EnvironmentToken(Span span, Words groupKind, CommandSpec spec, Group prefix, Group[] args, Group body) {
        super(span, groupKind, TokenKind.ENVIRONMENT, null);
        this.spec = spec;
        this.prefix = prefix;
        this.args = args;
        this.body = body;
        setSpecObject(spec);
    }

    /**
     * Builds an environment with only a body: prefix and arguments are null, so getPrefix and
     * getArgs may return null.
     */
    public EnvironmentToken(Span span, Words groupKind, CommandSpec spec, Group body) {
        this(span, groupKind, spec, null, null, body);
    }

    public CommandSpec getSpec() {
        return spec;
    }

    public Group getPrefix() {
        return prefix;
    }

    public Group[] getArgs() {
        return args;
    }

    public Group getBody() {
        return body;
    }
}
