package com.zennonex.com.spire.doc.packages;

import java.util.regex.MatchResult;

/** The groups of a match, group 0 being the whole match. */
public class RegexGroupCollection {

    private final MatchResult result;

    RegexGroupCollection(MatchResult result) {
        this.result = result;
    }

    /** The number of groups, the whole match counted; 1 for a failed match. */
    public int getCount() {
        // A null result stands for a failed match; group 0 is still counted.
        return result == null ? 1 : result.groupCount() + 1;
    }

    /** The group at the index; a failed group past the last one. */
    public RegexMatch get(int index) {
        // An index that is negative or too large gives a failed match instead of an exception.
        if (result == null || index < 0 || index > result.groupCount()) {
            return new RegexMatch();
        }
        return new RegexMatch(result, index);
    }
}
