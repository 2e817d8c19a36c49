package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * A token of parsed field or formula text: the span of text it covers, the kind of group it sits in,
 * its token kind and category, the command spec it stands for (if any) and named attributes.
 */
public abstract class Token implements Node {
    /**
     * An anonymous subclass, since Token is abstract, with every field null. getDefault always
     * returns this same object.
     */
    private static final Token DEFAULT = new Token(null, null, null, null) {
    };

    private final Span span;
    private final Words groupKind;
    private final TokenKind tokenKind;
    private final TokenCategory category;
    /**
     * Setting an attribute again replaces its value, and attribute order is not kept.
     */
    private final Map<Attributes, Object> attributes = new HashMap<>();
    private Object spec;

    protected Token(Span span, Words groupKind, TokenKind tokenKind, TokenCategory category) {
        this.span = span;
        this.groupKind = groupKind;
        this.tokenKind = tokenKind;
        this.category = category;
    }

    /** The token that stands for no particular text. */
    public static Token getDefault() {
        return DEFAULT;
    }

    public Span getSpan() {
        return span;
    }

    public Words getGroupKind() {
        return groupKind;
    }

    public TokenKind getTokenKind() {
        return tokenKind;
    }

    public TokenCategory getCategory() {
        return category;
    }

    /** The command or environment spec the token stands for, or null. */
    public Object getSpecObject() {
        return spec;
    }

    protected void setSpecObject(Object spec) {
        this.spec = spec;
    }

    /** Whether the token stands for the given spec. */
    public boolean isSpec(Object spec) {
        // A null argument never matches, even when no spec is set.
        return spec != null && spec.equals(this.spec);
    }

    public boolean hasAttr(Attributes name) {
        return attributes.containsKey(name);
    }

    /** The value of the attribute, or null. */
    public Object getAttr(Attributes name) {
        // Also null for an attribute set to null; hasAttr tells the two apart.
        return attributes.get(name);
    }

    public void setAttr(Attributes name, Object value) {
        attributes.put(name, value);
    }

    @Override
    public String toString() {
        // A null kind or span prints as "null".
        return tokenKind + " " + span;
    }
}
