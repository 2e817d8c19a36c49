/*
 * Collects named entries in the order they are added and turns them into a ProgressListener. The
 * Hashtable handles lookup and duplicate checks, the Vector records order, and each method keeps
 * the two in step.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class EntryListBuilder {
	private Hashtable entries = new Hashtable();
	private Vector order = new Vector();

	public boolean isEmpty() {
		return this.order.isEmpty();
	}

	/**
	 * A name that is already present throws IllegalArgumentException before either collection
	 * changes, and Hashtable rejects a null name with NullPointerException.
	 */
	public void add(EntryKey name, boolean critical, byte[] value) {
		if (this.entries.containsKey(name)) {
			throw new IllegalArgumentException(new StringBuilder().insert(0, StringTable.decodeString(""))
					.append(name).append(FontNameStrings.decodeString("")).toString());
		}

		this.order.addElement(name);
		this.entries.put(name, new KeyedEntry(name, critical, new ByteValue(value)));
	}

	public void addFromStream(EntryKey name, boolean critical, Handler value) throws IOException {
		add(name, critical, value.toEncodable().getEncoded(""));
	}

	public void clear() {
		this.entries = new Hashtable();
		this.order = new Vector();
	}

	public ProgressListener build() {
		KeyedEntry[] result = new KeyedEntry[this.order.size()];
		int i = 0;
		// Keeps insertion order.
		while (i != this.order.size()) {
			result[i] = ((KeyedEntry) this.entries.get(this.order.elementAt(i++)));
		}

		return new ProgressListener(result);
	}
}
