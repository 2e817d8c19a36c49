package com.zennonex.com.spire.doc.packages;

/** One operation of a content stream: its operator, its operands as written, and the data of an inline image. */
public class sprbap {
    private String operator;
    private String[] operands;
    private sprdbf inlineImage;

    /**
     * Arrays are kept as given, not copied.
     */
    public sprbap(String operator, String[] operands, sprdbf inlineImage) {
        this.operator = operator;
        this.operands = operands;
        this.inlineImage = inlineImage;
    }

    /** The operator. */
    public String spr___11443() {
        return operator;
    }

    /** The operands, each as written (a string with its delimiters, an array with its brackets). */
    public String[] spr___11441() {
        // The array itself, so changes through it reach this operation.
        return operands;
    }

    /** The inline image of a BI operation, or null. */
    public sprdbf spr___11442() {
        return inlineImage;
    }

    /** Lets go of the operands and image. */
    public void spr___2049() {
        // Operands become an empty array, not null, so later reads need no null check.
        operands = new String[0];
        inlineImage = null;
    }
}
