package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;

import java.util.Map;
import java.util.TreeMap;

/**
 * A set of attributes keyed by number, the store of every format. An attribute that was never set
 * gives its default value.
 */
public abstract class AttrCollection extends DocumentSerializable {

    /**
     * Keys are kept sorted, so the key list and every copy run in ascending key order.
     */
    private TreeMap<Integer, Object> properties = new TreeMap<Integer, Object>();
    private Document document;

    protected AttrCollection() {
    }

    protected AttrCollection(Document document) {
        this.document = document;
    }

    protected AttrCollection(DocumentSerializable owner) {
        super(owner);
    }

    @Override
    public Document getDocument() {
        // A document set on this format takes precedence over the owner's document.
        if (document != null) {
            return document;
        }
        return super.getDocument();
    }

    protected void setDocument(Document document) {
        this.document = document;
    }

    /** Makes the given object the owner of this format. */
    public void setOwner(DocumentSerializable owner) {
        setOwnerBase(owner);
    }

    /** The default of a property of this format; formats override for the keys they know. */
    protected Object getDefValue(int key) {
        return null;
    }

    public boolean hasKey(int key) {
        return properties.containsKey(key);
    }

    public boolean isSet(int key) {
        return properties.containsKey(key);
    }

    public boolean hasProperty(int key) {
        return properties.containsKey(key);
    }

    /** The value set for the key, or its default. */
    public Object getPropertyValue(int key) {
        Object value = properties.get(key);
        // No null is ever stored, so a null here means the key is unset. The default is returned
        // but not stored, and hasKey stays false.
        return value != null ? value : getDefValue(key);
    }

    public void setPropertyValue(int key, Object value) {
        // A null removes the key, so the property gives its default again and the count drops.
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
    }

    /** Same as {@link #setPropertyValue(int, Object)}. */
    public void setProperty(int key, Object value) {
        setPropertyValue(key, value);
    }

    /** Sets a property; same as {@link #setPropertyValue(int, Object)}. */
    public void spr_____100(int key, Object value) {
        setPropertyValue(key, value);
    }

    /** The value set for the key, or its default; same as {@link #getPropertyValue(int)}. */
    public Object spr____106(int key) {
        return getPropertyValue(key);
    }

    /** Removes a property, so that it gives its default again. */
    public void spr___2733(int key) {
        properties.remove(key);
    }

    /** The keys of the properties that are set, in order. */
    public Integer[] spr______15() {
        // In ascending order, as kept by the TreeMap.
        return properties.keySet().toArray(new Integer[0]);
    }

    /** The map that holds the properties set, for views that share them. */
    public TreeMap<Integer, Object> getPropertyMap() {
        // The live map, not a copy: changes made through the returned map, or through the shape
        // views over it, change this format.
        return properties;
    }

    /** The number of properties that are set. */
    public int spr___2026() {
        return properties.size();
    }

    /** The number of properties that are set; same as {@link #spr___2026()}. */
    public int getCount() {
        return spr___2026();
    }

    /** A copy of this format with its own properties. */
    public Object spr____166() {
        AttrCollection copy = (AttrCollection) cloneSelf();
        // A fresh map replaces whatever cloneSelf left, so the copy and this format never share
        // one.
        copy.properties = new TreeMap<Integer, Object>();
        for (Map.Entry<Integer, Object> entry : properties.entrySet()) {
            // Nested formats are copied in turn; any other value is the same object in both maps.
            copy.properties.put(entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    /** A copy of this format; same as {@link #spr____166()}. */
    public Object spr_____840() {
        return spr____166();
    }

    /** Copies every property of this format into the target. */
    public void spr_____877(AttrCollection target) {
        for (Map.Entry<Integer, Object> entry : properties.entrySet()) {
            // Writes straight into the target's map, overwriting keys it already has and leaving
            // the others in place.
            target.properties.put(entry.getKey(), copyValue(entry.getValue()));
        }
    }

    /** Sets in this format every property set in the source. */
    public void spr_____825(AttrCollection source) {
        source.spr_____877(this);
    }

    private static Object copyValue(Object value) {
        if (value instanceof AttrCollection) {
            return ((AttrCollection) value).spr____166();
        }
        return value;
    }

    protected boolean getBool(int key) {
        Object value = getPropertyValue(key);
        // Only a Boolean true gives true; a number such as 1 gives false.
        return value instanceof Boolean && ((Boolean) value).booleanValue();
    }

    protected float getFloat(int key) {
        Object value = getPropertyValue(key);
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    protected int getInt(int key) {
        Object value = getPropertyValue(key);
        // Truncates: 2.9 gives 2.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    protected short getShort(int key) {
        Object value = getPropertyValue(key);
        // Narrows like a cast: 70000 gives 4464.
        return value instanceof Number ? ((Number) value).shortValue() : 0;
    }

    protected String getString(int key) {
        Object value = getPropertyValue(key);
        return value == null ? null : value.toString();
    }
}
