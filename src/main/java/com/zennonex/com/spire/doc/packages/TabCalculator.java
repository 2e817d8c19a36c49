package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.TabJustification;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Works out the widths of the tabs of a line. A left tab reaches its stop at once; for a right,
 * centred or decimal tab the text after it is aligned on the stop when the next tab or the end of
 * the text comes ({@link #advance}).
 */
public class TabCalculator {
    /** The distance between default tab stops. */
    public static final int DEFAULT_TAB = 720;

    /**
     * The map is keyed by identity, so tabs that look alike still keep separate widths.
     */
    private final Map<TabCharacter, Integer> widths = new IdentityHashMap<TabCharacter, Integer>();
    private TabCharacter currentTab;
    private int tabStart;
    private int stopPosition;
    /**
     * The width is MAX_VALUE until a line is seen, so isDangling is false before the first
     * computeWidth.
     */
    private int lineWidth = Integer.MAX_VALUE;

    /**
     * The width of the tab at {@code used} on the line: for a left tab the distance to its stop;
     * for an aligned tab 0, the tab becoming the current one until the text after it is aligned.
     */
    public int computeWidth(LayoutLine line, int column, TabCharacter tab, int used) {
        lineWidth = line.getWidth();
        // Default stops fall every 720: used 1000 gives 1440, and used 720 also gives 1440, never
        // 720.
        int stop = tab.isCustom() ? tab.getStopPosition() : (used / DEFAULT_TAB + 1) * DEFAULT_TAB;
        // A custom stop at or before the width already used falls back to the next default stop.
        if (stop <= used) {
            stop = (used / DEFAULT_TAB + 1) * DEFAULT_TAB;
        }
        // A null alignment counts as left, as do bar and list tabs, so their width is known at
        // once.
        if (tab.getJustification() == null || tab.getJustification() == TabJustification.Left
                || tab.getJustification() == TabJustification.Bar || tab.getJustification() == TabJustification.List) {
            widths.put(tab, stop - used);
            return stop - used;
        }
        // An earlier aligned tab is replaced as the current one, and its recorded width stays as
        // last set.
        currentTab = tab;
        tabStart = used;
        stopPosition = stop;
        widths.put(tab, 0);
        return 0;
    }

    /**
     * Aligns the text after the current tab, which reaches {@code used}, on its stop: the tab takes
     * the room left before the text. Returns the width used after alignment.
     */
    public int advance(TextRange range, int used, int maxWidth) {
        if (currentTab == null) {
            return used;
        }
        int text = used - tabStart;
        int distance = stopPosition - tabStart;
        int tabWidth;
        if (currentTab.getJustification() == TabJustification.Centered) {
            // Centred text straddles the stop: a tab starting at 1000 with its stop at 2000 and
            // 400 of text takes 1000 − 200 = 800.
            tabWidth = Math.max(0, distance - text / 2);
        } else {
            // Right and decimal tabs end the text at the stop, and text wider than the distance
            // gives 0, never a negative width.
            tabWidth = Math.max(0, distance - text);
        }
        // The current tab stays set; only reset or finish ends it.
        widths.put(currentTab, tabWidth);
        return used + tabWidth;
    }

    /** The tab whose text is being aligned, or null. */
    public TabCharacter getCurrentTab() {
        return currentTab;
    }

    /** The alignment of the current tab (Left when there is none). */
    public TabJustification getJustification() {
        return currentTab == null ? TabJustification.Left : currentTab.getJustification();
    }

    /** Whether the current tab aligns the text after it. */
    public boolean hasAlignment() {
        return currentTab != null && getJustification() != TabJustification.Left;
    }

    /** Whether the current tab aligns on a decimal point. */
    public boolean hasPendingDecimal() {
        return currentTab != null && getJustification() == TabJustification.Decimal;
    }

    /** The distance from where the current tab starts to its stop. */
    public int getDistance() {
        return currentTab == null ? 0 : stopPosition - tabStart;
    }

    /** Whether the stop of the current tab lies past the end of the line. */
    public boolean isDangling() {
        return currentTab != null && stopPosition > lineWidth;
    }

    /** Ends the alignment of the current tab. */
    public void reset() {
        currentTab = null;
        tabStart = 0;
        stopPosition = 0;
    }

    /** The width worked out for the tab, or its own width when none was. */
    public int getWidth(TabCharacter tab) {
        Integer width = widths.get(tab);
        // A tab that was never worked out keeps its own width.
        return width != null ? width : tab.getWidth();
    }

    /** Gives each tab of the line the width worked out for it. */
    public void finish(LayoutLine line) {
        for (Map.Entry<TabCharacter, Integer> entry : widths.entrySet()) {
            // Tabs receive their computed widths only here, not as each one is worked out.
            entry.getKey().setWidth(entry.getValue());
        }
        reset();
    }
}
