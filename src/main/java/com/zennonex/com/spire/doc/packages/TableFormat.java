/*
 * Holds a table-format settings object: integer options, text fields, three small digit arrays and
 * a table of ten names, plus the type code it was built for. The main constructor fills the fields
 * either from built-in defaults for type 127 or from the record that FormatRegistry returns for
 * the type, refusing records marked read-only. Most setters check the value, then refuse the
 * change when the read-only flag is set. deepClone and copyFields produce writable copies, while
 * readOnlyCopy and createReadOnly produce frozen ones. fromSource turns any FormatSource into an
 * instance, falling back to a frozen copy of the value held by the current CultureInfoHolder.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;

@Stable
public final class TableFormat implements DeepCopyable, FormatSource, Cloneable {
    /**
     * When true, the checking setters throw ReadOnlyException. Only the constructors, deepClone,
     * readOnlyCopy and createReadOnly assign it.
     */
    private boolean readOnly;
    private int direction;
    private int level;
    private int width;
    private String heading;
    private String header;
    private String title;
    private String footer;
    private String summary;
    private String description;
    /**
     * Set to 1 by the filter constructor before either branch runs, so a registry-built instance
     * also starts at 1.
     */
    private int scale;
    private int margin;
    private String separator;
    /**
     * Together with tabStops and sequence, setWidths keeps the digit-list rule: every element but
     * the last is 1..9, and the last is 0..9.
     */
    private int[] widths;
    private int rows;
    private int[] tabStops;
    private int[] sequence;
    private int alignment;
    private String footnote;
    private String suffix;
    private String caption;
    private String label;
    private String note;
    private String prefix;
    private String comment;
    private int flags;
    private int mode;
    /**
     * Holds the filter code given to the constructor. Copies reuse it to rebuild themselves, and
     * equals compares it.
     */
    private int type;
    /**
     * Stays null unless the 127 branch or a registry record supplies it. getNames and copyFields
     * clone this array.
     */
    private String[] names = null;

    /**
     * The order of the branches decides the source of every field. Filter 127 takes the fixed
     * defaults and returns early. Any other filter asks FormatRegistry for a record: a writable
     * record's data is copied field by field, and a read-only record raises ReadOnlyException with
     * the record's name. When no record is found, every field except scale and type keeps its Java
     * default (0, false or null).
     */
    public TableFormat(int filter, boolean readOnly) {
        this.scale = 1;
        this.type = filter;
        this.readOnly = readOnly;
        // Defaults for 127: width, rows and margin are 2, level is 1, each digit list is the
        // single element {3}, and each text field is empty.
        if (filter == 127) {
            this.width = 2;
            this.heading = "";
            this.summary = "";
            this.tabStops = new int[]{3};
            this.flags = 0;
            this.mode = 0;
            this.comment = "";
            this.prefix = "";
            this.header = "";
            this.title = "";
            this.rows = 2;
            this.footer = "";
            this.description = "";
            this.sequence = new int[]{3};
            this.level = 1;
            this.margin = 2;
            this.note = "";
            this.separator = "";
            this.widths = new int[]{3};
            this.direction = 0;
            this.alignment = 0;
            this.footnote = "";
            this.suffix = "";
            this.caption = "";
            this.label = "";
            this.names = new String[]{"", "", "", MessageLookup.lookup(""), "", StringLookup.lookup(""), MessageLookup.lookup(""), StringLookup.lookup(""), MessageLookup.lookup(""), StringLookup.lookup("")};
            return;
        }
        FormatRecord formatRecord = FormatRegistry.getRecord(filter);
        if (formatRecord != null) {
            // The registry's data arrays are assigned as they are, not cloned, so this instance
            // shares them with the record.
            if (!formatRecord.readOnly) {
                this.width = formatRecord.data.width;
                this.heading = formatRecord.data.heading;
                this.summary = formatRecord.data.summary;
                this.tabStops = formatRecord.data.tabStops;
                this.flags = formatRecord.data.flags;
                this.mode = formatRecord.data.mode;
                this.comment = formatRecord.data.comment;
                this.prefix = formatRecord.data.prefix;
                this.header = formatRecord.data.header;
                this.title = formatRecord.data.title;
                this.rows = formatRecord.data.rows;
                this.footer = formatRecord.data.footer;
                this.description = formatRecord.data.description;
                this.sequence = formatRecord.data.sequence;
                this.level = formatRecord.data.level;
                this.margin = formatRecord.data.margin;
                this.note = formatRecord.data.note;
                this.separator = formatRecord.data.separator;
                this.widths = formatRecord.data.widths;
                this.direction = formatRecord.data.direction;
                this.alignment = formatRecord.data.alignment;
                this.footnote = formatRecord.data.footnote;
                this.suffix = formatRecord.data.suffix;
                this.caption = formatRecord.data.caption;
                this.label = formatRecord.data.label;
                this.names = formatRecord.data.names;
                return;
            }
            // Reached only for a record whose readOnly flag is set. The message is filled with the
            // record's name.
            throw new ReadOnlyException(StringUtils.format(MessageLookup.lookup(""), formatRecord.name));
        }
    }

    @Override
    public Object deepClone() {
        TableFormat clonedFormat = (TableFormat) copyFields();
        clonedFormat.readOnly = false;
        return clonedFormat;
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }

    public int getType() {
        return this.type;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * The range check runs before the read-only check, so setWidth(100) on a frozen instance
     * throws OutOfRangeException, not ReadOnlyException. The accepted range is 0..99.
     */
    public void setWidth(int width) {
        if (width >= 0 && width <= 99) {
            if (this.readOnly) {
                throw new ReadOnlyException(MessageLookup.lookup(""));
            }
            this.width = width;
            return;
        }
        throw new OutOfRangeException(StringLookup.lookup(""));
    }

    public String getHeading() {
        return this.heading;
    }

    /**
     * The null check comes before the read-only check, so a null argument always gets
     * ArgumentNullException, even on a frozen instance. Every String setter in this class other
     * than setNames follows this order.
     */
    public void setHeading(String heading) {
        if (heading == null) {
            throw new ArgumentNullException(MessageLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(StringLookup.lookup(""));
        }
        this.heading = heading;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        if (summary == null) {
            throw new ArgumentNullException(MessageLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(StringLookup.lookup(""));
        }
        this.summary = summary;
    }

    /**
     * Returns the stored array itself. For a copy the caller may change freely, use
     * getTabStopsCopy.
     */
    public int[] getTabStops() {
        return this.tabStops;
    }

    /**
     * Delegates straight to setTabStops, so both names share one set of checks.
     */
    public void assignTabStops(int[] tabStops) {
        setTabStops(tabStops);
    }

    /**
     * An empty array is stored as a fresh empty array. Otherwise every element before the last
     * must be 1..9 and the last may be 0..9. For example {3,3,0} is accepted, {3,0,3} fails at
     * index 1, and {0} passes because its only element is the last. A clone is stored, so later
     * edits to the caller's array have no effect here.
     */
    public void setTabStops(int[] tabStops) {
        if (tabStops == null) {
            throw new ArgumentNullException(MessageLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(StringLookup.lookup(""));
        }
        if (tabStops.length == 0) {
            this.tabStops = new int[0];
            return;
        }
        // i indexes the last element. The loop stops before it because the last element alone may
        // be 0.
        int i = tabStops.length - 1;
        for (int i2 = 0; i2 < i; i2++) {
            if (tabStops[i2] < 1 || tabStops[i2] > 9) {
                throw new OutOfRangeException(MessageLookup.lookup(""));
            }
        }
        if (tabStops[i] < 0 || tabStops[i] > 9) {
            throw new OutOfRangeException(StringLookup.lookup(""));
        }
        this.tabStops = (int[]) tabStops.clone();
    }

    public String getSeparator() {
        return this.separator;
    }

    public void setSeparator(String separator) {
        if (separator == null) {
            throw new ArgumentNullException(StringLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(MessageLookup.lookup(""));
        }
        this.separator = separator;
    }

    public int getRows() {
        return this.rows;
    }

    /**
     * The range check comes first, then the read-only check. The accepted range is 0..99.
     */
    public void setRows(int rows) {
        if (rows >= 0 && rows <= 99) {
            if (this.readOnly) {
                throw new ReadOnlyException(StringLookup.lookup(""));
            }
            this.rows = rows;
            return;
        }
        throw new OutOfRangeException(MessageLookup.lookup(""));
    }

    public int[] getSequence() {
        return this.sequence;
    }

    public void assignSequence(int[] sequence) {
        setSequence(sequence);
    }

    /**
     * Uses the same digit-list rule as setTabStops: leading elements 1..9, last element 0..9,
     * empty allowed, and the argument is cloned before it is stored.
     */
    public void setSequence(int[] sequence) {
        if (sequence == null) {
            throw new ArgumentNullException(StringLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(MessageLookup.lookup(""));
        }
        if (sequence.length == 0) {
            this.sequence = new int[0];
            return;
        }
        int i = sequence.length - 1;
        for (int i2 = 0; i2 < i; i2++) {
            if (sequence[i2] < 1 || sequence[i2] > 9) {
                throw new OutOfRangeException(StringLookup.lookup(""));
            }
        }
        if (sequence[i] < 0 || sequence[i] > 9) {
            throw new OutOfRangeException(MessageLookup.lookup(""));
        }
        this.sequence = (int[]) sequence.clone();
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Accepts 0..4. An out-of-range value throws OutOfRangeException before the read-only flag is
     * consulted.
     */
    public void setLevel(int level) {
        if (level >= 0 && level <= 4) {
            if (this.readOnly) {
                throw new ReadOnlyException(StringLookup.lookup(""));
            }
            this.level = level;
            return;
        }
        throw new OutOfRangeException(MessageLookup.lookup(""));
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        if (note == null) {
            throw new ArgumentNullException(MessageLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(StringLookup.lookup(""));
        }
        this.note = note;
    }

    public int[] getWidths() {
        return this.widths;
    }

    public void assignWidths(int[] widths) {
        setWidths(widths);
    }

    /**
     * Like setTabStops, but with one extra guard that runs after the read-only check: the instance
     * currently held by CultureInfoHolder.getCurrent() is refused with a RuntimeException, even
     * when it is writable.
     */
    public void setWidths(int[] widths) {
        if (widths == null) {
            throw new ArgumentNullException(StringLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(MessageLookup.lookup(""));
        }
        // The shared current instance must not be changed.
        if (this == CultureInfoHolder.getCurrent().get()) {
            throw new RuntimeException(StringLookup.lookup(""));
        }
        // This point is reached only after the null, read-only and shared-instance guards have all
        // passed.
        if (widths.length == 0) {
            this.widths = new int[0];
            return;
        }
        int i = widths.length - 1;
        for (int i2 = 0; i2 < i; i2++) {
            if (widths[i2] < 1 || widths[i2] > 9) {
                throw new OutOfRangeException(MessageLookup.lookup(""));
            }
        }
        if (widths[i] < 0 || widths[i] > 9) {
            throw new OutOfRangeException(StringLookup.lookup(""));
        }
        this.widths = (int[]) widths.clone();
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        if (title == null) {
            throw new ArgumentNullException(StringLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(MessageLookup.lookup(""));
        }
        this.title = title;
    }

    public String getFootnote() {
        return this.footnote;
    }

    public void setFootnote(String footnote) {
        if (footnote == null) {
            throw new ArgumentNullException(MessageLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(StringLookup.lookup(""));
        }
        this.footnote = footnote;
    }

    public void setSuffix(String suffix) {
        if (suffix == null) {
            throw new ArgumentNullException(StringLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(MessageLookup.lookup(""));
        }
        this.suffix = suffix;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        if (description == null) {
            throw new ArgumentNullException(MessageLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(StringLookup.lookup(""));
        }
        this.description = description;
    }

    public String getCaption() {
        return this.caption;
    }

    public void setCaption(String caption) {
        if (caption == null) {
            throw new ArgumentNullException(StringLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(MessageLookup.lookup(""));
        }
        this.caption = caption;
    }

    public String getFooter() {
        return this.footer;
    }

    public void setFooter(String footer) {
        if (footer == null) {
            throw new ArgumentNullException(MessageLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(StringLookup.lookup(""));
        }
        this.footer = footer;
    }

    /**
     * Hands out a clone, so callers can't alter the stored table through the returned array.
     */
    public String[] getNames() {
        return (String[]) this.names.clone();
    }

    /**
     * The array must have exactly 10 entries, and each must pass StringUtils.isEmpty as false.
     * Size and content are checked before anything is stored, so a rejected call leaves the old
     * table in place. The stored table is a clone of the argument.
     */
    public void setNames(String[] names) {
        if (names == null) {
            throw new ArgumentNullException("");
        }
        if (names.length != 10) {
            throw new ArgumentException(MessageLookup.lookup(""));
        }
        // A single empty entry anywhere in the ten rejects the whole array.
        for (String str : names) {
            if (StringUtils.isEmpty(str)) {
                throw new ArgumentException(StringLookup.lookup(""));
            }
        }
        this.names = (String[]) names.clone();
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        if (label == null) {
            throw new ArgumentNullException(MessageLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(StringLookup.lookup(""));
        }
        this.label = label;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public void setPrefix(String prefix) {
        if (prefix == null) {
            throw new ArgumentNullException(StringLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(MessageLookup.lookup(""));
        }
        this.prefix = prefix;
    }

    public int getDirection() {
        return this.direction;
    }

    /**
     * Accepts 0..2. The range is checked before the read-only flag.
     */
    public void setDirection(int direction) {
        if (direction >= 0 && direction <= 2) {
            if (this.readOnly) {
                throw new ReadOnlyException(MessageLookup.lookup(""));
            }
            this.direction = direction;
            return;
        }
        throw new OutOfRangeException(StringLookup.lookup(""));
    }

    public int getAlignment() {
        return this.alignment;
    }

    /**
     * Accepts 0..2, checking the range first and the read-only flag second.
     */
    public void setAlignment(int alignment) {
        if (alignment >= 0 && alignment <= 2) {
            if (this.readOnly) {
                throw new ReadOnlyException(StringLookup.lookup(""));
            }
            this.alignment = alignment;
            return;
        }
        throw new OutOfRangeException(MessageLookup.lookup(""));
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        if (comment == null) {
            throw new ArgumentNullException(StringLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(MessageLookup.lookup(""));
        }
        this.comment = comment;
    }

    public int getMode() {
        return this.mode;
    }

    /**
     * Accepts 0..3. For example, setMode(4) throws OutOfRangeException whether or not the instance
     * is frozen.
     */
    public void setMode(int mode) {
        if (mode >= 0 && mode <= 3) {
            if (this.readOnly) {
                throw new ReadOnlyException(MessageLookup.lookup(""));
            }
            this.mode = mode;
            return;
        }
        throw new OutOfRangeException(StringLookup.lookup(""));
    }

    public int getFlags() {
        return this.flags;
    }

    /**
     * Accepts 0..15, the values that fit in four bits. The range is checked before the read-only
     * flag.
     */
    public void setFlags(int flags) {
        if (flags >= 0 && flags <= 15) {
            if (this.readOnly) {
                throw new ReadOnlyException(MessageLookup.lookup(""));
            }
            this.flags = flags;
            return;
        }
        throw new OutOfRangeException(StringLookup.lookup(""));
    }

    public int getMargin() {
        return this.margin;
    }

    /**
     * Accepts 0..99, with the range checked before the read-only flag.
     */
    public void setMargin(int margin) {
        if (margin >= 0 && margin <= 99) {
            if (this.readOnly) {
                throw new ReadOnlyException(MessageLookup.lookup(""));
            }
            this.margin = margin;
            return;
        }
        throw new OutOfRangeException(StringLookup.lookup(""));
    }

    public String getHeader() {
        return this.header;
    }

    public void setHeader(String header) {
        if (header == null) {
            throw new ArgumentNullException(MessageLookup.lookup(""));
        }
        if (this.readOnly) {
            throw new ReadOnlyException(StringLookup.lookup(""));
        }
        this.header = header;
    }

    public int getScale() {
        return this.scale;
    }

    /**
     * Has no range or read-only check, unlike the other int setters.
     */
    public void setScale(int scale) {
        this.scale = scale;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof TableFormat)) {
            return false;
        }
        TableFormat otherTable = (TableFormat) obj;
        return otherTable.getType() == getType() && otherTable.getWidth() == getWidth() && StringUtils.equalsNullable(otherTable.getHeading(), getHeading()) && StringUtils.equalsNullable(otherTable.getSummary(), getSummary()) && Arrays.equals(otherTable.getTabStopsCopy(), getTabStopsCopy()) && otherTable.getFlags() == getFlags() && otherTable.getMode() == getMode() && StringUtils.equalsNullable(otherTable.getComment(), getComment()) && StringUtils.equalsNullable(otherTable.getPrefix(), getPrefix()) && StringUtils.equalsNullable(otherTable.getHeader(), getHeader()) && StringUtils.equalsNullable(otherTable.getTitle(), getTitle()) && otherTable.getRows() == getRows() && StringUtils.equalsNullable(otherTable.getFooter(), getFooter()) && StringUtils.equalsNullable(otherTable.getDescription(), getDescription()) && Arrays.equals(otherTable.getSequenceCopy(), getSequenceCopy()) && otherTable.getLevel() == getLevel() && otherTable.getMargin() == getMargin() && StringUtils.equalsNullable(otherTable.getNote(), getNote()) && StringUtils.equalsNullable(otherTable.getSeparator(), getSeparator()) && Arrays.equals(otherTable.getWidthsCopy(), getWidthsCopy()) && otherTable.getDirection() == getDirection() && otherTable.getAlignment() == getAlignment() && StringUtils.equalsNullable(otherTable.getFootnote(), getFootnote()) && StringUtils.equalsNullable(otherTable.getSuffix(), getSuffix()) && StringUtils.equalsNullable(otherTable.getCaption(), getCaption()) && StringUtils.equalsNullable(otherTable.getLabel(), getLabel()) && Arrays.deepEquals(otherTable.getNames(), getNames()) && otherTable.getScale() == getScale();
    }

    @Override
    public int hashCode() {
        return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31
                * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31
                * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (this.readOnly ? 1 : 0) + this.width)
                + (this.heading != null ? this.heading.hashCode() : 0)) + (this.summary != null ? this.summary.hashCode() : 0))
                + (this.tabStops != null ? Arrays.hashCode(this.tabStops) : 0)) + this.flags) + this.mode)
                + (this.comment != null ? this.comment.hashCode() : 0)) + (this.prefix != null ? this.prefix.hashCode() : 0))
                + (this.header != null ? this.header.hashCode() : 0)) + (this.title != null ? this.title.hashCode() : 0)) + this.rows)
                + (this.footer != null ? this.footer.hashCode() : 0)) + (this.description != null ? this.description.hashCode() : 0))
                + (this.sequence != null ? Arrays.hashCode(this.sequence) : 0)) + this.level) + this.margin)
                + (this.note != null ? this.note.hashCode() : 0)) + (this.separator != null ? this.separator.hashCode() : 0))
                + (this.widths != null ? Arrays.hashCode(this.widths) : 0)) + this.direction) + this.alignment)
                + (this.footnote != null ? this.footnote.hashCode() : 0)) + (this.suffix != null ? this.suffix.hashCode() : 0))
                + (this.caption != null ? this.caption.hashCode() : 0)) + (this.label != null ? this.label.hashCode() : 0))
                + (this.names != null ? Arrays.hashCode(this.names) : 0)) + this.scale) + this.type;
    }

    /**
     * Clones the current array on each call. equals relies on this so that comparing never hands
     * the stored array to the other instance.
     */
    public int[] getTabStopsCopy() {
        return (int[]) getTabStops().clone();
    }

    public int[] getWidthsCopy() {
        return (int[]) getWidths().clone();
    }

    public int[] getSequenceCopy() {
        return (int[]) getSequence().clone();
    }

    /**
     * Builds the copy with the filter constructor for the same type, so the registry is consulted
     * again for non-127 types before the fields are overwritten. The digit arrays and the name
     * table are cloned, while strings are shared because they are immutable. The copy starts
     * writable.
     */
    public Object copyFields() {
        TableFormat tableFormat = new TableFormat(getType(), false);
        tableFormat.width = this.width;
        tableFormat.heading = this.heading;
        tableFormat.summary = this.summary;
        tableFormat.tabStops = (int[]) this.tabStops.clone();
        tableFormat.flags = this.flags;
        tableFormat.mode = this.mode;
        tableFormat.comment = this.comment;
        tableFormat.prefix = this.prefix;
        tableFormat.header = this.header;
        tableFormat.title = this.title;
        tableFormat.rows = this.rows;
        tableFormat.footer = this.footer;
        tableFormat.description = this.description;
        tableFormat.sequence = (int[]) this.sequence.clone();
        tableFormat.level = this.level;
        tableFormat.margin = this.margin;
        tableFormat.note = this.note;
        tableFormat.separator = this.separator;
        tableFormat.widths = (int[]) this.widths.clone();
        tableFormat.direction = this.direction;
        tableFormat.alignment = this.alignment;
        tableFormat.footnote = this.footnote;
        tableFormat.suffix = this.suffix;
        tableFormat.caption = this.caption;
        tableFormat.label = this.label;
        tableFormat.names = (String[]) this.names.clone();
        return tableFormat;
    }

    /**
     * Leaves the argument untouched. deepClone produces a writable copy, which is then frozen, so
     * the result can't be changed through its setters.
     */
    public static TableFormat readOnlyCopy(TableFormat tableFormat) {
        TableFormat clonedFormat = (TableFormat) tableFormat.deepClone();
        clonedFormat.readOnly = true;
        return clonedFormat;
    }

    @Override
    public Object adaptTo(TypeInfo targetType) {
        if (targetType.isSameTypeAs(TypeUtils.toType(TableFormat.class))) {
            return this;
        }
        return null;
    }

    /**
     * A CultureInfoHolder yields the instance it holds, and a TableFormat is returned as it is,
     * without being copied or frozen. A null source or any other kind falls through to
     * createReadOnly.
     */
    public static TableFormat fromSource(FormatSource source) {
        if (source != null) {
            if (source instanceof CultureInfoHolder) {
                return ((CultureInfoHolder) source).get();
            }
            if (source instanceof TableFormat) {
                return (TableFormat) source;
            }
        }
        return createReadOnly();
    }

    /**
     * Deep-clones the instance held by the current CultureInfoHolder and freezes the clone. Later
     * changes to the shared instance therefore don't reach the result.
     */
    public static TableFormat createReadOnly() {
        TableFormat tableFormat = (TableFormat) CultureInfoHolder.getCurrent().get().deepClone();
        tableFormat.readOnly = true;
        return tableFormat;
    }

    public static TableFormat createDefault() {
        // Yields a writable instance filled with the type-127 defaults.
        return new TableFormat(false);
    }

    public TableFormat() {
        this(false);
    }

    /**
     * Always uses type 127, so the registry is never consulted on this path.
     */
    public TableFormat(boolean readOnly) {
        this(127, readOnly);
    }

    /**
     * Takes only the proxy's type and is always writable. For any type other than 127 the registry
     * lookup runs, and a read-only record makes this constructor throw.
     */
    public TableFormat(CultureInfoHolder proxy) {
        this(proxy.getType(), false);
    }
}
