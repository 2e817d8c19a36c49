package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** A document being laid out: its tables, its settings, its revision and the listeners of its changes. */
public class LayoutDocument {
    private final Settings settings = new Settings();
    /**
     * Listeners are only added, never removed, so they live as long as the document.
     */
    private final List<Consumer<LayoutChangeEvent>> listeners = new ArrayList<Consumer<LayoutChangeEvent>>();
    private LayoutTable firstTable;
    private int revision;
    private boolean compatible;
    private final MarkerList markers = new MarkerList();

    public Settings getSettings() {
        return settings;
    }

    /** The document whose revision the layout follows: the layout document itself. */
    public LayoutDocument getDocument() {
        // Code that asks a node for its document can use this object directly.
        return this;
    }

    /** The number of changes made to the layout so far. */
    public int getRevision() {
        return revision;
    }

    /** Whether the document is laid out as an older word processor would. */
    public boolean isCompatible() {
        return compatible;
    }

    public void setCompatible(boolean value) {
        compatible = value;
    }

    /** The markers met while the lines of the document are broken. */
    public MarkerList getMarkers() {
        return markers;
    }

    public LayoutTable getFirstTable() {
        return firstTable;
    }

    public void setFirstTable(LayoutTable value) {
        firstTable = value;
    }

    /** Turns floating objects in tables on or off. */
    public void setFloatingEnabled(boolean value) {
        // Writes the field directly, since Settings has no public setter for it.
        settings.floating = value;
    }

    public void addListener(Consumer<LayoutChangeEvent> listener) {
        listeners.add(listener);
    }

    /** Counts a change of the layout and tells the listeners of it. */
    public void fireChange(Object sender, LayoutChangeEvent event) {
        // The revision is counted before the listeners run, so they see the new one.
        revision++;
        // A copy is walked, so a listener may add listeners without a
        // ConcurrentModificationException; those hear only later changes.
        for (Consumer<LayoutChangeEvent> listener : new ArrayList<Consumer<LayoutChangeEvent>>(listeners)) {
            listener.accept(event);
        }
    }

    /** The layout settings of a document. */
    public static final class Settings {
        /**
         * Both switches start on.
         */
        private boolean enabled = true;
        private boolean floating = true;

        /** Whether table cells are widened to fit their floating content. */
        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean value) {
            enabled = value;
        }

        /** Whether objects in tables may float. */
        public boolean isFloatingEnabled() {
            return floating;
        }
    }
}
