package com.zennonex.com.spire.doc.packages;

/**
 * A cursor over the characters of the ranges of a line: a range and the index of a character in
 * it. Empty ranges are passed over.
 */
public class CharIterator {
    private final TextRange start;
    private TextRange current;
    private int offset;
    private boolean done;
    private boolean backward;

    /** A cursor at the first character of {@code start}; {@code end} is not used to bound it. */
    public CharIterator(TextRange start, TextRange end) {
        this.start = start;
        // The offset starts at 0 even on an empty start range; getChar then gives 0 until next()
        // moves on.
        this.current = start;
    }

    /** A cursor at the same place as {@code other} that scans back: its next character is the previous one. */
    public CharIterator(CharIterator other) {
        this.start = other.start;
        this.current = other.current;
        this.offset = other.offset;
        this.done = other.done;
        // Always scans back, even when other already did; offset and done are copied as they
        // stand.
        this.backward = true;
    }

    /** The first range from {@code range} on that holds characters, or null. */
    public static TextRange findNext(TextRange range) {
        TextRange r = range;
        while (r != null && r.getLength() == 0) {
            r = r.getNext();
        }
        return r;
    }

    /** The first range from {@code range} back that holds characters, or null. */
    public static TextRange findPrev(TextRange range) {
        TextRange r = range;
        while (r != null && r.getLength() == 0) {
            r = r.getPrevious();
        }
        return r;
    }

    /** The first range from {@code start} on that holds characters, not going past {@code limit}. */
    public static TextRange findFrom(TextRange start, TextRange limit) {
        for (TextRange r = start; r != null; r = r.getNext()) {
            // The limit is returned even when it is empty, so the search never goes past it.
            if (r.getLength() > 0 || r == limit) {
                return r;
            }
        }
        // Running off the end of the list returns start, not null.
        return start;
    }

    /** The first range from {@code from} back that holds characters, not going before {@code end}. */
    public static TextRange findBetween(TextRange from, TextRange end) {
        for (TextRange r = from; r != null; r = r.getPrevious()) {
            if (r.getLength() > 0 || r == end) {
                return r;
            }
        }
        // Running off the start of the list returns end.
        return end;
    }

    public TextRange getCurrent() {
        return current;
    }

    public int getOffset() {
        return offset;
    }

    /** The character the cursor is on, or 0 on an empty range. */
    public char getChar() {
        // The offset test also covers the offset that seekTo(null) leaves at the range length.
        return current != null && offset < current.getLength() ? current.getText().charAt(offset) : 0;
    }

    public CharIndex getCharIndex() {
        return new CharIndex(current, offset);
    }

    public void setCharIndex(CharIndex index) {
        current = index.getRange();
        offset = index.getOffset();
        done = false;
    }

    /** The width the line takes on in one step: from the character the cursor is on to the end of its range. */
    public int getNextWidth() {
        if (current == null || current.getLength() == 0) {
            // An empty range has no characters to sum, so its own width is taken.
            return current == null ? 0 : current.getWidth();
        }
        int width = 0;
        // Includes the current character: offset 2 in a range of 5 sums chars 2, 3 and 4.
        for (int i = offset; i < current.getLength(); i++) {
            width += current.getCharWidth(i);
        }
        return width;
    }

    /** Moves to the next character (the previous one when scanning back); false, without moving, at the end of the line. */
    public boolean next() {
        if (backward) {
            return stepBack();
        }
        if (current == null) {
            return false;
        }
        if (offset + 1 < current.getLength()) {
            offset++;
            return true;
        }
        // Starts the search at the following range, since findNext would return current itself.
        TextRange nextRange = findNext(current.getNext());
        // At the end the cursor keeps its place, so the last character stays current.
        if (nextRange == null) {
            return false;
        }
        current = nextRange;
        offset = 0;
        return true;
    }

    /** Moves to the previous character; false, without moving, at the start of the line. */
    public boolean stepBack() {
        if (current == null) {
            return false;
        }
        if (offset > 0) {
            offset--;
            return true;
        }
        TextRange prevRange = findPrev(current.getPrevious());
        if (prevRange == null) {
            return false;
        }
        current = prevRange;
        // Lands on the last character of the previous range; max keeps the offset at 0 for a range
        // of length 0.
        offset = Math.max(0, prevRange.getLength() - 1);
        return true;
    }

    /** Puts the cursor on the first character of the range (the line ends before it). */
    public void stopBefore(TextRange range) {
        seekTo(range);
    }

    /** Puts the cursor on the given character. */
    public void stopAt(TextRange range, int offset) {
        current = range;
        // The done flag is left as it is, unlike in setCharIndex.
        this.offset = offset;
    }

    /**
     * Puts the cursor on the first character of the range; a null range marks the end reached and
     * puts the cursor past the last character of the current range.
     */
    public void seekTo(TextRange range) {
        done = range == null;
        if (done) {
            // Precondition: current must be non-null here. Offset at the length makes getChar
            // return 0 and isValidRange false.
            offset = current.getLength();
            return;
        }
        current = range;
        offset = 0;
    }

    /** Puts the cursor back on the first character of the line. */
    public void rewind() {
        current = start;
        offset = 0;
        done = false;
    }

    public boolean isAtStart() {
        // Compares start by identity; an empty start range at offset 0 also counts as the start.
        return current == start && offset == 0;
    }

    /** Whether the cursor is on a range with characters that is not a marker. */
    public boolean isValidRange() {
        // The done flag counts as well, so a cursor sent past the end by seekTo(null) is never
        // valid.
        return current != null && !done && current.getLength() > 0 && !current.isMarker();
    }

    /** Whether the line may break after the character the cursor is on. */
    public boolean isBreakPosition() {
        // Asks about the whole current range, not the character at the offset.
        return current != null && BreakRules.isBreakable(current);
    }

    /** Marks the end of the line as reached. */
    public void markDone() {
        done = true;
    }

    public boolean isDone() {
        return done;
    }
}
