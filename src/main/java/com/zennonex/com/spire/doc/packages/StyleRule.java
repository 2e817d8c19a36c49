package com.zennonex.com.spire.doc.packages;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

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
    private final Map<String, StyleProperty> properties = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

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
}
