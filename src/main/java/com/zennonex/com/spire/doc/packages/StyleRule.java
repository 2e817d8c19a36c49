package com.zennonex.com.spire.doc.packages;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/** The declaration of an element: name, whether its end tag may be left out, content and attributes. */
public class StyleRule {

    /** What an element may contain. */
    public static class ContentModel {

        private final NodeKind kind;

        public ContentModel(NodeKind kind) {
            this.kind = kind;
        }

        public NodeKind getKind() {
            return kind;
        }
    }

    private final String name;
    private final boolean inlineStyle;
    private final ContentModel contentModel;
    /**
     * The keys ignore case, so "Href" and "HREF" are one attribute.
     */
    private final Map<String, StyleProperty> properties = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Set<String> children = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    private final Set<String> inclusions = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    private final Set<String> exclusions = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    private boolean startOptional;
    private boolean anyContent;

    public StyleRule(String name, boolean inlineStyle, ContentModel contentModel) {
        this.name = name;
        this.inlineStyle = inlineStyle;
        this.contentModel = contentModel;
    }

    public String getName() {
        return name;
    }

    /** Whether the end tag of the element may be left out. */
    public boolean isInlineStyle() {
        return inlineStyle;
    }

    public ContentModel getContentModel() {
        return contentModel;
    }

    /** Declares an attribute; a name declared twice keeps its first declaration. */
    public void addProperty(StyleProperty property) {
        properties.putIfAbsent(property.getName().toLowerCase(Locale.ROOT), property);
    }

    /** The declared attribute of the name (ignoring case), or null. */
    public StyleProperty findProperty(String attributeName) {
        return attributeName == null ? null : properties.get(attributeName);
    }

    /** Whether the start tag of the element may be left out. */
    public boolean isStartOptional() {
        return startOptional;
    }

    public void setStartOptional(boolean value) {
        startOptional = value;
    }

    /** Lets the element hold any element. */
    public void setAnyContent(boolean value) {
        anyContent = value;
    }

    /** Names an element the content model allows. */
    public void addChild(String elementName) {
        children.add(elementName);
    }

    /** Names an element allowed anywhere inside this one (+(...)). */
    public void addInclusion(String elementName) {
        inclusions.add(elementName);
    }

    /** Names an element not allowed anywhere inside this one (-(...)). */
    public void addExclusion(String elementName) {
        exclusions.add(elementName);
    }

    /**
     * Whether the element may hold an element of the name: directly, as an inclusion, or inside a
     * child whose start tag may be left out (the declarations of the children come from the DTD).
     */
    public boolean matchesStyle(String elementName, DtdInfo dtd) {
        // Matching ignores case, and one seen set serves the whole search.
        return matches(elementName, dtd, new TreeSet<String>(String.CASE_INSENSITIVE_ORDER));
    }

    private boolean matches(String elementName, DtdInfo dtd, Set<String> seen) {
        // Exclusions are checked first, so they override inclusions, children and anyContent.
        if (elementName == null || exclusions.contains(elementName)) {
            return false;
        }
        if (anyContent || inclusions.contains(elementName) || children.contains(elementName)) {
            return true;
        }
        // A rule already searched is not searched again, so start-optional children that lead back
        // to each other cannot loop.
        if (dtd == null || !seen.add(name)) {
            return false;
        }
        for (String child : children) {
            StyleRule rule = dtd.findRule(child);
            // Only a child whose start tag may be left out can hold the element implicitly.
            if (rule != null && rule.isStartOptional() && rule.matches(elementName, dtd, seen)) {
                return true;
            }
        }
        return false;
    }
}
