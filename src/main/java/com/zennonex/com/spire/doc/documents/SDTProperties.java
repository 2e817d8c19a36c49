package com.zennonex.com.spire.doc.documents;

/** The properties of a content control: its type. */
public class SDTProperties {

    private SdtType sdtType;

    /**
     * The type may be null; every content control shown here creates its properties with null.
     */
    public SDTProperties(SdtType type) {
        this.sdtType = type;
    }

    public SdtType getSDTType() {
        return sdtType;
    }

    public void setSDTType(SdtType value) {
        sdtType = value;
    }
}
