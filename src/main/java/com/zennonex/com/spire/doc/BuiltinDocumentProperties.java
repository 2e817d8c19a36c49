package com.zennonex.com.spire.doc;

/** The built-in properties of a document: title, author and the like. */
public class BuiltinDocumentProperties {

    /** Whether the links of the document are up to date. */
    public boolean spr__4;
    /** The number of characters with spaces that the statistics hold. */
    public int spr__5;
    /** Whether the document is shared. */
    public boolean spr__6;
    /** The hyperlink base of the document, or null. */
    public String spr__22;

    private String title;
    private String author;
    private int docSecurity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String value) {
        author = value;
    }

    /** The security level the application properties record (0 none, 2 read only, 8 locked for annotations). */
    public int getDocSecurity() {
        return docSecurity;
    }

    /**
     * Any int is stored; nothing limits it to the levels listed above.
     */
    public void setDocSecurity(int value) {
        docSecurity = value;
    }

    /** Clears the properties that are only valid for the file the document was read from. */
    public void spr___9141() {
        // Only spr__4 and spr__5 are reset; spr__6, spr__22, title, author and security keep their
        // values.
        spr__4 = false;
        spr__5 = 0;
    }
}
