/*
 * Keeps the text, font name and font size of a text watermark and turns them into a plain-text
 * shape when the base class's createShape calls buildShape; the setters only store values, so each
 * shape gets the values current at that call.
 */
package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.documents.ShapeType;
import com.zennonex.com.spire.doc.documents.WatermarkType;
import com.zennonex.com.spire.doc.fields.ShapeObject;

/** A watermark made of a line of text. */
public class TextWatermark extends WatermarkBase {

    private String text = "";
    private String fontName = "Serif";
    private float fontSize = 36f;

    public TextWatermark(Document document) {
        // The watermark type is fixed here; the base class keeps it in a final field.
        super(document, WatermarkType.Text_Watermark);
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String value) {
        fontName = value;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float value) {
        fontSize = value;
    }

    @Override
    protected ShapeObject buildShape() {
        ShapeObject shape = new ShapeObject(getDocument(), ShapeType.Text_Plain_Text);
        shape.setShapeAttribute(192, text);
        shape.setShapeAttribute(197, fontName);
        // The size is scaled by 65536 and the fraction dropped: the default 36 gives 2359296, and
        // 10.5 gives 688128.
        shape.setShapeAttribute(195, (int) (fontSize * 65536));
        return shape;
    }
}
