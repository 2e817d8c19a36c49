package com.zennonex.com.spire.doc.packages;

import java.util.ArrayDeque;
import java.util.Deque;

/** The stories (main text, notes, comments, headers, shapes) a document walk is inside, innermost on top. */
public class sprpyaa {

    private final Deque<Integer> stories = new ArrayDeque<Integer>();

    /** Enters a story of the given type. */
    public void spr___11648(int storyType) {
        stories.push(Integer.valueOf(storyType));
    }

    /** Leaves the innermost story. */
    public void spr___11649() {
        if (!stories.isEmpty()) {
            stories.pop();
        }
    }

    /** The type of the innermost story; 0 outside every story. */
    public int spr___4364() {
        return stories.isEmpty() ? 0 : stories.peek().intValue();
    }
}
