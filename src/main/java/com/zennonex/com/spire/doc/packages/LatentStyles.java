/*
 * Keeps a document's latent-style defaults (locked, enabled, uiDefault, priority, applyDefaults
 * and count) next to a list of per-style entries. The constructor leaves the list empty.
 * resetToDefaults or resetToWordDefaults clear the list and refill it from fixed tables, each
 * ending with the shared tail in addDefaultEntries. matches compares an entry's flags with the
 * defaults held here, and copy yields an instance with its own list. In this class only the
 * constructor and setCount set count.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.documents.xml.DocumentSerializable;

public class LatentStyles extends DocumentSerializable implements Cloneable {
	
	private boolean locked;
	/**
	 * count is 267 from the constructor unless setCount changes it. Neither reset method updates
	 * it, so after resetToWordDefaults the list holds 137 entries while count still reads 267.
	 */
	private int count;
	private boolean enabled;
	private boolean uiDefault;
	private LatentStyleEntryList entries;
	/**
	 * This is the value matches compares each entry's uiPriority against: 99 after construction
	 * and 0 after resetToDefaults.
	 */
	private int priority;
	/**
	 * Starts true from this initializer, and only resetToDefaults and setApplyDefaults change it.
	 */
	private boolean applyDefaults = true;

	/**
	 * cloneSelf copies every field, so the clone would share this entries list. Replacing it with
	 * deepCopy gives the copy a separate list object.
	 */
	public LatentStyles copy() {
		LatentStyles result = (LatentStyles) cloneSelf();
		result.entries = this.entries.deepCopy();
		return result;
	}

	/**
	 * The entry is built from style.getValue(), a fixed false, then quickFormat, semiHidden,
	 * uiPriority and unhideWhenUsed. That order differs from this method's parameters, so two
	 * swapped boolean arguments here still compile but set the wrong flags.
	 */
	private void addEntry(StyleId style, int uiPriority, boolean semiHidden, boolean unhideWhenUsed,
			boolean quickFormat) {
		this.entries.add(new LatentStyleEntry(style.getValue(), false, quickFormat, semiHidden,
				uiPriority, unhideWhenUsed));
	}

	public void setLocked(boolean value) {
		this.locked = value;
	}

	public boolean isLocked() {
		return this.locked;
	}

	public boolean isApplyDefaults() {
		return this.applyDefaults;
	}

	/**
	 * Returns the live list, so a caller's changes alter this object's entries directly.
	 */
	public LatentStyleEntryList getEntries() {
		return this.entries;
	}

	/**
	 * Besides rebuilding the list, this sets priority, applyDefaults and uiDefault to 0, false and
	 * false. locked, enabled and count keep their values.
	 */
	public void resetToDefaults() {
		this.priority = 0;
		this.applyDefaults = false;
		this.uiDefault = false;
		this.entries.clear();
		// Adds fifteen entries, all with priority 0 and quickFormat set. Heading 2 through 9 and
		// Caption are also semi-hidden and unhide-when-used, and the tail brings the list to 126
		// entries.
		addEntry(StyleId.NORMAL, 0, false, false, true);
		addEntry(StyleId.HEADING_1, 0, false, false, true);
		addEntry(StyleId.HEADING_2, 0, true, true, true);
		addEntry(StyleId.HEADING_3, 0, true, true, true);
		addEntry(StyleId.HEADING_4, 0, true, true, true);
		addEntry(StyleId.HEADING_5, 0, true, true, true);
		addEntry(StyleId.HEADING_6, 0, true, true, true);
		addEntry(StyleId.HEADING_7, 0, true, true, true);
		addEntry(StyleId.HEADING_8, 0, true, true, true);
		addEntry(StyleId.HEADING_9, 0, true, true, true);
		addEntry(StyleId.CAPTION, 0, true, true, true);
		addEntry(StyleId.TITLE, 0, false, false, true);
		addEntry(StyleId.SUBTITLE, 0, false, false, true);
		addEntry(StyleId.STRONG, 0, false, false, true);
		addEntry(StyleId.EMPHASIS, 0, false, false, true);
		addDefaultEntries();
	}

	public void setUiDefault(boolean value) {
		this.uiDefault = value;
	}

	/**
	 * Starts with priority 99, uiDefault true, applyDefaults true, locked and enabled false, and
	 * an empty entries list. The list stays empty until a reset method runs or a caller adds
	 * through getEntries.
	 */
	public LatentStyles(Document doc) {
		super(doc, doc);
		this.priority = 99;
		this.uiDefault = true;
		this.count = 267;
		this.entries = new LatentStyleEntryList();
	}

	public int getCount() {
		return this.count;
	}

	@Override
	public Object cloneSelf() {
		try {
			return clone();
		} catch (CloneNotSupportedException a) {
			throw new IllegalStateException(a);
		}
	}

	/**
	 * Unlike resetToDefaults, this touches only the list and leaves priority, applyDefaults,
	 * uiDefault and the other settings as they were.
	 */
	public void resetToWordDefaults() {
		this.entries.clear();
		// Adds twenty-six entries: headings at priority 9, TOC 1–9 at 39 without quickFormat, then
		// Caption 35, Title 10, Default Paragraph Font 1, Subtitle 11, Strong 22, Emphasis 20 and
		// Table Grid 59. With the tail the list holds 137.
		addEntry(StyleId.NORMAL, 0, false, false, true);
		addEntry(StyleId.HEADING_1, 9, false, false, true);
		addEntry(StyleId.HEADING_2, 9, true, true, true);
		addEntry(StyleId.HEADING_3, 9, true, true, true);
		addEntry(StyleId.HEADING_4, 9, true, true, true);
		addEntry(StyleId.HEADING_5, 9, true, true, true);
		addEntry(StyleId.HEADING_6, 9, true, true, true);
		addEntry(StyleId.HEADING_7, 9, true, true, true);
		addEntry(StyleId.HEADING_8, 9, true, true, true);
		addEntry(StyleId.HEADING_9, 9, true, true, true);
		addEntry(StyleId.TOC_1, 39, true, true, false);
		addEntry(StyleId.TOC_2, 39, true, true, false);
		addEntry(StyleId.TOC_3, 39, true, true, false);
		addEntry(StyleId.TOC_4, 39, true, true, false);
		addEntry(StyleId.TOC_5, 39, true, true, false);
		addEntry(StyleId.TOC_6, 39, true, true, false);
		addEntry(StyleId.TOC_7, 39, true, true, false);
		addEntry(StyleId.TOC_8, 39, true, true, false);
		addEntry(StyleId.TOC_9, 39, true, true, false);
		addEntry(StyleId.CAPTION, 35, true, true, true);
		addEntry(StyleId.TITLE, 10, false, false, true);
		addEntry(StyleId.DEFAULT_PARAGRAPH_FONT, 1, true, true, false);
		addEntry(StyleId.SUBTITLE, 11, false, false, true);
		addEntry(StyleId.STRONG, 22, false, false, true);
		addEntry(StyleId.EMPHASIS, 20, false, false, true);
		addEntry(StyleId.TABLE_GRID, 59, false, false, false);
		addDefaultEntries();
	}

	public boolean isUiDefault() {
		return this.uiDefault;
	}

	/**
	 * Returns true only when all five values agree: enabled, locked, applyDefaults, uiPriority
	 * against priority, and uiDefault. count plays no part. After construction priority is 99, so
	 * an entry with uiPriority 39 fails even if every flag matches.
	 */
	public boolean matches(LatentStyleEntry entry) {
		if ((entry.isEnabled() == isEnabled()) && (entry.isLocked() == isLocked())
				&& (entry.isApplyDefaults() == isApplyDefaults())
				&& (entry.getUiPriority() == getPriority())
				&& (entry.isUiDefault() == isUiDefault())) {
			return true;
		}
		return false;
	}

	/**
	 * Changing this changes which entries matches accepts.
	 */
	public void setPriority(int value) {
		this.priority = value;
	}

	/**
	 * Adds 111 entries shared by both reset methods, in this fixed order: Placeholder Text (99,
	 * semi-hidden), No Spacing (1), the table styles, and finally the emphasis, reference, Book
	 * Title, Bibliography and TOC Heading entries.
	 */
	private void addDefaultEntries() {
		addEntry(StyleId.PLACEHOLDER_TEXT, 99, true, false, false);
		addEntry(StyleId.NO_SPACING, 1, false, false, true);
		// Each group of fourteen table styles, plain and for accents 1 to 6, runs Light Shading
		// through Colorful Grid with priorities 60 to 73 in the same sequence.
		addEntry(StyleId.LIGHT_SHADING, 60, false, false, false);
		addEntry(StyleId.LIGHT_LIST, 61, false, false, false);
		addEntry(StyleId.LIGHT_GRID, 62, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_1, 63, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_2, 64, false, false, false);
		addEntry(StyleId.MEDIUM_LIST_1, 65, false, false, false);
		addEntry(StyleId.MEDIUM_LIST_2, 66, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_1, 67, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_2, 68, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_3, 69, false, false, false);
		addEntry(StyleId.DARK_LIST, 70, false, false, false);
		addEntry(StyleId.COLORFUL_SHADING, 71, false, false, false);
		addEntry(StyleId.COLORFUL_LIST, 72, false, false, false);
		addEntry(StyleId.COLORFUL_GRID, 73, false, false, false);
		addEntry(StyleId.LIGHT_SHADING_ACCENT_1, 60, false, false, false);
		addEntry(StyleId.LIGHT_LIST_ACCENT_1, 61, false, false, false);
		addEntry(StyleId.LIGHT_GRID_ACCENT_1, 62, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_1_ACCENT_1, 63, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_2_ACCENT_1, 64, false, false, false);
		addEntry(StyleId.MEDIUM_LIST_1_ACCENT_1, 65, false, false, false);
		// This run of four non-table styles sits between Medium List 1 and Medium List 2 of accent
		// 1, splitting that group in two.
		addEntry(StyleId.REVISION, 99, true, false, false);
		addEntry(StyleId.LIST_PARAGRAPH, 34, false, false, true);
		addEntry(StyleId.QUOTE, 29, false, false, true);
		addEntry(StyleId.INTENSE_QUOTE, 30, false, false, true);
		addEntry(StyleId.MEDIUM_LIST_2_ACCENT_1, 66, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_1_ACCENT_1, 67, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_2_ACCENT_1, 68, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_3_ACCENT_1, 69, false, false, false);
		addEntry(StyleId.DARK_LIST_ACCENT_1, 70, false, false, false);
		addEntry(StyleId.COLORFUL_SHADING_ACCENT_1, 71, false, false, false);
		addEntry(StyleId.COLORFUL_LIST_ACCENT_1, 72, false, false, false);
		addEntry(StyleId.COLORFUL_GRID_ACCENT_1, 73, false, false, false);
		addEntry(StyleId.LIGHT_SHADING_ACCENT_2, 60, false, false, false);
		addEntry(StyleId.LIGHT_LIST_ACCENT_2, 61, false, false, false);
		addEntry(StyleId.LIGHT_GRID_ACCENT_2, 62, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_1_ACCENT_2, 63, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_2_ACCENT_2, 64, false, false, false);
		addEntry(StyleId.MEDIUM_LIST_1_ACCENT_2, 65, false, false, false);
		addEntry(StyleId.MEDIUM_LIST_2_ACCENT_2, 66, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_1_ACCENT_2, 67, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_2_ACCENT_2, 68, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_3_ACCENT_2, 69, false, false, false);
		addEntry(StyleId.DARK_LIST_ACCENT_2, 70, false, false, false);
		addEntry(StyleId.COLORFUL_SHADING_ACCENT_2, 71, false, false, false);
		addEntry(StyleId.COLORFUL_LIST_ACCENT_2, 72, false, false, false);
		addEntry(StyleId.COLORFUL_GRID_ACCENT_2, 73, false, false, false);
		addEntry(StyleId.LIGHT_SHADING_ACCENT_3, 60, false, false, false);
		addEntry(StyleId.LIGHT_LIST_ACCENT_3, 61, false, false, false);
		addEntry(StyleId.LIGHT_GRID_ACCENT_3, 62, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_1_ACCENT_3, 63, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_2_ACCENT_3, 64, false, false, false);
		addEntry(StyleId.MEDIUM_LIST_1_ACCENT_3, 65, false, false, false);
		addEntry(StyleId.MEDIUM_LIST_2_ACCENT_3, 66, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_1_ACCENT_3, 67, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_2_ACCENT_3, 68, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_3_ACCENT_3, 69, false, false, false);
		addEntry(StyleId.DARK_LIST_ACCENT_3, 70, false, false, false);
		addEntry(StyleId.COLORFUL_SHADING_ACCENT_3, 71, false, false, false);
		addEntry(StyleId.COLORFUL_LIST_ACCENT_3, 72, false, false, false);
		addEntry(StyleId.COLORFUL_GRID_ACCENT_3, 73, false, false, false);
		addEntry(StyleId.LIGHT_SHADING_ACCENT_4, 60, false, false, false);
		addEntry(StyleId.LIGHT_LIST_ACCENT_4, 61, false, false, false);
		addEntry(StyleId.LIGHT_GRID_ACCENT_4, 62, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_1_ACCENT_4, 63, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_2_ACCENT_4, 64, false, false, false);
		addEntry(StyleId.MEDIUM_LIST_1_ACCENT_4, 65, false, false, false);
		addEntry(StyleId.MEDIUM_LIST_2_ACCENT_4, 66, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_1_ACCENT_4, 67, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_2_ACCENT_4, 68, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_3_ACCENT_4, 69, false, false, false);
		addEntry(StyleId.DARK_LIST_ACCENT_4, 70, false, false, false);
		addEntry(StyleId.COLORFUL_SHADING_ACCENT_4, 71, false, false, false);
		addEntry(StyleId.COLORFUL_LIST_ACCENT_4, 72, false, false, false);
		addEntry(StyleId.COLORFUL_GRID_ACCENT_4, 73, false, false, false);
		addEntry(StyleId.LIGHT_SHADING_ACCENT_5, 60, false, false, false);
		addEntry(StyleId.LIGHT_LIST_ACCENT_5, 61, false, false, false);
		addEntry(StyleId.LIGHT_GRID_ACCENT_5, 62, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_1_ACCENT_5, 63, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_2_ACCENT_5, 64, false, false, false);
		addEntry(StyleId.MEDIUM_LIST_1_ACCENT_5, 65, false, false, false);
		addEntry(StyleId.MEDIUM_LIST_2_ACCENT_5, 66, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_1_ACCENT_5, 67, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_2_ACCENT_5, 68, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_3_ACCENT_5, 69, false, false, false);
		addEntry(StyleId.DARK_LIST_ACCENT_5, 70, false, false, false);
		addEntry(StyleId.COLORFUL_SHADING_ACCENT_5, 71, false, false, false);
		addEntry(StyleId.COLORFUL_LIST_ACCENT_5, 72, false, false, false);
		addEntry(StyleId.COLORFUL_GRID_ACCENT_5, 73, false, false, false);
		addEntry(StyleId.LIGHT_SHADING_ACCENT_6, 60, false, false, false);
		addEntry(StyleId.LIGHT_LIST_ACCENT_6, 61, false, false, false);
		addEntry(StyleId.LIGHT_GRID_ACCENT_6, 62, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_1_ACCENT_6, 63, false, false, false);
		addEntry(StyleId.MEDIUM_SHADING_2_ACCENT_6, 64, false, false, false);
		addEntry(StyleId.MEDIUM_LIST_1_ACCENT_6, 65, false, false, false);
		addEntry(StyleId.MEDIUM_LIST_2_ACCENT_6, 66, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_1_ACCENT_6, 67, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_2_ACCENT_6, 68, false, false, false);
		addEntry(StyleId.MEDIUM_GRID_3_ACCENT_6, 69, false, false, false);
		addEntry(StyleId.DARK_LIST_ACCENT_6, 70, false, false, false);
		addEntry(StyleId.COLORFUL_SHADING_ACCENT_6, 71, false, false, false);
		addEntry(StyleId.COLORFUL_LIST_ACCENT_6, 72, false, false, false);
		addEntry(StyleId.COLORFUL_GRID_ACCENT_6, 73, false, false, false);
		// The last seven entries set quickFormat except Bibliography. Bibliography and TOC Heading
		// are also semi-hidden and unhide-when-used.
		addEntry(StyleId.SUBTLE_EMPHASIS, 19, false, false, true);
		addEntry(StyleId.INTENSE_EMPHASIS, 21, false, false, true);
		addEntry(StyleId.SUBTLE_REFERENCE, 31, false, false, true);
		addEntry(StyleId.INTENSE_REFERENCE, 32, false, false, true);
		addEntry(StyleId.BOOK_TITLE, 33, false, false, true);
		addEntry(StyleId.BIBLIOGRAPHY, 37, true, true, false);
		addEntry(StyleId.TOC_HEADING, 39, true, true, true);
	}

	public int getPriority() {
		return this.priority;
	}

	public void setApplyDefaults(boolean value) {
		this.applyDefaults = value;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setCount(int value) {
		this.count = value;
	}

	public void setEnabled(boolean value) {
		this.enabled = value;
	}
}
