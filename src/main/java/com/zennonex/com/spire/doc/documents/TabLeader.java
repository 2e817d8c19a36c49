package com.zennonex.com.spire.doc.documents;

/**
 * Leader characters of a tab stop.
 */
public enum TabLeader {
    /**
     * These constants carry no number; reordering them changes their ordinals.
     */
    No_Leader,
    Dotted,
    Hyphenated,
    Single,
    Heavy,
    Middle_Dot;
}
