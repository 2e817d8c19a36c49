package com.zennonex.com.spire.doc.packages;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes the markup of a page: elements kept on a stack, attributes and a style attribute of the open start
 * tag, escaped text. A start tag stays open for attributes until content, another element or its end comes.
 */
public class spriye {
    private final sprmye output;
    /**
     * Names of the elements started and not yet ended, innermost on top. Every start pushes one
     * and every end pops one, so ends must match starts.
     */
    private final Deque<String> open = new ArrayDeque<>();
    /**
     * True between writing "<name" and writing ">". Attributes belong in the tag only while this
     * holds, so callers add them before any content or child.
     */
    private boolean startOpen;
    /**
     * Style declarations gathered for the open start tag, or null when there are none. They are
     * written once, as one attribute, when the tag closes.
     */
    private StringBuilder style;

    public spriye(sprmye output) {
        this.output = output;
    }

    private void write(String text) {
        output.write(text);
    }

    /**
     * Does nothing when no start tag is open, so every writer can call it first. The style goes
     * out before ">" so that it stays inside the tag.
     */
    private void closeStart() {
        if (startOpen) {
            if (style != null) {
                write(" " + sprkjm.spr___8949("") + "=\"" + sproef.escape(style.toString()) + "\"");
                // Reset, so the next element does not inherit these declarations.
                style = null;
            }
            write(">");
            startOpen = false;
        }
    }

    private spriye start(String name) {
        // The parent's start tag is closed first, so the child becomes its content rather than
        // landing inside its tag.
        closeStart();
        write("<" + name);
        open.push(name);
        startOpen = true;
        return this;
    }

    private spriye attribute(String name, String value) {
        write(" " + name + "=\"" + sproef.escape(value) + "\"");
        return this;
    }

    /**
     * Starts the element, adds its attributes and style, and ends it at once. The element has no
     * content, and the style is flushed when it ends.
     */
    private void image(String url, sprfpv size, String alt, sprqyv position, String zIndex) {
        start(sprngk.spr___8949(""));
        attribute(sprkjm.spr___8949(""), url);
        attribute(sprngk.spr___8949(""), alt);
        spr___2376();
        spr___2282(sprpef.spr__, "");
        spr___2282(sprpef.spr__129, sprwdf.spr___2506(position.spr____171()));
        spr___2282(sprpef.spr__137, sprwdf.spr___2506(position.spr____32()));
        spr___2282(sprpef.spr__117, sprwdf.spr___2506(size.spr_____5()));
        spr___2282(sprpef.spr__123, sprwdf.spr___2506(size.spr___555()));
        if (zIndex != null) {
            // The stacking order goes after the position and size declarations, and only when one
            // is given.
            style.append(sprkjm.spr___8949("")).append(':').append(zIndex).append(';');
        }
        spr___1562();
    }

    /** Writes markup as it is. */
    public void writeRaw(String markup) {
        closeStart();
        write(markup);
    }

    /** Ends the element opened last. */
    public spriye spr___1562() {
        // ArrayDeque.pop throws NoSuchElementException when no element is open.
        String name = open.pop();
        // An element with no content gets its style attribute and ">" here, before its end tag.
        if (startOpen) {
            closeStart();
        }
        write("</" + name + ">");
        return this;
    }

    /** Ends the block element opened last and starts a new line. */
    public void spr___2542() {
        spr___1562();
        write("\n");
    }

    /** Starts the style attribute of the open start tag. */
    public spriye spr___2376() {
        // A second call keeps the declarations already added.
        if (style == null) {
            style = new StringBuilder();
        }
        return this;
    }

    /** Adds a declaration to the style attribute. */
    public spriye spr___2282(sprpef property, String value) {
        spr___2376();
        style.append(property.text()).append(':').append(value).append(';');
        return this;
    }

    /** Adds an attribute to the open start tag. */
    public spriye spr___2290(sprahf attribute, String value) {
        return attribute(attribute.text(), value);
    }

    /** Closes the open start tag. */
    public spriye spr___2499() {
        closeStart();
        return this;
    }

    /** Writes text content. */
    public spriye spr___2138(String text) {
        closeStart();
        write(sproef.escape(text));
        return this;
    }

    /** Starts an element of the kind. */
    public spriye spr___2351(sprvdf element) {
        return start(element.text());
    }

    /** Starts a text span. */
    public spriye spr___2497() {
        return start(sprkjm.spr___8949(""));
    }

    /** Starts a positioned block. */
    public spriye spr___2334() {
        return start(sprngk.spr___8949(""));
    }

    /** Starts a table row. */
    public spriye spr___2423() {
        return start(sprkjm.spr___8949(""));
    }

    /** Starts a table cell. */
    public spriye spr___2438() {
        return start(sprngk.spr___8949(""));
    }

    /** Starts a paragraph. */
    public void spr___2529() {
        start(sprkjm.spr___8949(""));
    }

    /** Starts a list item. */
    public void spr___2451() {
        start(sprngk.spr___8949(""));
    }

    /** Starts a numbered list. */
    public void spr___2413() {
        start(sprkjm.spr___8949(""));
    }

    /** Starts a bulleted list. */
    public void spr___2402() {
        start(sprngk.spr___8949(""));
    }

    /** Starts a table. */
    public void spr___2306() {
        start(sprkjm.spr___8949(""));
    }

    /** Starts a raised (superscript) run. */
    public void spr___2307() {
        start(sprngk.spr___8949(""));
    }

    /** Starts a lowered (subscript) run. */
    public void spr___2311() {
        start(sprkjm.spr___8949(""));
    }

    /** Starts the root element in the namespace. */
    public spriye spr___2489(String namespace) {
        start(sprngk.spr___8949(""));
        return attribute(sprkjm.spr___8949(""), namespace);
    }

    /** Starts the head. */
    public void spr___2479() {
        start(sprngk.spr___8949(""));
    }

    /** Writes the title element. */
    public spriye spr___2485(String title) {
        start(sprkjm.spr___8949(""));
        spr___2138(title);
        return spr___1562();
    }

    /** Starts the body. */
    public void spr___2374() {
        start(sprngk.spr___8949(""));
    }

    /** Writes a style element with the rule of the name. */
    public spriye spr___2470(String name, sprgaf rule) {
        start(sprkjm.spr___8949(""));
        // The start tag is closed at once, so the rule is written as the element's content.
        closeStart();
        write(name + "{" + rule + "}");
        return spr___1562();
    }

    /** Writes a style element that declares the embedded font under the name. */
    public void spr___2337(sproim font, String name) {
        start(sprngk.spr___8949(""));
        closeStart();
        // The two optional declarations are added only when the font reports each flag as true.
        write(sprkjm.spr___8949("") + "{" + sprpef.spr__10.text() + ":" + name + ";"
                + (font.spr____620() ? sprpef.spr__122.text() + ":" + sprngk.spr___8949("") + ";" : "")
                + (font.spr___13171() ? sprpef.spr__144.text() + ":" + sprkjm.spr___8949("") + ";" : "") + "}");
        spr___1562();
    }

    /** Writes a drawing resource placed at the position with the size. */
    public void spr___2502(String resource, sprfpv size, String alt, sprqyv position) {
        image(resource, size, alt, position, null);
    }

    /** Writes an image placed at the position with the size. */
    public void spr___2439(String url, sprfpv size, String alt, sprqyv position) {
        image(url, size, alt, position, null);
    }

    /** Writes an image placed at the position with the size, in the stacking order. */
    public void sprℂ__12(String url, sprfpv size, String alt, sprqyv position, int zIndex) {
        image(url, size, alt, position, Integer.toString(zIndex));
    }
}
