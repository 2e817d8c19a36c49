package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericEnumerable;

import java.util.Arrays;
import java.util.List;

/** A codeword: its value, its bar widths and the text it stands for in each code set. */
public class CodeEntry {

    public final int value;
    public final CodewordList bits;
    public final List<CodePair> pairs;

    public CodeEntry(int value, IGenericEnumerable<Integer> bits, CodePair... pairs) {
        this.value = value;
        this.bits = new CodewordList(bits);
        // Arrays.asList gives a fixed-size list over the given array; adding or removing throws.
        this.pairs = Arrays.asList(pairs);
    }
}
