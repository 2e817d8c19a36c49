package com.zennonex.com.spire.doc.packages;

/**
 * The web settings of a document: its HTML divisions, its encoding and the options of saving it
 * as a web page.
 */
public class sprdoca {
    /**
     * Made once with the object; only its contents change, never the list itself.
     */
    private final spriqca.DivisionList divisions = new spriqca.DivisionList();
    /**
     * Null until set; the setters below only store their values and check nothing.
     */
    private String encoding;
    private boolean optimizeForBrowser;
    private Object targetScreen;
    private boolean relyOnVml;
    private boolean allowPng;
    private boolean doNotRelyOnCss;
    private boolean doNotSaveAsSingleFile;
    private boolean doNotOrganizeInFolder;
    /**
     * Zero until set.
     */
    private int pixelsPerInch;
    private Object option;

    /** The top-level divisions. */
    public spriqca.DivisionList spr_____7869() {
        return divisions;
    }

    /** Sets the encoding of the web page. */
    public void spr_____7880(String value) {
        encoding = value;
    }

    /** Sets whether the page is optimized for a browser. */
    public void spr_____7868(boolean value) {
        optimizeForBrowser = value;
    }

    /** Sets the browser the page targets. */
    public void spr_____7881(Object value) {
        targetScreen = value;
    }

    public void spr_____7886(boolean value) {
        relyOnVml = value;
    }

    public void spr_____7890(boolean value) {
        allowPng = value;
    }

    public void spr_____7879(boolean value) {
        doNotRelyOnCss = value;
    }

    public void spr_____7883(boolean value) {
        doNotSaveAsSingleFile = value;
    }

    public void spr_____7871(boolean value) {
        doNotOrganizeInFolder = value;
    }

    /** Sets the resolution of the page. */
    public void spr_____7878(int value) {
        pixelsPerInch = value;
    }

    public void spr_____7873(Object value) {
        option = value;
    }
}
