package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.collections.ListLevelCollection;

/** A list style: the nine levels of a list. */
public class ListStyle extends Style {

    private final ListLevelCollection levels = new ListLevelCollection();
    private ListType listType;
    private String parentName;

    public ListStyle(Document document, String name, ListType type) {
        super(document, name);
        listType = type;
        // Every list style always starts with nine levels, indices 0 to 8.
        for (int i = 0; i < 9; i++) {
            ListLevel level = new ListLevel(this, i);
            if (type == ListType.Bulleted) {
                level.setPatternType(ListPatternType.Bullet);
                // Every level of a bulleted list gets the U+2022 bullet; numbered lists keep a
                // null pattern, which means decimal.
                level.setBulletCharacter("\u2022");
            }
            levels.add(level);
        }
    }

    public ListLevelCollection getLevels() {
        return levels;
    }

    public ListType getListType() {
        return listType;
    }

    public void setListType(ListType value) {
        listType = value;
    }

    /** The name of the list style this one was derived from, or null. */
    public String getParentName() {
        return parentName;
    }

    public void setParentName(String value) {
        parentName = value;
    }

    /** The level of the given number, limited to the levels the list has. */
    public ListLevel getNearLevel(int levelNumber) {
        // Clamps into range: with nine levels, -3 gives level 0 and 12 gives level 8.
        int index = Math.max(0, Math.min(levelNumber, levels.getCount() - 1));
        return levels.get(index);
    }

    private final LevelOverrides overrides = new LevelOverrides();

    /** The levels a list instance puts in place of the style's own levels. */
    public LevelOverrides getOverrides() {
        return overrides;
    }

    /** The level overrides of a list, by level number. */
    public static class LevelOverrides {
        /**
         * A TreeMap keeps the overrides sorted by level number; setting the same number again
         * replaces the override.
         */
        private final java.util.TreeMap<Integer, LevelOverride> items = new java.util.TreeMap<Integer, LevelOverride>();

        public boolean hasOverride(int levelNumber) {
            return items.containsKey(levelNumber);
        }

        /** The override of the level, or null. */
        public LevelOverride getOverride(int levelNumber) {
            // Null when the level has no override; hasOverride tells an absent override from a
            // stored null.
            return items.get(levelNumber);
        }

        public void setOverride(int levelNumber, LevelOverride value) {
            items.put(levelNumber, value);
        }
    }

    /** One overridden level: the level that replaces it, if the override gives a whole level. */
    public static class LevelOverride {
        private final ListLevel level;

        /**
         * A null level means the override does not replace the whole level, and isLevelDefined
         * then reports false.
         */
        public LevelOverride(ListLevel level) {
            this.level = level;
        }

        public boolean isLevelDefined() {
            return level != null;
        }

        public ListLevel getLevel() {
            return level;
        }
    }
}
