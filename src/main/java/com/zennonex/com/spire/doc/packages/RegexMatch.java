package com.zennonex.com.spire.doc.packages;

import java.util.regex.MatchResult;

/** A match of a regular expression, or of one of its groups: whether it matched, where, and the text. */
public class RegexMatch {

    private final boolean success;
    private final int index;
    private final String value;
    private final RegexGroupCollection groups;

    /** A failed match. */
    public RegexMatch() {
        this.success = false;
        this.index = 0;
        this.value = "";
        // An empty collection rather than null, so callers can ask a failed match for its groups.
        this.groups = new RegexGroupCollection(null);
    }

    /** The whole match of the result, with its groups. */
    public RegexMatch(MatchResult result) {
        this.success = true;
        this.index = result.start();
        // group() is group 0, the whole matched text.
        this.value = result.group();
        this.groups = new RegexGroupCollection(result);
    }

    /** One group of a match; a group that took part in no match fails. */
    RegexMatch(MatchResult result, int group) {
        // group(n) is null when the group took no part; for example, group 1 of (a)|b on "b".
        String text = result.group(group);
        this.success = text != null;
        this.index = text != null ? result.start(group) : 0;
        this.value = text != null ? text : "";
        // A single group has no groups of its own.
        this.groups = new RegexGroupCollection(null);
    }

    public boolean isSuccess() {
        return success;
    }

    public int getIndex() {
        return index;
    }

    public int getLength() {
        // The length of the matched text; 0 for a failed match.
        return value.length();
    }

    public String getValue() {
        return value;
    }

    /** The groups of the match; group 0 is the whole match. */
    public RegexGroupCollection getGroups() {
        return groups;
    }
}
