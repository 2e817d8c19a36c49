package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.annotations.LineBorder;
import com.zennonex.com.spire.pdf.fields.PdfBorderStyle;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import java.awt.geom.AffineTransform;
import java.util.Iterator;

public class ContentRenderer implements Disposable, Shape2 {

    private boolean active;
    private float horizontalScaling;
    public boolean increaseWidth;
    private PdfResources resources;
    private float miterLimit;
    private float textRise;
    private boolean annotationFlag;
    private float lineWidth;
    private StrokeShape currentFontObject;
    private boolean closed;
    private ContentList contentElements;
    private boolean clipping;
    public PdfPage page;
    private int colorIndex;
    private AffineMatrix graphicsState3;
    private AffineMatrix baseMatrix;
    private boolean disposed;
    private Graphics canvas;
    private String[] dashArray;
    private CachedType3Glyph graphicsState;
    private int lineCap;
    private boolean fontSetFlag = false;
    private char[] charBuffer;
    private RasterImage contentStream;
    private AffineMatrix currentClipPath;
    private AffineMatrix ctm;

    /**
     * 设置dash绘制
     */
    private void setDashPattern(float[] dashPattern, float dashOffSet, LineStroke pen) {
        if (pen.getWidth() == 0f) {
            pen.setWidth(72f / getCanvas().getResolution());
        }
        PointF point1 = new PointF(0, 0);
        PointF point2 = new PointF(0, pen.getWidth());
        PointF[] dp = {point1, point2};
        getCanvas().getCtm().transform(dp);
        point1 = dp[0];
        point2 = dp[1];

        float dist = (float) Math.sqrt(Math.pow((point1.getX() - point2.getX()), 2) + Math.pow((point1.getY() - point2.getY()), 2));
        float defaultValue = 72f / getCanvas().getResolution();
        for (int i = 0; i < dashPattern.length; i++) {
            if (i % 2 == 1 && colorIndex != 0) {
                dashPattern[i] = (dashPattern[i] - pen.getWidth()) > 0 ? (dashPattern[i] - pen.getWidth()) : 0;
            }
            if (dashPattern[i] == 0f) {
                dashPattern[i] = defaultValue / (dist / pen.getWidth());
            } else if (dist < defaultValue) {
                dashPattern[i] = dashPattern[i] * (dist / pen.getWidth()) / defaultValue;
            } else {
                dashPattern[i] = dashPattern[i] / pen.getWidth();
            }
        }

        List<Float> tempList = new List<Float>();
        tempList.add(dashPattern[0]);
        if (dashPattern.length > 1) {
            for (int i = 1; i < dashPattern.length - 1; i++) {
                if (i % 2 == 1 && dashPattern[i] == 0f) {
                    float value = dashPattern[i - 1] + dashPattern[i + 1];
                    tempList.remove(dashPattern[i - 1]);
                    i = i + 1;
                    tempList.add(value);
                } else {
                    tempList.add(dashPattern[i]);
                }
            }
            tempList.add(dashPattern[dashPattern.length - 1]);
        }

        if (tempList.get(tempList.size() - 1) == 0f) {
            if (tempList.size() == 2) {
                tempList.removeAt(1);
            } else {
                dashOffSet = dashOffSet + tempList.get(tempList.size() - 2);
                float value = tempList.get(0) + tempList.get(tempList.size() - 2);
                tempList.removeAt(0);
                tempList.insertItem(0, value);
                tempList.removeAt(tempList.size() - 1);
                tempList.removeAt(tempList.size() - 1);
            }
        }

        dashPattern = new float[tempList.size()];
        int counter = 0;
        for (Float element : tempList) {
            dashPattern[counter++] = element != null ? element : Float.NaN;
        }

        int joinStyle = 0;
        switch (colorIndex) {
            case 0:
                joinStyle = 0;
                break;
            case 1:
                joinStyle = 0;
                break;
            case 2:
                joinStyle = 2;
                break;
        }

        if (isSolidDash(dashPattern)) {
            pen.setSourceStroke(Color.defaultStroke());
        } else {
            pen.setDashArray(dashPattern);
        }

        pen.setDashOffset(dashOffSet);
        pen.setJoinStyle(joinStyle);
    }

    /**
     * Draws the given text elements.
     *
     * @param textSection the text pieces to draw
     * @param type        the text token type
     */
    private void drawText(String[] textSection, String type) {
        boolean fontSet = false;
        PathElement state = getCanvas().save();
        if (!this.fontSetFlag && this.currentClipPath != null) {
            baseMatrix = this.currentClipPath;
        }
        if ("\'".equals(type)) {
            this.nextLine();
        }
        ctm = getCanvas().getCtm();
        if (baseMatrix != null) {
            try {
                AffineTransform transform;
                concatTransform((float) (transform = baseMatrix.toTransform()).getScaleX(), (float) transform.getShearY(), (float) transform.getShearX(), (float) transform.getScaleY(),
                        (float) transform.getTranslateX(),
                        (float) transform.getTranslateY());
            } catch (FontException ex) {
                if (ex instanceof ArgumentException) {
                    fontSet = true;
                }
            }
        }
        String text = StringHelper.join("", textSection);
        if (!fontSet) {
            FontInfo structure = null;
            String fName = "";
            if (!StringHelper.isEmpty(getFontName())) {
                fName = getFontName();
                fName = fName.replace("_", KeyStrings.value(""));
                if (resources.containsFont(getFontName() + NameStrings.value(""))) {
                    structure = Casts.cast(resources.getFont(getFontName() + KeyStrings.value("")), FontInfo.class);
                } else if (resources.containsFont(fName + NameStrings.value(""))) {
                    structure = Casts.cast(resources.getFont(fName + KeyStrings.value("")), FontInfo.class);
                } else if (resources.getFont(getFontName()) instanceof FontInfo) {
                    structure = Casts.cast(resources.getFont(getFontName()), FontInfo.class);
                } else {
                    if (resources.getFont(fName) instanceof FontInfo) {
                        structure = Casts.cast(resources.getFont(fName), FontInfo.class);
                    }
                }
            }
            if (structure == null) {
                String fontName = "Helvetica";
                if (!StringHelper.isEmpty(getFontName())) {
                    if (resources.getFont(getFontName()) instanceof String) {
                        fontName = resources.getFont(getFontName()).toString();
                    }
                }
                PdfDictionary fontDic = new PdfDictionary();
                fontDic.set("Type", new PdfName("Font"));
                fontDic.set("Subtype", new PdfName("Type1"));
                fontDic.set("BaseFont", new PdfName(fontName));
                structure = new FontInfo(this.page.getPage().getDocument().getDocSelfFontCache(), fontDic);
            }
            structure.setTextRise(0f);
            if ((getWidth() < 0f && getHeight() > 0f) || (getWidth() > 0f && getHeight() < 0f)
                    || (getWidth() < 0f && getHeight() < 0f)) {
                float value = getWidth() * 2;
                if (structure.font.isVertical() && structure.font instanceof CompositeFont) {
                    PdfFont[] descFonts = Casts.cast(structure.font, CompositeFont.class).descendants;
                    if (descFonts != null && descFonts.length > 0) {
                        CFFFont font = Casts.cast(descFonts[0], CFFFont.class);
                        value = (font.metrics.getAscent() + font.metrics.getDescent()) * value;
                    }
                }
                if (getWidth() < 0 && getHeight() < 0) {
                    this.concatTransform(1, 0, 0, -1, 0, value);
                } else {
                    this.concatTransform(-1, 0, 0, -1, 0, value);
                }
            }

            if (structure != null) {
                structure.setActive(this.isActive());
            }
            if (structure.isSymbolic()) {
                structure.setSymbolic(true);
            }

            structure.listener = new TextListener() {
                @Override
                public void onToken(String tokenType, FontInfo structure, String decodedText,
                                    boolean add) {
                    forwardDrawText(ContentRenderer.this, tokenType, structure, decodedText, add);
                }
            };
            structure.renderer = new Type3Renderer() {
                @Override
                public CachedType3Glyph renderGlyph(PdfObject pdfObject, PdfDictionary resource, AffineMatrix matrix, CachedType3Glyph type3FontGraphics, float[] fontSize) {
                    return ContentRenderer.this.renderType3Glyph(pdfObject, resource, matrix, type3FontGraphics, fontSize);
                }
            };
            Type3Font type3Font = null;
            AffineMatrix tjMatrix = null;
            if (structure.font instanceof Type3Font) {
                type3Font = Casts.cast(structure.font, Type3Font.class);
                type3Font.setFontSize(getGraphicsState().getFillColor().asFloat());
                if (type3Font != null && type3Font.textMatrix != null) {
                    float[] textMatArr = type3Font.textMatrix.toArray();
                    tjMatrix = new AffineMatrix(
                            textMatArr[0],
                            textMatArr[1],
                            textMatArr[2],
                            textMatArr[3],
                            textMatArr[4],
                            textMatArr[5]
                    );
                }
            }

            String decodedText = structure.decodeText(this, type, text);
            this.showText(type, structure, decodedText,
                    this.increaseWidth);

            if (baseMatrix != null && type3Font != null
                    && type3Font.textMatrix != null) {
                float[] arr = baseMatrix.toArray();
                currentClipPath = new AffineMatrix(
                        arr[0],
                        arr[1],
                        arr[2],
                        arr[3],
                        baseMatrix.getTx()
                                + (arr[0] * type3Font.textMatrix.getTx() * getWidth()),
                        baseMatrix.getTy());
            }
            if (type3Font != null) {
                type3Font.textMatrix = tjMatrix;
            }
        }
        getCanvas().restore(state);
    }

    /**
     * 绘制路径
     */
    private void renderPath(int mode) {
        LineStroke pen = new LineStroke(getStart());
        pen.setWidth(lineWidth);
        pen.setEndDecorationType(colorIndex);
        pen.setStartDecorationType(colorIndex);
        pen.setCapStyle(lineCap);
        pen.setMiterLimit(miterLimit);
        if (dashArray != null) {
            this.applyDashPattern(pen);
        }
        ShapeWrapper temp = new ShapeWrapper(getEnd());
        if (getCurrentFont() != null) {
            try {
                getCurrentFont().setMode(mode);
                if (this.getGraphicsState().getClipPath() == null
                        && this.currentFontObject != null) {
                    AffineMatrix path;
                    if (this.currentFontObject instanceof PathObject && (path = Casts.cast(
                            this.currentFontObject, PathObject.class).getMatrix())
                            .toArray()[4] < this.canvas.getCtm().toArray()[4]) {
                        Casts.cast(this.currentFontObject, PathObject.class)
                                .mergePath(new AffineMatrix(path.toArray()[0], path.toArray()[1],
                                        path.toArray()[2], path.toArray()[3],
                                        this.canvas.getCtm().toArray()[4]
                                                - path.toArray()[4],
                                        path.toArray()[5]));
                    }
                    this.canvas.fillShape(this.currentFontObject,
                            getCurrentFont());
                } else {
                    getCanvas().fillShape(temp, getCurrentFont());
                }
                getCanvas().strokeShape(pen, getCurrentFont());
            } catch (FontException ex) {
            }
            getCurrentFont().clearMode();
        }
        pen.dispose();
        temp.dispose();
    }

    /**
     * Draws the annotation.
     *
     * @param annotDictionary The annot dictionary.
     */
    private void drawAnnotation(PdfDictionary annotDictionary) {
        String subtype = Casts.cast(annotDictionary.get("Subtype"), PdfName.class).getValue();
        LineBorder lineBorder = new LineBorder(annotDictionary);
        Rectangle3 annotRect = getAnnotRect(annotDictionary);
        Color color = Color.defaultColor();
        float borderWidth = 1;
        if (annotDictionary.containsKey("Border")
                && annotDictionary.get("Border") instanceof PdfArray) {
            float[] borders = Casts.cast(annotDictionary.get("Border"), PdfArray.class).toFloats();
            borderWidth = borders[2];
        }
        if (annotDictionary.containsKey("")) {
            PdfArray colorArray = Casts.cast(annotDictionary.get(""), PdfArray.class);
            if (null != colorArray) {
                float[] colors = MatrixUtil.toColor(colorArray);
                color = Color.fromRgb((int) (colors[0] * 255), (int) (colors[1] * 255),
                        (int) (colors[2] * 255));
            }
        }
        Graphics g = getCanvas();
        PathElement gState = g.save();
        AffineMatrix matrix = new AffineMatrix(1, 0, 0, -1, annotRect.getX(), -annotRect.getY());
        g.addTransform(matrix, 0);
        LineStroke pen = new LineStroke(color, borderWidth);
        if ("Link".equals(subtype) && lineBorder.getBorderStyle() == PdfBorderStyle.Underline) {
            g.drawUnderline(pen, 0, 0, annotRect.getWidth(), 0);
        } else {
            g.drawBorder(pen, new Rectangle3[]{new Rectangle3(0, 0, annotRect.getWidth(), annotRect.getHeight())
            });
        }
        g.restore(gState);
    }

    /**
     * Processes the content records and caches the resulting path.
     */
    public void finishAnnotations() {
        PdfDictionary additionalStrokeDic = null;
        if (contentElements != null) {
            Iterator iterator = contentElements.iterator();
            while (iterator.hasNext()) {
                ContentRecord record = (ContentRecord) iterator.next();
                if (record.getValue() instanceof PdfDictionary) {
                    additionalStrokeDic = Casts.cast(record.getValue(), PdfDictionary.class);
                    additionalStrokeDic.set(KeyStrings.value(""), new PdfNumber(this.getGraphicsState().getStrokeColor().asFloat()));
                    additionalStrokeDic.set(NameStrings.value(""), new PdfNumber(this.getGraphicsState().getFillColor().asFloat()));
                }
                processRecord(record);
            }

            if (additionalStrokeDic != null) {
                additionalStrokeDic.remove(KeyStrings.value(""));
                additionalStrokeDic.remove(NameStrings.value(""));
            }
        }
        if (this.getCurrentFont() != null && this.getCurrentFont().getCount() != 0) {

            this.getCurrentFont().finishPath();
            this.graphicsState = new CachedType3Glyph();
            this.graphicsState.setElements(this.contentElements);
            this.graphicsState.setFont(this.getCurrentFont());
        }
    }

    /**
     * Returns the size of the last image XObject in the given resources.
     *
     * @param stream the resources to search
     * @return the image size, or an empty size when there is none
     */
    private SizeF computeBounds(PdfResources stream) {
        SizeF bounds = new SizeF();
        Iterator iter = stream.getXObjects().values().iterator();
        while (iter.hasNext()) {
            PdfXObjectRenderer record = Casts.cast(iter.next(), PdfXObjectRenderer.class);
            PdfDictionary dic;
            if ("Image".equals(record.getSubtype())
                    && (dic = record.getDictionary()) != null
                    && dic.containsKey("Width")
                    && dic.containsKey("Height")) {
                bounds = new SizeF(Casts.cast(dic.get("Width"), PdfNumber.class).floatValue(),
                        Casts.cast(dic.get("Height"), PdfNumber.class).floatValue());
            }
        }
        return bounds;
    }

    /**
     * Sets the width.
     *
     * @param value Float value
     */
    @Override
    public void setWidth(float value) {
        horizontalScaling = value;
    }

    /**
     * Returns base matrix
     *
     * @return the base matrix
     */
    @Override
    public AffineMatrix getGeometry() {
        return baseMatrix;
    }

    /**
     * Draws the annotations.
     *
     * @param annots The annots.
     */
    private void drawAnnotations(PdfArray annots) {
        for (int i = 0; i < annots.size(); i++) {
            processAnnotation(annots.get(i));
        }
    }

    public void setHideAnnotations(boolean value) {
        annotationFlag = value;
    }

    public boolean isClipping() {
        return clipping;
    }

    public void setClipping(boolean value) {
        clipping = value;
    }

    /**
     * Sets the flag to render embedded graphics, then renders again.
     */
    public void setRenderEmbedded(boolean renderEmbed) {
        closed = renderEmbed;
        finish();
        loadAnnotations();
    }

    public RasterImage getContentStream() {
        return contentStream;
    }

    public void finish() {
        this.graphicsState3 = getCanvas().getCtm();
        PathElement state = getCanvas().save();
        if (contentElements != null) {
            Iterator iterator = contentElements.iterator();
            while (iterator.hasNext()) {
                ContentRecord record = (ContentRecord) iterator.next();
                dispatchOperator(record);
            }
        }
        if (this.getParent() == null) {
            getCanvas().restore(state);
        }
    }

    @Override
    public void dispose() {
        disposeResources(true);
        Registry.unregister(this);
    }

    /**
     * Appends a Bezier curve whose first control point is the current point.
     *
     * @param curve the second control point and the end point, as strings
     */
    private void appendCurve(String[] curve) {
        PointF start = new PointF(getAnchor().getX(), getAnchor().getY());
        PointF control1 = new PointF(getAnchor().getX(), getAnchor().getY());
        PointF control2 = new PointF(Float.parseFloat(curve[0]), -Float.parseFloat(curve[1]));
        PointF end = new PointF(Float.parseFloat(curve[2]), -Float.parseFloat(curve[3]));
        getCurrentFont().addBezier(start, control1, control2, end);
        setAnchor(end);
    }

    /**
     * Fills the rectangle between the two points; a rectangle thinner than one
     * device unit is widened to one unit.
     */
    public void drawBox(float startX, float startY, float endX, float endY) {
        PointF start = new PointF(startX, startY);
        PointF end = new PointF(endX, endY);
        PointF[] points = new PointF[]{start, end};
        getCanvas().getCtm().transform(points);
        start = points[0];
        end = points[1];
        float height = endY - startY;
        float startYPoint = startY;
        float endYPoint = endY;
        if (height != 0 && Math.abs(end.getY() - start.getY()) < 1) {
            height = Math.abs(height);
            float diff = Math.abs(end.getY() - start.getY());
            float value = height / diff / 2;
            float middle = (startY + endY) / 2;
            value = endY > startY ? value : -value;
            startYPoint = middle - value;
            endYPoint = middle + value;
        }
        startYPoint = -startYPoint;
        endYPoint = -endYPoint;
        GlyphPath region = new GlyphPath();
        region.startFigure();
        region.addLine(startX, startYPoint, endX, startYPoint);
        region.addLine(endX, startYPoint, endX, endYPoint);
        region.addLine(endX, endYPoint, startX, endYPoint);
        region.finishPath();
        getCanvas().fillPath(region, 1);
    }
}
