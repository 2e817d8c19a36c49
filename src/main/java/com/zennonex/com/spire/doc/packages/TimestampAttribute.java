package com.zennonex.com.spire.doc.packages;

/** A time-stamp token: a CMS ContentInfo carrying signed data. */
public class TimestampAttribute {

    private final DerNode token;

    public TimestampAttribute(DerNode token) {
        this.token = token;
    }

    /** True when the token is a content type identifier followed by its explicit [0] content. */
    public boolean isValid() {
        // 0x30 is the DER SEQUENCE tag; masking keeps the tag byte unsigned for the comparison.
        if (token == null || (token.getTagByte() & 0xFF) != 0x30 || token.size() < 2) {
            return false;
        }
        ContentInfo info = new ContentInfo(token);
        // 0x06 is OBJECT IDENTIFIER, and 0xA0 is the context-specific constructed tag [0].
        return (token.getObjectAt(0).getTagByte() == 0x06) && !info.getOid().isEmpty()
                && (info.getContent().getTagByte() & 0xFF) == 0xA0;
    }
}
