package com.zennonex.com.spire.doc.packages;

/** Decides whether a member is kept by a filtering lookup. */
public interface MemberFilter {

    /**
     * Returns true to keep the member.
     */
    boolean matches(MemberInfo member, Object criteria);
}
