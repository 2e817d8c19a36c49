package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.documents.TabJustification;
import com.zennonex.com.spire.doc.documents.TabLeader;

/** A tab stop of a paragraph. */
public class Tab {

    private float position;
    private TabJustification justification = TabJustification.Left;
    private TabLeader tabLeader = TabLeader.No_Leader;

    public Tab() {
    }

    public Tab(float position, TabJustification justification, TabLeader leader) {
        this.position = position;
        this.justification = justification;
        this.tabLeader = leader;
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float value) {
        position = value;
    }

    /** The position of the stop; same as {@link #getPosition()}. */
    public float spr_____1128() {
        // This reads the same field as getPosition.
        return position;
    }

    /** Sets the position of the stop. */
    public void spr______23(float value) {
        // This writes the same field as setPosition.
        position = value;
    }

    public TabJustification getJustification() {
        return justification;
    }

    public void setJustification(TabJustification value) {
        justification = value;
    }

    public TabLeader getTabLeader() {
        return tabLeader;
    }

    public void setTabLeader(TabLeader value) {
        tabLeader = value;
    }

    /** The position of the stop as read from a document. */
    public int getTabFlags() {
        // The cast truncates toward zero, so 36.75 gives 36 and -0.5 gives 0.
        return (int) position;
    }

    public void setTabFlags(int value) {
        // Only whole points can be set here, so setting 36 makes getPosition return 36.0.
        position = value;
    }
}
