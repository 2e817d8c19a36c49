package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.ListFormat;

/** Reads the list level and list of a paragraph into its list format. */
public final class ParagraphListReader {
    // read matches on each keyword's position in this table
    private static final KeywordTable keywords = new KeywordTable("ilvl", "ilfo", "numId");

    private ParagraphListReader() {
    }

    /**
     * Reads the children of the current element: the level (0 to 8) and the list, found by its
     * number in the list styles the reader has met; list 0 continues the list before.
     */
    public static void read(DocumentReader input, ListFormat listFormat) {
        PropertyReader reader = input.getPropertyReader();
        String name = reader.getName();
        // The loop runs while the reader stays inside the element named at the start. Every branch
        // reads or skips, so the reader always moves on.
        while (reader.isElement(name)) {
            switch (keywords.indexOf(reader.getName())) {
                case 0:
                    int level = reader.readIntValue();
                    // A negative level counts as an unsigned byte. Example: -1 becomes 255, which
                    // is then capped to 8.
                    if (level < 0) {
                        level = 256 + level;
                    }
                    // Levels are capped at 8, giving nine levels from 0 to 8.
                    listFormat.setListLevelNumber(Math.min(level, 8));
                    break;
                case 1:
                // ilfo and numId are handled alike.
                case 2:
                    int id = reader.readIntValue();
                    String key = Integer.toString(id);
                    // List 0 applies no style; it only continues the list before.
                    if (id == 0) {
                        listFormat.setContinuePrevious(true);
                    } else if (input.getStyleMap() != null && input.getStyleMap().containsKey(key)) {
                        listFormat.applyStyle((String) input.getStyleMap().get_Item(key));
                        // The override is set only after the style of its list is applied.
                        if (input.getListOverrides().containsKey(id)) {
                            listFormat.setOverrideName(input.getListOverrides().get(id));
                        }
                    }
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
    }
}
