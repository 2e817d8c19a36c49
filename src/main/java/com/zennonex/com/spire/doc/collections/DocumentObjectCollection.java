package com.zennonex.com.spire.doc.collections;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.interfaces.IDocumentObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The children of an object of the document tree. Adding an object makes the collection's owner
 * its owner; removing it clears the owner. A collection without an owner only lists objects and
 * leaves their owners as they are.
 */
public class DocumentObjectCollection<T extends DocumentObject> implements Iterable<T> {

    private final List<T> items = new ArrayList<T>();
    private DocumentObject owner;
    private Document document;

    public DocumentObjectCollection() {
    }

    public DocumentObjectCollection(DocumentObject owner) {
        this.owner = owner;
        // The document is read from the owner once here; getDocument falls back to the owner's
        // only when it is null.
        this.document = owner == null ? null : owner.getDocument();
    }

    public DocumentObjectCollection(Document document, DocumentObject owner) {
        this.owner = owner;
        this.document = document;
    }

    public DocumentObject getOwner() {
        return owner;
    }

    /** The object that owns the items; same as {@link #getOwner()}. */
    public DocumentObject getOwnerObject() {
        return owner;
    }

    /** A collection that shows the given objects without taking them from their owners. */
    public static <T extends DocumentObject> DocumentObjectCollection<T> viewOf(Iterable<? extends T> objects) {
        // The view has no owner, so adding only lists items and leaves their owners as they are.
        DocumentObjectCollection<T> view = new DocumentObjectCollection<T>();
        for (T item : objects) {
            view.items.add(item);
        }
        return view;
    }

    public Document getDocument() {
        return document != null ? document : owner == null ? null : owner.getDocument();
    }

    public int getCount() {
        return items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    public T getFirstItem() {
        return items.isEmpty() ? null : items.get(0);
    }

    public T getLastItem() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /** Adds the object at the end and returns its index. */
    public int add(T item) {
        take(item);
        // Without an owner, the same object can be added twice.
        items.add(item);
        return items.size() - 1;
    }

    public void insert(int index, T item) {
        int current = indexOf(item);
        int count = items.size();
        take(item);
        // When the item sat before the target, take has removed it and the later items moved down
        // one. Example: [a, b, c] with insert(3, a) removes a, giving [b, c], and puts it at 2:
        // [b, c, a]. The size check limits this to the case where take really removed it.
        if (current >= 0 && current < index && items.size() < count) {
            index--;
        }
        items.add(index, item);
    }

    public int indexOf(IDocumentObject item) {
        for (int i = 0; i < items.size(); i++) {
            // Identity, not equals.
            if (items.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    public boolean contains(IDocumentObject item) {
        return indexOf(item) >= 0;
    }

    public void remove(IDocumentObject item) {
        int index = indexOf(item);
        if (index >= 0) {
            removeAt(index);
        }
    }

    public void removeAt(int index) {
        T item = items.remove(index);
        // The owner is cleared only when it is still this collection's owner.
        if (owner != null && item.getOwner() == owner) {
            item.setOwner(null);
        }
    }

    public void clear() {
        for (T item : items) {
            if (owner != null && item.getOwner() == owner) {
                item.setOwner(null);
            }
        }
        items.clear();
    }

    @Override
    public Iterator<T> iterator() {
        // Iterates over a copy, so the collection can change while looping without
        // ConcurrentModificationException, and such changes are not seen.
        return new ArrayList<T>(items).iterator();
    }

    /** Gives this (fresh, empty) collection deep copies of the items of another one. */
    @SuppressWarnings("unchecked")
    public void copyFrom(DocumentObjectCollection<? extends T> source) {
        for (T item : source.items) {
            // Each copy goes through add, so it gets this collection's owner; items already here
            // stay.
            add((T) item.deepClone());
        }
    }

    private void take(T item) {
        if (item == null) {
            // Null is rejected, even without an owner.
            throw new IllegalArgumentException();
        }
        if (owner == null) {
            return;
        }
        DocumentObject previous = item.getOwner();
        if (previous != null && previous != owner) {
            // An object from another owner goes through spr___9137 before it is taken over.
            item.spr___9137();
        } else if (previous == owner && items.contains(item)) {
            // Already here: removed from its old place so it ends up listed once.
            items.remove(item);
        }
        item.setOwner(owner);
    }
}
