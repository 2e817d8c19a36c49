/*
 * Holds one border definition (style, line width, spacing, shadow flag and RGB colour) decoded
 * from a binary border record, and turns it back into named attributes for output. A byte array of
 * exactly four bytes is unpacked by FixedReader as one packed integer, and any other length is
 * parsed from a stream by BorderDescriptor. Both paths translate the raw border type into a
 * BorderStyle through the shared static valueMap. getAttributes then emits the fields in a fixed
 * order and leaves out the width while it still holds the 4294967295 marker. getChildren reports
 * no child nodes, so the element is described by attributes only.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;
import com.zennonex.com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * Meets Element3 through getAttributes and getChildren; instances stay mutable through the setters
 * and carry no synchronisation.
 */
public class BorderProperties implements Element3
{
    /**
     * Line width as read from the descriptor. The value 4294967295 (0xFFFFFFFF, the largest
     * unsigned 32-bit value) is the not-set marker: both constructors start from it, and
     * getAttributes tests for it before emitting a width.
     */
    private long lineWidth;
    /**
     * Starts as STYLE_138. That default survives only with the no-argument constructor, because
     * the byte-array constructor overwrites it in both branches with the valueMap lookup result.
     */
    private BorderStyle value = BorderStyle.STYLE_138;
    private HintValue hint;
    private SpaceValue space;
    /**
     * Holds 1 or 0 from the descriptor's shadow flag. There is no setter, so only the byte-array
     * constructors fill it, and it stays null after the no-argument one.
     */
    private FlagValue shadow;
    private FlagValue frame;
    /**
     * Only red, green and blue are copied from the descriptor's colour, so no other channel of
     * that colour is kept.
     */
    private Color2 color;

    /**
     * Translates the raw border type code returned by a BorderDescriptor into a BorderStyle. It is
     * public, static and mutable, so every instance reads the same table and a change made
     * anywhere affects all later decoding.
     */
    public static Hashtable valueMap = new Hashtable();

    /**
     * Runs once when the class loads, before any constructor can look up a style, and pairs each
     * AttributeKeys code with the BorderStyle it decodes to.
     */
    static
    {
        valueMap.addItem(AttributeKeys.CODE_D_20, BorderStyle.STYLE_36);
        valueMap.addItem(AttributeKeys.CODE_118, BorderStyle.STYLE_102);
        valueMap.addItem(AttributeKeys.CODE_79, BorderStyle.STYLE_140);
        valueMap.addItem(AttributeKeys.CODE_74, BorderStyle.STYLE_37);
        valueMap.addItem(AttributeKeys.CODE_D_9, BorderStyle.STYLE_D_9);
        valueMap.addItem(AttributeKeys.CODE_108, BorderStyle.STYLE_90);
        valueMap.addItem(AttributeKeys.CODE_53, BorderStyle.STYLE_D_46);
        valueMap.addItem(AttributeKeys.CODE_D_49, BorderStyle.STYLE_118);
        valueMap.addItem(AttributeKeys.CODE_D_35, BorderStyle.STYLE_113);
        valueMap.addItem(AttributeKeys.CODE_D_48, BorderStyle.STYLE_D_22);
        valueMap.addItem(AttributeKeys.CODE_32, BorderStyle.STYLE_6);
        valueMap.addItem(AttributeKeys.CODE_85, BorderStyle.STYLE_71);
        valueMap.addItem(AttributeKeys.CODE_122, BorderStyle.STYLE_3);
        valueMap.addItem(AttributeKeys.CODE_16, BorderStyle.STYLE_128);
        valueMap.addItem(AttributeKeys.CODE_D_45, BorderStyle.STYLE_63);
        valueMap.addItem(AttributeKeys.CODE_D_36, BorderStyle.STYLE_D_33);
        valueMap.addItem(AttributeKeys.CODE_D_46, BorderStyle.STYLE_D_12);
        valueMap.addItem(AttributeKeys.CODE_129, BorderStyle.STYLE_D_48);
        valueMap.addItem(AttributeKeys.CODE_130, BorderStyle.STYLE_40);
        valueMap.addItem(AttributeKeys.CODE_D_23, BorderStyle.STYLE_D_14);
        valueMap.addItem(AttributeKeys.CODE_58, BorderStyle.STYLE_D_44);
        valueMap.addItem(AttributeKeys.CODE_112, BorderStyle.STYLE_D_51);
        valueMap.addItem(AttributeKeys.CODE_D_15, BorderStyle.STYLE_108);
        valueMap.addItem(AttributeKeys.CODE_127, BorderStyle.STYLE_D_17);
        valueMap.addItem(AttributeKeys.CODE_D_47, BorderStyle.STYLE_D_25);
        valueMap.addItem(AttributeKeys.CODE_71, BorderStyle.STYLE_D_28);
        valueMap.addItem(AttributeKeys.CODE_D_43, BorderStyle.STYLE_75);
        valueMap.addItem(AttributeKeys.CODE_9, BorderStyle.STYLE_126);
        valueMap.addItem(AttributeKeys.CODE_113, BorderStyle.STYLE_2);
        valueMap.addItem(AttributeKeys.CODE_D_41, BorderStyle.STYLE_32);
        valueMap.addItem(AttributeKeys.CODE_D_42, BorderStyle.STYLE_111);
        valueMap.addItem(AttributeKeys.CODE_109, BorderStyle.STYLE_91);
        valueMap.addItem(AttributeKeys.CODE_135, BorderStyle.STYLE_81);
        valueMap.addItem(AttributeKeys.CODE_34, BorderStyle.STYLE_D_40);
        valueMap.addItem(AttributeKeys.CODE_D_39, BorderStyle.STYLE_42);
        valueMap.addItem(AttributeKeys.CODE_D_12, BorderStyle.STYLE_125);
        valueMap.addItem(AttributeKeys.CODE_E, BorderStyle.STYLE_A);
        valueMap.addItem(AttributeKeys.CODE_D_3, BorderStyle.STYLE_35);
        valueMap.addItem(AttributeKeys.CODE_15, BorderStyle.STYLE_13);
        valueMap.addItem(AttributeKeys.CODE_D_44, BorderStyle.STYLE_122);
        valueMap.addItem(AttributeKeys.CODE_139, BorderStyle.STYLE_31);
        valueMap.addItem(AttributeKeys.CODE_36, BorderStyle.STYLE_D_47);
        valueMap.addItem(AttributeKeys.CODE_B, BorderStyle.STYLE_46);
        valueMap.addItem(AttributeKeys.CODE_60, BorderStyle.STYLE_117);
        valueMap.addItem(AttributeKeys.CODE_2, BorderStyle.STYLE_D_15);
        valueMap.addItem(AttributeKeys.CODE_120, BorderStyle.STYLE_116);
        valueMap.addItem(AttributeKeys.CODE_103, BorderStyle.STYLE_D_50);
        valueMap.addItem(AttributeKeys.CODE_47, BorderStyle.STYLE_44);
        valueMap.addItem(AttributeKeys.CODE_41, BorderStyle.STYLE_52);
        valueMap.addItem(AttributeKeys.CODE_D_7, BorderStyle.STYLE_112);
        valueMap.addItem(AttributeKeys.CODE_D_34, BorderStyle.STYLE_50);
        valueMap.addItem(AttributeKeys.CODE_121, BorderStyle.STYLE_139);
        valueMap.addItem(AttributeKeys.CODE_D_51, BorderStyle.STYLE_D_19);
        valueMap.addItem(AttributeKeys.CODE_31, BorderStyle.STYLE_51);
        valueMap.addItem(AttributeKeys.CODE_D_6, BorderStyle.STYLE_47);
        valueMap.addItem(AttributeKeys.CODE_D_30, BorderStyle.STYLE_101);
        valueMap.addItem(AttributeKeys.CODE_F, BorderStyle.STYLE_56);
        valueMap.addItem(AttributeKeys.CODE_D_19, BorderStyle.STYLE_D_18);
        valueMap.addItem(AttributeKeys.CODE_D_33, BorderStyle.STYLE_73);
        valueMap.addItem(AttributeKeys.CODE_115, BorderStyle.STYLE_65);
        valueMap.addItem(AttributeKeys.CODE_13, BorderStyle.STYLE_G);
        valueMap.addItem(AttributeKeys.CODE_D_10, BorderStyle.STYLE_12);
        valueMap.addItem(AttributeKeys.CODE_14, BorderStyle.STYLE_62);
        valueMap.addItem(AttributeKeys.CODE_G, BorderStyle.STYLE_30);
        valueMap.addItem(AttributeKeys.CODE_D_28, BorderStyle.STYLE_68);
        valueMap.addItem(AttributeKeys.CODE_66, BorderStyle.STYLE_14);
        valueMap.addItem(AttributeKeys.CODE_100, BorderStyle.STYLE_16);
        valueMap.addItem(AttributeKeys.CODE_D_40, BorderStyle.STYLE_D_39);
        valueMap.addItem(AttributeKeys.CODE_81, BorderStyle.STYLE_D_53);
        valueMap.addItem(AttributeKeys.CODE_8, BorderStyle.STYLE_D_35);
        valueMap.addItem(AttributeKeys.CODE_D_24, BorderStyle.STYLE_D_37);
        valueMap.addItem(AttributeKeys.CODE_142, BorderStyle.STYLE_55);
        valueMap.addItem(AttributeKeys.CODE_62, BorderStyle.STYLE_D_6);
        valueMap.addItem(AttributeKeys.CODE_D_50, BorderStyle.STYLE_141);
        valueMap.addItem(AttributeKeys.CODE_76, BorderStyle.STYLE_72);
        valueMap.addItem(AttributeKeys.CODE_70, BorderStyle.STYLE_D_3);
        valueMap.addItem(AttributeKeys.CODE_117, BorderStyle.STYLE_145);
        valueMap.addItem(AttributeKeys.CODE_A, BorderStyle.STYLE_D_7);
        valueMap.addItem(AttributeKeys.CODE_52, BorderStyle.STYLE_130);
        valueMap.addItem(AttributeKeys.CODE_116, BorderStyle.STYLE_45);
        valueMap.addItem(AttributeKeys.CODE_64, BorderStyle.STYLE_5);
        valueMap.addItem(AttributeKeys.CODE_83, BorderStyle.STYLE_D_38);
        valueMap.addItem(AttributeKeys.CODE_91, BorderStyle.STYLE_10);
        valueMap.addItem(AttributeKeys.CODE_124, BorderStyle.STYLE_D_27);
        valueMap.addItem(AttributeKeys.CODE_D_8, BorderStyle.STYLE_D_2);
        valueMap.addItem(AttributeKeys.CODE_97, BorderStyle.STYLE_60);
        valueMap.addItem(AttributeKeys.CODE_88, BorderStyle.STYLE_109);
        valueMap.addItem(AttributeKeys.CODE_125, BorderStyle.STYLE_59);
        valueMap.addItem(AttributeKeys.CODE_138, BorderStyle.STYLE_104);
        valueMap.addItem(AttributeKeys.CODE_39, BorderStyle.STYLE_88);
        valueMap.addItem(AttributeKeys.CODE_140, BorderStyle.STYLE_127);
        valueMap.addItem(AttributeKeys.CODE_59, BorderStyle.STYLE_D_21);
        valueMap.addItem(AttributeKeys.CODE_D_11, BorderStyle.STYLE_D_42);
        valueMap.addItem(AttributeKeys.CODE_D_5, BorderStyle.STYLE_8);
        valueMap.addItem(AttributeKeys.CODE_D_21, BorderStyle.STYLE_D_8);
        valueMap.addItem(AttributeKeys.CODE_11, BorderStyle.STYLE_95);
        valueMap.addItem(AttributeKeys.CODE_110, BorderStyle.STYLE_11);
        valueMap.addItem(AttributeKeys.CODE_82, BorderStyle.STYLE_B);
        valueMap.addItem(AttributeKeys.CODE_D_53, BorderStyle.STYLE_58);
        valueMap.addItem(AttributeKeys.CODE_78, BorderStyle.STYLE_123);
        valueMap.addItem(AttributeKeys.CODE_D_2, BorderStyle.STYLE_C_2);
        valueMap.addItem(AttributeKeys.CODE_123, BorderStyle.STYLE_100);
        valueMap.addItem(AttributeKeys.CODE_132, BorderStyle.STYLE_80);
        valueMap.addItem(AttributeKeys.CODE_77, BorderStyle.STYLE_114);
        valueMap.addItem(AttributeKeys.CODE_105, BorderStyle.STYLE_D_20);
        valueMap.addItem(AttributeKeys.CODE_5, BorderStyle.STYLE_D_54);
        valueMap.addItem(AttributeKeys.CODE_49, BorderStyle.STYLE_D_4);
        valueMap.addItem(AttributeKeys.CODE_143, BorderStyle.STYLE_D_49);
        valueMap.addItem(AttributeKeys.CODE_D_27, BorderStyle.STYLE_64);
        valueMap.addItem(AttributeKeys.CODE_63, BorderStyle.STYLE_54);
        valueMap.addItem(AttributeKeys.CODE_D_31, BorderStyle.STYLE_15);
        valueMap.addItem(AttributeKeys.CODE_45, BorderStyle.STYLE_110);
        valueMap.addItem(AttributeKeys.CODE_51, BorderStyle.STYLE_115);
        valueMap.addItem(AttributeKeys.CODE_35, BorderStyle.STYLE_136);
        valueMap.addItem(AttributeKeys.CODE_75, BorderStyle.STYLE_79);
        valueMap.addItem(AttributeKeys.CODE_141, BorderStyle.STYLE_119);
        valueMap.addItem(AttributeKeys.CODE_D_55, BorderStyle.STYLE_74);
        valueMap.addItem(AttributeKeys.CODE_D_38, BorderStyle.STYLE_84);
        valueMap.addItem(AttributeKeys.CODE_99, BorderStyle.STYLE_57);
        valueMap.addItem(AttributeKeys.CODE_65, BorderStyle.STYLE_278);
        valueMap.addItem(AttributeKeys.CODE_7, BorderStyle.STYLE_82);
        valueMap.addItem(AttributeKeys.CODE_111, BorderStyle.STYLE_D_41);
        valueMap.addItem(AttributeKeys.CODE_84, BorderStyle.STYLE_33);
        valueMap.addItem(AttributeKeys.CODE_46, BorderStyle.STYLE_29);
        valueMap.addItem(AttributeKeys.CODE_145, BorderStyle.STYLE_96);
        valueMap.addItem(AttributeKeys.CODE_93, BorderStyle.STYLE_D_23);
        valueMap.addItem(AttributeKeys.CODE_73, BorderStyle.STYLE_77);
        valueMap.addItem(AttributeKeys.CODE_6, BorderStyle.STYLE_144);
        valueMap.addItem(AttributeKeys.CODE_119, BorderStyle.STYLE_99);
        valueMap.addItem(AttributeKeys.CODE_68, BorderStyle.STYLE_D_36);
        valueMap.addItem(AttributeKeys.CODE_43, BorderStyle.STYLE_105);
        valueMap.addItem(AttributeKeys.CODE_106, BorderStyle.STYLE_D_45);
        valueMap.addItem(AttributeKeys.CODE_133, BorderStyle.STYLE_134);
        valueMap.addItem(AttributeKeys.CODE_136, BorderStyle.STYLE_76);
        valueMap.addItem(AttributeKeys.CODE_D_26, BorderStyle.STYLE_38);
        valueMap.addItem(AttributeKeys.CODE_101, BorderStyle.STYLE_142);
        valueMap.addItem(AttributeKeys.CODE_107, BorderStyle.STYLE_121);
        valueMap.addItem(AttributeKeys.CODE_44, BorderStyle.STYLE_135);
        valueMap.addItem(AttributeKeys.CODE_126, BorderStyle.STYLE_49);
        valueMap.addItem(AttributeKeys.CODE_D_37, BorderStyle.STYLE_87);
        valueMap.addItem(AttributeKeys.CODE_4, BorderStyle.STYLE_39);
        valueMap.addItem(AttributeKeys.CODE_144, BorderStyle.STYLE_D_55);
        valueMap.addItem(AttributeKeys.CODE_C, BorderStyle.STYLE_94);
        valueMap.addItem(AttributeKeys.CODE_48, BorderStyle.STYLE_F);
        valueMap.addItem(AttributeKeys.CODE_87, BorderStyle.STYLE_D_10);
        valueMap.addItem(AttributeKeys.CODE_114, BorderStyle.STYLE_97);
        valueMap.addItem(AttributeKeys.CODE_56, BorderStyle.STYLE_129);
        valueMap.addItem(AttributeKeys.CODE_12, BorderStyle.STYLE_131);
        valueMap.addItem(AttributeKeys.CODE_29, BorderStyle.STYLE_92);
        valueMap.addItem(AttributeKeys.CODE_10, BorderStyle.STYLE_143);
        valueMap.addItem(AttributeKeys.CODE_30, BorderStyle.STYLE_D_52);
        valueMap.addItem(AttributeKeys.CODE_D, BorderStyle.STYLE_D_24);
        valueMap.addItem(AttributeKeys.CODE_89, BorderStyle.STYLE_85);
        valueMap.addItem(AttributeKeys.CODE_94, BorderStyle.STYLE_E);
        valueMap.addItem(AttributeKeys.CODE_3, BorderStyle.STYLE_132);
        valueMap.addItem(AttributeKeys.CODE_38, BorderStyle.STYLE_48);
        valueMap.addItem(AttributeKeys.CODE_67, BorderStyle.STYLE_53);
        valueMap.addItem(AttributeKeys.CODE_137, BorderStyle.STYLE_89);
        valueMap.addItem(AttributeKeys.CODE_33, BorderStyle.STYLE_61);
        valueMap.addItem(AttributeKeys.CODE_72, BorderStyle.STYLE_103);
        valueMap.addItem(AttributeKeys.CODE_42, BorderStyle.STYLE_67);
        valueMap.addItem(AttributeKeys.CODE_104, BorderStyle.STYLE_133);
        valueMap.addItem(AttributeKeys.CODE_D_54, BorderStyle.STYLE_34);
        valueMap.addItem(AttributeKeys.CODE_54, BorderStyle.STYLE_D_32);
        valueMap.addItem(AttributeKeys.CODE_D_18, BorderStyle.STYLE_D_5);
        valueMap.addItem(AttributeKeys.CODE_134, BorderStyle.STYLE_D_29);
        valueMap.addItem(AttributeKeys.CODE_98, BorderStyle.STYLE_124);
        valueMap.addItem(AttributeKeys.CODE_131, BorderStyle.STYLE_D_11);
        valueMap.addItem(AttributeKeys.CODE_D_29, BorderStyle.STYLE_D_30);
        valueMap.addItem(AttributeKeys.CODE_37, BorderStyle.STYLE_9);
        valueMap.addItem(AttributeKeys.CODE_90, BorderStyle.STYLE_78);
        valueMap.addItem(AttributeKeys.CODE_92, BorderStyle.STYLE_86);
        valueMap.addItem(AttributeKeys.CODE_102, BorderStyle.STYLE_D_13);
        valueMap.addItem(AttributeKeys.CODE_55, BorderStyle.STYLE_7);
        valueMap.addItem(AttributeKeys.CODE_95, BorderStyle.STYLE_107);
        valueMap.addItem(AttributeKeys.CODE_C_2, BorderStyle.STYLE_43);
        valueMap.addItem(AttributeKeys.CODE_40, BorderStyle.STYLE_66);
        valueMap.addItem(AttributeKeys.CODE_128, BorderStyle.STYLE_D_43);
        valueMap.addItem(AttributeKeys.CODE_D_13, BorderStyle.STYLE_69);
        valueMap.addItem(AttributeKeys.CODE_80, BorderStyle.STYLE_120);
        valueMap.addItem(AttributeKeys.CODE_69, BorderStyle.STYLE_106);
        valueMap.addItem(AttributeKeys.CODE_96, BorderStyle.STYLE_93);
        valueMap.addItem(AttributeKeys.CODE_D_22, BorderStyle.STYLE_D_26);
        valueMap.addItem(AttributeKeys.CODE_D_32, BorderStyle.STYLE_41);
        valueMap.addItem(AttributeKeys.CODE_57, BorderStyle.STYLE_83);
        valueMap.addItem(AttributeKeys.CODE_D_25, BorderStyle.STYLE_D_31);
        valueMap.addItem(AttributeKeys.CODE_50, BorderStyle.STYLE_C);
        valueMap.addItem(AttributeKeys.CODE_D_16, BorderStyle.STYLE_D);
        valueMap.addItem(AttributeKeys.CODE_D_4, BorderStyle.STYLE_4);
        valueMap.addItem(AttributeKeys.CODE_D_52, BorderStyle.STYLE_137);
        valueMap.addItem(AttributeKeys.CODE_86, BorderStyle.STYLE_70);
    }

    /**
     * Creates a default border properties.
     */
    public BorderProperties()
    {
        // Marks the width as unset so getAttributes leaves it out; apart from value, every field
        // stays null until a setter assigns it.
        this.lineWidth = 4294967295L;
    }

    /**
     * Decodes a border record, and the array length picks the format. Exactly four bytes go
     * through the packed reader; every other length, including zero, goes to the stream reader. A
     * null array fails with NullPointerException at the length test.
     */
    public BorderProperties(byte[] border) throws Exception
    {
        // Puts the marker in place before branching; both branches then replace it with the width
        // read from the record.
        this.lineWidth = 4294967295L;
        // For example, a 4-byte operand is unpacked by FixedReader, while an 8-byte one is wrapped
        // in a stream and read by BorderDescriptor.read.
        if (border.length == 4)
        {
            // The four bytes are combined into one integer starting at offset 0. FixedReader
            // unpacks that integer into the same BorderDescriptor type the stream path fills, so
            // the copying below mirrors the else branch.
            BorderDescriptor fixedReader = new FixedReader(ByteConverter.toInteger(border, 0)).getDescriptor();
            // The raw type code is looked up in valueMap and the result is cast to BorderStyle.
            // The STYLE_138 default is replaced here whatever the lookup returns.
            this.value = (BorderStyle) valueMap.get(fixedReader.getBorderType());
            this.lineWidth = fixedReader.getLineWidth();
            // The boolean shadow flag becomes a FlagValue of 1 for true or 0 for false.
            this.shadow = new FlagValue(fixedReader.hasShadow() ? 1 : 0);
            this.color = new Color2(fixedReader.getColor().getRed(), fixedReader.getColor().getGreen(), fixedReader
                                                   .getColor().getBlue());

            this.space = new SpaceValue(fixedReader.getSpace());
        }
        else
        {
            // The whole array is wrapped in a stream, and read fills a fresh descriptor from the
            // start of it. The getters below are called only after read has run.
            DataReader stream = new DataReader(new ByteArrayStream(border));
            BorderDescriptor reader = new BorderDescriptor();
            reader.read(stream);

            // Same type mapping and field copying as the four-byte branch, taken from the
            // stream-filled descriptor.
            this.value = (BorderStyle) valueMap.get(reader.getBorderType());
            this.lineWidth = reader.getLineWidth();
            this.shadow = new FlagValue(reader.hasShadow() ? 1 : 0);
            this.color = new Color2(reader.getColor().getRed(), reader.getColor().getGreen(), reader
                                                   .getColor().getBlue());

            this.space = new SpaceValue(reader.getSpace());
        }
    }

    /**
     * Passes the record's operand bytes to the byte-array constructor, so the operand's length
     * decides which decoding path runs; any decoding exception reaches the caller.
     */
    public BorderProperties(PropertyRecord property)
            throws Exception
    {
        this(property.getOperand());
    }

    /**
     * Returns the raw width, which is 4294967295 when no width was decoded or set.
     */
    public long getLineWidth()
    {
        return this.lineWidth;
    }

    public BorderStyle getValue()
    {
        return this.value;
    }

    public Color2 getColor()
    {
        return this.color;
    }

    public SpaceValue getSpace()
    {
        return this.space;
    }

    /**
     * Stores the style without any check, so a null style is kept as given and later passed into
     * the val attribute.
     */
    public void setValue(BorderStyle value)
    {
        this.value = value;
    }

    public void setSpace(SpaceValue value)
    {
        this.space = value;
    }

    public void setColor(Color2 value)
    {
        this.color = value;
    }

    /**
     * Setting 4294967295 marks the width as unset again, so getAttributes drops the width
     * attribute.
     */
    public void setLineWidth(long value)
    {
        this.lineWidth = value;
    }

    /**
     * Builds the attributes in a fixed order: val, color, the optional width, space, shadow and
     * finally the namespaced hint. Null fields are still wrapped in AttributeDef objects rather
     * than skipped. Example: with lineWidth at 4294967295 the array has five entries; with
     * lineWidth 12 it has six, and the third carries the text 12.
     */
    @Override
    public AttributeDef[] getAttributes()
    {
        ArrayList list = new ArrayList();

        msArrayList.add(list, new AttributeDef("val", this.value));
        msArrayList.add(list, new AttributeDef("color", this.color));
        // Only a width other than the not-set marker is written, so a record that never supplied
        // one produces no width attribute.
        if (this.lineWidth != 4294967295L)
        {
            // The width attribute is created with an empty name and carries the width as a decimal
            // string from Long.toString.
            msArrayList.add(list,
                      new AttributeDef("",
                                       Long.toString(this.lineWidth)));
        }

        msArrayList.add(list, new AttributeDef("space", this.space));
        msArrayList.add(list, new AttributeDef("shadow", this.shadow));

        // The hint attribute takes its local name from NameDecoder, and it is the only attribute
        // here given its own prefix.
        AttributeDef hintAttr = new AttributeDef(NameDecoder.decode(""), this.hint);

        hintAttr.setPrefix(PrefixDecoder.decode(""));
        // The hint also carries a fixed namespace URI; none of the other attributes built here is
        // given one.
        hintAttr.setNamespaceUri("http://schemas.microsoft.com/office/word/2003/auxHint");

        msArrayList.add(list, hintAttr);

        // Copies the raw list into a typed AttributeDef array, keeping the insertion order built
        // above.
        return (AttributeDef[]) msArrayList.toArray(list, AttributeDef.class);
    }

    /**
     * Border properties have no child nodes, so each call returns a new empty array.
     */
    @Override
    public Attribute[] getChildren()
    {
        return new Attribute[0];
    }
}
