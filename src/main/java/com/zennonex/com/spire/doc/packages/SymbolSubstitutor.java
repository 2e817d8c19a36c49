package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

/** Substitutes a code of the symbol area U+F000 to U+F0FF by its low byte, as symbol fonts map them. */
public class SymbolSubstitutor implements Substitutor {

    @Override
    public void apply(ArrayList codes) {
        // The list must not be empty, and its last element must be an Integer.
        int code = (Integer) codes.get(codes.size() - 1);
        if (code >= 0xF000 && code <= 0xF0FF) {
            // For example, 0xF041 appends 0x41; codes outside the area append nothing.
            msArrayList.add(codes, Integer.valueOf(code & 0xFF));
        }
    }
}
