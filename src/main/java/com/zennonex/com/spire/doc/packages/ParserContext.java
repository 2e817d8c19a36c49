package com.zennonex.com.spire.doc.packages;

/** What a token tree builder reports its faults to and looks command specs up in. */
public interface ParserContext {
    /**
     * The builder stops when this throws; if it returns, the build goes on.
     */
    void report(ErrorInfo error) throws ParseException;

    /** The spec of the named command, or null when there is none. */
    CommandSpec findSpec(String name);
}
