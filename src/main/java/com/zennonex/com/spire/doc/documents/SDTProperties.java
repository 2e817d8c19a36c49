package com.zennonex.com.spire.doc.documents;

/** The properties of a content control: its type, tag, alias and whether it shows placeholder text. */
public class SDTProperties {

    private SdtType sdtType;
    private String tag;
    private String alias;
    private boolean showingPlaceholder;

    public SDTProperties(SdtType type) {
        this.sdtType = type;
    }

    public SdtType getSDTType() {
        return sdtType;
    }

    public void setSDTType(SdtType value) {
        sdtType = value;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String value) {
        tag = value;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String value) {
        alias = value;
    }

    public boolean isShowingPlaceholder() {
        return showingPlaceholder;
    }

    public void setShowingPlaceholder(boolean value) {
        showingPlaceholder = value;
    }
}
