/*
 * Holds one list definition that setters fill in, and hands it out for serialisation through
 * Element3. getStyles gives the list index as the only attribute definition. getItems gives the
 * identifier, the type and the template identifier, then one attribute for each level. Levels are
 * added by callers through the list that getLevels returns.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * A list definition as it is serialised: identifier, index, kind, template and levels.
 */
public class ListData implements Element3 {
    private ListIdValue listIdValue;
    private IntWrapper index;
    private ListType type;
    private ListIdValue templateId;
    /**
     * getLevels returns this same list, so levels that callers add appear in getItems in the order
     * they were added.
     */
    private final ArrayList levels = new ArrayList();

    public void setListIdValue(ListIdValue value) {
        listIdValue = value;
    }

    public void setIndex(IntWrapper value) {
        index = value;
    }

    public void setType(ListType value) {
        type = value;
    }

    public void setTemplateId(ListIdValue value) {
        templateId = value;
    }

    /** The levels ({@link ListLevelItem}) of the list. */
    public ArrayList getLevels() {
        return levels;
    }

    @Override
    public AttributeDef[] getStyles() {
        // The index is the value setIndex last stored, and nothing checks that it was set.
        return new AttributeDef[]{new AttributeDef(ListTableNames.decodeString(""), index)};
    }

    @Override
    public Attribute[] getItems() {
        // The three fixed attributes come first, then the levels, so a list with two levels gives
        // five entries.
        java.util.ArrayList items = new java.util.ArrayList();
        msArrayList.add(items, new Attribute(ListTableNames.decodeString(""), listIdValue));
        msArrayList.add(items, new Attribute(ListTableNames.decodeString(""), type));
        msArrayList.add(items, new Attribute(ListTableNames.decodeString(""), templateId));
        Iterator iterator = levels.iterator();
        while (iterator.hasNext()) {
            msArrayList.add(items, new Attribute(ListTableNames.decodeString(""), iterator.next()));
        }
        return (Attribute[]) msArrayList.toArray(items, Attribute.class);
    }
}
