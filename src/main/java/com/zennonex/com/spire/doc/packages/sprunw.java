package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.BookmarkEnd;
import com.zennonex.com.spire.doc.BookmarkStart;
import com.zennonex.com.spire.ms.System.Collections.Hashtable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks the bookmarks of a saved document: a name stands once, and a start and its end lie in the
 * same story. A second start of a name and an end with no start before it in its story are removed.
 */
public class sprunw {

    private final sprkia warnings;
    private final spricba saveInfo;
    /** The story of each bookmark start, by name, in the order met. */
    private final Map<String, Integer> starts = new LinkedHashMap<String, Integer>();
    private final Map<String, BookmarkStart> startNodes = new LinkedHashMap<String, BookmarkStart>();
    private final Hashtable ended = new Hashtable();
    /**
     * The nodes to remove, in the order they were found.
     */
    private final List<Object> removed = new ArrayList<Object>();

    public sprunw(sprkia warnings, spricba saveInfo) {
        this.warnings = warnings;
        this.saveInfo = saveInfo;
    }

    /** At a bookmark start in the given story. */
    public sprbsca spr_____21441(BookmarkStart bookmarkStart, int storyType) {
        String name = bookmarkStart.getName();
        // A nameless start or a repeated name is queued for removal; the first start of a name is
        // kept.
        if (name == null || starts.containsKey(name)) {
            removed.add(bookmarkStart);
            warn("A bookmark start with a name already used is removed.");
            return sprbsca.spr__4;
        }
        // The story is remembered so that the end can be checked against it.
        starts.put(name, Integer.valueOf(storyType));
        startNodes.put(name, bookmarkStart);
        return sprbsca.spr__5;
    }

    /** At a bookmark end in the given story. */
    public sprbsca spr_____21445(BookmarkEnd bookmarkEnd, int storyType) {
        String name = bookmarkEnd.getName();
        Integer story = name == null ? null : starts.get(name);
        // An end is kept only when its name started in the same story and has not ended yet.
        if (story == null || story.intValue() != storyType || ended.containsKey(name)) {
            removed.add(bookmarkEnd);
            warn("A bookmark end with no start in its story is removed.");
            return sprbsca.spr__4;
        }
        // Marks the name as ended, so any later end of it is removed.
        ended.put(name, bookmarkEnd);
        return sprbsca.spr__5;
    }

    /** The names of the bookmarks met, each with the story of its start. */
    public Map<String, Integer> spr_____21439() {
        return starts;
    }

    /** Ends the walk: removes what was found wrong. */
    public void spr_____6578() {
        // Removal waits until here, so nodes are not taken out of the document while it is walked.
        for (Object node : removed) {
            ((com.zennonex.com.spire.doc.DocumentObject) node).spr___9137();
        }
        // Cleared, so a second call removes nothing again.
        removed.clear();
    }

    private void warn(String text) {
        // Without a warning sink, the removals still happen, only silently.
        if (warnings != null) {
            warnings.spr___790(new sprcuz(1, 19, text));
        }
    }
}
