package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import com.zennonex.com.spire.pdf.graphics.layer.PdfLayer;
import com.zennonex.com.spire.pdf.graphics.layer.PdfVisibility;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import java.util.Hashtable;

public class PageContentRenderer implements Disposable, Shape2 {

    private Stack<Float> widthStack;
    private Stack<Float[]> ctmStack;
    private Stack<Float> dashStack;
    private Stack<Float> angleStack;
    private Stack<String[]> dashArrayStack;
    private Stack<Float> alphaStack;
    private Stack<Boolean> flagStack;
    private Stack<Float> scaleStack;
    private Stack<Boolean> knockoutStack;
    private Stack<Boolean> visibilityStack;
    private Stack<StrokeShape> patternStack;
    private Stack<String> fontNameStack;
    private Stack<String> groupNameStack = new Stack<String>();
    private Stack<RasterImage> clipPathStack;
    private float miterLimit;
    private Stack<Float> charSpacingStack;
    private Stack<Integer> renderModeStack;
    private int colorIndex = 0;
    private Stack<Integer> clipDepthStack;
    private int lineCap = 0;
    private String[] delimiters;
    private Float[] dashArray2;
    private float lineWidth;

    private TransformMatrix baseMatrix;
    private TransformMatrix ctm;
    private boolean dirty;
    private boolean alphaScaled;
    private boolean fillWithStroke;
    private boolean inText;
    private boolean extracted;
    private boolean clipPending;
    private PageGraphicsState graphicsState2;
    public PdfDictionary annotDictionary;
    public String blendMode;
    private TextState textState;
    public String currentFontName;
    private TransformMatrix currentTransform;
    private TransformMatrix currentClipPath;
    public PdfPage page;
    private ContentElements contentElements;
    private boolean fontSetFlag = false;

    private int renderMode;
    private float charSpacing;
    private int fillAlpha;
    private boolean hasFillAlpha;
    private boolean inTextObject;

    private Hashtable<String, StrokeShape> fontCache;
    private TransformMatrix annotationMatrix;
    private boolean hasClip;
    private boolean clipping;
    private CachedType3Glyph graphicsState;
    private boolean clipEnabled;
    private boolean annotationFlag;
    private float textRise;
    private List<PdfLayer> layerStack;
    private boolean contentVisible;
    private ContentMode blendMode2;
    private String[] dashArray3;
    private DictionaryMap fontState;
    private Hashtable<Long, Object> objectCache;
    private Hashtable<String, Object> shadingCache;
    private Hashtable<String, Object> patternCache;
    private PdfResources resources;
    private boolean drawingEnabled;

    private List<RasterImage> annotationPoints;
    private boolean annotationsLoaded;
    private PdfResources xObjResources;

    private void dispatchOperator(OperatorRecord action) {
        String operator = action.getOperator();
        String[] operands = action.getOperands();
        InlineImageData stream = action.getStream();
        // strip delimiter characters before the operator is looked up
        for (String symbol : delimiters) {
            if (operator.contains(symbol)) {
                operator = operator.replace(symbol, "");
            }
        }
        switch (STANDARD_OPERATORS.indexOf(StringUtil.trim(operator))) {
            case 0: {
                if (!clipPending) {
                    if (contentVisible) {
                        drawXObject(operands);
                    }
                } else {
                    clipPending = false;
                }
                break;
            }
            case 1: {
                saveGraphicsState();
                break;
            }
            case 2: {
                hasFillAlpha = false;
                this.restoreGraphicsState();
                break;
            }
            case 3: {
                applyTransformMatrix(operands);
                fontSetFlag = true;
                break;
            }
            case 4: {
                if (this.groupNameStack.size() == 0) {
                    saveGraphicsState();
                }
                if (!isInTextObject()) {
                    try {
                        setTransformMatrix(operands);
                    } catch (Exception ex) {
                    }
                }
                break;
            }
            case 5: {
                this.setBaseMatrix(new TransformMatrix());
                currentTransform = new TransformMatrix();
                fontSetFlag = false;
                currentClipPath = null;
                break;
            }
            case 6: {
                textState = null;
                baseMatrix = new TransformMatrix();
                currentTransform = new TransformMatrix();
                fontSetFlag = false;
                currentClipPath = null;
                break;
            }
            case 7: {
                nextLine();
                fontSetFlag = true;
                break;
            }
            case 8: {
            }
            case 9: {
            }
            case 10: {
                if ((fillWithStroke || inText) && contentVisible) {
                    if ("'".equals(StringUtil.trim(operator))) {
                        fontSetFlag = true;
                    }
                    drawText(operands, operator);
                    annotationFlag = true;
                    fontSetFlag = false;
                }
                break;
            }
            case 11: {
                setFontFromElements(operands);
                break;
            }
            case 12: {
                try {
                    if (operands.length == 2 && operands[0].length() > 0 && operands[0].charAt(0) == '/') {
                        setFontFromElements(operands);
                    } else if (operands.length == 2) {
                        moveTextLine(operands, true);
                        fontSetFlag = true;
                    } else if (operands.length == 6) {
                        applyTransformMatrix(operands);
                        fontSetFlag = true;
                    } else if (operands.length == 1) {
                        if (operands[0].length() > 0 && operands[0].charAt(0) == '(' && operands[0].charAt(operands[0].length() - 1) == ')') {
                            if (contentVisible && (fillWithStroke || inText)) {
                                drawText(operands, operator);
                            }
                        }
                    }
                } catch (FontException ex) {
                }
                break;
            }
            case 13: {
                moveTextLine(operands, true);
                fontSetFlag = true;
                break;
            }
            case 14: {
                moveTextLine(operands, false);
                fontSetFlag = true;
                break;
            }
            case 15: {
                charSpacing = Float.parseFloat(operands[0]);
                fontSetFlag = true;
                break;
            }
            case 16: {
                setCharacterSpacing(operands);
                fontSetFlag = true;
                break;
            }
            case 17: {
                setTextLeadingFromOperands(operands);
                fontSetFlag = true;
                break;
            }
            case 18: {
                setHorizontalScaling(operands);
                fontSetFlag = true;
                break;
            }
            case 19: {
                int renderMode = Integer.parseInt(operands[0]);
                switch (renderMode) {
                    case 0: {
                        clipPending = false;
                        fillWithStroke = true;
                        inText = false;
                        break;
                    }
                    case 1: {
                        clipPending = false;
                        fillWithStroke = false;
                        inText = true;
                        break;
                    }
                    case 2: {
                        clipPending = false;
                        fillWithStroke = true;
                        inText = true;
                        break;
                    }
                    case 3: {
                        clipPending = false;
                        fillWithStroke = false;
                        inText = false;
                        break;
                    }
                    case 4: {
                        clipPending = false;
                        fillWithStroke = true;
                        inText = false;
                        break;
                    }
                    case 5: {
                        fillWithStroke = false;
                        inText = true;
                        clipPending = false;
                        break;
                    }
                    case 6: {
                        clipPending = false;
                        fillWithStroke = true;
                        inText = true;
                        break;
                    }
                    case 7: {
                        clipPending = true;
                        fillWithStroke = true;
                        inText = true;
                        break;
                    }
                }
                break;
            }
            case 20: {
                getGraphicsState().setStrokeColorSpace(resolveColorSpace(operands));
                break;
            }
            case 21: {
                getGraphicsState().setFillColorSpace(resolveColorSpace(operands));
                break;
            }
            case 22: {
                getGraphicsState().setStrokeColorSpace(new ColorValue(ColorSpaceType.DEVICE_GRAY));
                applyColor(operands, StrokeOps.intern(""), getGraphicsState().getStrokeColorSpace());
                break;
            }
            case 23: {
                getGraphicsState().setFillColorSpace(new ColorValue(ColorSpaceType.DEVICE_GRAY));
                applyColor(operands, FillOps.intern(""), getGraphicsState().getFillColorSpace());
                break;
            }
            case 24: {
            }
            case 25: {
                applyColor(operands, StrokeOps.intern(""), getGraphicsState().getStrokeColorSpace());
                break;
            }
            case 26: {
            }
            case 27: {
                applyColor(operands, FillOps.intern(""), getGraphicsState().getFillColorSpace());
                break;
            }
            case 28: {
                getGraphicsState().setStrokeColorSpace(new ColorValue(ColorSpaceType.DEVICE_RGB));
                applyColor(operands, StrokeOps.intern(""), getGraphicsState().getStrokeColorSpace());
                break;
            }
            case 29: {
                getGraphicsState().setFillColorSpace(new ColorValue(ColorSpaceType.DEVICE_RGB));
                applyColor(operands, FillOps.intern(""), getGraphicsState().getFillColorSpace());
                break;
            }
            case 30: {
                getGraphicsState().setStrokeColorSpace(ColorValue.ofName("DeviceCMYK"));
                applyColor(operands, StrokeOps.intern(""), getGraphicsState().getStrokeColorSpace());
                break;
            }
            case 31: {
                getGraphicsState().setFillColorSpace(ColorValue.ofName("DeviceCMYK"));
                applyColor(operands, FillOps.intern(""), getGraphicsState().getFillColorSpace());
                break;
            }
            case 32: {
                PathElement state = getCanvas().saveState();
                if (!dirty) {
                    getCanvas().scale(0, -1);
                } else {
                    getCanvas().scale(-1, 0);
                }
                if (!clipPending) {
                    if (!clipping) {
                        try {
                            PdfXObjectRenderer.drawImage2(this, getCanvas(), stream);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            graphicsState = PdfXObjectRenderer.buildImageResult(this, getCanvas(), stream, graphicsState);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (graphicsState != null) {
                            graphicsState.draw(contentElements);
                        }
                    }
                } else {
                    clipPending = false;
                }
                getCanvas().restoreState(state);
                break;
            }
            case 33: {
                addRectangle(operands);
                if (this.getFontSet() == ContentMode.PAGE) {
                    setRectangleTransform(operands);
                }
                break;
            }
            case 34: {
                setOperators(operands);
                break;
            }
            case 35: {
                applyExtGState(operands);
                break;
            }
            case 36: {
                finishText();
                if (contentVisible) {
                    renderPath(1);
                }
                break;
            }
            case 37: {
                finishText();
                renderPath(0);
                break;
            }
            case 38: {
                if (contentVisible) {
                    renderPath(1);
                }
                break;
            }
            case 39: {
                if (contentVisible) {
                    renderPath(0);
                }
                break;
            }
            case 40: {
                addShape(new GlyphPath());
                break;
            }
            case 41: {
                break;
            }
            case 42: {
                if (operands != null && operands.length > 0) {
                    lineWidth = Float.parseFloat(operands[0]);
                    hasClip = true;
                }
                break;
            }
            case 43: {
                getCurrentFont().setMode(1);
                if (getCurrentFont().getSize() > 0) {
                    getCanvas().drawGlyphs(getCurrentFont(), 1);
                }
                break;
            }
            case 44: {
                getCurrentFont().setMode(0);
                getCanvas().drawGlyphs(getCurrentFont(), 1);
                break;
            }
            case 45: {
                if (contentVisible) {
                    fillPath(1);
                }
                break;
            }
            case 46: {
                finishText();
                if (contentVisible) {
                    fillPath(1);
                }
                break;
            }
            case 47: {
                if (contentVisible) {
                    paintPath(0);
                }
                setAnchor(IntPoint.fromPoint(new IntPoint()));
                break;
            }
            case 48: {
            }
            case 49: {
                if (contentVisible) {
                    paintPath(1);
                }
                setAnchor(IntPoint.fromPoint(new IntPoint()));
                break;
            }
            case 50: {
                drawCurve(operands);
                break;
            }
            case 51: {
                applyCurveTo(operands);
                break;
            }
            case 52: {
                finishText();
                break;
            }
            case 53: {
                moveToPoint(operands);
                break;
            }
            case 54: {
                appendCurve(operands);
                break;
            }
            case 55:
            {
                addCoordinate(operands);
                break;
            }
            case 56: {
                if (contentVisible) {
                    applyShading(operands);
                }
                break;
            }
            case 57: {
            }
            case 58: {
                PdfLayer lc = findOptionalContentLayer(operands);
                layerStack.add(lc);
                contentVisible = lc.getVisibility() != PdfVisibility.Off;
                break;
            }
            case 59: {
                if (layerStack.size() > 0) {
                    layerStack.removeAt(layerStack.size() - 1);
                }
                if (layerStack.size() == 0) {
                    contentVisible = true;
                } else {
                    contentVisible = layerStack.get(layerStack.size() - 1).getVisibility() != PdfVisibility.Off;
                }
                break;
            }
            case 60: {
                if (baseMatrix != null) {
                    float rise = 0;
                    // a zero value undoes the previously applied rise
                    if ((rise = Float.parseFloat(operands[0])) == 0) {
                        rise = -textRise;
                        textRise = 0;
                    } else {
                        textRise = rise;
                    }
                    baseMatrix.translate(0, rise);
                    setBaseMatrix(baseMatrix);
                    fontSetFlag = true;
                }
                break;
            }
            case 61: {
                int c = Integer.parseInt(operands[0]);
                switch (c) {
                    case 0: {
                        colorIndex = 0;
                        break;
                    }
                    case 1: {
                        colorIndex = 2;
                        break;
                    }
                    case 2: {
                        colorIndex = 1;
                        break;
                    }
                }
                break;
            }
            case 62: {
                int c = Integer.parseInt(operands[0]);
                switch (c) {
                    case 0: {
                        lineCap = 0;
                        break;
                    }
                    case 1: {
                        lineCap = 2;
                        break;
                    }
                    case 2: {
                        lineCap = 1;
                        break;
                    }
                }
                break;
            }
            case 63: {
                miterLimit = Float.parseFloat(operands[0]);
                break;
            }
            case 64: {
            }
            case 65: {
                break;
            }
            case 76: {
                hasFillAlpha = false;
                break;
            }
            default: {
                break;
            }
        }
    }

    public PageContentRenderer(ContentElements contentElements, PdfResources resources, PdfPage page) {
        this.ctm = new TransformMatrix();
        this.extracted = false;
        this.drawingEnabled = false;
        this.annotDictionary = null;
        this.blendMode = "";
        this.currentFontName = null;
        this.renderMode = 0xff;
        this.fillAlpha = 255;
        this.hasFillAlpha = false;
        this.inTextObject = false;
        this.fontCache = new Hashtable<String, StrokeShape>();
        this.blendMode2 = ContentMode.DEFAULT;
        this.dashArray3 = null;
        this.annotationPoints = new List<RasterImage>();
        this.layerStack = new List<PdfLayer>();
        this.hasClip = false;
        this.inText = false;
        this.fillWithStroke = true;
        this.shadingCache = null;
        this.objectCache = new Hashtable<Long, Object>();
        this.textRise = 0;
        this.annotationFlag = false;
        this.fontState = null;
        this.alphaScaled = false;
        this.clipEnabled = true;
        this.contentVisible = true;
        this.contentElements = contentElements;
        this.resources = resources;
        this.widthStack = new Stack<Float>();
        this.ctmStack = new Stack<Float[]>();
        this.dashStack = new Stack<Float>();
        this.angleStack = new Stack<Float>();
        this.dashArrayStack = new Stack<String[]>();
        this.alphaStack = new Stack<Float>();
        this.flagStack = new Stack<Boolean>();
        this.scaleStack = new Stack<Float>();
        this.knockoutStack = new Stack<Boolean>();
        this.visibilityStack = new Stack<Boolean>();
        this.patternStack = new Stack<StrokeShape>();
        this.fontNameStack = new Stack<String>();
        this.clipPathStack = new Stack<RasterImage>();
        this.miterLimit = 10f;
        this.charSpacingStack = new Stack<Float>();
        this.renderModeStack = new Stack<Integer>();
        this.clipDepthStack = new Stack<Integer>();
        this.dashArray2 = new Float[0];
        this.lineWidth = 1.0f;
        this.page = page;
    }

    private void addRectangle(String[] operands) {
        if (!areNumericOperands(operands)) {
            return;
        }
        float x1 = Float.parseFloat(operands[0]);
        float y1 = -Float.parseFloat(operands[1]);
        float width = Float.parseFloat(operands[2]);
        float height = -Float.parseFloat(operands[3]);
        setAnchor(new FloatPoint(x1, y1));
        getCurrentFont().startPath();
        getCurrentFont().addLine(x1, y1, (x1 + width), y1);
        getCurrentFont().addLine((x1 + width), y1, (x1 + width), (y1 + height));
        getCurrentFont().addLine((x1 + width), (y1 + height), x1, (y1 + height));
        getCurrentFont().closePath();
        setAnchor(new FloatPoint(x1, y1));
    }

    private float[] scaleDashArray(float scaleFactor) {
        float[] resultFloats = new float[dashArray2.length];
        if (scaleFactor > 0) {
            for (int i = 0; i < dashArray2.length; i++) {
                resultFloats[i] = dashArray2[i] * scaleFactor;
            }
        } else {
            for (int i = 0; i < dashArray2.length; i++) {
                resultFloats[i] = dashArray2[i];
            }
        }
        return resultFloats;
    }

    @Override
    public void setStart(StartPoint startPoint) {
        this.graphicsState2.setStart(startPoint);
    }

    public Hashtable<String, Object> getPatternResources() {
        if (patternCache == null) {
            patternCache = getResourceEntries(this.getPageResources(), "Pattern");
        }
        return patternCache;
    }

    public void loadAnnotations() {
        PdfResources res = resources;
        if (xObjResources != null) {
            res = xObjResources;
        }
        if (res != null && res.containsKey("Annots") && !annotationsLoaded) {
            ObjectArray annotations = ObjectUtil.castTo(res.get("Annots"), ObjectArray.class);
            res.remove("Annots");
            if (annotations != null) {
                initGraphicsState();
                this.drawAnnotations(annotations);
                if (res.get("NeedAppearances") instanceof BooleanObject) {
                    if (ObjectUtil.castTo(res.get("NeedAppearances"), BooleanObject.class).getValue()) {
                        res.remove("NeedAppearances");
                    }
                }
            }
        }
    }

    // renders a form XObject through a nested renderer that uses the form's own resources
    private void drawFormXObject(String[] operands, FontCache fontCache) {
        String resName = operands[0].replace("/", "");
        ContentElements xObjStream = null;
        if (resources.containsKey(resName)) {
            PdfXObjectRenderer xObj;
            if ((xObj = ObjectUtil.castTo(resources.get(resName), PdfXObjectRenderer.class)) == null) {
                xObj = new PdfXObjectRenderer(ObjectUtil.castTo(resources.get(resName), PdfDictionary.class), resName);
            }
            xObj.setPage(getPage().getPage());
            try {
                xObjStream = xObj.getFormContent(resources);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            PdfResources formResources = null;
            try {
                formResources = PdfXObjectRenderer.createResources(xObj.getPage(), xObj.getDictionary());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            formResources.setParentResources(getPage().getResourceDict());

            PdfResources xobjRees = null;
            try {
                xobjRees = PdfXObjectRenderer.createResources(xObj.getPage(), xObj.getDictionary());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            PageContentRenderer proc = new PageContentRenderer(xObjStream, formResources, getPage());
            proc.xObjResources = xobjRees;
            proc.setVisible(true);
            proc.processOperators(fontCache);
        }
    }

    public boolean isInTextObject() {
        return inTextObject;
    }

    public void setIgnoreRendering(boolean ignoreRendering) {
        this.drawingEnabled = ignoreRendering;
    }

}
