package com.zennonex.com.spire.ms.System.Collections;

import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.util.Map;

/**
 * A key and value of a non-generic dictionary. When it stands for an entry of a map, setting its
 * value writes through to that map.
 */
public class DictionaryEntry extends KeyValuePair<Object, Object> {

    private Map.Entry<Object, Object> backing;

    public DictionaryEntry(Object key, Object value) {
        super(key, value);
    }

    /**
     * The key and value are copied at construction. Later changes made directly in the map are not
     * seen here.
     */
    DictionaryEntry(Map.Entry<Object, Object> backing) {
        super(backing.getKey(), backing.getValue());
        this.backing = backing;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        if (backing != null) {
            // The map is written before the local copy. If the map entry refuses the write, this
            // entry keeps its old value.
            backing.setValue(value);
        }
        this.value = value;
        return old;
    }
}
