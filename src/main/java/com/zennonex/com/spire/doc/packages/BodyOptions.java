package com.zennonex.com.spire.doc.packages;

/**
 * The hooks a body's writer calls as it builds its elements, and the options of the notes; a hook
 * that is not set is passed over.
 */
public class BodyOptions {

    /** Adds to an element. */
    public interface ElementHandler {
        void apply(XmlElement2 element, RenderContext context);
    }

    /** Formats an element of the given kind. */
    public interface Formatter {
        void applyWith(XmlElement2 element, RenderContext context, String kind, BodyOptions options);
    }

    /** Adds text to an element. */
    public interface TextHandler {
        void applyText(XmlElement2 element, RenderContext context, String text);
    }

    /** Whether the notes link back to their references. */
    public static class NoteOptions {
        /**
         * Fixed at construction, since there is no setter.
         */
        private final boolean enabled;

        public NoteOptions(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Every hook and the note options start as null until set.
     */
    private ElementHandler leadingHandler;
    private Formatter formatter;
    private TextHandler textHandler;
    private ElementHandler footHandler;
    private ElementHandler trailHandler;
    private NoteOptions noteOptions;
    private SectionRange section;

    /** Called first on each note element. */
    public ElementHandler getLeadingHandler() {
        return leadingHandler;
    }

    /**
     * Setting null clears the hook, which is then passed over.
     */
    public void setLeadingHandler(ElementHandler value) {
        leadingHandler = value;
    }

    public Formatter getFormatter() {
        return formatter;
    }

    /**
     * Null clears the formatter.
     */
    public void setFormatter(Formatter value) {
        formatter = value;
    }

    public TextHandler getTextHandler() {
        return textHandler;
    }

    /**
     * Null clears the text handler.
     */
    public void setTextHandler(TextHandler value) {
        textHandler = value;
    }

    /** Called on a note's content after its text. */
    public ElementHandler getFootHandler() {
        return footHandler;
    }

    /**
     * Null clears the foot handler.
     */
    public void setFootHandler(ElementHandler value) {
        footHandler = value;
    }

    /** Called last on a note's content. */
    public ElementHandler getTrailHandler() {
        return trailHandler;
    }

    /**
     * Null clears the trail handler.
     */
    public void setTrailHandler(ElementHandler value) {
        trailHandler = value;
    }

    /** The options of the notes, or null. */
    public NoteOptions getNoteOptions() {
        return noteOptions;
    }

    /**
     * Null means no note options.
     */
    public void setNoteOptions(NoteOptions value) {
        noteOptions = value;
    }

    /** Takes the section of the document the body ends with. */
    public void load(DocumentModel document, SectionRange section) {
        // A later load replaces the section taken before.
        this.section = section;
    }

    /** The section the body ends with, or null before load. */
    public SectionRange getSection() {
        return section;
    }
}
