/*
 * Turns one entry of a sheet of LpStd records into a node that can style a document. read fills
 * the node's kind, flag and names from the entry's code fields, resolves up to three
 * cross-references into the sheet's items as text parts, and attaches a spec, body and picture
 * from the entry's raw properties. The apply methods then push those parts onto a Parent, first
 * recursing into the node that link names in common's field map. The static charNames table,
 * shared by every instance, turns numeric codes into names for readText and lookupName, and
 * getParts and getProperties expose the fields as ordered lists.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * Meets the Node2 contract through getParts and getProperties, which report fields by value in a
 * fixed order. A node is built either through the three-argument constructor for a field of a
 * document, or empty and then filled by read.
 */
public class FieldNode implements Node2
{
    /**
     * Set by read from the source type code: 1 gives Paragraph, 2 Section, 3 Table and 4 Shape;
     * any other code leaves whatever value was already here, null on a fresh node.
     */
    private CommonKind kind;
    /**
     * read sets this to a true Flag only when the entry's code is neither Number31 nor Number95,
     * which is the exact complement of the case where readText takes stored bytes instead of a
     * table name.
     */
    private Flag flag;
    private Decorator decorator;
    private Flag flagB;
    private Successor successor;
    private Flag flagC;
    private Flag flagD;
    /**
     * Shared, mutable code-to-name table filled once by the static block; readText and lookupName
     * both read it, so an entry added at run time changes their results for every node.
     */
    public static Hashtable charNames = new Hashtable();
    /**
     * Trimmed text of the sheet item named by the other-reference index, set by read only when
     * that reference exists and is in range.
     */
    private TextPart leftText;
    /**
     * Untrimmed result of readText for the entry itself, whereas name keeps the space-stripped
     * form.
     */
    private TextPart text;
    private EndNode endNode;
    private FieldSpec spec;
    private FieldData data;
    /**
     * Trimmed text of the sheet item named by the first reference; its key is what every apply
     * method looks up in common's field map to reach a linked node.
     */
    private TextPart link;
    private Flag flagE;
    /**
     * Space-stripped text of the entry, set by read or setName; getParts reports it second.
     */
    private String name;
    private Flag flagF;
    private Holder holder;
    private Flag flagG;
    private Flag flagH;
    private FieldBody body;
    /**
     * Trimmed text of the sheet item named by the second reference; unlike link, no 4095 value is
     * excluded, only the range check applies.
     */
    private TextPart zeroText;
    private PictureNode picture;
    private TextPart altText;
    /**
     * Only the three-argument constructor sets this and range and context; read never touches
     * them.
     */
    private com.zennonex.com.spire.doc.fields.Field fieldStart;
    private Span range;
    /**
     * May be null; hasContext tells callers whether getFieldHandler can be called.
     */
    private FieldContext context;

    /**
     * Leaves every field null, so the node carries nothing until read or the setters fill it.
     */
    public FieldNode()
    {
    }

    /** A node for a field of a document: its start mark, its code range and the scan context or null. */
    public FieldNode(com.zennonex.com.spire.doc.fields.Field fieldStart, Span range, FieldContext context)
    {
        this.fieldStart = fieldStart;
        this.range = range;
        this.context = context;
    }

    /**
     * Callers should check this before getFieldHandler, which dereferences context and throws
     * NullPointerException when it is null.
     */
    public boolean hasContext()
    {
        return this.context != null;
    }

    public FieldContext getContext()
    {
        return this.context;
    }

    public FieldHandler getFieldHandler()
    {
        return this.context.getFieldHandler();
    }

    public com.zennonex.com.spire.doc.fields.Field getFieldStart()
    {
        return this.fieldStart;
    }

    /** The range of the field's code; the node holds one range, index 0. */
    public Span getRange(int index)
    {
        // Any index other than 0 throws, so valid indices are exactly {0}; range itself may still
        // be null on a node built with the no-arg constructor.
        if (index != 0) {
            throw new IndexOutOfBoundsException("index");
        }
        return this.range;
    }

    public void setFlag(Flag value)
    {
        this.flag = value;
    }

    public void setSuccessor(Successor value)
    {
        this.successor = value;
    }

    public void setSpec(FieldSpec value)
    {
        this.spec = value;
    }

    public CommonKind getKind()
    {
        return this.kind;
    }

    /**
     * Gives the table name for id, or the decimal form of id when the table has none. Ids 92 and
     * 93 and everything above 266 have no entry, so lookupName(92) returns "92" and
     * lookupName(300) returns "300".
     */
    public static String lookupName(int id)
    {
        String s = null;
        if ((s = (String) FieldNode.charNames.get(id)) == null) {
            return Integer.toString(id);
        }
        return s;
    }

    public Successor getSuccessor()
    {
        return this.successor;
    }

    /**
     * Applies to parent, in order, the linked node's successors, then this node's successor, then
     * the end node's successor, so a later step can override an earlier one.
     */
    public void applyParent(final Parent parent, final com.zennonex.com.spire.doc.packages.Common common)
    {
        // The link is followed only when its key is present in common's field map; a link with no
        // matching node is skipped silently rather than failing.
        if (this.link != null && common.getFieldMap().containsKey(this.link.getKey())) {
            ((FieldNode) common.getFieldMap().get(this.link.getKey())).applyParent(parent, common);
        }
        if (this.getSuccessor() != null) {
            this.getSuccessor().apply(parent);
        }
        // Both the end node and its successor must be non-null; an end node without a successor
        // adds nothing here.
        if (this.endNode != null && this.endNode.getSuccessor() != null) {
            this.endNode.getSuccessor().apply(parent);
        }
    }

    /**
     * Styles parent from the linked node first, then from spec, body, picture and the end node in
     * that order; only the linked node and the picture receive specific_attribute, the others
     * style by parent and common alone.
     */
    public void applyAttribute(final Parent parent, final com.zennonex.com.spire.doc.packages.Common common, final String specific_attribute)
    {
        if (this.link != null && common.getFieldMap().containsKey(this.link.getKey())) {
            ((FieldNode) common.getFieldMap().get(this.link.getKey())).applyAttribute(parent, common, specific_attribute);
        }
        if (this.spec != null) {
            this.spec.applyStyle(parent, common);
        }
        if (this.body != null) {
            this.body.applyStyle(parent, common);
        }
        if (this.picture != null) {
            this.picture.applyAttribute(parent, common, specific_attribute);
        }
        if (this.endNode != null) {
            this.endNode.applyStyle(parent, common);
        }
    }

    public void setKind(CommonKind value)
    {
        this.kind = value;
    }

    /**
     * Applies the table-cell-aware parts: the linked node first, then the picture's two halves,
     * then decorator, then the end node's next element, each given the same table, row and cell.
     */
    public void applyTableCell(final Parent parent, final com.zennonex.com.spire.doc.packages.Common common, final Table2 tbl, final Row tr, final Cell cell)
    {
        if (this.link != null && common.getFieldMap().containsKey(this.link.getKey())) {
            ((FieldNode) common.getFieldMap().get(this.link.getKey())).applyTableCell(parent, common, tbl, tr, cell);
        }
        // The picture's first part receives only parent while its second part receives the full
        // cell context; either half may be null and is then skipped.
        if (this.picture != null) {
            if (this.picture.getFirst() != null) {
                this.picture.getFirst().apply(parent);
            }
            if (this.picture.getSecond() != null) {
                this.picture.getSecond().apply(parent, common, tbl, tr, cell);
            }
        }
        if (this.decorator != null) {
            this.decorator.apply(parent, common, tbl, tr, cell);
        }
        // Uses the end node's next element here, whereas applyParent uses its successor, so the
        // two walks reach different objects.
        if (this.endNode != null && this.endNode.getNext() != null) {
            this.endNode.getNext().apply(parent, common, tbl, tr, cell);
        }
    }

    public TextPart getLink()
    {
        return this.link;
    }

    /**
     * Derives an entry's display text from its code value, masked to the low 16 bits so it reads
     * as non-negative; for example 0x1002F masks to 47. Codes Number95 and Number31 take their
     * text from the stored string bytes through AsciiDecoder; every other code takes its name from
     * charNames.
     */
    public static String readText(final LpStd lpStd)
    {
        String s = "";
        if (CharCodes.getCode(lpStd.getPapx().getSprm().getFields().getCodeValue() & 0xFFFF) == CharCodes.Number95 || CharCodes.getCode(lpStd.getPapx().getSprm().getFields().getCodeValue() & 0xFFFF) == CharCodes.Number31) {
            // When the stored bytes are null or have length zero, s keeps its initial value and no
            // decoding is tried.
            if (lpStd.getPapx().getSprmText().getStringData().getBytes() != null && lpStd.getPapx().getSprmText().getStringData().getBytes().length > 0) {
                s = AsciiDecoder.getInstance().decodeBytesToString(lpStd.getPapx().getSprmText().getStringData().getBytes());
            }
        }
        else if ((s = (String) FieldNode.charNames.get(lpStd.getPapx().getSprm().getFields().getCodeValue() & 0xFFFF)) == null) {
            // Reached only when the masked code has no table entry; this prints the unmasked
            // value, so any bits above the low 16 stay in the text.
            s = Integer.toString(lpStd.getPapx().getSprm().getFields().getCodeValue());
        }
        return s;
    }

    @Override
    public Part[] getParts()
    {
        // Three parts in fixed order: kind, name, flag; each is added even when its field is null.
        final ArrayList list = new ArrayList();
        final Class<Part> componentType = Part.class;
        msArrayList.add(list, new Part("", this.kind));
        msArrayList.add(list, new Part("", this.name));
        msArrayList.add(list, new Part("", this.flag));
        return (Part[]) msArrayList.toArray(list, componentType);
    }

    @Override
    public Property[] getProperties()
    {
        // Twenty properties in a fixed order, text parts first, then the seven flags, then holder,
        // spec, body, picture, successor, decorator and endNode; null fields are still added, so
        // the array length is always twenty.
        final ArrayList list = new ArrayList();
        final Class<Property> componentType = Property.class;
        msArrayList.add(list, new Property("", this.text));
        msArrayList.add(list, new Property(Encoding.decodeString(""), this.altText));
        msArrayList.add(list, new Property(AnsiEncoding.decodeString(""), this.data));
        msArrayList.add(list, new Property(Encoding.decodeString(""), this.link));
        msArrayList.add(list, new Property(AnsiEncoding.decodeString(""), this.zeroText));
        msArrayList.add(list, new Property("", this.leftText));
        msArrayList.add(list, new Property(Encoding.decodeString(""), this.flagH));
        msArrayList.add(list, new Property("", this.flagD));
        msArrayList.add(list, new Property(AnsiEncoding.decodeString(""), this.flagC));
        msArrayList.add(list, new Property("", this.flagF));
        msArrayList.add(list, new Property(Encoding.decodeString(""), this.flagE));
        msArrayList.add(list, new Property(AnsiEncoding.decodeString(""), this.flagG));
        msArrayList.add(list, new Property(Encoding.decodeString(""), this.flagB));
        msArrayList.add(list, new Property("", this.holder));
        msArrayList.add(list, new Property("", this.spec));
        msArrayList.add(list, new Property("", this.body));
        msArrayList.add(list, new Property("", this.picture));
        msArrayList.add(list, new Property("", this.successor));
        msArrayList.add(list, new Property("", this.decorator));
        msArrayList.add(list, new Property("", this.endNode));
        return (Property[]) msArrayList.toArray(list, componentType);
    }

    /**
     * Fills this node from lpStd, resolving reference indices against sheet's items and building
     * parts within document. Fields are only ever assigned, never cleared, so reading into a node
     * that was already filled keeps earlier values wherever a condition now fails. Any Exception
     * from the part initialisers propagates to the caller.
     */
    public void read(final Document document, final Sheet sheet, final LpStd lpStd) throws Exception
    {
        LpStd std;
        // the source type code selects the kind of this entry
        switch (lpStd.getPapx().getSprmSource().getTypeCode()) {
            // Sets Paragraph and leaves the loop on its first pass, so this case behaves like the
            // plain cases below.
            case 1:
                while (true) {
                    if (0 == 0) {
                        this.kind = CommonKind.Paragraph;
                        std = lpStd;
                        break;
                    }
                }
                break;
            case 2:
                this.kind = CommonKind.Section;
                std = lpStd;
                break;
            case 3:
                this.kind = CommonKind.Table;
                std = lpStd;
                break;
            // Has no break: after setting Shape it runs the default branch, which only assigns
            // std.
            case 4:
                this.kind = CommonKind.Shape;
            // Codes outside 1 to 4 leave kind untouched; std refers to lpStd in every branch, so
            // the checks below read the same code value through either name.
            default:
                std = lpStd;
                break;
        }
        // The opposite of readText's stored-text test, so flag marks entries whose text came from
        // the name table instead of stored bytes.
        if (CharCodes.getCode(std.getPapx().getSprm().getFields().getCodeValue() & 0xFFFF) != CharCodes.Number31 && CharCodes.getCode(lpStd.getPapx().getSprm().getFields().getCodeValue() & 0xFFFF) != CharCodes.Number95) {
            this.flag = new Flag(true);
        }
        // name and text are both computed from lpStd's own code; name also has its spaces removed,
        // text keeps them.
        this.name = readTextTrimmed(lpStd);
        this.text = new TextPart(readText(lpStd));
        // The first reference is masked to 16 bits, so it is never negative and the size check
        // bounds it fully; the value 4095 means no link, even when the sheet holds more than 4095
        // items.
        if ((lpStd.getPapx().getSprm().getFields().getFirstRef() & 0xFFFF) != 4095 && (lpStd.getPapx().getSprm().getFields().getFirstRef() & 0xFFFF) < sheet.getItems().size()) {
            this.link = new TextPart(readTextTrimmed((LpStd) sheet.getItems().get(lpStd.getPapx().getSprm().getFields().getFirstRef() & 0xFFFF)));
        }
        // Only the upper bound is checked for the second reference; any masked value below the
        // item count names an item.
        if ((lpStd.getPapx().getSprm().getFields().getSecondRef() & 0xFFFF) < sheet.getItems().size()) {
            this.zeroText = new TextPart(readTextTrimmed((LpStd) sheet.getItems().get(lpStd.getPapx().getSprm().getFields().getSecondRef() & 0xFFFF)));
        }
        // The other reference must report hasRef before its index is used; its index is compared
        // with the item count but is not masked.
        if (lpStd.getPapx().getSprm().getOther().hasRef() && lpStd.getPapx().getSprm().getOther().getRef().getIndex() < sheet.getItems().size()) {
            this.leftText = new TextPart(readTextTrimmed((LpStd) sheet.getItems().get(lpStd.getPapx().getSprm().getOther().getRef().getIndex())));
        }
        // Each of the three flag bits sets its own field to a true Flag; a clear bit leaves the
        // field as it was.
        if (lpStd.getPapx().getSprm().getFields().getFlags().isA()) {
            this.flagF = new Flag(true);
        }
        if (lpStd.getPapx().getSprm().getFields().getFlags().isB()) {
            this.flagD = new Flag(true);
        }
        if (lpStd.getPapx().getSprm().getFields().getFlags().isC()) {
            this.flagC = new Flag(true);
        }
        PictureField pictureField;
        // Raw properties are searched in precedence: picture, then other, then hyperlink, then
        // unknown field; only the first kind found is used, so an entry with both a picture and a
        // hyperlink field gets the picture treatment.
        if ((pictureField = Lookup.getFirst(lpStd.getPapx().getSprmSource().getRawProps(), PictureField.class)) != null) {
            (this.spec = new FieldSpec()).init(document, pictureField.getAttrs().getHeader().getSourceBytes(), pictureField.getAttrs().getHeader().getSize() & 0xFFFF, null, null, -1);
            (this.body = new FieldBody()).init(document, pictureField.getTarget().getRef().getPath(), true, pictureField.getAttrs().getHeader().getSize());
        }
        else {
            final OtherField otherField;
            // An other field yields only a body, with 65535 passed as its size in place of a
            // header size.
            if ((otherField = Lookup.getFirst(lpStd.getPapx().getSprmSource().getRawProps(), OtherField.class)) != null) {
                (this.body = new FieldBody()).init(document, otherField.getTarget().getRef().getPath(), true, 65535);
            }
            else {
                final HyperlinkField hyperlinkField;
                // A hyperlink field builds all three parts: spec and body from its header and
                // target path as for a picture, plus a picture node from its data value.
                if ((hyperlinkField = Lookup.getFirst(lpStd.getPapx().getSprmSource().getRawProps(), HyperlinkField.class)) != null) {
                    (this.spec = new FieldSpec()).init(document, hyperlinkField.getAttrs().getHeader().getSourceBytes(), hyperlinkField.getAttrs().getHeader().getSize() & 0xFFFF, null, null, -1);
                    (this.body = new FieldBody()).init(document, hyperlinkField.getTarget().getRef().getPath(), true, hyperlinkField.getAttrs().getHeader().getSize());
                    (this.picture = new PictureNode()).init(document, hyperlinkField.getData().getBody2().getValue());
                }
                else {
                    final UnknownField specField;
                    // An unknown field yields only a spec; when no kind matches, spec, body and
                    // picture keep their earlier values.
                    if ((specField = Lookup.getFirst(lpStd.getPapx().getSprmSource().getRawProps(), UnknownField.class)) != null) {
                        (this.spec = new FieldSpec()).init(document, specField.getAttrs().getHeader().getSourceBytes(), specField.getAttrs().getHeader().getSize() & 0xFFFF, null, null, -1);
                    }
                }
            }
        }
    }

    public void setBody(FieldBody value)
    {
        this.body = value;
    }

    public void setLink(TextPart value)
    {
        this.link = value;
    }

    public FieldBody getBody()
    {
        return this.body;
    }

    /**
     * readText with every space character removed; used for name and for the texts of referenced
     * sheet items, so a link key has no spaces.
     */
    public static String readTextTrimmed(final LpStd lpStd)
    {
        return readText(lpStd).replace(" ", "").replace("", "");
    }

    public FieldSpec getSpec()
    {
        return this.spec;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String value)
    {
        this.name = value;
    }

    public Flag getFlag()
    {
        return this.flag;
    }

    static {
        // Fills the shared table once per class load with ids 0 to 266, 265 entries in all; ids
        // not added make readText and lookupName fall back to the numeric form.
        FieldNode.charNames.addItem(0, "");
        FieldNode.charNames.addItem(1, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(2, Encoding.decodeString(""));
        FieldNode.charNames.addItem(3, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(4, Encoding.decodeString(""));
        FieldNode.charNames.addItem(5, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(6, Encoding.decodeString(""));
        FieldNode.charNames.addItem(7, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(8, Encoding.decodeString(""));
        FieldNode.charNames.addItem(9, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(10, Encoding.decodeString(""));
        FieldNode.charNames.addItem(11, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(12, Encoding.decodeString(""));
        FieldNode.charNames.addItem(13, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(14, Encoding.decodeString(""));
        FieldNode.charNames.addItem(15, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(16, Encoding.decodeString(""));
        FieldNode.charNames.addItem(17, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(18, Encoding.decodeString(""));
        FieldNode.charNames.addItem(19, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(20, Encoding.decodeString(""));
        FieldNode.charNames.addItem(21, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(22, Encoding.decodeString(""));
        FieldNode.charNames.addItem(23, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(24, Encoding.decodeString(""));
        FieldNode.charNames.addItem(25, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(26, Encoding.decodeString(""));
        FieldNode.charNames.addItem(27, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(28, Encoding.decodeString(""));
        FieldNode.charNames.addItem(29, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(30, Encoding.decodeString(""));
        // Ids 0, 31, 34, 62, 76 and 180 store a literal directly instead of a decoded value.
        FieldNode.charNames.addItem(31, "");
        FieldNode.charNames.addItem(32, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(33, Encoding.decodeString(""));
        FieldNode.charNames.addItem(34, "");
        FieldNode.charNames.addItem(35, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(36, Encoding.decodeString(""));
        FieldNode.charNames.addItem(37, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(38, Encoding.decodeString(""));
        FieldNode.charNames.addItem(39, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(40, Encoding.decodeString(""));
        FieldNode.charNames.addItem(41, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(42, Encoding.decodeString(""));
        FieldNode.charNames.addItem(43, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(44, Encoding.decodeString(""));
        FieldNode.charNames.addItem(45, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(46, Encoding.decodeString(""));
        FieldNode.charNames.addItem(47, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(48, Encoding.decodeString(""));
        FieldNode.charNames.addItem(49, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(50, Encoding.decodeString(""));
        FieldNode.charNames.addItem(51, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(52, Encoding.decodeString(""));
        FieldNode.charNames.addItem(53, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(54, Encoding.decodeString(""));
        FieldNode.charNames.addItem(55, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(56, Encoding.decodeString(""));
        FieldNode.charNames.addItem(57, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(58, Encoding.decodeString(""));
        FieldNode.charNames.addItem(59, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(60, Encoding.decodeString(""));
        FieldNode.charNames.addItem(61, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(62, "");
        FieldNode.charNames.addItem(63, Encoding.decodeString(""));
        FieldNode.charNames.addItem(64, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(65, Encoding.decodeString(""));
        FieldNode.charNames.addItem(66, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(67, Encoding.decodeString(""));
        FieldNode.charNames.addItem(68, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(69, Encoding.decodeString(""));
        FieldNode.charNames.addItem(70, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(71, Encoding.decodeString(""));
        FieldNode.charNames.addItem(72, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(73, Encoding.decodeString(""));
        FieldNode.charNames.addItem(74, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(75, Encoding.decodeString(""));
        FieldNode.charNames.addItem(76, "");
        FieldNode.charNames.addItem(77, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(78, Encoding.decodeString(""));
        FieldNode.charNames.addItem(79, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(80, Encoding.decodeString(""));
        FieldNode.charNames.addItem(81, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(82, Encoding.decodeString(""));
        FieldNode.charNames.addItem(83, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(84, Encoding.decodeString(""));
        FieldNode.charNames.addItem(85, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(86, Encoding.decodeString(""));
        FieldNode.charNames.addItem(87, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(88, Encoding.decodeString(""));
        FieldNode.charNames.addItem(89, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(90, Encoding.decodeString(""));
        FieldNode.charNames.addItem(91, AnsiEncoding.decodeString(""));
        // Ids 92 and 93 are not added, so codes 92 and 93 print as numbers.
        FieldNode.charNames.addItem(94, Encoding.decodeString(""));
        FieldNode.charNames.addItem(95, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(96, Encoding.decodeString(""));
        FieldNode.charNames.addItem(97, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(98, Encoding.decodeString(""));
        FieldNode.charNames.addItem(99, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(100, Encoding.decodeString(""));
        FieldNode.charNames.addItem(101, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(102, Encoding.decodeString(""));
        FieldNode.charNames.addItem(103, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(104, Encoding.decodeString(""));
        FieldNode.charNames.addItem(105, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(106, Encoding.decodeString(""));
        FieldNode.charNames.addItem(107, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(108, Encoding.decodeString(""));
        FieldNode.charNames.addItem(109, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(110, Encoding.decodeString(""));
        FieldNode.charNames.addItem(111, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(112, Encoding.decodeString(""));
        FieldNode.charNames.addItem(113, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(114, Encoding.decodeString(""));
        FieldNode.charNames.addItem(115, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(116, Encoding.decodeString(""));
        FieldNode.charNames.addItem(117, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(118, Encoding.decodeString(""));
        FieldNode.charNames.addItem(119, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(120, Encoding.decodeString(""));
        FieldNode.charNames.addItem(121, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(122, Encoding.decodeString(""));
        FieldNode.charNames.addItem(123, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(124, Encoding.decodeString(""));
        FieldNode.charNames.addItem(125, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(126, Encoding.decodeString(""));
        FieldNode.charNames.addItem(127, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(128, Encoding.decodeString(""));
        FieldNode.charNames.addItem(129, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(130, Encoding.decodeString(""));
        FieldNode.charNames.addItem(131, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(132, Encoding.decodeString(""));
        FieldNode.charNames.addItem(133, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(134, Encoding.decodeString(""));
        FieldNode.charNames.addItem(135, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(136, Encoding.decodeString(""));
        FieldNode.charNames.addItem(137, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(138, Encoding.decodeString(""));
        FieldNode.charNames.addItem(139, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(140, Encoding.decodeString(""));
        FieldNode.charNames.addItem(141, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(142, Encoding.decodeString(""));
        FieldNode.charNames.addItem(143, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(144, Encoding.decodeString(""));
        FieldNode.charNames.addItem(145, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(146, Encoding.decodeString(""));
        FieldNode.charNames.addItem(147, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(148, Encoding.decodeString(""));
        FieldNode.charNames.addItem(149, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(150, Encoding.decodeString(""));
        FieldNode.charNames.addItem(151, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(152, Encoding.decodeString(""));
        FieldNode.charNames.addItem(153, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(154, Encoding.decodeString(""));
        FieldNode.charNames.addItem(155, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(156, Encoding.decodeString(""));
        FieldNode.charNames.addItem(157, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(158, Encoding.decodeString(""));
        FieldNode.charNames.addItem(159, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(160, Encoding.decodeString(""));
        FieldNode.charNames.addItem(161, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(162, Encoding.decodeString(""));
        FieldNode.charNames.addItem(163, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(164, Encoding.decodeString(""));
        FieldNode.charNames.addItem(165, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(166, Encoding.decodeString(""));
        FieldNode.charNames.addItem(167, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(168, Encoding.decodeString(""));
        FieldNode.charNames.addItem(169, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(170, Encoding.decodeString(""));
        FieldNode.charNames.addItem(171, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(172, Encoding.decodeString(""));
        FieldNode.charNames.addItem(173, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(174, Encoding.decodeString(""));
        FieldNode.charNames.addItem(175, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(176, Encoding.decodeString(""));
        FieldNode.charNames.addItem(177, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(178, Encoding.decodeString(""));
        FieldNode.charNames.addItem(179, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(180, "");
        FieldNode.charNames.addItem(181, Encoding.decodeString(""));
        FieldNode.charNames.addItem(182, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(183, Encoding.decodeString(""));
        FieldNode.charNames.addItem(184, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(185, Encoding.decodeString(""));
        FieldNode.charNames.addItem(186, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(187, Encoding.decodeString(""));
        FieldNode.charNames.addItem(188, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(189, Encoding.decodeString(""));
        FieldNode.charNames.addItem(190, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(191, Encoding.decodeString(""));
        FieldNode.charNames.addItem(192, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(193, Encoding.decodeString(""));
        FieldNode.charNames.addItem(194, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(195, Encoding.decodeString(""));
        FieldNode.charNames.addItem(196, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(197, Encoding.decodeString(""));
        FieldNode.charNames.addItem(198, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(199, Encoding.decodeString(""));
        FieldNode.charNames.addItem(200, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(201, Encoding.decodeString(""));
        FieldNode.charNames.addItem(202, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(203, Encoding.decodeString(""));
        FieldNode.charNames.addItem(204, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(205, Encoding.decodeString(""));
        FieldNode.charNames.addItem(206, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(207, Encoding.decodeString(""));
        FieldNode.charNames.addItem(208, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(209, Encoding.decodeString(""));
        FieldNode.charNames.addItem(210, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(211, Encoding.decodeString(""));
        FieldNode.charNames.addItem(212, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(213, Encoding.decodeString(""));
        FieldNode.charNames.addItem(214, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(215, Encoding.decodeString(""));
        FieldNode.charNames.addItem(216, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(217, Encoding.decodeString(""));
        FieldNode.charNames.addItem(218, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(219, Encoding.decodeString(""));
        FieldNode.charNames.addItem(220, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(221, Encoding.decodeString(""));
        FieldNode.charNames.addItem(222, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(223, Encoding.decodeString(""));
        FieldNode.charNames.addItem(224, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(225, Encoding.decodeString(""));
        FieldNode.charNames.addItem(226, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(227, Encoding.decodeString(""));
        FieldNode.charNames.addItem(228, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(229, Encoding.decodeString(""));
        FieldNode.charNames.addItem(230, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(231, Encoding.decodeString(""));
        FieldNode.charNames.addItem(232, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(233, Encoding.decodeString(""));
        FieldNode.charNames.addItem(234, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(235, Encoding.decodeString(""));
        FieldNode.charNames.addItem(236, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(237, Encoding.decodeString(""));
        FieldNode.charNames.addItem(238, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(239, Encoding.decodeString(""));
        FieldNode.charNames.addItem(240, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(241, Encoding.decodeString(""));
        FieldNode.charNames.addItem(242, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(243, Encoding.decodeString(""));
        FieldNode.charNames.addItem(244, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(245, Encoding.decodeString(""));
        FieldNode.charNames.addItem(246, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(247, Encoding.decodeString(""));
        FieldNode.charNames.addItem(248, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(249, Encoding.decodeString(""));
        FieldNode.charNames.addItem(250, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(251, Encoding.decodeString(""));
        FieldNode.charNames.addItem(252, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(253, Encoding.decodeString(""));
        FieldNode.charNames.addItem(254, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(255, Encoding.decodeString(""));
        FieldNode.charNames.addItem(256, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(257, Encoding.decodeString(""));
        FieldNode.charNames.addItem(258, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(259, Encoding.decodeString(""));
        FieldNode.charNames.addItem(260, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(261, Encoding.decodeString(""));
        FieldNode.charNames.addItem(262, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(263, Encoding.decodeString(""));
        FieldNode.charNames.addItem(264, AnsiEncoding.decodeString(""));
        FieldNode.charNames.addItem(265, Encoding.decodeString(""));
        // The last entry, id 266; any masked code above it has no name and falls back to its
        // number.
        FieldNode.charNames.addItem(266, AnsiEncoding.decodeString(""));
    }
}
