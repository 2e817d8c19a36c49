package com.zennonex.com.spire.doc.packages;

/** The math properties of a document: how equations are broken, aligned and spaced. */
public class sprasca {

    /**
     * Every setter stores its value as given; no range or code is checked.
     */
    private int breakBinary;
    private int breakBinarySubtraction;
    /**
     * Booleans start false and ints 0 until set.
     */
    private boolean smallFraction;
    private int interSpacing;
    private int justification;
    private int integralLimits;
    private int intraSpacing;
    /**
     * Starts null until a font is set.
     */
    private String font;
    private int leftMargin;
    private int naryLimits;
    private int postSpacing;
    private int preSpacing;
    private int rightMargin;
    private boolean wrapRight;
    private int wrapIndent;
    private boolean displayDefaults;

    /** Where a binary operator breaks a line (see sprqfaa.spr_____18414). */
    public void spr_____5126(int value) {
        breakBinary = value;
    }

    /** Whether fractions are shown small. */
    public void sprㆁ____28(boolean value) {
        smallFraction = value;
    }

    /** How a broken subtraction is shown (see sprqfaa.spr_____18403). */
    public void spr_____5118(int value) {
        breakBinarySubtraction = value;
    }

    /** The spacing between equations, in twips. */
    public void spr_____5128(int value) {
        // Twips: 1440 to the inch, so 240 is a sixth of an inch.
        interSpacing = value;
    }

    /** The justification of equations (see sprxdaa.spr_____23374). */
    public void spr_____5119(int value) {
        justification = value;
    }

    /** Where the limits of integrals go (see sprxdaa.spr_____23398). */
    public void spr_____5111(int value) {
        // Takes the same codes as the n-ary limits, but is kept apart so each can differ.
        integralLimits = value;
    }

    /** The spacing between the lines of an equation, in twips. */
    public void spr_____5121(int value) {
        intraSpacing = value;
    }

    /** The math font. */
    public void spr_____5116(String value) {
        font = value;
    }

    /** The left margin of equations, in twips. */
    public void spr___10811(int value) {
        // In twips; 720 is half an inch.
        leftMargin = value;
    }

    /** Where the limits of n-ary operators go (see sprxdaa.spr_____23398). */
    public void spr______126(int value) {
        // Same codes as the integral limits.
        naryLimits = value;
    }

    /** The spacing after an equation, in twips. */
    public void spr_____5113(int value) {
        postSpacing = value;
    }

    /** The spacing before an equation, in twips. */
    public void spr_____5131(int value) {
        preSpacing = value;
    }

    /** The right margin of equations, in twips. */
    public void spr___10813(int value) {
        rightMargin = value;
    }

    /** Whether broken lines are aligned on the right. */
    public void spr_____5122(boolean value) {
        wrapRight = value;
    }

    /** The indent of broken lines, in twips. */
    public void spr_____5129(int value) {
        wrapIndent = value;
    }

    /** Whether display equations take the defaults. */
    public void spr_____5130(boolean value) {
        // Stored alone; no other field is changed when it is set.
        displayDefaults = value;
    }
}
