package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Groups pieces of page text (y grows upward) into lines: pieces that overlap by at least half
 * the lower one's height share a line. Lines are numbered from the top of the page down; the two
 * separators are those of the lines and words of the text.
 */
public class sprpyo {
    private final List<sprvzo> texts;

    public sprpyo(List texts, String lineSeparator, String wordSeparator) {
        this.texts = new List<sprvzo>();
        for (Object text : texts) {
            this.texts.add((sprvzo) text);
        }
    }

    /** The lines, by number from 0, each with its pieces from left to right. */
    public Dictionary<Integer, List<sprvzo>> spr___29545() {
        ArrayList<sprvzo> sorted = new ArrayList<sprvzo>(texts);
        Collections.sort(sorted, new Comparator<sprvzo>() {
            public int compare(sprvzo a, sprvzo b) {
                return Float.compare(b.spr〧__59().spr____32(), a.spr〧__59().spr____32());
            }
        });
        Dictionary<Integer, List<sprvzo>> lines = new Dictionary<Integer, List<sprvzo>>();
        List<sprvzo> line = null;
        float lineTop = 0f;
        float lineHeight = 0f;
        for (sprvzo text : sorted) {
            float top = text.spr〧__59().spr____32();
            float height = text.spr____65().spr___555();
            if (line != null) {
                float overlap = Math.min(lineTop, top) - Math.max(lineTop - lineHeight, top - height);
                if (overlap >= Math.min(lineHeight, height) / 2f && overlap > 0f || lineTop == top) {
                    line.add(text);
                    continue;
                }
            }
            line = new List<sprvzo>();
            line.add(text);
            lines.addItem(lines.size(), line);
            lineTop = top;
            lineHeight = height;
        }
        for (List<sprvzo> l : lines.values()) {
            Collections.sort(l, new Comparator<sprvzo>() {
                public int compare(sprvzo a, sprvzo b) {
                    return Float.compare(a.spr〧__59().spr____171(), b.spr〧__59().spr____171());
                }
            });
        }
        return lines;
    }
}
