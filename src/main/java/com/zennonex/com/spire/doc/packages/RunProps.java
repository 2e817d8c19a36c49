/*
 * Holds three flags of a run's formatting: bold, italic and hidden. They can be set only through
 * the package-private constructor, and the public constructor leaves all three false.
 */
package com.zennonex.com.spire.doc.packages;

/** The character formatting of a run of book text. */
public class RunProps {

    private boolean bold;
    private boolean italic;
    private boolean hidden;

    public RunProps() {
    }

    RunProps(boolean bold, boolean italic, boolean hidden) {
        this.bold = bold;
        this.italic = italic;
        this.hidden = hidden;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isHidden() {
        return hidden;
    }
}
