package com.zennonex.com.spire.doc.packages;

/** An indexed property: a getter or setter that takes an index. */
public abstract class IndexerInfo extends MemberInfo {

    /** The type of the values the indexer gives. */
    public abstract TypeInfo getOwnerType();

    /** The index parameters. */
    public abstract ParameterInfo[] getParameterList();
}
