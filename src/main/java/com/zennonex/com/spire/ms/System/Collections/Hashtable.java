/*
 * Adapts LinkedHashMap to the non-generic dictionary contract, so entries keep their insertion
 * order. The indexers and addItem reject a null key, and addItem also rejects a key already
 * present; the inherited map calls skip these checks. entrySet wraps each backing entry as it is
 * read, and iterator() hands entries to a DictionaryEnumerator through toPair. getKeys and
 * getValues wrap the map's own key set and value collection, so they follow later changes to the
 * table.
 */
package com.zennonex.com.spire.ms.System.Collections;

import com.zennonex.com.spire.doc.packages.ArrayCopier;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A non-generic map of keys to values, over {@link java.util.LinkedHashMap}. Its entries are
 * handed out as {@link DictionaryEntry}s, also through {@link #entrySet()}; a key that is not
 * there reads as null.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Hashtable extends LinkedHashMap implements IDictionary {

    private static final long serialVersionUID = 1L;

    public Hashtable() {
        super();
    }

    public Hashtable(int capacity) {
        // A negative capacity is raised to 0 because LinkedHashMap throws IllegalArgumentException
        // for a negative initial capacity.
        super(Math.max(capacity, 0));
    }

    public Hashtable(Map map) {
        // Copies the mappings in the source map's iteration order; a null map throws
        // NullPointerException.
        super(map);
    }

    /** A table holding the entries of {@code map}, in its order. */
    public static Hashtable fromJava(Map map) {
        return new Hashtable(map);
    }

    public Object get_Item(Object key) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        // get cannot tell a missing key from a key mapped to null; both give null.
        return get(key);
    }

    public void set_Item(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        // put replaces any value already under the key, unlike addItem.
        put(key, value);
    }

    /** Adds a new key; a key already there is an error. */
    public void addItem(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        // The check comes before put so a duplicate throws before the old value is replaced:
        // addItem("a", 1) then addItem("a", 2) throws and "a" keeps 1.
        if (containsKey(key)) {
            throw new IllegalArgumentException("Item has already been added. Key in dictionary: '" + key + "'");
        }
        put(key, value);
    }

    public void removeItem(Object key) {
        // A missing key is ignored, and a null key is not checked here, unlike the indexers.
        remove(key);
    }

    public boolean contains(Object key) {
        return containsKey(key);
    }

    public ICollection getKeys() {
        return new View(keySet());
    }

    public ICollection getValues() {
        return new View(values());
    }

    @Override
    public Set entrySet() {
        // The backing entry set is captured once; every read and change of the returned set goes
        // through it to the table.
        final Set entries = super.entrySet();
        return new AbstractSet() {
            public Iterator iterator() {
                final Iterator it = entries.iterator();
                return new Iterator() {
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    public Object next() {
                        // Each call builds a new DictionaryEntry around the current backing entry,
                        // so two walks give different wrapper objects.
                        return new DictionaryEntry((Map.Entry) it.next());
                    }

                    // Removal goes to the backing iterator, so it deletes the entry from the table
                    // itself.
                    public void remove() {
                        it.remove();
                    }
                };
            }

            public int size() {
                return entries.size();
            }

            public boolean contains(Object o) {
                // The backing set matches any Map.Entry with an equal key and value, so a wrapper
                // handed out earlier can still be found here.
                return entries.contains(o);
            }

            public boolean remove(Object o) {
                return entries.remove(o);
            }

            public void clear() {
                entries.clear();
            }
        };
    }

    public IDictionaryEnumerator iterator() {
        return new DictionaryEnumerator(this) {
            protected KeyValuePair toPair(Map.Entry entry) {
                // An entry that is already a DictionaryEntry, such as one from entrySet, is reused
                // rather than wrapped a second time.
                return entry instanceof DictionaryEntry ? (DictionaryEntry) entry : new DictionaryEntry(entry);
            }
        };
    }

    /** Copies the entries into {@code array}, starting at {@code index}. */
    public void copyTo(ArrayCopier array, int index) {
        // Entries are passed in insertion order to index, index + 1 and onward, each as a
        // DictionaryEntry.
        for (Object entry : entrySet()) {
            array.setEntry(entry, index++);
        }
    }

    public boolean isFixedSize() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isSynchronized() {
        return false;
    }

    public Object getSyncRoot() {
        // The table itself is the sync root; isSynchronized reports no locking of its own.
        return this;
    }

    /** A read-only live view of the keys or values. */
    private static final class View implements ICollection {

        private final Collection items;

        View(Collection items) {
            this.items = items;
        }

        public int size() {
            return items.size();
        }

        public void copyTo(ArrayCopier array, int index) {
            for (Object item : items) {
                array.setEntry(item, index++);
            }
        }

        public boolean isSynchronized() {
            return false;
        }

        public Object getSyncRoot() {
            // The view gives the backing collection as its sync root, not the table.
            return items;
        }

        public IEnumerator iterator() {
            return new IEnumerator() {
                // Not final because reset replaces it with a fresh iterator over the same backing
                // collection.
                private Iterator it = items.iterator();
                private Object current;

                public boolean hasNext() {
                    return it.hasNext();
                }

                public Object next() {
                    // current is set only after it.next() succeeds, so a NoSuchElementException
                    // leaves the last item in place.
                    current = it.next();
                    return current;
                }

                public Object getCurrent() {
                    // Null before the first next and after reset.
                    return current;
                }

                public void reset() {
                    it = items.iterator();
                    current = null;
                }
            };
        }
    }
}
