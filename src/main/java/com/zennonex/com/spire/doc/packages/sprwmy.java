package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.TextFormFieldType;
import com.zennonex.com.spire.doc.collections.DropDownCollection;
import com.zennonex.com.spire.doc.documents.FormFieldType;

/** The properties of a form field, as the FFData of a Word binary document gives them. */
public class sprwmy {

    private FormFieldType type;
    private int dropDownSelectedIndex;
    private boolean ownHelp;
    private boolean ownStatus;
    private boolean enabled;
    private boolean checkBoxAutoSize;
    private TextFormFieldType textType;
    private boolean calculateOnExit;
    private int maxLength;
    private int checkBoxSize;
    private String name;
    private boolean defaultChecked;
    private boolean checked;
    private int defaultDropDownIndex;
    private String defaultText;
    private String textFormat;
    private String helpText;
    private String statusText;
    private String entryMacro;
    private String exitMacro;
    /**
     * Never replaced. The getter returns this same list, so items are added to it in place.
     */
    private final DropDownCollection dropDownItems = new DropDownCollection();

    /**
     * The kind of form field.
     */
    public void spr_____16934(FormFieldType value) {
        this.type = value;
    }

    /** The selected item of a drop-down list. */
    public void spr_____6136(int value) {
        this.dropDownSelectedIndex = value;
    }

    /** The help text is the field's own text rather than an AutoText entry. */
    public void spr_____2430(boolean value) {
        this.ownHelp = value;
    }

    /** The status bar text is the field's own text rather than an AutoText entry. */
    public void spr_____2433(boolean value) {
        this.ownStatus = value;
    }

    /** The field can be changed by the user. */
    public void spr___3361(boolean value) {
        this.enabled = value;
    }

    /** The check box takes the size of the text. */
    public void spr_____6141(boolean value) {
        this.checkBoxAutoSize = value;
    }

    /**
     * The kind of text a text field takes.
     */
    public void spr_____23008(TextFormFieldType value) {
        this.textType = value;
    }

    /** Fields are updated when the user leaves this one. */
    public void spr_____6138(boolean value) {
        this.calculateOnExit = value;
    }

    /** The largest number of characters of a text field; 0 for no limit. */
    public void sprℂ____30(int value) {
        this.maxLength = value;
    }

    /** The size of a check box in half-points. */
    public void spr_____6158(int value) {
        this.checkBoxSize = value;
    }

    /**
     * Sets the name that getName returns.
     */
    public void spr___2173(String value) {
        this.name = value;
    }

    /**
     * Sets the default checked state; isChecked reads the separate current state.
     */
    public void spr_____6153(boolean value) {
        this.defaultChecked = value;
    }

    /** The check box is checked by default. */
    public boolean spr_____6139() {
        return defaultChecked;
    }

    /**
     * Sets the current checked state that isChecked returns.
     */
    public void spr_____6137(boolean value) {
        this.checked = value;
    }

    /**
     * The default drop-down item, kept apart from the selected one.
     */
    public void spr_____6155(int value) {
        this.defaultDropDownIndex = value;
    }

    /**
     * Sets the default text that getDefaultText returns.
     */
    public void spr_____6162(String value) {
        this.defaultText = value;
    }

    /**
     * The format of the text of a text field.
     */
    public void spr_____6157(String value) {
        this.textFormat = value;
    }

    /**
     * The help text; ownHelp tells whether it is the field's own text.
     */
    public void spr______161(String value) {
        this.helpText = value;
    }

    /**
     * The status bar text; ownStatus tells whether it is the field's own text.
     */
    public void spr_____6160(String value) {
        this.statusText = value;
    }

    /**
     * The macro run on entering the field.
     */
    public void spr_____6144(String value) {
        this.entryMacro = value;
    }

    /**
     * The macro run on leaving the field.
     */
    public void spr_____6149(String value) {
        this.exitMacro = value;
    }

    /** The items of a drop-down list. */
    public DropDownCollection spr_____6143() {
        return dropDownItems;
    }

    /** The name of the form field. */
    public String getName() {
        return name;
    }

    /** The check box is checked. */
    public boolean isChecked() {
        return checked;
    }

    /** The default text of a text input. */
    public String getDefaultText() {
        return defaultText;
    }

    /** The selected item of a drop-down list. */
    public int getDropDownSelectedIndex() {
        return dropDownSelectedIndex;
    }
}
