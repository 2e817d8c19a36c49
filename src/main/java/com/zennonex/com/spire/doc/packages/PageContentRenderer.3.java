package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import com.zennonex.com.spire.pdf.widget.PdfDocumentWidget;
import com.zennonex.com.spire.pdf.widget.PdfFormWidget;

import java.awt.Composite;
import java.util.Hashtable;

public class PageContentRenderer implements Disposable, Shape2 {

    public PdfPage page; 
    private Graphics canvas; 
    private Matrix graphicsState3; 
    private float charSpacing;  
    private StrokeShape currentFontObject; 
    public boolean increaseWidth; 
    public  PdfDictionary annotDictionary;
    public  String blendMode; 
    private float lineWidth; 
    private boolean drawingEnabled; 
    private List<RasterImage> annotationPoints;
    private boolean fontMode; 
    private boolean alphaScaled; 
    private boolean extracted; 
    private Matrix annotationMatrix; 
    private Matrix ctm;  
    private Matrix baseMatrix; 
    private DictionaryMap fontState;
    private boolean compositing; 
    private PointF currentPoint; 
    private int fillAlpha; 
    private int renderMode; 
    private boolean dirty;
    private ClipRegion textState; 
    private boolean visible; 
    private Hashtable<String, Object> colorSpaces;
    private String[] dashArray;


    private void buildAnnotationAppearance(PdfDictionary annotElements, Rectangle3 rect) throws FontException {
        String annotAp = "";
        float x = 0;
        float y = 0;
        String border = CastHelper.as(annotElements.get(""), PdfTextValue.class).getValue();
        String[] ss1 = StringHelper.split(border, (char)59);

        Dictionary<String, String> borderDictionary = new Dictionary<String, String>();
        for (String ssi : ss1) {
            String[] ss2 = StringHelper.split(ssi, (char)58);
            borderDictionary.addItem(( StringHelper.split(ssi, (char)58))[0], (ss2)[1] );
        }

        String borderThickness = CastHelper.as(annotElements.get(""), PdfTextValue.class).getValue().toUpperCase();
        String annotText = CastHelper.as(annotElements.get("Contents"), PdfTextValue.class).getValue();
        PdfNumberValue borderColor = CastHelper.as(annotElements.get(""), PdfNumberValue.class);
        float borderWidth = 1;
        if (annotElements.containsKey("Border")) {
            if (annotElements.get("Rect") instanceof PdfArrayValue) {
                borderWidth = CastHelper.as(CastHelper.as(annotElements.get("Border"), PdfArrayValue.class).get(2), PdfNumberValue.class).floatValue();
            }
        }

        PdfDictionary appearanceState = new PdfDictionary();
        PdfDictionary normalState = new PdfDictionary();
        PdfDictionary onState = new PdfDictionary();
        normalState.setProperty("", borderColor);
        onState.setProperty("", borderColor);
        appearanceState.setProperty(StringDecoder.decode(""), onState);
        appearanceState.setProperty(TextDecoder.decode(""), normalState);

        boolean isValid = false;
        String colorString = borderDictionary.get_Item(StringDecoder.decode("")).toString();

        String defaultRGBStr = "";
        if (colorString.charAt(0) == '#') {
            isValid = true;
            colorString = colorString.substring(1);
            while (isValid && colorString.length() > 0) {
                if ((colorString.length() % 2) == 0) {
                    String redVal = colorString.substring(0, 2);
                    defaultRGBStr = StringHelper.concat(defaultRGBStr, ConvertHelper.toInt32(redVal, 16) + " ");
                    colorString = colorString.substring(2);
                } else {
                    isValid = false;
                }
            }
        }

        ResourceDictionary formResources = getResources();
        formResources.setEntry("", appearanceState);

        String fontInfo = borderDictionary.get_Item("font").toString();
        int end = fontInfo.indexOf("");
        String strFont = fontInfo.substring(0, end);

        String[] fontAttributes = StringHelper.split(strFont, ' ');
        float size = 0;
        String fontName = "";
        for (int i = 0; i < fontAttributes.length; i++) {
            if (i < (fontAttributes.length - 1)) {
                fontName = fontName + fontAttributes[i] + ' ';
            } else {
                float[] tmpsize = {size};
                FloatParser.tryParse(fontAttributes[i], tmpsize);
                size = tmpsize[0];
            }
        }

        String ref = "";
        ref = UniqueId.newId().toString();
        if (!StringHelper.isNullOrEmpty(fontName)) {
            fontName = StringHelper.trim(fontName, ' ');
            formResources.setEntry(ref, fontName);
        }

        String str = "";
        PdfArrayValue rgbArray = new PdfArrayValue();
        if (annotElements.containsKey("")) {
            rgbArray = CastHelper.as(ReferenceResolver.resolve(annotElements.get("")), PdfArrayValue.class);
        }
        if (rgbArray.getCount() == 0) {
            str = TextDecoder.decode("");
        } else {
            str = CastHelper.as(rgbArray.get(0), PdfNumberValue.class).floatValue() + " "
                    + CastHelper.as(rgbArray.get(1), PdfNumberValue.class).floatValue() + " "
                    + CastHelper.as(rgbArray.get(2), PdfNumberValue.class).floatValue();
        }
        annotAp = StringDecoder.decode("") + borderThickness + TextDecoder.decode("") + borderWidth + StringDecoder.decode("");
        annotAp = StringHelper.concat(annotAp, rect.getX() + " " + rect.getY() + " " + rect.getWidth() + " " + rect.getHeight()
                + TextDecoder.decode(""));
        annotAp = StringHelper.concat(annotAp, StringDecoder.decode("") + str + TextDecoder.decode(""));
        annotAp = StringHelper.concat(annotAp, rect.getX() + borderWidth / 2.0F + " " + (rect.getY() + borderWidth / 2.0F) + " "
                + (rect.getWidth() - borderWidth) + " " + (rect.getHeight() - borderWidth) + StringDecoder.decode(""));
        annotAp = StringHelper.concat(annotAp, TextDecoder.decode("") + defaultRGBStr + StringDecoder.decode("")
                + rect.getX() + " " + (rect.getY() + rect.getHeight() - size) + TextDecoder.decode(""));
        annotAp = StringHelper.concat(annotAp, "" + ref + " " + size + StringDecoder.decode(""));


        String[] _lines = StringHelper.split(annotText, ' ');
        String line = "";
        String newline = "";

        SizeF _nextSize = new SizeF(0, 0);
        TextFont font = new TextFont(fontName, (int)(size + 0.5), 0, 3);

        for (String word : _lines) {
            line = StringHelper.concat(line, word + " ");
            _nextSize = this.getCanvas().measureString(line, font,
                    PointF.getEmpty(), new StringFormat(StringFormat.genericTypographic()));
            new StringFormat().setFormatFlags(2048);
            if (_nextSize.getWidth() > rect.getWidth()) {
                annotAp = StringHelper.concat(annotAp, TextDecoder.decode("") + newline + StringDecoder.decode("")
                        + (-_nextSize.getHeight()) + TextDecoder.decode(""));
                line = word + " ";
            }
            newline = StringHelper.concat(newline, (word + " "));
        }
        annotAp = StringHelper.concat(annotAp, StringDecoder.decode("") + line.substring(0, 0 + line.length() - 1) + TextDecoder.decode(""));
        GraphicsState state = this.getCanvas().save();

        ContentReader reader = new ContentReader(CodePage.getSystemInstance().encodeString(annotAp));
        PageContentRenderer renderer = new PageContentRenderer(reader.readElements(), formResources, canvas, page, false, formResources);

        PageContentRenderer nestedRenderer = renderer;
        renderer.setRenderMode(RenderingMode.APPEARANCE);
        renderer.renderWithoutEmbed();
        renderer.setCurrentTransform(Rectangle3.EMPTY.Clone());
        this.getCanvas().restore(state);
        nestedRenderer.dispose();
    }
    // fills the current path with the current brush, or with the current color if no brush is set
    private void applyRenderMode(int mode) {
        if (getCurrentFont() != null) {
            try {
                boolean isGSMode = false;
                getCurrentFont().setFillMode(mode);

                ColorValue color = getEnd();
                boolean isMultiplyModeSet = false;
                if (annotDictionary != null) {
                    if (annotDictionary.containsKey("") && annotDictionary.containsKey("")) {
                        PrimitiveObject pageArray = annotDictionary.get("");
                        if (pageArray instanceof PdfName) {
                            if (StringDecoder.decode("").equals(CastHelper.as(pageArray, PdfName.class).getValue())
                                    && !"".equals(blendMode) && !"Normal".equals(blendMode)) {
                                isMultiplyModeSet = true;
                            }
                        }
                    }
                }
                if (TextDecoder.decode("").equals(blendMode)) {
                    if (ColorValue.getWhite().toArgb() == color.toArgb()) {
                        isGSMode = true;
                    }
                }

                boolean isDrawn = isMultiplyModeSet;
                if ((currentFontObject != null) && (currentFontObject instanceof LinearGradientBrush)) {
                    LinearGradientBrush rect = CastHelper.as(currentFontObject, LinearGradientBrush.class);
                    Matrix ctm = this.getCanvas().getTransform();
                    Matrix ctmShape = rect.getTransform();
                    rect.multiplyTransform(graphicsState3, 1);

                    this.getCanvas().setTransform(new Matrix());
                    this.getCurrentFont().transform(ctm);
                    this.getCanvas().fillPath(rect, this.getCurrentFont());

                    rect.setTransform(ctmShape);
                    this.getCanvas().setTransform(ctm);

                    if (this.currentFontObject != null) {
                        this.currentFontObject.dispose();
                    }
                    this.currentFontObject = null;
                    isDrawn = true;
                } else if ((currentFontObject != null) && (currentFontObject instanceof PathGradientBrush)) {
                    PathGradientBrush rect = CastHelper.as(currentFontObject, PathGradientBrush.class);
                    Matrix ctm = this.getCanvas().getTransform();
                    Matrix ctmShape = rect.getTransform();
                    rect.multiplyTransform(graphicsState3, 1);

                    this.getCanvas().setTransform(new Matrix());
                    this.getCurrentFont().transform(ctm);
                    this.getCanvas().fillPath(rect, this.getCurrentFont());

                    rect.setTransform(ctmShape);
                    this.getCanvas().setTransform(ctm);

                    if (this.currentFontObject != null) {
                        this.currentFontObject.dispose();
                    }
                    this.currentFontObject = null;
                    isDrawn = true;
                } else if ((currentFontObject != null) && (currentFontObject instanceof TextureBrush)) {
                    this.getCanvas().fillPath(currentFontObject, this.getCurrentFont());
                    if (this.currentFontObject != null) {
                        this.currentFontObject.dispose();
                    }
                    this.currentFontObject = null;
                    isDrawn = true;
                } else if (currentFontObject != null) {
                    this.getCanvas().fillPath(currentFontObject, this.getCurrentFont());
                    if (this.currentFontObject != null) {
                        this.currentFontObject.dispose();
                    }
                    this.currentFontObject = null;
                    isDrawn = true;
                }

                if (!isDrawn && !isGSMode) {
                    if (this.alphaScaled) {
                        int cFillAlpha = Math.min(this.fillAlpha, this.renderMode);

                        SolidBrush stroke = null;
                        stroke = new SolidBrush(ColorValue.fromArgb(cFillAlpha, (color.getR() & (0x00ff)), (color.getG() & (0x00ff)), (color.getB() & (0x00ff))));

                        java.awt.Composite composite = null;
                        composite = canvas.getGraphics2D().getComposite();
                        Composite newcmp;
                        if (this.fontMode) {
                            newcmp = new HighlightComposite(false);
                            canvas.getGraphics2D().setComposite(newcmp);
                        }
                        this.getCanvas().fillPath(stroke, this.getCurrentFont());
                        if (this.fontMode) {
                            canvas.getGraphics2D().setComposite(composite);
                        }
                    } else {
                        this.getCanvas().fillPath(new ColorBrush(color).getBrush(), this.getCurrentFont());
                    }
                }
            } catch (FontException exh) {}
            this.getCurrentFont().reset();
        }
    }

    private PdfFormWidget getAcroForm() {
        PdfFormWidget acroForm = null;
        PdfDocumentWidget nstDocument = this.page == null ? null
                : CastHelper.as(this.page.getPageBase().getDocument(), PdfDocumentWidget.class);
        if (nstDocument != null) {
            acroForm = CastHelper.as(nstDocument.getForm(), PdfFormWidget.class);
        }
        return acroForm;
    }

    private void concatTransform(float M11, float M12, float M21, float M22, float offsetX, float offsetY) {
        Matrix matrix = new Matrix(M11, M12, M21, M22, offsetX, -offsetY);
        Matrix origTM = this.getCanvas().getTransform();
        origTM = MatrixHelper.multiply(matrix, origTM);
        this.getCanvas().setTransform(origTM);
    }
    public List<RasterImage> getPathList() {
        return annotationPoints;
    }


    private void setOperators(String[] operators) {
        if (null != operators) {
            if (operators.length > 0) {
                this.dashArray = operators;
            }
        }
    }

    private void setBaseMatrix(Matrix matrix) {
        this.baseMatrix = matrix;
        this.textState = null;
        setAnchor(IntPoint.toPointF(IntPoint.EMPTY));
        this.increaseWidth = true;
    }

    public void setHighLight(boolean isHighLight) {
        this.fontMode = isHighLight;
    }

    public void setCompositing(boolean value) {
        this.compositing = value;
    }
    public void renderWithoutEmbed() {
        setRenderEmbedded(false);
    }
    public ClipRegion getClipPath() {
        return this.textState;
    }

    public boolean isNewPage() {
        return this.alphaScaled;
    }
    public void setDirty(boolean value) {
        this.dirty = value;
    }

    public boolean isExtracted() {
        return this.extracted;
    }
    public boolean isCompositing() {
        return this.compositing;
    }

    public void setLineWidth(float value) {
        this.lineWidth = value;
    }
    public void setSkipped(boolean value) {
        this.drawingEnabled = value;
    }
    public void setClipPath(ClipRegion value) {
        this.textState = value;
    }



    public Hashtable<String, Object> getColorSpaces() {
        if (this.colorSpaces == null) {
            this.colorSpaces = this.getResourceEntries(this.getPageResources(), "ColorSpace");
        }
        return this.colorSpaces;
    }

    @Override
    public PointF getAnchor() {
        return this.currentPoint;
    }
    @Override
    public void setVisible(boolean value) {
        this.visible = value;
    }

    public Matrix getPageMatrix() {
        return this.annotationMatrix;
    }


    // validate and parse the bezier curve
    private boolean parseCurve(String[] curve) {
        if (curve.length != 6)
            return false;
        String[] parsedCurve = new String[curve.length];
        int n = 0;
        String cc = "";
        for (String _cc : curve) {
            cc = _cc;
            if (cc.split(StringDecoder.decode("")).length > 2
                    || cc.split(TextDecoder.decode("")).length > 1 && cc.charAt(cc.length() - 1) == ('.')) {
                return false;
            }
            if (cc.startsWith("")) {
                cc = "" + cc;
                parsedCurve[n++] = cc;
            }
            else if(cc.endsWith("")) {
                cc = cc.substring(0, cc.length() - 1);
                parsedCurve[n++] = cc;
            }
            else
                parsedCurve[n++] = cc;
        }
        curve = parsedCurve;
        return true;
    }

    private float getScale() {
        float scale = 1f;
        switch (this.page.getRotation()) {
            case Rotate_Angle_180:
            case Rotate_Angle_0: {
                scale = Math.abs(this.canvas.getTransform().getElements()[0]);
                break;
            }
            case Rotate_Angle_270:
            case Rotate_Angle_90: {
                scale = Math.abs(this.canvas.getTransform().getElements()[1]);
                break;
            }
        }
        if (scale < 0.000001f)
            scale = 1f;
        return scale;
    }
    public void initFontCache() {
        this.processOperators(this.getDocSelfFontCache());
    }
    public boolean isDirty() {
        return this.dirty;
    }
    public float getFontSize() {
        return this.charSpacing;
    }
    private DictionaryMap getPageResources() {
        if (this.fontState == null) {
            this.fontState = this.page.getPageBase().getResources();
        }
        return this.fontState;
    }

    private Rectangle3 getAnnotRect(PdfDictionary annotDictionary) {
        Rectangle3 rc = new Rectangle3();
        if (annotDictionary != null && annotDictionary.containsKey("Rect")) {
            PdfArrayValue rectArray = CastHelper.as(ReferenceResolver.resolve(annotDictionary.get("Rect")), PdfArrayValue.class);
            if (null == rectArray) {
                rectArray = new PdfArrayValue();
            }
            rc = rectArray.toRectangle();
        }
        return rc;
    }

    private void applyPathCommand(String[] point) {
        if (!this.isValidPoint(point)) {
        } else {
            if (point.length == 4)
                this.addCoordinate(new String[]{point[0], point[1]});
            if (this.getCurrentFont() == null)
                this.addShape(new GlyphPath());

            this.getCurrentFont().startFigure();
            if (point.length == 3)
                this.setAnchor(new PointF(Float.parseFloat(point[1]), -Float.parseFloat(point[2])));

            if (point.length == 2)
                this.setAnchor(new PointF(Float.parseFloat(point[0]), -Float.parseFloat(point[1])));

            if (point.length == 4)
                this.setAnchor(new PointF(Float.parseFloat(point[2]), -Float.parseFloat(point[3])));
        }
    }



    public Matrix getCtm() {
        return this.ctm;
    }


}
