package com.zennonex.com.spire.doc.packages;

/** An argument outside the values allowed: the first argument names the parameter. */
public class sprelw extends ArgumentOutOfRangeException {

    /**
     * The parameter name comes first and the message second, as the superclass takes them.
     */
    public sprelw(String paramName, String message) {
        super(paramName, message);
    }
}
