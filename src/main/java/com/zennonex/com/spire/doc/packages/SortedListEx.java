/*
 * Keeps a dictionary whose keys stay in sorted order. The keys sit in a sorted array that is
 * binary-searched by the comparer, and their values sit in a Dictionary keyed by the same objects,
 * so position-based calls use the array and key-based calls use the map. Each insert, removal,
 * value change or clear increases a version counter. Enumerators and the key and value views read
 * the live list through the static accessors, and an enumerator that finds the version changed
 * fails with IllegalStateException. createSynchronized wraps a list so that its calls run under
 * one shared lock.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.DictionaryEntry;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.ICollection;
import com.zennonex.com.spire.ms.System.Collections.IDictionary;
import com.zennonex.com.spire.ms.System.Collections.IDictionaryEnumerator;
import com.zennonex.com.spire.ms.System.Collections.IEnumerator;
import com.zennonex.com.spire.ms.System.Collections.IList;

import java.util.Comparator;

/**
 * Two stores back each entry: the first count slots of keys hold the keys in comparer order, and
 * map holds the value for each of those keys, so both must be changed together.
 */
public class SortedListEx implements IDictionary, DeepCloneable
{
    /**
     * Walks positions startIndex up to endIndex of the owner's key array and loads each key's
     * value from the owner's map; mode selects what getCurrent returns.
     */
    private static class SortedEnumerator implements IDictionaryEnumerator, DeepCloneable
    {

        /**
         * The copy keeps the same owner, range, mode and position.
         */
        public Object deepClone()
        {
            return cloneEnumerator();
        }

        /**
         * Uses Object.clone's field-by-field copy, so both enumerators share the owner; a
         * CloneNotSupportedException is rethrown as IllegalStateException.
         */
        public Object cloneEnumerator()
        {
            try
            {
                return clone();
            }
            catch(CloneNotSupportedException ex)
            {
                throw new IllegalStateException(ex);
            }
        }

        /**
         * Works as a move-next: each true result loads the key at index, looks up its value and
         * then advances, so the first call yields position startIndex; past the end it clears the
         * current entry and returns false.
         */
        public boolean hasNext()
        {
            if(expectedVersion != SortedListEx.getVersion(owner))
                throw new IllegalStateException();
            if(index < endIndex)
            {
                currentKey = SortedListEx.getKeysOf(owner)[index];
                currentValue = SortedListEx.getMap(owner).get_Item(currentKey);
                index++;
                hasCurrent = true;
                return true;
            } else
            {
                currentKey = null;
                currentValue = null;
                hasCurrent = false;
                return false;
            }
        }

        /**
         * Mode 1 returns the key, 2 the value, and any other mode a new DictionaryEntry; unlike
         * getKey and getValue, this method does not compare versions.
         */
        public Object getCurrent()
        {
            if(!hasCurrent)
                throw new IllegalStateException();
            if(mode == 1)
                return currentKey;
            if(mode == 2)
                return currentValue;
            else
                return new DictionaryEntry(currentKey, currentValue);
        }

        /**
         * Fails if the owner changed since the enumerator was built, or before the first
         * successful hasNext and after the last.
         */
        public Object getKey()
        {
            if(expectedVersion != SortedListEx.getVersion(owner))
                throw new IllegalStateException();
            if(!hasCurrent)
            {
                throw new IllegalStateException();
            } else
            {
                return currentKey;
            }
        }

        /**
         * Goes back to the starting position, so the next hasNext loads the first entry in range
         * again; it still requires the owner to be unchanged.
         */
        public void reset()
        {
            if(expectedVersion != SortedListEx.getVersion(owner))
                throw new IllegalStateException();
            index = startIndex;
            hasCurrent = false;
            currentKey = null;
            currentValue = null;
        }

        public void remove() {
		}

        /**
         * Same version and position checks as getKey.
         */
        public Object getValue()
        {
            if(expectedVersion != SortedListEx.getVersion(owner))
                throw new IllegalStateException();
            if(!hasCurrent)
            {
                throw new IllegalStateException();
            } else
            {
                return currentValue;
            }
        }

        public Object next() {
			return null;
		}		

        /**
         * The list being walked; all reads go through the static accessors on SortedListEx.
         */
        private SortedListEx owner;
        private int index;
        private int startIndex;
        private int endIndex;
        /**
         * Owner version taken at construction; any later mutation of the owner makes the checked
         * calls fail.
         */
        private int expectedVersion;
        private boolean hasCurrent;
        private int mode;
        private Object currentKey;
        private Object currentValue;
        /**
         * The views pass these modes as literals: 1 from the key list, 2 from the value list, and
         * 3 from SortedListEx.iterator.
         */
        public static final int MODE_KEY = 1;
        public static final int MODE_VALUE = 2;
        public static final int MODE_ENTRY = 3;

        /**
         * Covers positions index up to index + count - 1; for example, index 0 and count 3 give
         * endIndex 3.
         */
        public SortedEnumerator(SortedListEx owner, int index, int count, int mode)
        {
            this.owner = owner;
            this.index = index;
            startIndex = index;
            endIndex = index + count;
            expectedVersion = SortedListEx.getVersion(owner);
            this.mode = mode;
            hasCurrent = false;
        }

		/**
		 * Always builds a fresh DictionaryEntry from the cached key and value.
		 */
		public DictionaryEntry getEntry()
        {
            if(expectedVersion != SortedListEx.getVersion(owner))
                throw new IllegalStateException();
            if(!hasCurrent)
            {
                throw new IllegalStateException();
            } else
            {
                return new DictionaryEntry(currentKey, currentValue);
            }
        }
    }


    public boolean containsValue(Object value)
    {
        return map.containsValue(value);
    }

    /**
     * Capacity is the length of the key array only; the map's size is set when it is created.
     */
    public int getCapacity()
    {
        return keys.length;
    }

    /**
     * Both stores start with the requested size; 0 is accepted and leaves an empty key array that
     * grows to 16 slots on the first insert.
     */
    public SortedListEx(int initialCapacity)
    {
        if(initialCapacity < 0)
        {
            throw new IllegalArgumentException(ResourceMessages.getString(""));
        } else
        {
            keys = new Object[initialCapacity];
            map = new Dictionary(initialCapacity);
            return;
        }
    }

    /**
     * Resizes only the key array and copies the first count keys across.
     */
    public void setCapacity(int value)
    {
        if(value == keys.length)
            return;
        // Shrinking below the number of stored keys would drop keys, so it is refused.
        if(value < count)
            throw new IllegalArgumentException(ResourceMessagesAlt.getString(""));
        if(value > 0)
        {
            Object newkeys[] = new Object[value];
            if(count > 0)
                System.arraycopy(keys, 0, newkeys, 0, count);
            keys = newkeys;
        } else
        {
            // A requested capacity of 0 can only pass when count is 0, and it gives a fresh
            // 16-slot array, not an empty one.
            keys = new Object[16];
        }
    }

    public SortedListEx(IDictionary d, Comparator comparer)
    {
        this(comparer, d == null ? 0 : d.size());
        if(d == null)
            throw new NullPointerException("");
        else
            throw new UnsupportedOperationException();
    }

    public boolean containsKey(Object key)
    {
        return map.containsKey(key);
    }

    /**
     * Returns the live map, not a copy; the enumerator uses it to fetch values.
     */
    public static Dictionary getMap(SortedListEx x0)
    {
        return x0.map;
    }

    /**
     * An empty list ends up with 16 slots, because setCapacity turns 0 into 16.
     */
    public void trimToSize()
    {
        setCapacity(count);
    }

    /**
     * A key that is not found is ignored.
     */
    public void removeKey(Object key)
    {
        int i = indexOfKey(key);
        if(i >= 0)
            removeAtIndex(i);
    }

    /**
     * Replaces the value of a present key or inserts a new one in sorted position; a null key is
     * rejected before any search.
     */
    public void put(Object key, Object value)
    {
        if(key == null)
            throw new NullPointerException("key");
        if(map.containsKey(key))
        {
        	map.set_Item(key, value);
        } else
        {
            add(key, value);
        }
        // Runs after both branches, so an insert through add raises the version twice and a
        // replacement raises it once.
        version++;
    }

    /**
     * Builds a new list that shares the keys and comparer but holds deep-cloned values; every
     * value must implement DeepCloneable, or the cast throws ClassCastException.
     */
    public SortedListEx copy()
    {
        int Count = getCount();
        // One slot more than the current count, so the copy starts with spare room.
        SortedListEx Copy = new SortedListEx(comparer, Count + 1);
        for(int i = 0; i < Count; i++)
        {
            Object Value = getValueAt(i);
            Value = ((DeepCloneable)Value).deepClone();
            // Keys arrive in sorted order, so each binary search places the key after the ones
            // already added.
            Copy.add(getKeyAt(i), Value);
        }

        return Copy;
    }

    /**
     * Only the value changes; the key and its position stay the same, so sorted order is kept.
     */
    public void setValueAt(int index, Object value)
    {
        if(index < 0 || index >= count)
        {
            throw new IllegalArgumentException(ResourceMessages.getString(""));
        } else
        {
        	map.set_Item(keys[index], value);
            version++;
            return;
        }
    }

    /**
     * Writes one DictionaryEntry per key, in sorted order, starting at arrayIndex.
     */
    public void copyTo(ArrayCopier array, int arrayIndex)
    {
        if(array == null)
            throw new NullPointerException("");
        if(array.getRank() != 1)
            throw new IllegalArgumentException();
        if(arrayIndex < 0)
            throw new IllegalArgumentException(ResourceMessagesAlt.getString(""));
        // The target needs room for every entry after arrayIndex; for example, size 5, arrayIndex
        // 3 and 3 entries leave 2 slots, so it throws.
        if(array.size() - arrayIndex < getCount())
            throw new IllegalArgumentException();
        for(int i = 0; i < getCount(); i++)
        {
			DictionaryEntry keyValuePair = new DictionaryEntry(keys[i], map.get_Item(keys[i]));
        	array.setEntry(keyValuePair, arrayIndex + i);
        }
    }

    /**
     * Doubles the key array, or starts at 16 when it is empty, and never goes below min; for
     * example, a full 16-slot array with min 17 grows to 32.
     */
    private void ensureCapacity(int min)
    {
        int newCapacity = keys.length != 0 ? keys.length * 2 : 16;
        if(newCapacity < min)
            newCapacity = min;
        setCapacity(newCapacity);
    }

    /**
     * A null comparer is ignored here, so the field keeps its earlier value, which is null after
     * the no-argument constructor.
     */
    public SortedListEx(Comparator comparer)
    {
        this();
        if(comparer != null)
            this.comparer = comparer;
    }

    /**
     * Gives the clone its own key array, so inserts or removals on one list do not shift the
     * other's keys; the comparer object is shared.
     */
    public Object deepClone()
    {
        // A capacity of exactly count is enough for the copy; when count is 0 the clone's first
        // insert grows it to 16 slots.
        SortedListEx clone = new SortedListEx(count);
        System.arraycopy(keys, 0, clone.keys, 0, count);
        clone.map = new Dictionary(map);
        clone.count = count;
        // The clone starts from the source's version number.
        clone.version = version;
        clone.comparer = comparer;
        return clone;
    }

    public Object getSyncRoot()
    {
        return this;
    }

    /**
     * Rejects a null key and any key the map already holds, then inserts the key at its sorted
     * position.
     */
    public void add(Object key, Object value)
    {
        if(key == null)
            throw new NullPointerException("key");
        if(map.containsKey(key))
        {
            throw new IllegalArgumentException(ResourceMessages.getString(""));
        } else
        {
            // a missing key yields the complement of its insertion point
            int i = ArrayCopier.binarySearch(keys, 0, count, key, comparer);
            // For example, with keys a and c and new key b, the search returns -2 and ~(-2) is 1,
            // so b goes between them.
            insert(~i, key, value);
            return;
        }
    }

    public boolean isReadOnly()
    {
        return false;
    }

    /**
     * Returns a subclass that forwards the overridden calls to list while holding a lock on list's
     * sync root.
     */
    public static SortedListEx createSynchronized(final SortedListEx list)
    {
        if(list == null)
        {
            throw new ArgumentNullException("");
        } else
        {
            // The no-argument superclass constructor gives the wrapper its own empty storage; only
            // the overrides below reach inner, and inherited calls that are not overridden, such
            // as size(), act on that empty storage.
            return new SortedListEx() {

                public void trimToSize()
                {
                    synchronized(syncRoot)
                    {
                        inner.trimToSize();
                    }
                }

                public boolean containsKey(Object key)
                {
                	boolean b = false;
                	
                    synchronized(syncRoot)
                    {
                        b = inner.containsKey(key);
                    }

                    return b;
                }

                public IList getKeyList()
                {
                	IList l = null;
                	
                    synchronized(syncRoot)
                    {
                        l = inner.getKeyList();
                    }

                    return l;
                }

                public void put(Object key, Object value)
                {
                    synchronized(syncRoot)
                    {
                        inner.put(key, value);
                    }
                }

                public Object getKeyAt(int index)
                {
                	Object o = null;
                	
                    synchronized(syncRoot)
                    {
                        o = inner.getKeyAt(index);
                    }

                    return o;
                }

                public boolean isSynchronized()
                {
                    return true;
                }

                // The lock is held only while the enumerator is built, not while it is walked; the
                // enumerator's version check still catches changes.
                public IDictionaryEnumerator iterator()
                {
                	IDictionaryEnumerator de = null;
                	
                    synchronized(syncRoot)
                    {
                        de = inner.iterator();
                    }

                    return de;
                }

                public void add(Object key, Object value)
                {
                    synchronized(syncRoot)
                    {
                        inner.add(key, value);
                    }
                }

                public void setValueAt(int index, Object value)
                {
                    synchronized(syncRoot)
                    {
                        inner.setValueAt(index, value);
                    }
                }

                public void removeAtIndex(int index)
                {
                    synchronized(syncRoot)
                    {
                        inner.removeAtIndex(index);
                    }
                }

                public void clear()
                {
                    synchronized(syncRoot)
                    {
                        inner.clear();
                    }
                }

                public int getCapacity()
                {
                	int c = 0;
                	
                    synchronized(syncRoot)
                    {
                        c = inner.getCapacity();
                    }

                    return c;
                }

                public int indexOfValue(Object value)
                {
                	int r = 0;
                	
                    synchronized(syncRoot)
                    {
                        r = inner.indexOfValue(value);
                    }

                    return r;
                }

                public void removeKey(Object key)
                {
                    synchronized(syncRoot)
                    {
                        inner.removeKey(key);
                    }
                }

                public int indexOfKey(Object key)
                {
                	int r = 0;
                	
                    synchronized(syncRoot)
                    {
                        r = inner.indexOfKey(key);
                    }

                    return r;
                }

                public Object deepClone()
                {
                	Object o = null;
                    synchronized(syncRoot)
                    {
                        o = inner.deepClone();
                    }

                    return o;
                }

                public int getCount()
                {
                	int c = 0;
                    synchronized(syncRoot)
                    {
                        c = inner.getCount();
                    }

                    return c;
                }

                public boolean contains(Object key)
                {
                	boolean b = false;
                    synchronized(syncRoot)
                    {
                        b = inner.contains(key);
                    }

                    return b;
                }

                public IList getValueList()
                {
                	IList l = null;
                    synchronized(syncRoot)
                    {
                        l = inner.getValueList();
                    }

                    return l;
                }

                // No lock is taken; the shown SortedListEx returns a constant here.
                public boolean isReadOnly()
                {
                    return inner.isReadOnly();
                }

                public void copyTo(ArrayCopier array, int index)
                {
                    synchronized(syncRoot)
                    {
                        inner.copyTo(array, index);
                    }
                }

                public boolean isFixedSize()
                {
                    return inner.isFixedSize();
                }

                public boolean containsValue(Object value)
                {
                	boolean b = false;

                    synchronized(syncRoot)
                    {
                    	b = inner.containsValue(value);
                    }

                    return b;
                }

                public Object getValueAt(int index)
                {
                	Object o = null;
                	
                    synchronized(syncRoot)
                    {
                        o = inner.getValueAt(index);
                    }

                    return o;
                }

                public Object getSyncRoot()
                {
                    return syncRoot;
                }

                public Object lookup(Object key)
                {
                	Object o = null;
                	
                    synchronized(syncRoot)
                    {
                        o = inner.lookup(key);
                    }

                    return o;
                }

                // Wrapping a wrapper locks on the same root, because getSyncRoot below returns the
                // inner root rather than the wrapper.
                private Object syncRoot;
                private SortedListEx inner;

                
                {
                    // The instance initializer runs after the superclass constructor, which calls
                    // none of these overrides, so inner is set before any forwarded call.
                    inner = list;
                    syncRoot = list.getSyncRoot();
                }
            };
        }
    }

    public int size()
    {
        return count;
    }

    public static int getVersion(SortedListEx x0)
    {
        return x0.version;
    }

    /**
     * Replaces both stores with fresh 16-slot ones instead of shrinking; the version bump makes
     * open enumerators fail.
     */
    public void clear()
    {
        version++;
        count = 0;
        keys = new Object[16];
        map = new Dictionary(16);
    }

    /**
     * Moves the later keys left over the removed slot and then drops the entry from the map.
     */
    public void removeAtIndex(int index)
    {
        if(index < 0 || index >= count)
        {
            throw new IllegalArgumentException(ResourceMessagesAlt.getString(""));
        } else
        {
            // Lowering count first makes count - index the number of keys after the removed one;
            // for example, count 4 and index 1 leave count 3 and move keys 2 and 3 into slots 1
            // and 2.
            count--;
            Object key = keys[index];
            if(index < count)
            {
                System.arraycopy(keys, index + 1, keys, index, count - index);
            }
            // Clears the slot that was last in use, so every slot at or past count stays null.
            keys[count] = null;
            map.removeItemByKey(key);
            version++;
            return;
        }
    }

    public Object getKeyAt(int index)
    {
        if(index < 0 || index >= count)
            throw new IllegalArgumentException(ResourceMessages.getString(""));
        else
            return keys[index];
    }

    /**
     * The this(comparer) call gives 16 slots, and setCapacity then resizes them; a request for 0
     * leaves 16 slots because the list is still empty.
     */
    public SortedListEx(Comparator comparer, int i)
    {
        this(comparer);
        setCapacity(i);
    }

    /**
     * Builds the key view once and caches it; it reads the owner live on every call and throws on
     * each edit except the empty overrides.
     */
    public IList getKeyList()
    {
        if(keyList == null)
              keyList = new IList() {
                  
                  // The field has no initializer, so the block below sets it during construction
                  // and nothing resets it afterwards.
                  private SortedListEx owner;

                  
                  {
                      owner = SortedListEx.this;
                  }

                  public boolean isReadOnly()
                  {
                      return true;
                  }

                  public void clear()
                  {
                      throw new UnsupportedOperationException();
                  }

                  // Binary-searches the owner's current keys and reports any miss as -1 instead of
                  // the insertion point.
                  public int indexOf(Object key)
                  {
                      if(key == null)
                          throw new NullPointerException("key");
                      int i = ArrayCopier.binarySearch(SortedListEx.getKeysOf(owner), 0, owner.getCount(), key, SortedListEx.getComparerOf(owner));
                      if(i >= 0)
                          return i;
                      else
                          return -1;
                  }

                  public void removeByIndex(int index)
                  {
                      throw new UnsupportedOperationException();
                  }

                  public void setAt(int index, Object value)
                  {
                      throw new UnsupportedOperationException();
                  }

                  // Mode 1 makes the enumerator yield keys.
                  public IEnumerator iterator()
                  {
                      return new SortedEnumerator(owner, 0, owner.getCount(), 1);
                  }

                  public int add(Object key)
                  {
                      throw new UnsupportedOperationException();
                  }

                  public boolean contains(Object key)
                  {
                      return owner.contains(key);
                  }

                  public int getCount()
                  {
                      return SortedListEx.getCountOf(owner);
                  }

                  public Object getAt(int index)
                  {
                      return owner.getKeyAt(index);
                  }

                  public void removeKey(Object key)
                  {
                      throw new UnsupportedOperationException();
                  }

                  public void insertValue(int index, Object key)
                  {
                      throw new UnsupportedOperationException();
                  }

				@Override
				public int size() {
					return getCount();
				}

				@Override
				public void removeAt(int index) {
				}

				@Override
				public void removeItem(Object value) {
				}

				@Override
				public Object get_Item(int index) {
					return getAt(index);
				}

				@Override
				public void set_Item(int index, Object value) {
				}

				@Override
				public void insertItem(int index, Object value) {
				}

				@Override
				public int addItem(Object value) {
					return 0;
				}

				// Copies the raw key array directly, count keys from slot 0, into the target's
				// backing array.
				@Override
				public void copyTo(ArrayCopier array, int arrayIndex) {
					if(array != null && array.getRank() != 1)
                        throw new IllegalArgumentException();
                    else
                        System.arraycopy(SortedListEx.getKeysOf(owner), 0, array.getArray(), arrayIndex, owner.getCount());
				}

				@Override
				public boolean isSynchronized() {
					return owner.isSynchronized();
				}

				@Override
				public Object getSyncRoot() {
					return owner.getSyncRoot();
				}

				@Override
				public boolean isFixedSize() {
					return true;
				}
              };
        return keyList;
    }

    public boolean contains(Object key)
    {
        return map.containsKey(key);
    }

    /**
     * Returns the internal array itself; its length is the capacity, and slots at or past
     * getCount() are null.
     */
    public Object[] getKeysArray()
    {
        return keys;
    }

    public boolean isSynchronized()
    {
        return false;
    }

    /**
     * Mode 3 makes getCurrent return a DictionaryEntry for each position in sorted order.
     */
    public IDictionaryEnumerator iterator()
    {
        return new SortedEnumerator(this, 0, count, 3);
    }

    public void removeItem(Object key)
    {
        removeKey(key);
    }

    /**
     * Finds the first key whose value equals the argument by walking the map, then finds that
     * key's position by a linear scan of the sorted keys.
     */
    public int indexOfValue(Object value)
    {
        Object key = null;
        // The map's order is used here, so when several keys hold equal values, the map's
        // enumeration order decides which one is found, not the sorted order.
        IDictionaryEnumerator e = map.iterator();
        e.reset();
        while(e.hasNext())
        {
            Object o = e.getValue();
            if(o.equals(value))
            {
                key = e.getKey();
                break;
            }
        }

        // Stored keys are never null, so a null key means no value matched.
        if(key == null)
            return -1;
        else
            return ArrayCopier.indexOf(keys, key, 0, count);
    }

    public Object lookup(Object key)
    {
        return map.get_Item(key);
    }

    public void addItem(Object key, Object value)
    {
        add(key, value);
    }

    public void set_Item(Object key, Object value)
    {
        put(key, value);
    }

    public boolean isFixedSize()
    {
        return false;
    }

    /**
     * Callers pass a position from binary search, so the sorted order holds; for example, count 3
     * and index 1 move keys 1 and 2 to slots 2 and 3 before writing slot 1.
     */
    private void insert(int index, Object key, Object value)
    {
        // Growth happens only when every slot is used, so the shift below always has room.
        if(count == keys.length)
            ensureCapacity(count + 1);
        if(index < count)
            System.arraycopy(keys, index, keys, index + 1, count - index);
        keys[index] = key;
        map.set_Item(key, value);
        count++;
        version++;
    }

    /**
     * Returns the live array, so the views see the current array even after it is replaced on
     * growth.
     */
    public static Object[] getKeysOf(SortedListEx x0)
    {
        return x0.keys;
    }

    /**
     * Creates the value view once; on each later call it refreshes the view's value snapshot to
     * match the current list.
     */
    public IList getValueList()
    {
        if(valueList == null)
            valueList = new ValueList();
        else
            valueList.initKeys();
        return valueList;
    }

    /**
     * Mixes live and snapshot reads: getAt, contains and iterator ask the owner each time, while
     * indexOf and copyTo use the array built by initKeys.
     */
    private class ValueList implements IList
    {

        {
            owner = SortedListEx.this;
            initKeys();
        }

        public int add(Object key)
        {
            throw new UnsupportedOperationException();
        }

        public boolean contains(Object value)
        {
            return owner.containsValue(value);
        }

        public void clear()
        {
            throw new UnsupportedOperationException();
        }

        /**
         * The snapshot is in key order, so the result is a sorted position; it can be out of date
         * if the list changed after the last getValueList call.
         */
        public int indexOf(Object value)
        {
            return ArrayCopier.indexOf(keySnapshot, value, 0, owner.getCount());
        }

        public void removeByIndex(int index)
        {
            throw new UnsupportedOperationException();
        }

        public void setAt(int index, Object value)
        {
            throw new UnsupportedOperationException();
        }

        /**
         * Mode 2 makes the enumerator yield values.
         */
        public IEnumerator iterator()
        {
            return new SortedEnumerator(owner, 0, owner.getCount(), 2);
        }

        public int getCount()
        {
            return SortedListEx.getCountOf(owner);
        }

        public Object getAt(int index)
        {
            return owner.getValueAt(index);
        }

        /**
         * Replaces the value at index through setValueAt; nothing is shifted and the snapshot is
         * not refreshed.
         */
        public void insertValue(int index, Object value)
        {
            owner.setValueAt(index, value);
        }

        public void removeKey(Object value)
        {
            throw new UnsupportedOperationException();
        }

        /**
         * Despite the names, the snapshot is filled with values, one per sorted position, from
         * getValueAt.
         */
        public void initKeys()
        {
            keySnapshot = new Object[owner.getCount()];
            for (int i = 0; i < keySnapshot.length; i++)
                keySnapshot[i] = owner.getValueAt(i);
        }

        private Object keySnapshot[];
        private SortedListEx owner;

		@Override
		public int size() {
			return getCount();
		}

		@Override
		public void removeAt(int index) {
		}

		@Override
		public void removeItem(Object value) {
		}

		@Override
		public Object get_Item(int index) {
			return getAt(index);
		}

		@Override
		public void set_Item(int index, Object value) {
		}

		@Override
		public void insertItem(int index, Object value) {
		}

		@Override
		public int addItem(Object value) {
			return 0;
		}

		@Override
		public void copyTo(ArrayCopier array, int arrayIndex) {
			if(array != null && array.getRank() != 1)
                throw new IllegalArgumentException();
            else
                System.arraycopy(keySnapshot, 0, array.getArray(), arrayIndex, owner.getCount());
		}

		@Override
		public boolean isSynchronized() {
			return owner.isSynchronized();
		}

		@Override
		public Object getSyncRoot() {
			return owner.getSyncRoot();
		}

		@Override
		public boolean isFixedSize() {
			return true;
		}

		@Override
		public boolean isReadOnly() {
			return true;
		}
    }

    public int getCount()
    {
        return count;
    }

	@Override
	public Object get_Item(Object key) {
		return lookup(key);
	}

    public static int getCountOf(SortedListEx x0)
    {
        return x0.count;
    }

    public static Comparator getComparerOf(SortedListEx x0)
    {
        return x0.comparer;
    }

    public ICollection getValues()
    {
        return getValueList();
    }

    /**
     * Index 0 gives the value of the smallest key under the comparer.
     */
    public Object getValueAt(int index)
    {
        if(index < 0 || index >= count)
        {
            throw new IllegalArgumentException(ResourceMessagesAlt.getString(""));
        } else
        {
            return map.get_Item(keys[index]);
        }
    }

    public ICollection getKeys()
    {
        return getKeyList();
    }

    public SortedListEx(IDictionary d)
    {
        this(d, ((Comparator) (null)));
    }

    /**
     * The comparer stays null here; the Comparator constructors set it when given a non-null one.
     */
    public SortedListEx()
    {
        keys = new Object[16];
        map = new Dictionary(16);
    }

    /**
     * Returns -1 for any missing key, discarding the insertion point that binary search gives.
     */
    public int indexOfKey(Object key)
    {
        if(key == null)
            throw new NullPointerException("key");
        int i = ArrayCopier.binarySearch(keys, 0, count, key, comparer);
        if(i >= 0)
            return i;
        else
            return -1;
    }

    /**
     * Passed as is to every ArrayCopier.binarySearch call that orders the keys.
     */
    private Comparator comparer;
    /**
     * The first count slots hold the keys in sorted order and every later slot is null; the
     * array's length is the capacity.
     */
    private Object keys[];
    /**
     * Holds the same key set as the first count slots of keys, mapped to their values.
     */
    private Dictionary map;
    private int count;
    private IList keyList;
    private ValueList valueList;
    /**
     * Raised on each mutation and compared by SortedEnumerator.
     */
    private int version;
    private static final int defaultCapacity = 16;

}
