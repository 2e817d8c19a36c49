package com.zennonex.com.spire.doc.packages;

import java.util.ArrayDeque;
import java.util.Deque;

/** Builds the markup of a drawing: groups, text elements and path data. */
public class sproef {
    private final StringBuilder text = new StringBuilder();
    /**
     * Names of the started elements, with the latest on top. spr___2542 pops a name to write the
     * matching end tag.
     */
    private final Deque<String> open = new ArrayDeque<>();

    /** Starts a new line. */
    public sproef spr___2501() {
        text.append('\n');
        return this;
    }

    /** Indents by the level. */
    public sproef spr___4724(int level) {
        for (int i = 0; i < level; i++) {
            text.append("    ");
        }
        return this;
    }

    /** Opens the start tag of a group. */
    public sproef spr____264() {
        return start(sprkjm.spr___8949(""));
    }

    /** Opens the start tag of a text element. */
    public sproef spr_⃡_() {
        return start(sprngk.spr___8949(""));
    }

    private sproef start(String name) {
        text.append('<').append(name);
        // Pushing here pairs every start with exactly one end, in reverse order. Ending more
        // elements than were started makes pop throw.
        open.push(name);
        return this;
    }

    /** Writes the transform attribute of the open start tag. */
    public sproef spr___2279(sprzjm m) {
        // The six matrix values are written in order, separated by spaces, inside parentheses,
        // each through number.
        String value = sprngk.spr___8949("") + '(' + number(m.spr____1538()) + ' ' + number(m.spr___28191()) + ' '
                + number(m.spr___28185()) + ' ' + number(m.spr___28196()) + ' ' + number(m.spr___28188()) + ' '
                + number(m.spr___28198()) + ')';
        return attribute(sprkjm.spr___8949(""), value);
    }

    /** Writes a number attribute of the open start tag. */
    public sproef spr___2516(String name, float value) {
        return attribute(name, number(value));
    }

    /**
     * Only valid while a start tag is open, before spr___1562 closes it. The value is escaped but
     * the name is written as given, so callers pass names that need no escaping.
     */
    sproef attribute(String name, String value) {
        text.append(' ').append(name).append("=\"").append(escape(value)).append('"');
        return this;
    }

    /** Starts the font and colour attributes of the open start tag. */
    public sprjbf spr___2368() {
        return new sprjbf(this);
    }

    /** Closes the open start tag. */
    public sproef spr___1562() {
        text.append('>');
        return this;
    }

    /** Ends the element opened last. */
    public void spr___2542() {
        // Ends the latest started element. Its start tag must already have been closed with
        // spr___1562.
        text.append("</").append(open.pop()).append('>');
    }

    /** Appends markup. */
    public void spr___2138(String markup) {
        // Markup is appended unescaped, so callers pass well-formed text.
        text.append(markup);
    }

    /** Appends text content. */
    public sproef spr___2342(String content) {
        text.append(escape(content));
        return this;
    }

    /** Path data: moves to the point. */
    public void spr___2343(sprqyv point) {
        text.append("M ").append(point(point)).append(' ');
    }

    /** Path data: a line to the point. */
    public void spr___2346(sprqyv point) {
        text.append("L ").append(point(point)).append(' ');
    }

    /** Path data: a cubic curve, moving to its start first unless it goes on from the current point. */
    public void spr___2456(sprqyv start, sprqyv control1, sprqyv control2, sprqyv end, boolean continued) {
        if (!continued) {
            spr___2343(start);
        }
        // Each path command leaves a trailing space so that the next command can follow directly.
        text.append("C ").append(point(control1)).append(' ').append(point(control2)).append(' ').append(point(end)).append(' ');
    }

    /** The text built. */
    public String spr____85() {
        return text.toString();
    }

    @Override
    public String toString() {
        return text.toString();
    }

    private static String point(sprqyv p) {
        return number(p.spr____171()) + ' ' + number(p.spr____32());
    }

    static String number(float value) {
        // All numbers go through one formatter, so every attribute and path point is written the
        // same way.
        return sprsfu.spr___31630(value, sprnkv.spr____547());
    }

    /**
     * Escapes the four characters that would break text or a double-quoted attribute. Apostrophes
     * pass through, so values must go inside double quotes. A null value throws.
     */
    static String escape(String value) {
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
