/*
 * Builds a set of public lookup tables, once at class initialization, that turn the ordinal of a
 * document-formatting enum value into a small case number, so code can branch on
 * table[value.ordinal()] with a plain int. Each table is sized by its enum's values().length. A
 * run of guarded writes then stores 1, 2, 3 and so on for the constants named here, in the order
 * they appear. The tables share no state; the only order the code needs is that each array is
 * allocated before its own writes, and any constant not written keeps the int default of 0.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.LineSpacingRule;
import com.zennonex.com.spire.doc.PageBorderOffsetFrom;
import com.zennonex.com.spire.doc.ShapeHorizontalAlignment;
import com.zennonex.com.spire.doc.ShapeVerticalAlignment;
import com.zennonex.com.spire.doc.TextureStyle;
import com.zennonex.com.spire.doc.documents.BackgroundType;
import com.zennonex.com.spire.doc.documents.BorderStyle;
import com.zennonex.com.spire.doc.documents.FontTypeHint;
import com.zennonex.com.spire.doc.documents.HorizontalAlignment;
import com.zennonex.com.spire.doc.documents.HorizontalOrigin;
import com.zennonex.com.spire.doc.documents.ListNumberAlignment;
import com.zennonex.com.spire.doc.documents.PictureColor;
import com.zennonex.com.spire.doc.documents.SubSuperScript;
import com.zennonex.com.spire.doc.documents.TextAlignment;
import com.zennonex.com.spire.doc.documents.TextDirection;
import com.zennonex.com.spire.doc.documents.VerticalOrigin;
import com.zennonex.com.spire.doc.documents.WatermarkType;

// Maps enum ordinals to switch case numbers; constants missing at runtime are skipped.
public class EnumSwitchMaps {
    /**
     * Every table below is indexed by enum ordinal and holds a case number, and final fixes only
     * the array reference, not its elements. A lookup calls ordinal() on the enum value, so a null
     * value throws NullPointerException before any table is read.
     */
    public static final int[] $SwitchMap$com$sini$com$spire$doc$packages$ObjectKind;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$documents$HorizontalAlignment;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$LineSpacingRule;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$PageBorderOffsetFrom;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$TextureStyle;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$documents$ListNumberAlignment;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$ShapeVerticalAlignment;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$documents$FontTypeHint;
    /**
     * This table alone is allocated in its field initializer. Java runs static field initializers
     * and static blocks in source order, so this array already exists when the first write in the
     * static block below uses it.
     */
    public static final int[] $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle = new int[BorderStyle.values().length];
    /**
     * The other tables have no initializer and are each assigned exactly once inside the static
     * block, which is why every allocation there has to come before the writes into that same
     * table.
     */
    public static final int[] $SwitchMap$com$sini$com$spire$doc$documents$SubSuperScript;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$documents$PictureColor;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$documents$BackgroundType;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$documents$HorizontalOrigin;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$documents$TextDirection;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$documents$TextAlignment;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$packages$GradientShadingStyle;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$ShapeHorizontalAlignment;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$documents$WatermarkType;
    public static final int[] $SwitchMap$com$sini$com$spire$doc$documents$VerticalOrigin;

    static {
        // Each write sits in its own try so that a missing constant, reported as NoSuchFieldError
        // when the enum loaded at runtime lacks that name, leaves only that one slot at 0 while
        // the rest of this table and all later tables still fill.
        try {
            // BorderStyle cases run from 1 to 26 in the order written here; for example Dot is
            // stored as 3 and Double_Wave as 26, whatever their ordinals in BorderStyle itself.
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Dash_Large_Gap.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Dash_Small_Gap.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Dot.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Dot_Dash.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Dot_Dot_Dash.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Double.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Triple.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Inset.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Outset.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Emboss_3_D.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Engrave_3_D.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Hairline.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Single.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Thick.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Thick_Thick_Thin_Medium_Gap.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Thick_Thin_Large_Gap.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Thick_Thin_Medium_Gap.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Thin_Thick_Large_Gap.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Thin_Thick_Medium_Gap.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Thin_Thick_Small_Gap.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Thin_Thick_Thin_Large_Gap.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Thin_Thick_Thin_Small_Gap.ordinal()] = 22;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Thin_Thin_Small_Gap.ordinal()] = 23;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Twisted_Lines_1.ordinal()] = 24;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Wave.ordinal()] = 25;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Last BorderStyle entry. A BorderStyle constant not named in this run reads 0 from
            // the table, which matches none of the numbered cases, so a switch over it lands in
            // its default branch or in no branch.
            $SwitchMap$com$sini$com$spire$doc$documents$BorderStyle[BorderStyle.Double_Wave.ordinal()] = 26;
        } catch (NoSuchFieldError ignored) {}
        // The allocation comes after the BorderStyle writes but before any FontTypeHint write.
        // Moving it below those writes would make the block read a blank final field before it is
        // assigned, which Java rejects at compile time.
        $SwitchMap$com$sini$com$spire$doc$documents$FontTypeHint = new int[FontTypeHint.values().length];
        try {
            // Only two FontTypeHint constants get cases, East_Asia as 1 and Complex_Script as 2;
            // any other FontTypeHint value reads 0.
            $SwitchMap$com$sini$com$spire$doc$documents$FontTypeHint[FontTypeHint.East_Asia.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$FontTypeHint[FontTypeHint.Complex_Script.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // SubSuperScript maps Sub_Script to 1 and Super_Script to 2; any other constant of that
        // enum reads 0.
        $SwitchMap$com$sini$com$spire$doc$documents$SubSuperScript = new int[SubSuperScript.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$SubSuperScript[SubSuperScript.Sub_Script.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$SubSuperScript[SubSuperScript.Super_Script.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // VerticalOrigin gets eight case numbers. Margin, Page, Paragraph and Line take 1 to 4,
        // and the four margin-area origins take 5 to 8.
        $SwitchMap$com$sini$com$spire$doc$documents$VerticalOrigin = new int[VerticalOrigin.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$VerticalOrigin[VerticalOrigin.Margin.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$VerticalOrigin[VerticalOrigin.Page.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$VerticalOrigin[VerticalOrigin.Paragraph.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Line is case 4, so table[VerticalOrigin.Line.ordinal()] returns 4 regardless of
            // where Line is declared in the enum.
            $SwitchMap$com$sini$com$spire$doc$documents$VerticalOrigin[VerticalOrigin.Line.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$VerticalOrigin[VerticalOrigin.Top_Margin_Area.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$VerticalOrigin[VerticalOrigin.Bottom_Margin_Area.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$VerticalOrigin[VerticalOrigin.Inner_Margin_Area.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$VerticalOrigin[VerticalOrigin.Outer_Margin_Area.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        // ShapeVerticalAlignment cases are Bottom 1, Center 2, Inside 3, None 4, Outside 5 and Top
        // 6, a numbering that differs from the ShapeHorizontalAlignment table further down.
        $SwitchMap$com$sini$com$spire$doc$ShapeVerticalAlignment = new int[ShapeVerticalAlignment.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$ShapeVerticalAlignment[ShapeVerticalAlignment.Bottom.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$ShapeVerticalAlignment[ShapeVerticalAlignment.Center.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$ShapeVerticalAlignment[ShapeVerticalAlignment.Inside.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            // None is case 4 here but case 1 in the horizontal table. Each table's numbers have
            // meaning only for that table, so a number read from one table says nothing about
            // cases written for another.
            $SwitchMap$com$sini$com$spire$doc$ShapeVerticalAlignment[ShapeVerticalAlignment.None.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$ShapeVerticalAlignment[ShapeVerticalAlignment.Outside.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$ShapeVerticalAlignment[ShapeVerticalAlignment.Top.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        // HorizontalOrigin also has eight entries: Page 1, Margin 2, Column 3, Character 4, then
        // the left, right, inner and outer margin areas as 5 to 8. Page and Margin take 1 and 2 in
        // the opposite order from the vertical table.
        $SwitchMap$com$sini$com$spire$doc$documents$HorizontalOrigin = new int[HorizontalOrigin.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$HorizontalOrigin[HorizontalOrigin.Page.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$HorizontalOrigin[HorizontalOrigin.Margin.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$HorizontalOrigin[HorizontalOrigin.Column.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$HorizontalOrigin[HorizontalOrigin.Character.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$HorizontalOrigin[HorizontalOrigin.Left_Margin_Area.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$HorizontalOrigin[HorizontalOrigin.Right_Margin_Area.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$HorizontalOrigin[HorizontalOrigin.Inner_Margin_Area.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$HorizontalOrigin[HorizontalOrigin.Outer_Margin_Area.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        // ShapeHorizontalAlignment numbers None through Outside as 1 to 6. The length comes from
        // values().length, so the table has a slot for every ordinal of the enum loaded at
        // runtime, including constants this block does not name.
        $SwitchMap$com$sini$com$spire$doc$ShapeHorizontalAlignment = new int[ShapeHorizontalAlignment.values().length];
        try {
            // None is case 1, so a 0 read from this table stands for a constant outside the named
            // set, not for None.
            $SwitchMap$com$sini$com$spire$doc$ShapeHorizontalAlignment[ShapeHorizontalAlignment.None.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$ShapeHorizontalAlignment[ShapeHorizontalAlignment.Left.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$ShapeHorizontalAlignment[ShapeHorizontalAlignment.Center.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$ShapeHorizontalAlignment[ShapeHorizontalAlignment.Right.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$ShapeHorizontalAlignment[ShapeHorizontalAlignment.Inside.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$ShapeHorizontalAlignment[ShapeHorizontalAlignment.Outside.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        // PageBorderOffsetFrom has two cases, Page_Edge as 1 and Text as 2.
        $SwitchMap$com$sini$com$spire$doc$PageBorderOffsetFrom = new int[PageBorderOffsetFrom.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$PageBorderOffsetFrom[PageBorderOffsetFrom.Page_Edge.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$PageBorderOffsetFrom[PageBorderOffsetFrom.Text.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // WatermarkType gives Picture_Watermark 1 and No_Watermark 2; any other watermark type
        // reads 0.
        $SwitchMap$com$sini$com$spire$doc$documents$WatermarkType = new int[WatermarkType.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$WatermarkType[WatermarkType.Picture_Watermark.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$WatermarkType[WatermarkType.No_Watermark.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // TextureStyle gets twelve cases: Texture_Solid is 1, and the remaining texture constants
        // take 2 to 12 in the order written.
        $SwitchMap$com$sini$com$spire$doc$TextureStyle = new int[TextureStyle.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$TextureStyle[TextureStyle.Texture_Solid.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$TextureStyle[TextureStyle.Texture_Cross.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$TextureStyle[TextureStyle.Texture_Dark_Diagonal_Cross.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$TextureStyle[TextureStyle.Texture_Dark_Diagonal_Down.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$TextureStyle[TextureStyle.Texture_Dark_Diagonal_Up.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$TextureStyle[TextureStyle.Texture_Dark_Horizontal.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$TextureStyle[TextureStyle.Texture_Dark_Vertical.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Worked lookup: Texture_Diagonal_Cross stores 8, so
            // table[TextureStyle.Texture_Diagonal_Cross.ordinal()] is 8.
            // Texture_Dark_Diagonal_Cross is a separate constant and stores 3.
            $SwitchMap$com$sini$com$spire$doc$TextureStyle[TextureStyle.Texture_Diagonal_Cross.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$TextureStyle[TextureStyle.Texture_Diagonal_Down.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$TextureStyle[TextureStyle.Texture_Diagonal_Up.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$TextureStyle[TextureStyle.Texture_Horizontal.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$TextureStyle[TextureStyle.Texture_Vertical.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        // BackgroundType maps Color, Gradient, Picture and Texture to 1 through 4.
        $SwitchMap$com$sini$com$spire$doc$documents$BackgroundType = new int[BackgroundType.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BackgroundType[BackgroundType.Color.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BackgroundType[BackgroundType.Gradient.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BackgroundType[BackgroundType.Picture.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$BackgroundType[BackgroundType.Texture.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        // GradientShadingStyle and ObjectKind need no import because they resolve from this same
        // package.
        $SwitchMap$com$sini$com$spire$doc$packages$GradientShadingStyle = new int[GradientShadingStyle.values().length];
        try {
            // Horizontal 1, Vertical 2, DiagonalUp 3, DiagonalDown 4 and FromCenter 5 follow the
            // order of the try blocks. Inserting a new write in the middle would renumber every
            // later case and change what any code keyed on these numbers matches.
            $SwitchMap$com$sini$com$spire$doc$packages$GradientShadingStyle[GradientShadingStyle.Horizontal.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$packages$GradientShadingStyle[GradientShadingStyle.Vertical.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$packages$GradientShadingStyle[GradientShadingStyle.DiagonalUp.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$packages$GradientShadingStyle[GradientShadingStyle.DiagonalDown.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$packages$GradientShadingStyle[GradientShadingStyle.FromCenter.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        // PictureColor assigns Black_And_White 1, Grayscale 2 and Washout 3.
        $SwitchMap$com$sini$com$spire$doc$documents$PictureColor = new int[PictureColor.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$PictureColor[PictureColor.Black_And_White.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$PictureColor[PictureColor.Grayscale.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$PictureColor[PictureColor.Washout.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // ObjectKind distinguishes TextBox 1, Picture 2 and Shape 3. This Picture is ObjectKind's
        // own constant and is separate from BackgroundType.Picture, which is case 3 in its own
        // table.
        $SwitchMap$com$sini$com$spire$doc$packages$ObjectKind = new int[ObjectKind.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$packages$ObjectKind[ObjectKind.TextBox.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$packages$ObjectKind[ObjectKind.Picture.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$packages$ObjectKind[ObjectKind.Shape.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // TextDirection gets six cases: Top_To_Bottom 1, Left_To_Right 2, and the rotated and
        // right-to-left forms 3 to 6 in the order written.
        $SwitchMap$com$sini$com$spire$doc$documents$TextDirection = new int[TextDirection.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$TextDirection[TextDirection.Top_To_Bottom.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$TextDirection[TextDirection.Left_To_Right.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$TextDirection[TextDirection.Right_To_Left_Rotated.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$TextDirection[TextDirection.Right_To_Left.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$TextDirection[TextDirection.Top_To_Bottom_Rotated.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$TextDirection[TextDirection.Left_To_Right_Rotated.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        // ListNumberAlignment maps Left 1, Right 2 and Center 3. HorizontalAlignment at the end of
        // this block numbers the same three names as 2, 3 and 4.
        $SwitchMap$com$sini$com$spire$doc$documents$ListNumberAlignment = new int[ListNumberAlignment.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$ListNumberAlignment[ListNumberAlignment.Left.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$ListNumberAlignment[ListNumberAlignment.Right.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$ListNumberAlignment[ListNumberAlignment.Center.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // TextAlignment gives Auto 1, Baseline 2, Center 3 and Bottom 4.
        $SwitchMap$com$sini$com$spire$doc$documents$TextAlignment = new int[TextAlignment.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$TextAlignment[TextAlignment.Auto.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$TextAlignment[TextAlignment.Baseline.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$TextAlignment[TextAlignment.Center.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$TextAlignment[TextAlignment.Bottom.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        // LineSpacingRule names only Exactly as 1 and At_Least as 2; any other spacing rule reads
        // 0.
        $SwitchMap$com$sini$com$spire$doc$LineSpacingRule = new int[LineSpacingRule.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$LineSpacingRule[LineSpacingRule.Exactly.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$LineSpacingRule[LineSpacingRule.At_Least.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        // HorizontalAlignment is the last table filled. Justify takes 1, and Left, Right and
        // Center follow as 2, 3 and 4.
        $SwitchMap$com$sini$com$spire$doc$documents$HorizontalAlignment = new int[HorizontalAlignment.values().length];
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$HorizontalAlignment[HorizontalAlignment.Justify.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$HorizontalAlignment[HorizontalAlignment.Left.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$HorizontalAlignment[HorizontalAlignment.Right.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        // After this write the block ends. The JVM runs a class's initialization once and holds
        // other threads until it finishes, so a thread reading any table after initialization sees
        // the values written here.
        try {
            $SwitchMap$com$sini$com$spire$doc$documents$HorizontalAlignment[HorizontalAlignment.Center.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
