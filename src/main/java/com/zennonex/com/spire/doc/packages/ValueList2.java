package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Generic list implementation
 */
public class ValueList2 extends TypedValueList<ValueItem> {
	/**
	 * Used only by createEmptyCopy to build a list with no token, values or default item.
	 */
	private ValueList2() {
	}

	/**
	 * Constructs the list
	 *
	 * @param token The grammar token for container list
	 *
	 * @param values The tokens of the list
	 *
	 */

	public ValueList2(GrammarToken token,
			IGenericList<GrammarToken> values) {
		super(ValueKind.LIST_TYPE, token, values);
	}

	/**
	 * Constructs the list
	 *
	 * @param value The value of the list
	 *
	 */
	public ValueList2(ValueItem value) {
		super(ValueKind.LIST_TYPE, value);
	}

	/**
	 * Function for creating empty copy of the list.
	 *
	 * @return Returns empty copy of list item
	 */
	@Override
	public CopyableValue<ValueHolder<ValueItem>> createEmptyCopy() {
		// The copy has no contents; the caller is expected to fill it.
		return new ValueList2();
	}

	/**
	 * Creates the iterator object
	 *
	 * @return return iterator object
	 */
	@Override
	public ValueIterator<ValueItem> createIterator() {
		// Every call returns a new iterator, so separate traversals do not share state.
		return new ValueItemIterator();
	}

	/**
	 * Creates the list with default value.
	 *
	 * @return Returns the default value list
	 */
	public static ValueList2 createDefault() {
		// Each call builds a new list around the shared ValueItem.DEFAULT instance.
		return new ValueList2(ValueItem.DEFAULT);
	}

}
