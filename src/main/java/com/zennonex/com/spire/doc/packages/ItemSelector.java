/*
 * Picks items from an ItemCollection by namespace and local name and records each match, so that
 * an item is selected at most once. select puts the match into the context and advances.
 * isComplete and isEmpty check whether the items whose names start with Text.prefix(0) have all
 * been matched, and collectRemaining lists the items not yet matched.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

public class ItemSelector extends SelectorBase {
	private ArrayList matchedItems = new ArrayList();
	public ItemCollection items;

	@Override
	public boolean isComplete() {
		// An empty tree, or a collection whose own name matches the prefix, counts as complete;
		// otherwise every item whose name starts with the prefix must already be matched.
		if (this.items.isEmptyTree()) {
			return true;
		} else {
			if (!Text.matches(this.items.getName(), Text.prefix(0))) {
				for (int i = 0; i < this.items.getItems().size(); ++i) {
					Item ei = (Item) this.items.getItems().get_Item(i);
					if (Text.startsWithPrefix(ei.getName(), Text.prefix(0)) && !this.matchedItems.contains(ei)) {
						return false;
					}
				}
			}

			return true;
		}
	}

	@Override
	public boolean isEmpty() {
		if (this.items.isEmptyTree()) {
			return true;
		} else if (!Text.matches(this.items.getName(), Text.prefix(0))) {
			// A collection whose name starts with the prefix is not empty while nothing has
			// matched; once the match count equals the item count it counts as empty.
			if (Text.startsWithPrefix(this.items.getName(), Text.prefix(0)) && this.matchedItems.size() == 0) {
				return false;
			} else if (this.items.getItems().size() == this.matchedItems.size()) {
				return true;
			} else {
				for (int i = 0; i < this.items.getItems().size(); ++i) {
					Item ei = (Item) this.items.getItems().get_Item(i);
					if (Text.startsWithPrefix(ei.getName(), Text.prefix(0)) && !this.matchedItems.contains(ei)) {
						return false;
					}
				}

				return true;
			}
		} else {
			return true;
		}
	}

	@Override
	public SelectorBase select(String namespace, String localName) {
		// Returns SelectorBase.empty() when nothing matches or when the first matching item was
		// already selected; returns this after a new match.
		if (this.items.getItems().size() == 0) {
			return SelectorBase.empty();
		} else {
			for (int i = 0; i < this.items.getItems().size(); ++i) {
				Item item;
				if (StringHelper.equalsNullable((item = (Item) this.items.getItems().get_Item(i)).getDefinition()
						.getNamespace(), namespace)
						&& StringHelper.equalsNullable(item.getDefinition().getLocalName(), localName)) {
					if (this.matchedItems.contains(item)) {
						return SelectorBase.empty();
					} else {
						this.matchedItems.addItem(item);
						this.getContext().selected = item;
						this.advance(1);
						return this;
					}
				}
			}

			return SelectorBase.empty();
		}
	}

	public ItemSelector(ItemCollection items, SelectionContext context) {
		super(context);
		this.items = items;
	}

	@Override
	public void collectRemaining(ArrayList result) {
		// Unmatched items are appended to result in collection order.
		for (Element2 t : (Iterable<Element2>) this.items.getItems()) {
			if (!this.matchedItems.contains(t)) {
				result.addItem(t);
			}
		}
	}
}
