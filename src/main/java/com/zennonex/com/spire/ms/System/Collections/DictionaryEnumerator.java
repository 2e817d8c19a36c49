package com.zennonex.com.spire.ms.System.Collections;

import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks the entries of a map. It serves both ways of walking found in the callers: the iterator
 * way ({@code hasNext()} then {@code next()}) and the enumerator way ({@code hasNext()} moves to
 * the next entry, then {@code getKey()}, {@code getValue()} or {@code getCurrent()} read it).
 */
public abstract class DictionaryEnumerator<K, V>
        implements IDictionaryEnumerator<K, V>, IGenericEnumerator<KeyValuePair<K, V>> {

    private final Map<K, V> map;
    private Iterator<Map.Entry<K, V>> entries;
    private Map.Entry<K, V> current;
    /**
     * True when hasNext() has fetched an entry that next() has not yet handed out. This keeps
     * repeated hasNext() calls from skipping entries.
     */
    private boolean pending;

    protected DictionaryEnumerator(Map<K, V> map) {
        this.map = map;
        reset();
    }

    /** Makes the pair handed out for an entry of the map. */
    protected abstract KeyValuePair<K, V> toPair(Map.Entry<K, V> entry);

    public boolean hasNext() {
        if (!pending) {
            if (!entries.hasNext()) {
                return false;
            }
            current = entries.next();
            pending = true;
        }
        return true;
    }

    public KeyValuePair<K, V> next() {
        // next() without a preceding hasNext() still moves on by itself.
        if (!pending) {
            if (!entries.hasNext()) {
                throw new NoSuchElementException();
            }
            current = entries.next();
        }
        pending = false;
        return toPair(current);
    }

    public void remove() {
        // After removal, getKey, getValue and getCurrent throw IllegalStateException until the
        // next move.
        entries.remove();
        current = null;
        pending = false;
    }

    public KeyValuePair<K, V> getCurrent() {
        return toPair(read());
    }

    public K getKey() {
        return read().getKey();
    }

    public V getValue() {
        return read().getValue();
    }

    public DictionaryEntry getEntry() {
        Map.Entry<K, V> entry = read();
        // A detached entry: setting its value does not change the map.
        return new DictionaryEntry(entry.getKey(), entry.getValue());
    }

    public void reset() {
        entries = map.entrySet().iterator();
        current = null;
        pending = false;
    }

    private Map.Entry<K, V> read() {
        // Throws before the first move, and after reset() or remove().
        if (current == null) {
            throw new IllegalStateException();
        }
        // Reading clears pending. So calling hasNext(), then getKey(), then next() skips an entry;
        // do not mix the two ways of walking within one step.
        pending = false;
        return current;
    }
}
