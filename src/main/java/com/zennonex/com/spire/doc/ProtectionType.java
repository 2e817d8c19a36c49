package com.zennonex.com.spire.doc;

/** What a protected document still lets its readers change. */
public enum ProtectionType {
    /**
     * No_Protection is the one constant that leaves the document open to editing.
     */
    No_Protection,
    Allow_Only_Revisions,
    Allow_Only_Comments,
    Allow_Only_Form_Fields,
    Allow_Only_Reading;
}
