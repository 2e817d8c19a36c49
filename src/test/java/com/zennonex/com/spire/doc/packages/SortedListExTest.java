/*
 * Exercises SortedListEx as a sorted key-value list: insertion by comparator or by natural order,
 * lookup, removal, replacing puts, growth past the initial capacity, the IDictionary view, the key
 * and value lists, and copies.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zennonex.com.spire.ms.System.Collections.IDictionary;
import com.zennonex.com.spire.ms.System.Collections.IList;
import java.util.Comparator;
import org.junit.jupiter.api.Test;

class SortedListExTest {

    /**
     * Renders the list as key=value pairs in index order, so a single check sees both the order
     * and the values.
     */
    private static String keys(SortedListEx list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            sb.append(list.getKeyAt(i)).append('=').append(list.getValueAt(i)).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    void keepsKeysInComparatorOrder() {
        SortedListEx list = new SortedListEx(Comparator.comparing((Object k) -> ((String) k).length())
                .thenComparing(k -> (String) k));
        for (String k : new String[] {"ccc", "a", "bb", "aa", "b", "dddd", "ab"}) {
            list.add(k, k.toUpperCase());
        }
        // Length comes first and text breaks ties, so the insertion order ccc, a, bb, aa, b, dddd,
        // ab ends as a, b, aa, ab, bb, ccc, dddd.
        assertEquals("a=A b=B aa=AA ab=AB bb=BB ccc=CCC dddd=DDDD", keys(list));
        assertEquals(3, list.indexOfKey("ab"));
        assertEquals(-1, list.indexOfKey("zz"));

        list.removeKey("aa");
        // put replaces the value of an existing key and inserts a new key at its sorted place,
        // here e after b as a one-letter key.
        list.put("ab", "x");
        list.put("e", "E");
        assertEquals("a=A b=B e=E ab=x bb=BB ccc=CCC dddd=DDDD", keys(list));
        // add refuses a key that is already present.
        assertThrows(IllegalArgumentException.class, () -> list.add("b", "again"));
    }

    @Test
    void defaultOrderIsNaturalAndGrowsPastCapacity() {
        SortedListEx list = new SortedListEx(2);
        // Keys 40, 37, ..., 1 arrive in descending order, 14 of them, so the capacity of 2 must
        // grow and each insert lands at the front.
        for (int i = 40; i > 0; i -= 3) {
            list.add(i, i);
        }
        for (int i = 1; i < list.getCount(); i++) {
            assertEquals(-1, Integer.signum(((Integer) list.getKeyAt(i - 1)).compareTo((Integer) list.getKeyAt(i))));
        }
        assertEquals(1, list.getKeyAt(0));
        assertEquals(40, list.getKeyAt(list.getCount() - 1));
        assertEquals(14, list.getCount());
    }

    @Test
    void worksThroughTheDictionaryInterface() {
        IDictionary dict = new SortedListEx(Comparator.reverseOrder());
        dict.addItem("b", 2);
        dict.addItem("c", 3);
        // set_Item adds a missing key and replaces an existing one, so c becomes 30 and there are
        // three keys.
        dict.set_Item("a", 1);
        dict.set_Item("c", 30);
        assertEquals(30, dict.get_Item("c"));
        assertEquals(3, ((SortedListEx) dict).size());
        dict.removeItem("b");
        SortedListEx list = (SortedListEx) dict;
        assertEquals("c=30 a=1", keys(list));
        IList values = list.getValueList();
        // The value list follows key order c, a, so value 1 is at index 1.
        assertEquals(1, values.indexOf(1));
        assertEquals(30, values.get_Item(0));
        assertEquals(2, values.size());
    }

    @Test
    void keyAndValueListsCopyIntoAnArray() {
        SortedListEx list = new SortedListEx();
        list.add("b", 2);
        list.add("a", 1);
        Object[] keys = new Object[3];
        // copyTo starts at the given array index, leaving slot 0 null, and copies the keys in
        // sorted order even though b was added first.
        list.getKeyList().copyTo(ArrayCopier.wrap(keys), 1);
        assertArrayEquals(new Object[] {null, "a", "b"}, keys);
        Object[] values = new Object[2];
        list.getValueList().copyTo(ArrayCopier.wrap(values), 0);
        assertArrayEquals(new Object[] {1, 2}, values);
    }

    @Test
    void aCopyKeepsTheOrderOfItsComparer() {
        SortedListEx list = new SortedListEx(Comparator.reverseOrder());
        list.add("a", new SortedListEx());
        list.add("b", new SortedListEx());
        SortedListEx copy = list.copy();
        assertEquals("b", copy.getKeyAt(0));
        assertEquals("a", copy.getKeyAt(1));
    }
}
