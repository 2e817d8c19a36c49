/*
 * Holds a list override for serialisation. Its own index is its only attribute definition.
 * getItems writes the index of the list it overrides, then a start and level item pair for each
 * override level.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.msArrayList;

/**
 * A list override as it is serialised: its own index, the index of its list and its levels.
 */
public class ListOverride implements Element3 {
    private IntWrapper listIndex;
    private IntWrapper overrideIndex;
    private OverrideLevels levels;

    public void setListIndex(IntWrapper value) {
        listIndex = value;
    }

    public IntWrapper getListIndex() {
        return listIndex;
    }

    public void setOverrideIndex(IntWrapper value) {
        overrideIndex = value;
    }

    public IntWrapper getOverrideIndex() {
        return overrideIndex;
    }

    public void setLevels(OverrideLevels value) {
        levels = value;
    }

    public OverrideLevels getLevels() {
        return levels;
    }

    @Override
    public AttributeDef[] getStyles() {
        return new AttributeDef[]{new AttributeDef(ListTableNames.decodeString(""), overrideIndex)};
    }

    @Override
    public Attribute[] getItems() {
        java.util.ArrayList items = new java.util.ArrayList();
        msArrayList.add(items, new Attribute(ListTableNames.decodeString(""), listIndex));
        // With no levels set, only the list index is written.
        if (levels != null) {
            // The loop counts level items but also reads getStarts at the same position, so the
            // starts list needs at least as many entries. Three levels give seven entries.
            for (int i = 0; i < levels.getLevelItems().size(); i++) {
                msArrayList.add(items, new Attribute(ListTableNames.decodeString(""), levels.getStarts().get(i)));
                msArrayList.add(items, new Attribute(ListTableNames.decodeString(""), levels.getLevelItems().get(i)));
            }
        }
        return (Attribute[]) msArrayList.toArray(items, Attribute.class);
    }
}
