package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericList;
import java.util.ArrayList;
import java.util.List;

/** A grammar value that is a list of items of one type. */
public abstract class TypedValueList<T> implements CopyableValue<ValueHolder<T>> {

    private ValueKind kind;
    private GrammarToken token;
    private IGenericList<GrammarToken> tokens;
    /**
     * Items are kept apart from the tokens. The token constructor leaves the items empty, and the
     * one-item constructor leaves token and tokens null.
     */
    private final List<T> items = new ArrayList<>();

    /** An empty list with no kind, token or items. */
    protected TypedValueList() {
    }

    /** A list of the given kind for the container token and the tokens of the list. */
    protected TypedValueList(ValueKind kind, GrammarToken token, IGenericList<GrammarToken> tokens) {
        this.kind = kind;
        this.token = token;
        this.tokens = tokens;
    }

    /** A list of the given kind holding one item. */
    protected TypedValueList(ValueKind kind, T value) {
        this.kind = kind;
        items.add(value);
    }

    public ValueKind getKind() {
        return kind;
    }

    public GrammarToken getToken() {
        return token;
    }

    public IGenericList<GrammarToken> getTokens() {
        return tokens;
    }

    /** Adds an item at the end. */
    public void add(T item) {
        items.add(item);
    }

    /** A new iterator over the items. */
    public abstract ValueIterator<T> createIterator();

    /** Walks the items of this list in order. */
    public class ValueItemIterator implements ValueIterator<T> {

        /**
         * Reads the outer list live, so items added during a walk are still reached. The index
         * only moves forward.
         */
        private int index;

        @Override
        public boolean hasNext() {
            return index < items.size();
        }

        @Override
        public T next() {
            // Reading past the end throws NoSuchElementException, as java.util iterators do.
            if (!hasNext()) {
                throw new java.util.NoSuchElementException();
            }
            return items.get(index++);
        }
    }
}
