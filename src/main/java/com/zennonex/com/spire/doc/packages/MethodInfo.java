package com.zennonex.com.spire.doc.packages;

/** A method. */
public abstract class MethodInfo extends MethodBase {

    /** Whether the method can be overridden (an instance method that is neither private nor final). */
    public abstract boolean isInherited();

    /** Whether the method is abstract. */
    public abstract boolean isSpecial();
}
