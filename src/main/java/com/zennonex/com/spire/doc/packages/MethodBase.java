package com.zennonex.com.spire.doc.packages;

/** A method or a constructor. */
public abstract class MethodBase extends MemberInfo {

    /** The calling convention: 1 standard, plus 2 when the last parameter takes a variable count of arguments. */
    public abstract int getAttributes();

    /** The parameters in order. */
    public abstract ParameterInfo[] getParameters();
}
