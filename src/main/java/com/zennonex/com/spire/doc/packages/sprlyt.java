package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A regular expression. Options: 1 ignore case, 2 multiline, 16 single line (dot matches line
 * breaks), 32 ignore pattern white space; 4 (explicit capture), 8 (compiled) and 64 (culture
 * invariant) change nothing here.
 */
public class sprlyt {
    private final Pattern pattern;

    public sprlyt(String pattern) {
        this(pattern, 0);
    }

    public sprlyt(String pattern, int options) {
        int flags = 0;
        if ((options & 1) != 0) {
            // UNICODE_CASE makes case folding cover letters beyond ASCII.
            flags |= Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        }
        if ((options & 2) != 0) {
            flags |= Pattern.MULTILINE;
        }
        if ((options & 16) != 0) {
            flags |= Pattern.DOTALL;
        }
        if ((options & 32) != 0) {
            flags |= Pattern.COMMENTS;
        }
        this.pattern = Pattern.compile(pattern, flags);
    }

    /** Whether the expression matches somewhere in the text. */
    public boolean spr___22455(String input) {
        // find looks for a match anywhere, not across the whole text; null input throws.
        return pattern.matcher(input).find();
    }

    /** The first match in the text (unsuccessful when there is none). */
    public sprrfu spr___25585(String input) {
        Matcher m = pattern.matcher(input);
        boolean found = m.find();
        // The matcher is kept even when nothing was found; the flag tells the result which case it
        // holds.
        return new sprrfu(m, found);
    }

    /** Every match in the text, in order. */
    public sprqzt spr___25584(String input) {
        Matcher m = pattern.matcher(input);
        List<sprrfu> matches = new ArrayList<>();
        while (m.find()) {
            // Each result gets its own matcher, so its groups stay fixed while m moves to the next
            // match.
            Matcher one = pattern.matcher(input);
            // find(start) resets the matcher and searches from that index, so it lands on the same
            // match as m.
            one.find(m.start());
            matches.add(new sprrfu(one, true));
        }
        return new sprqzt(matches);
    }

    /** The text with every match replaced; $1 and the like in the replacement stand for groups. */
    public String spr___9819(String input, String replacement) {
        // A literal $ or backslash in the replacement must be escaped, since replaceAll reads them
        // as group references and escapes.
        return pattern.matcher(input).replaceAll(replacement);
    }
}
