package com.zennonex.com.spire.doc.packages;

/** A formatting property of a chunk of book text: its key and its value bytes. */
public class PropertyEntry {

    /** The key of a property: its code. */
    public static class Key {
        /**
         * Key has no equals of its own, so compare keys by getId().
         */
        private final int id;

        public Key(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    private final Key key;
    private final byte[] value;

    public PropertyEntry(int id, byte[] value) {
        this.key = new Key(id);
        // The value array is kept as given, not copied; changes to it show through getValue.
        this.value = value;
    }

    public Key getKey() {
        return key;
    }

    public byte[] getValue() {
        return value;
    }
}
