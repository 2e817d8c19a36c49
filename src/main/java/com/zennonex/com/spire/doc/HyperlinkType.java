package com.zennonex.com.spire.doc;

/** What a hyperlink points to. */
public enum HyperlinkType {
    /**
     * None means the field code gave neither a target nor a bookmark.
     */
    None,
    File_Link,
    Web_Link,
    Bookmark,
    E_Mail_Link
}
