package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A table of names: an ordered set of strings looked up by value or position, and the naming
 * records of a font (name id, language, text). Also hands back hidden strings.
 */
public class NameTable {

    /**
     * Language id 0x409. getName prefers it when a name id has texts in several languages.
     */
    private static final int ENGLISH_US = 0x409;

    /**
     * Kept in insertion order without duplicates. Lookups use equals, so they are case-sensitive
     * and linear.
     */
    private final List<String> names = new ArrayList<String>();
    /**
     * values and languages run in parallel per name id: item i of one list goes with item i of the
     * other.
     */
    private final Map<Object, List<String>> values = new HashMap<Object, List<String>>();
    private final Map<Object, List<Integer>> languages = new HashMap<Object, List<Integer>>();
    private int language;

    public NameTable() {
    }

    /** A table that starts with the given names, in that order. */
    public NameTable(String[] initialNames) {
        for (String name : initialNames) {
            // A repeated name keeps its first position, so the table can hold fewer names than the
            // array.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
    }

    /** Returns the hidden string unchanged. */
    public static String decode(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String resolve(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String lookup(String s) {
        return s;
    }

    /** The stored name equal to the given one, or null. */
    public String get(String name) {
        // Hands back the stored instance, not the argument.
        int index = names.indexOf(name);
        return index < 0 ? null : names.get(index);
    }

    /** The position of the name, or -1. */
    public int indexOf(String name) {
        return names.indexOf(name);
    }

    /** Adds a naming record; the first record gives the table's language. */
    public void addName(Object nameId, int languageId, String value) {
        // Only the first record of any name id sets the language; later records never change it.
        if (values.isEmpty()) {
            language = languageId;
        }
        // Duplicate texts are kept. Both lists grow together so their indexes stay aligned.
        values.computeIfAbsent(nameId, k -> new ArrayList<String>()).add(value);
        languages.computeIfAbsent(nameId, k -> new ArrayList<Integer>()).add(languageId);
    }

    /** Every text recorded for the name id, in the order read. */
    public String[] getNames(Object nameId) {
        List<String> list = values.get(nameId);
        // An unknown id gives an empty array, never null.
        return list == null ? new String[0] : list.toArray(new String[list.size()]);
    }

    /** The English text of the name id if there is one, else the first, else null. */
    public String getName(Object nameId) {
        List<String> list = values.get(nameId);
        if (list == null || list.isEmpty()) {
            return null;
        }
        // With records fr 0x40C "Nom" then 0x409 "Name", index 1 is found and "Name" is returned.
        int english = languages.get(nameId).indexOf(ENGLISH_US);
        return list.get(english < 0 ? 0 : english);
    }

    /** Same as {@link #getName}: the text of the name id, or null. */
    public String findName(Object nameId) {
        return getName(nameId);
    }

    /** The language id of the first record. */
    public int getLanguage() {
        // 0 until the first record is added.
        return language;
    }
}
