package com.zennonex.com.spire.doc.documents;

/** An item of a drop-down form field. */
public class DropDownItem {

    private String text;

    public DropDownItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }
}
