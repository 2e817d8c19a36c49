package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.fields.TextBox;

/** A one-cell table that stands in for a text box when the text box is written as a table. */
public class TextBoxTable extends Table {
    private final TextBox textBox;

    public TextBoxTable(TextBox textBox) {
        // The table is made in the text box's document, so a null text box throws here.
        super(textBox.getDocument());
        this.textBox = textBox;
    }

    public TextBox getTextBox() {
        return textBox;
    }
}
