package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

import java.util.ArrayList;

/** The codewords of a stacked barcode, by value. */
public class CodeTable {

    private final ArrayList<CodeEntry> entries = new ArrayList<CodeEntry>();

    public void add(CodeEntry entry) {
        entries.add(entry);
    }

    /** The entry added at the index. */
    public CodeEntry get(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size - 1.
        return entries.get(index);
    }

    /** The code sets in which some codeword stands for the character. */
    public List findCodesets(char c) {
        List<Codeset> result = new List<Codeset>();
        String text = String.valueOf(c);
        for (CodeEntry entry : entries) {
            for (CodePair pair : entry.pairs) {
                // The contains test on the key keeps each code set once, in first-found order.
                if (text.equals(pair.getValue()) && !result.contains(pair.getKey())) {
                    result.add((Codeset) pair.getKey());
                }
            }
        }
        return result;
    }

    /** The first codeword that stands for the text in the code set, or null. */
    public CodeEntry findEntry(Codeset codeset, String text) {
        // Entries are scanned in the order added, so the earliest match wins.
        for (CodeEntry entry : entries) {
            for (CodePair pair : entry.pairs) {
                // Code sets are enum constants, so == compares them; a null text throws
                // NullPointerException here.
                if (pair.getKey() == codeset && text.equals(pair.getValue())) {
                    return entry;
                }
            }
        }
        return null;
    }
}
