package com.zennonex.com.spire.pdf.primitives;

import com.zennonex.com.spire.doc.packages.CrossReferenceTable;
import com.zennonex.com.spire.doc.packages.PdfNumber;
import com.zennonex.com.spire.doc.packages.PdfObject;
import com.zennonex.com.spire.doc.packages.PdfString;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * A PDF dictionary: PDF objects keyed by name, kept in the order they were added.
 * Values are whatever PDF objects the callers put in (names, numbers, strings, arrays,
 * dictionaries, streams, references); {@link #get} hands them back as the caller's type.
 */
public class PdfDictionary extends PdfObject {
    private final Dictionary<PdfName, Object> items = new Dictionary<PdfName, Object>();

    /** Handlers to run just before the dictionary is written. */
    public final List<Object> beginSave = new ArrayList<Object>();

    private boolean beginSaveEnabled;
    private boolean archive = true;
    private boolean modified;

    public PdfDictionary() {
    }

    /** A dictionary holding the same entries as {@code source}. */
    public PdfDictionary(PdfDictionary source) {
        if (source != null) {
            items.putAll(source.items);
        }
    }

    public Dictionary<PdfName, Object> getItems() {
        return items;
    }

    public IGenericCollection<PdfName> getKeys() {
        return items.getKeys();
    }

    public IGenericCollection<Object> getValues() {
        return items.getValues();
    }

    public int getCount() {
        return items.size();
    }

    /** The value of {@code key}, or null when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) items.get(new PdfName(key));
    }

    /** The value of {@code key}, or null when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T get(PdfName key) {
        return (T) items.get(key);
    }

    /** Sets the value of {@code key}; a null value removes the entry. */
    public void set(String key, Object value) {
        set(new PdfName(key), value);
    }

    /** Sets the value of {@code key}; a null value removes the entry. */
    public void set(PdfName key, Object value) {
        if (value == null) {
            items.remove(key);
        } else {
            items.put(key, value);
        }
        modified = true;
    }

    public void setProperty(String key, Object value) {
        set(key, value);
    }

    public void setProperty(PdfName key, Object value) {
        set(key, value);
    }

    public boolean containsKey(String key) {
        return items.containsKey(new PdfName(key));
    }

    public boolean containsKey(PdfName key) {
        return items.containsKey(key);
    }

    public void remove(String key) {
        remove(new PdfName(key));
    }

    public void remove(PdfName key) {
        if (items.remove(key) != null) {
            modified = true;
        }
    }

    public void clear() {
        items.clear();
        modified = true;
    }

    /** Sets a name entry. */
    public void setName(String key, String name) {
        set(key, new PdfName(name));
    }

    /** Sets an integer entry. */
    public void setNumber(String key, int value) {
        set(key, new PdfNumber(value));
    }

    /** The integer value of {@code key}, following a reference; 0 when there is none. */
    public int getInt(String key) {
        Object value = CrossReferenceTable.resolve(get(key));
        if (value == null) {
            return 0;
        }
        if (value instanceof PdfNumber) {
            return ((PdfNumber) value).intValue();
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        String text = value.toString().trim();
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return (int) Double.parseDouble(text);
        }
    }

    /** The string of {@code key}, following a reference; null when there is none. */
    public PdfString getString(String key) {
        Object value = CrossReferenceTable.resolve(get(key));
        if (value == null || value instanceof PdfString) {
            return (PdfString) value;
        }
        if (value instanceof byte[]) {
            return new PdfString((byte[]) value, false);
        }
        return new PdfString(value.toString(), "Auto");
    }

    /** Marks the dictionary as changed, so that it is written again. */
    public void modify() {
        modified = true;
    }

    /** Lets the handlers of {@link #beginSave} run when the dictionary is written. */
    public void enableBeginSave() {
        beginSaveEnabled = true;
    }

    /** Whether the dictionary may be stored in a compressed object stream. */
    public void setArchive(boolean archive) {
        this.archive = archive;
    }
}
