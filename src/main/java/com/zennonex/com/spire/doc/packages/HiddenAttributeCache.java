package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.ParagraphBase;

import java.util.IdentityHashMap;
import java.util.Map;

/** Remembers which inline objects are hidden, so the character format is read once per object. */
public class HiddenAttributeCache {
    /**
     * Keyed by identity, not equals, so two equal but separate inlines get separate entries.
     */
    private final Map<ParagraphBase, Boolean> hidden = new IdentityHashMap<>();

    public boolean isHidden(ParagraphBase inline) {
        if (inline == null) {
            return false;
        }
        Boolean value = hidden.get(inline);
        if (value == null) {
            // A missing character format counts as not hidden. False is cached too, so later
            // format changes to the same object go unseen.
            value = inline.getCharacterFormat() != null && inline.getCharacterFormat().getHidden();
            hidden.put(inline, value);
        }
        return value;
    }
}
