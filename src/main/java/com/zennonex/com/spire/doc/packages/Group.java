package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A group of tokens: the items of a block, an argument or a body. */
public class Group extends Token {
    private final List<Token> items;

    private Group(Span span, Words groupKind, List<Token> items) {
        // Every group is a BLOCK token, whatever its groupKind.
        super(span, groupKind, TokenKind.BLOCK, null);
        this.items = items;
    }

    /** An empty group, placed at the start of its parent. */
    public static Group empty(Node parent, Words groupKind) {
        // With no parent, or a parent without a span, the group has no span either.
        Span parentSpan = parent == null ? null : parent.getSpan();
        // A zero-length span at the parent's start; a parent starting at 40 gives span (40, 0).
        Span span = parentSpan == null ? null : new Span(parentSpan.getStart(), 0);
        return new Group(span, groupKind, new ArrayList<>());
    }

    /** A group of a copy of the items; an empty list gives an empty group. */
    public static Group group(Node parent, Words groupKind, List<? extends Token> items) {
        // cover needs a first item, so an empty list takes this path.
        if (items.isEmpty()) {
            return empty(parent, groupKind);
        }
        // The list is copied, so later changes to the caller's list do not reach the group.
        return new Group(cover(items), groupKind, new ArrayList<Token>(items));
    }

    /** A group of the items from index from (inclusive) to to (exclusive). */
    public static Group groupRange(Node parent, Words groupKind, List<Token> tokens, int from, int to) {
        // The subList view is copied by group, so the result does not follow later changes to
        // tokens; from equal to to gives an empty group.
        return group(parent, groupKind, tokens.subList(from, to));
    }

    /** A group of one token. */
    public static Group single(Words groupKind, Token token) {
        List<Token> items = new ArrayList<>();
        items.add(token);
        // The group takes the token's span as it is, which may be null.
        return new Group(token.getSpan(), groupKind, items);
    }

    /** The items; changes to the list change the group. */
    public List<Token> getItems() {
        return items;
    }

    /**
     * Only the first and last items count; spans of the items between them are not looked at.
     */
    private static Span cover(List<? extends Token> items) {
        Span first = items.get(0).getSpan();
        Span last = items.get(items.size() - 1).getSpan();
        if (first == null) {
            return last;
        }
        if (last == null) {
            return first;
        }
        // Min and max allow the ends to be out of order; first (10, 5) and last (30, 4) give start
        // 10, end 34, span (10, 24).
        int start = Math.min(first.getStart(), last.getStart());
        int end = Math.max(first.getEnd(), last.getEnd());
        return new Span(start, end - start);
    }
}
