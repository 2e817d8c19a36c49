/*
 * Interprets the parsed operations of a page or form content stream and paints them onto a shared
 * canvas. dispatchOperator strips delimiter characters from each operator, finds its index in
 * STANDARD_OPERATORS and switches on that index. Each case updates path, text, colour, line,
 * clipping or optional-content state, or draws. Paths are built with y negated and painted by fill
 * and paint helpers, and colour spaces, shadings and graphics-state entries come from resource
 * tables that prefer xObjResources when it is set. Forms, annotation borders and annotation
 * appearances are drawn by nested renderers that share the canvas, each wrapped in a canvas save
 * and restore.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import com.zennonex.com.spire.pdf.annotations.PdfAnnotation;
import com.zennonex.com.spire.pdf.annotations.PdfAnnotationCollection;
import com.zennonex.com.spire.pdf.graphics.layer.PdfLayer;
import com.zennonex.com.spire.pdf.graphics.layer.PdfLayerCollection;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import java.util.Hashtable;
import com.zennonex.com.spire.pdf.graphics.layer.PdfVisibility;
import com.zennonex.com.spire.pdf.widget.PdfDocumentWidget;
import com.zennonex.com.spire.pdf.widget.PdfFormWidget;
import java.awt.Composite;

// Renders the operators of a page content stream, together with its annotations, onto a canvas.
public class PageContentRenderer extends ContentRenderer implements Disposable {
    private Matrix textMatrix;
    private boolean extractImages;
    private Stack<Float[]> ctmStack;
    private List<GraphicsState> graphicsStates;
    /**
     * Colour spaces built for shadings, keyed by the object number of the ColorSpace reference, so
     * a space shared by several shadings is built once.
     */
    private Hashtable<Long, Object> colorSpaceCache;
    private int strokeAlpha;
    public boolean enableAnnotationRendering;
    /**
     * When true, applyRenderMode fills with a solid brush whose alpha is the smaller of fillAlpha
     * and renderAlpha instead of an opaque colour brush.
     */
    private boolean alphaScaled;
    /**
     * Characters removed from every operator before it is looked up; the constructor fills it with
     * the two parentheses, the two square brackets and the two angle brackets.
     */
    private String[] delimiters;
    private Stack<String> fontNameStack;
    /**
     * The number of degrees in one radian, that is 180 divided by pi, for turning radian angles
     * into degrees.
     */
    private static final double DEGREES_PER_RADIAN = 57.29577951308232;
    private Stack<Float> widthStack;
    private Rectangle3 currentTransform = Rectangle3.ZERO.Clone();
    public String currentText;
    private Stack<Float> charSpacingStack;
    /**
     * Together with inText, decides whether the text cases draw anything; the render-mode case
     * sets both, and text is drawn when either is true.
     */
    private boolean fillWithStroke;
    /**
     * Fill opacity on a 0 to 255 scale, taken from a graphics-state resource; it only affects
     * shading when hasFillAlpha is also set.
     */
    private int fillAlpha;
    private float wordSpacing;
    private List<PdfLayer> layers;
    private TextRenderMode renderMode;
    /**
     * When true, the solid fill in applyRenderMode runs with a HighlightComposite in place of the
     * canvas composite.
     */
    private boolean fontMode;
    /**
     * Set only by text render mode 7; the next inline image or XObject operation is then skipped
     * once and the flag cleared instead of drawing.
     */
    private boolean clipPending;
    private float charSpacing;
    private Stack<GraphicsState> graphicsStateStack;
    private PageContentRenderer parentRenderer;
    private String[] dashPattern;
    private boolean clippingEnabled;
    private boolean disposed = false;
    private Float[] currentColor;
    private Stack<Float> scaleStack;
    /**
     * Operator names in case order: the index dispatchOperator gets from this table selects its
     * switch case, so reordering entries changes which case each operator reaches. The apostrophe
     * at index 10 is the one case that checks its operator by name.
     */
    static final KeywordTable STANDARD_OPERATORS = new KeywordTable("", "", "", "", "", "", "", "", "", "", "'",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", StringTable.resolve(""), "", "", "", "", "", "", "",
            NameTable.resolve(""), StringTable.resolve(""), "", "", "", "", "", "", "SMask", "", "",
            "Type", "");
    private DictionaryMap pageResources;
    private Stack<Boolean> visibilityStack;
    /**
     * Shading resources by name, filled on the first shading operation and reused for every later
     * one by this renderer.
     */
    private Hashtable<String, Object> shadingEntries;
    private Hashtable<String, Object> xObjectEntries;
    private boolean hasClip;
    private PathBuilder currentPath;
    private PdfResources resources;
    private Stack<Matrix> matrixStack;
    private GraphicsState graphicsState;
    private Stack<Float> textRiseStack;
    private boolean inTextObject;
    private Stack<Integer> renderModeStack;
    private Hashtable<String, StrokeShape> fontCache;
    private StrokeShape currentFont;
    private Matrix textLineMatrix;
    /**
     * The rise last applied to baseMatrix, kept so that a zero rise can translate back by exactly
     * this amount.
     */
    private float textRise;
    private ContentListener listener;
    private List<AnnotationInfo> annotationInfos;
    private Graphics canvas;
    private ClipRegion currentClip;
    private float textLeading;
    private Matrix baseMatrix;
    private boolean clipping;
    private boolean compositing;
    private Stack<GraphicsState> canvasStateStack;
    private Stack<String[]> dashPatternStack;
    private Stack<Boolean> flagStack;
    private boolean annotationFlag;
    private Matrix annotationMatrix;
    private boolean textRenderingEnabled;
    private float fontSize;
    private TextState textState;
    private boolean closed;
    private boolean open;
    private Stack<Float> angleStack;
    public PdfDictionary annotationDictionary;
    private int lineCap;
    private boolean extracted;
    /**
     * True when the constructor received separate XObject resources; resource lookups for
     * shadings, colour spaces and graphics states then try xObjResources first.
     */
    private boolean useXObjectResources;
    private String blendMode;
    private float strokeWidth;
    private boolean hasFillAlpha;
    private boolean annotationsLoaded;
    private float miterLimit;
    private Stack<Float> alphaStack;
    public String currentFontName;
    public PdfPage page;
    private boolean ignoreClipping;
    private PdfResources xObjResources;
    private float horizontalScaling;
    private Hashtable<String, Object> extGStateEntries;
    private ContentList contentElements;
    private Stack<StrokeShape> fontStack;
    private boolean newPage;
    private int lineJoin;
    private Stack<Integer> alphaValueStack;
    private float lineWidth;
    private Stack<Boolean> knockoutStack;
    public Matrix currentMatrix;
    private Stack<ClipRegion> clipStack;
    private char[] charBuffer;
    private boolean hasStrokeAlpha;
    private GraphicsState initialGraphicsState;
    private Matrix pageMatrix;
    private Matrix initialMatrix;
    private boolean knockout;
    private Stack<String> blendModeStack = new Stack<>();

    @Override
    public float getWidth() {
        return lineWidth;
    }

    public void setCurrentTransform(Rectangle3 value) {
        currentTransform = value;
    }

    // Draws the border of an annotation by rendering a small generated content stream.
    protected void drawAnnotationBorder(PdfDictionary annotElements, Rectangle3 rect) throws ProcessingException {
        // Stays empty unless the Border array describes a visible square-cornered border, in which
        // case it becomes a small content stream.
        String borderContent = "";
        ArrayPrimitive border;
        // Only a three-entry Border array is used; anything else draws nothing.
        if ((border = ObjectCaster.cast(annotElements.get("Border"), ArrayPrimitive.class)) != null && border.getCount() == 3) {
            float borderWidth;
            // The third entry is the border width and the first the horizontal corner radius, so a
            // zero width or a rounded corner leaves the border undrawn.
            if ((borderWidth = ObjectCaster.cast(border.get(2), NumberPrimitive.class).getFloatValue()) != 0.0F
                    && ObjectCaster.cast(border.get(0), NumberPrimitive.class).getFloatValue() == 0.0F) {
                String color = NameTable.resolve("");
                ArrayPrimitive colorArray;
                // A three-number colour array replaces the default colour with its components
                // joined by spaces.
                if (annotElements.containsKey("") && annotElements.get("") instanceof ArrayPrimitive
                        && (colorArray = ObjectCaster.cast(annotElements.get(""), ArrayPrimitive.class)).getCount() == 3) {
                    float red = ObjectCaster.cast(colorArray.get(0), NumberPrimitive.class).getFloatValue();
                    float green = ObjectCaster.cast(colorArray.get(1), NumberPrimitive.class).getFloatValue();
                    float blue = ObjectCaster.cast(colorArray.get(2), NumberPrimitive.class).getFloatValue();
                    color = red + " " + green + " " + blue;
                }
                // The generated stream sets the colour and line width, then appends the rectangle
                // operands from rect before a painting operator.
                borderContent = new StringBuilder().insert(0, StringTable.resolve(""))
                        .append(color).append(NameTable.resolve("")).append(borderWidth)
                        .append(StringTable.resolve("")).toString();
                borderContent = StringUtil.concat(borderContent,
                        rect.getX() + " " + rect.getY() + " " + rect.getWidth() + " " + rect.getHeight()
                        + NameTable.resolve(""));
                // The canvas state is saved so the nested renderer's colour, width and transform
                // changes cannot leak into the caller's drawing.
                GraphicsState state = getCanvas().save();
                ContentParser parser = new ContentParser(TextEncoding.getDefault().getBytes(borderContent));
                PdfResources borderXObjResources = null;
                // The nested renderer shares this canvas and page but has no resources, since the
                // generated stream names none.
                PageContentRenderer borderRenderer = new PageContentRenderer(parser.getContentElements(), null, canvas, page, false, borderXObjResources);
                borderRenderer.setRenderMode(TextRenderMode.STROKE);
                borderRenderer.renderWithoutEmbed();
                borderRenderer.setCurrentTransform(Rectangle3.ZERO);
                // Restored before dispose so the canvas is back in its prior state whatever the
                // nested renderer left set.
                getCanvas().restore(state);
                borderRenderer.dispose();
                return;
            }
            return;
        }
    }

    public void setGraphicsState(GraphicsState value) {
        graphicsState = value;
    }

    /**
     * Returns false at the first operand that isValidNumber rejects, and true for an empty array.
     */
    private boolean areValidNumbers(String[] numbers) {
        for (int index = 0; index < numbers.length; index++) {
            String number = numbers[index];
            if (!isValidNumber(number)) {
                return false;
            }
            numbers[index] = number;
        }
        return true;
    }

    public ClipRegion getCurrentClip() {
        return currentClip;
    }

    public Rectangle3 getCurrentTransform() {
        return currentTransform;
    }

    public void setAnnotationFlag(boolean value) {
        annotationFlag = value;
    }

    /**
     * Matches by identity of the dictionary object, not by its contents, and returns null when no
     * annotation widget of the page holds that exact dictionary.
     */
    private PdfAnnotation findAnnotation(PdfDictionary annotationDic) {
        PdfAnnotationCollection annotations = page.getPageBase().getAnnotationsWidget();
        for (int index = 0; index < annotations.getCount(); index++) {
            if (annotations.get(index).getDictionary() == annotationDic) {
                return annotations.get(index);
            }
        }
        return null;
    }

    /**
     * Rejects a string that splits into more than two parts by the separator, and one whose value
     * parses to infinity; for example "1e400" parses to positive infinity and is rejected.
     */
    private boolean isValidNumber(String number) {
        if (number.split(StringTable.resolve(""), 0).length > 2) {
            return false;
        }
        try {
            double value;
            if (Double.isInfinite(value = Double.parseDouble(number))) {
                return false;
            }
        } catch (ProcessingException e) {
            return false;
        }
        if (number.length() >= 38) {
            number = number.substring(0, 38);
        }
        return true;
    }

    // Paints the shading named by the first operand.
    private void applyShading(String[] operands) {
        if (operands.length > 0) {
            // Resource names arrive with their leading slash, which is removed before lookup.
            String name = operands[0].replace("/", "");
            Hashtable<String, Object> entries = null;
            if (shadingEntries != null) {
                entries = shadingEntries;
            } else {
                // The XObject's shading dictionary is wrapped in a fresh dictionary under the
                // Shading key so getResourceEntries can read it like a normal resource dictionary.
                if (useXObjectResources && xObjResources != null) {
                    PdfDictionary shadingDictionary = new PdfDictionary();
                    Dictionary items = shadingDictionary.getItems();
                    items.addItem(new PdfName("Shading"), ObjectCaster.cast(xObjResources.getResource("Shading"), PrimitiveObject.class));
                    entries = getResourceEntries(shadingDictionary, "Shading");
                } else {
                    // Without a page base there are no page resources to search, so nothing is
                    // painted and the shading cache stays unset.
                    if (page.getPageBase() == null) {
                        return;
                    }
                    entries = getResourceEntries(getPageResources(), "Shading");
                }
                // Cached for the life of this renderer, so later shading operations do not search
                // the resources again.
                shadingEntries = entries;
            }
            PdfDictionary shading;
            // The named entry is resolved through the cross-reference table and must be a
            // dictionary that has a ShadingType; anything else is skipped.
            if (entries != null && entries.containsKey(name)
                    && (shading = ObjectCaster.cast(CrossReferenceTable.resolve(ObjectCaster.cast(entries.get(name), PrimitiveObject.class)),
                    PdfDictionary.class)) != null && shading.containsKey("ShadingType")) {
                // Painting happens between a graphics-state save and restore so clip or transform
                // changes made by the painter end with this operation.
                saveGraphicsState();
                PrimitiveObject colorSpaceObject;
                // Only a colour space given by reference is cached, because the object number is
                // what keys the cache; direct colour spaces are rebuilt on each use.
                if ((colorSpaceObject = shading.get("ColorSpace")) != null && colorSpaceObject instanceof ReferenceObject) {
                    ColorSpaceInfo colorSpace = null;
                    long objectNumber = ObjectCaster.cast(colorSpaceObject, ReferenceObject.class).getReference().objectNumber;
                    if (colorSpaceCache.containsKey(objectNumber)) {
                        colorSpace = ObjectCaster.cast(colorSpaceCache.get(objectNumber), ColorSpaceInfo.class);
                    } else {
                        // A reference that points at a bare name is replaced by that name before
                        // the colour space is built.
                        if (ObjectCaster.cast(colorSpaceObject, ReferenceObject.class).getObject() instanceof PdfName) {
                            colorSpaceObject = ObjectCaster.cast(ObjectCaster.cast(colorSpaceObject, ReferenceObject.class).getObject(), PdfName.class);
                        }
                        try {
                            colorSpace = ColorSpaceInfo.create(colorSpaceObject, getPageResources(), resources, xObjResources);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    ShadingPainter painter = null;
                    try {
                        painter = new ShadingPainter(getCanvas(), shading, colorSpace);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A fill opacity below 255 that came from a graphics-state resource paints the
                    // shading translucently; otherwise it is painted opaque.
                    if (hasFillAlpha && fillAlpha < 255) {
                        painter.fillWithAlpha(fillAlpha);
                    } else {
                        painter.fill();
                    }
                    // The colour space is stored after painting, so only the first use of a
                    // reference builds it.
                    if (!colorSpaceCache.containsKey(objectNumber)) {
                        colorSpaceCache.put(objectNumber, colorSpace);
                    }
                } else {
                    ColorSpaceInfo colorSpace = null;
                    try {
                        colorSpace = ColorSpaceInfo.create(colorSpaceObject, getPageResources(), resources, xObjResources);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ShadingPainter painter = null;
                    try {
                        painter = new ShadingPainter(getCanvas(), shading, colorSpace);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This branch paints without the fill-opacity check made for referenced colour
                    // spaces.
                    painter.fill();
                }
                restoreGraphicsState();
            }
        }
    }

    public void setListener(ContentListener value) {
        listener = value;
    }

    /**
     * Static entry point that forwards to the renderer's showText with the same arguments.
     */
    public static void drawText(PageContentRenderer renderer, String tokenType, FontInfo structure, String decodedText, boolean increaseWidth) {
        renderer.showText(tokenType, structure, decodedText, increaseWidth);
    }

    private void setBlendMode(String value) {
        blendMode = value;
    }

    public PdfPage getPage() {
        return page;
    }

    public void setRenderMode(TextRenderMode value) {
        renderMode = value;
    }

    /**
     * The y value is negated to match the flipped coordinates that paths use elsewhere in this
     * renderer.
     */
    private void applyRectangle(String[] rectangle) {
        float x = Float.parseFloat(rectangle[0]);
        float y = -Float.parseFloat(rectangle[1]);
        float width = Float.parseFloat(rectangle[2]);
        float height = Float.parseFloat(rectangle[3]);
        currentTransform = new Rectangle3(x, y, width, height);
    }

    private void applyHorizontalScaling(String[] scaling) {
        horizontalScaling = Float.parseFloat(scaling[0]);
    }

    public boolean isTextRenderingEnabled() {
        return textRenderingEnabled;
    }

    private Stack<Float> dashStack;
    private Stack<String[]> dashArrayStack;
    private Stack<StrokeShape> patternStack;
    private Stack<String> groupNameStack = new Stack<String>();
    private Stack<RasterImage> clipPathStack;
    private int colorIndex = 0;
    private Stack<Integer> clipDepthStack;
    private Float[] dashArray2;
    private Matrix ctm;
    private TransformMatrix lineMatrix;
    private int renderAlpha;
    private CachedType3Glyph imageClip;
    private ClipRegion clipPath;
    private boolean dirty;
    private boolean inText;
    private PageGraphicsState graphicsState2;
    public PdfDictionary annotDictionary;
    private TransformMatrix currentClipPath;
    private boolean fontSetFlag = false;
    private boolean clipEnabled;
    private List<PdfLayer> layerStack;
    private boolean contentVisible;
    private ContentMode blendMode2;
    private String[] dashArray3;
    private DictionaryMap fontState;
    private Hashtable<Long, Object> objectCache;
    private Hashtable<String, Object> shadingCache;
    private Hashtable<String, Object> patternCache;
    private boolean drawingEnabled;

    private List<RasterImage> annotationPoints;

    /**
     * Runs one parsed operation: operator, operands and any inline image data. The operator's
     * position in STANDARD_OPERATORS picks the case; several cases fall through to share a branch,
     * so the index values must stay in step with the table.
     */
    private void dispatchOperator(OperatorRecord action) {
        String operator = action.getOperator();
        String[] operands = action.getOperands();
        InlineImageData stream = action.getStream();
        // strip delimiter characters before the operator is looked up
        for (String symbol : delimiters) {
            // For example an operator token carrying a stray bracket would otherwise find no match
            // in the table.
            if (operator.contains(symbol)) {
                operator = operator.replace(symbol, "");
            }
        }
        // An index with no case of its own is ignored by the default branch.
        switch (STANDARD_OPERATORS.indexOf(StringUtil.trim(operator))) {
            case 0: {
                // An XObject is drawn only when no clip-only text mode is pending and the current
                // optional content is visible; a pending clip consumes this one operation.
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
                // The fill-opacity flag is cleared before the state is restored, so a restored
                // state does not keep a translucent fill.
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
                // The extra save happens only while groupNameStack is empty.
                if (this.groupNameStack.size() == 0) {
                    saveGraphicsState();
                }
                // Inside a text object the matrix operands are not applied, and any failure while
                // applying them is ignored so rendering continues.
                if (!isInTextObject()) {
                    try {
                        setTransformMatrix(operands);
                    } catch (Exception ex) {
                    }
                }
                break;
            }
            case 5: {
                // Both text matrices start again from identity and the pending text clip path is
                // dropped.
                this.setBaseMatrix(new TransformMatrix());
                lineMatrix = new TransformMatrix();
                fontSetFlag = false;
                currentClipPath = null;
                break;
            }
            case 6: {
                // Like the case above, but textState is also cleared and baseMatrix is assigned
                // directly, without the anchor reset that setBaseMatrix does.
                textState = null;
                baseMatrix = new TransformMatrix();
                lineMatrix = new TransformMatrix();
                fontSetFlag = false;
                currentClipPath = null;
                break;
            }
            case 7: {
                nextLine();
                fontSetFlag = true;
                break;
            }
            // Cases 8 and 9 fall through into case 10 and share its text drawing.
            case 8: {
            }
            case 9: {
            }
            case 10: {
                // Text is drawn only when the render mode fills or strokes and the current
                // optional content is visible.
                if ((fillWithStroke || inText) && contentVisible) {
                    if ("'".equals(StringUtil.trim(operator))) {
                        fontSetFlag = true;
                    }
                    drawText(operands, operator);
                    // annotationFlag records that text has been drawn; fontSetFlag is cleared once
                    // the text is out.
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
                    // This operator is told apart by its operands: a name and a number set the
                    // font, two numbers move the text line, six numbers set a matrix, and a single
                    // parenthesised string is drawn as text.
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
                // This value is what getFontSize returns.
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
                // Text render modes 0 to 7 map to fill and stroke flags; only mode 7 arms
                // clipPending, and every other mode clears it. A value outside 0 to 7 leaves all
                // three flags as they were.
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
                // The colour-space operand is resolved against xObjResources when present, else
                // against this renderer's resources.
                getGraphicsState().setStrokeColorSpace(resolveColorSpace(operands));
                break;
            }
            case 21: {
                getGraphicsState().setFillColorSpace(resolveColorSpace(operands));
                break;
            }
            case 22: {
                // The gray, RGB and CMYK shorthand cases set the matching device colour space
                // before applying the colour operands, so the operands are read in that space.
                getGraphicsState().setStrokeColorSpace(new ColorValue(ColorSpaceType.DEVICE_GRAY));
                applyColor(operands, StrokeOps.intern(""), getGraphicsState().getStrokeColorSpace());
                break;
            }
            case 23: {
                getGraphicsState().setFillColorSpace(new ColorValue(ColorSpaceType.DEVICE_GRAY));
                applyColor(operands, FillOps.intern(""), getGraphicsState().getFillColorSpace());
                break;
            }
            // Case 24 falls through to case 25, and case 26 to case 27, so each pair sets a colour
            // in the current stroke or fill space.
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
                // Inline image: the canvas is saved, scaled according to the dirty flag and
                // restored afterwards, so the scaling applies to this image only.
                GraphicsState state = getCanvas().save();
                if (!dirty) {
                    getCanvas().scale(0, -1);
                } else {
                    getCanvas().scale(-1, 0);
                }
                if (!clipPending) {
                    // Without clipping the image is drawn directly; with clipping an image result
                    // is built, reusing the previous imageClip as input, and drawn into the
                    // content elements.
                    if (!clipping) {
                        try {
                            PdfXObjectRenderer.drawImage2(this, getCanvas(), stream);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {
                            imageClip = PdfXObjectRenderer.buildImageResult(this, getCanvas(), stream, imageClip);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (imageClip != null) {
                            imageClip.draw(contentElements);
                        }
                    }
                } else {
                    clipPending = false;
                }
                getCanvas().restore(state);
                break;
            }
            case 33: {
                // Non-numeric rectangle operands are ignored by addRectangle.
                addRectangle(operands);
                // Only content marked as the page's own records the rectangle as the drawn bounds.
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
                // finishText ends any pending text before the path is stroked or filled.
                finishText();
                if (contentVisible) {
                    // Drawn only when the current optional content is visible.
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
                // Starts a fresh path object; later path operators add to it.
                addShape(new GlyphPath());
                break;
            }
            case 41: {
                break;
            }
            case 42: {
                // An operator without operands leaves the line width as it was.
                if (operands != null && operands.length > 0) {
                    lineWidth = Float.parseFloat(operands[0]);
                    hasClip = true;
                }
                break;
            }
            case 43: {
                // The fill mode on the path is set before clipping; in this case the clip is
                // applied only when the path is non-empty.
                getCurrentFont().setMode(1);
                if (getCurrentFont().getSize() > 0) {
                    clipToCurrentPath();
                }
                break;
            }
            case 44: {
                getCurrentFont().setMode(0);
                clipToCurrentPath();
                break;
            }
            case 45: {
                if (contentVisible) {
                    // Filled only when visible, and the fill rule argument differs from the case
                    // that follows.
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
                    // After painting, the anchor point returns to the origin even when hidden
                    // content was skipped.
                    paintPath(0);
                }
                setAnchor(IntPoint.fromPoint(new IntPoint()));
                break;
            }
            // Case 48 falls through to case 49.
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
            // Case 57 falls through to case 58: the named layer is pushed and visibility follows
            // its state.
            case 57: {
            }
            case 58: {
                PdfLayer lc = findOptionalContentLayer(operands);
                layerStack.add(lc);
                // A layer whose visibility is Off hides what follows until its end marker.
                contentVisible = lc.getVisibility() != PdfVisibility.Off;
                break;
            }
            case 59: {
                // Popping on an empty stack is skipped; an empty stack means everything is visible
                // again, otherwise the new top layer decides.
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
                // With no base matrix the rise operand is ignored. For example a rise of 3
                // translates the matrix by 3 and stores 3; a later 0 translates by -3 and stores
                // 0.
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
                // Values 1 and 2 are stored swapped and 0 is kept; any other value leaves
                // colorIndex unchanged.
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
                // Line cap 1 is stored as 2 and 2 as 1, with 0 kept; any other value leaves
                // lineCap unchanged.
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
            // Cases 64 and 65 are accepted and do nothing.
            case 64: {
            }
            case 65: {
                break;
            }
            case 76: {
                // Clears the flag that makes shadings use fillAlpha.
                hasFillAlpha = false;
                break;
            }
            default: {
                break;
            }
        }
    }

    /** A renderer drawing on the canvas, with the resources of the form drawn (searched first for XObjects). */
    public PageContentRenderer(ContentElements contentElements, PdfResources resources, Graphics canvas, PdfPage page,
            boolean newPage, PdfResources xObjResources) {
        // The three-argument constructor sets all defaults first; only then are the canvas and
        // XObject resources attached.
        this(contentElements, resources, page);
        setCanvas(canvas);
        this.canvas = canvas;
        this.xObjResources = xObjResources;
        // A non-null XObject resource set makes shading, colour-space and graphics-state lookups
        // consult it first.
        this.useXObjectResources = xObjResources != null;
        // Page rotation is applied to the canvas only for a renderer that starts a new page, not
        // for nested renderers.
        if (newPage) {
            applyPageRotation(page);
        }
    }

    public PageContentRenderer(ContentElements contentElements, PdfResources resources, PdfPage page) {
        // The base class is given no canvas here; the six-argument constructor supplies one
        // afterwards.
        super(contentElements, resources, null, page, false);
        this.ctm = new TransformMatrix();
        this.extracted = false;
        this.drawingEnabled = false;
        this.annotDictionary = null;
        this.blendMode = "";
        this.currentFontName = null;
        // Both alpha values start fully opaque at 255, so applyRenderMode's minimum has no effect
        // until a graphics state lowers one.
        this.renderAlpha = 0xff;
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
        // Text starts in fill mode, so text operators draw before any render-mode operator is
        // seen.
        this.fillWithStroke = true;
        this.shadingCache = null;
        this.objectCache = new Hashtable<Long, Object>();
        this.textRise = 0;
        this.annotationFlag = false;
        this.fontState = null;
        this.alphaScaled = false;
        this.clipEnabled = true;
        // Content is visible until an optional-content layer switched Off is entered.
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
        // A miter limit of 10 and a line width of 1 are the starting stroke values.
        this.miterLimit = 10f;
        this.charSpacingStack = new Stack<Float>();
        this.renderModeStack = new Stack<Integer>();
        this.clipDepthStack = new Stack<Integer>();
        this.dashArray2 = new Float[0];
        this.lineWidth = 1.0f;
        this.delimiters = new String[] { "(", ")", "[", "]", "<", ">" };
        this.page = page;
    }

    protected void addRectangle(String[] operands) {
        // Non-numeric operands leave the path untouched.
        if (!areNumericOperands(operands)) {
            return;
        }
        float x1 = Float.parseFloat(operands[0]);
        // y and height are negated for the flipped space. For example 10 20 30 40 yields corners
        // (10,-20), (40,-20), (40,-60) and (10,-60).
        float y1 = -Float.parseFloat(operands[1]);
        float width = Float.parseFloat(operands[2]);
        float height = -Float.parseFloat(operands[3]);
        // The anchor is the rectangle's first corner both before and after the path is built.
        setAnchor(new PointF(x1, y1));
        getCurrentFont().startPath();
        getCurrentFont().addLine(x1, y1, (x1 + width), y1);
        getCurrentFont().addLine((x1 + width), y1, (x1 + width), (y1 + height));
        getCurrentFont().addLine((x1 + width), (y1 + height), x1, (y1 + height));
        getCurrentFont().closePath();
        setAnchor(new PointF(x1, y1));
    }

    /**
     * Returns a new array; for example dashes 3 and 2 with factor 2 give 6 and 4, while a factor
     * of zero or less copies the dashes unscaled.
     */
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

    public void setStart(Color startPoint) {
        this.graphicsState2.setStart(startPoint);
    }

    public Hashtable<String, Object> getPatternResources() {
        // Pattern resources come from the page resources once and are cached afterwards.
        if (patternCache == null) {
            patternCache = getResourceEntries(this.getPageResources(), "Pattern");
        }
        return patternCache;
    }

    public void loadAnnotations() {
        // The XObject resources take priority over the renderer's own resources when both exist.
        PdfResources res = resources;
        if (xObjResources != null) {
            res = xObjResources;
        }
        if (res != null && res.containsKey("Annots") && !annotationsLoaded) {
            PdfArray annotations = ObjectUtil.castTo(res.get("Annots"), PdfArray.class);
            // The Annots entry is removed before drawing, so a second call on the same resources
            // finds nothing to draw.
            res.remove("Annots");
            if (annotations != null) {
                // A fresh annotation graphics state is created before the annotations are drawn.
                initGraphicsState();
                this.drawAnnotations(annotations);
                // A true NeedAppearances entry is removed after drawing.
                if (res.get("NeedAppearances") instanceof PdfBoolean) {
                    if (ObjectUtil.castTo(res.get("NeedAppearances"), PdfBoolean.class).getValue()) {
                        res.remove("NeedAppearances");
                    }
                }
            }
        }
    }

    // renders a form XObject through a nested renderer that uses the form's own resources
    private void drawFormXObject(String[] operands, FontCache fontCache) {
        // The leading slash of the operand name is removed before the lookup.
        String resName = operands[0].replace("/", "");
        ContentElements xObjStream = null;
        if (resources.containsKey(resName)) {
            PdfXObjectRenderer xObj;
            // A stored XObject renderer is reused; a plain dictionary is wrapped in a new one.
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
            // Names the form does not define are looked up in the page resources through this
            // parent link.
            formResources.setParentResources(getPage().getResources());

            PdfResources xobjRees = null;
            try {
                xobjRees = PdfXObjectRenderer.createResources(xObj.getPage(), xObj.getDictionary());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The nested renderer gets the form content and form resources but is not given this
            // renderer's canvas.
            PageContentRenderer proc = new PageContentRenderer(xObjStream, formResources, getPage());
            proc.xObjResources = xobjRees;
            // The nested renderer is marked visible and runs with the caller's font cache, so
            // fonts loaded by the form are shared.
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
 
    private Matrix graphicsState3;  
    private StrokeShape currentFontObject; 
    public boolean increaseWidth; 
    private PointF currentPoint; 
    private boolean visible; 
    private Hashtable<String, Object> colorSpaces;
    private String[] dashArray;


    private void buildAnnotationAppearance(PdfDictionary annotElements, Rectangle3 rect) throws FontException {
        String annotAp = "";
        float x = 0;
        float y = 0;
        // The style string is split into entries, and each entry into a key and a value, by two
        // separator characters.
        String border = CastHelper.as(annotElements.get(""), PdfString.class).getValue();
        String[] ss1 = StringHelper.splitOnChar(border, (char)59);

        Dictionary<String, String> borderDictionary = new Dictionary<String, String>();
        for (String ssi : ss1) {
            String[] ss2 = StringHelper.splitOnChar(ssi, (char)58);
            // Each entry must hold a separator, or reading its value fails.
            borderDictionary.addItem(( StringHelper.splitOnChar(ssi, (char)58))[0], (ss2)[1] );
        }

        String borderThickness = CastHelper.as(annotElements.get(""), PdfString.class).getValue().toUpperCase();
        String annotText = CastHelper.as(annotElements.get("Contents"), PdfString.class).getValue();
        PdfNumber borderColor = CastHelper.as(annotElements.get(""), PdfNumber.class);
        float borderWidth = 1;
        // The width defaults to 1 and is read from the third Border entry only when Rect is an
        // array.
        if (annotElements.containsKey("Border")) {
            if (annotElements.get("Rect") instanceof PdfArray) {
                borderWidth = CastHelper.as(CastHelper.as(annotElements.get("Border"), PdfArray.class).get(2), PdfNumber.class).floatValue();
            }
        }

        // Appearance dictionaries for two states share the same colour number.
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
        // A colour starting with "#" is turned into decimal components, two hex digits at a time;
        // for example "#FF8000" becomes "255 128 0 ". An odd number of digits stops the
        // conversion, so "#FFF" yields an empty string.
        if (colorString.charAt(0) == '#') {
            isValid = true;
            colorString = colorString.substring(1);
            while (isValid && colorString.length() > 0) {
                if ((colorString.length() % 2) == 0) {
                    String redVal = colorString.substring(0, 2);
                    defaultRGBStr = StringHelper.concat(defaultRGBStr, Integer.parseInt(redVal, 16) + " ");
                    colorString = colorString.substring(2);
                } else {
                    isValid = false;
                }
            }
        }

        PdfResources formResources = getResources();
        formResources.put("", appearanceState);

        String fontInfo = borderDictionary.get_Item("font").toString();
        int end = fontInfo.indexOf("");
        // Text up to the separator is the font part.
        String strFont = fontInfo.substring(0, end);

        String[] fontAttributes = StringHelper.splitOnChar(strFont, ' ');
        float size = 0;
        String fontName = "";
        // All words except the last make up the font name, and the last is the size; for example
        // "Helvetica Bold 12" gives name "Helvetica Bold" and size 12. A size that fails to parse
        // stays 0.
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
        // The font name is stored in the form resources under a freshly generated id, which the
        // generated stream then uses as the font resource name.
        ref = IdGenerator.newId().toString();
        if (!StringHelper.isNullOrEmpty(fontName)) {
            fontName = StringHelper.trimChars(fontName, ' ');
            formResources.put(ref, fontName);
        }

        String str = "";
        PdfArray rgbArray = new PdfArray();
        if (annotElements.containsKey("")) {
            rgbArray = CastHelper.as(CrossReferenceTable.resolve(annotElements.get("")), PdfArray.class);
        }
        // An empty or missing colour array falls back to a default colour string; otherwise its
        // first three numbers are used.
        if (rgbArray.size() == 0) {
            str = TextDecoder.decode("");
        } else {
            str = CastHelper.as(rgbArray.get(0), PdfNumber.class).floatValue() + " "
                    + CastHelper.as(rgbArray.get(1), PdfNumber.class).floatValue() + " "
                    + CastHelper.as(rgbArray.get(2), PdfNumber.class).floatValue();
        }
        annotAp = StringDecoder.decode("") + borderThickness + TextDecoder.decode("") + borderWidth + StringDecoder.decode("");
        annotAp = StringHelper.concat(annotAp, rect.getX() + " " + rect.getY() + " " + rect.getWidth() + " " + rect.getHeight()
                + TextDecoder.decode(""));
        annotAp = StringHelper.concat(annotAp, StringDecoder.decode("") + str + TextDecoder.decode(""));
        // The inner rectangle is inset by half the border width on each side; for example x 10,
        // width 100 and border 2 give x 11 and width 98.
        annotAp = StringHelper.concat(annotAp, rect.getX() + borderWidth / 2.0F + " " + (rect.getY() + borderWidth / 2.0F) + " "
                + (rect.getWidth() - borderWidth) + " " + (rect.getHeight() - borderWidth) + StringDecoder.decode(""));
        // The first baseline is placed one font size below the top of the rectangle.
        annotAp = StringHelper.concat(annotAp, TextDecoder.decode("") + defaultRGBStr + StringDecoder.decode("")
                + rect.getX() + " " + (rect.getY() + rect.getHeight() - size) + TextDecoder.decode(""));
        annotAp = StringHelper.concat(annotAp, "" + ref + " " + size + StringDecoder.decode(""));


        String[] _lines = StringHelper.splitOnChar(annotText, ' ');
        String line = "";
        String newline = "";

        SizeF _nextSize = new SizeF(0, 0);
        // The measuring font size is rounded to the nearest whole point, so 11.6 becomes 12.
        FontStyle font = new FontStyle(fontName, (int)(size + 0.5), 0, 3);

        // Words are added to the line one by one and the line is measured; once it is wider than
        // the rectangle, the text gathered so far is emitted, the position moves down by the
        // measured height, and the line restarts with the current word.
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
        // The last line is written without its trailing space.
        annotAp = StringHelper.concat(annotAp, StringDecoder.decode("") + line.substring(0, 0 + line.length() - 1) + TextDecoder.decode(""));
        GraphicsState state = this.getCanvas().save();

        ContentReader reader = new ContentReader(CodePage.getSystemInstance().encodeString(annotAp));
        // The nested renderer shares the canvas and uses the form resources both as its resources
        // and as its XObject resources, so the generated font id is found.
        PageContentRenderer renderer = new PageContentRenderer(reader.readElements(), formResources, canvas, page, false, formResources);

        PageContentRenderer nestedRenderer = renderer;
        renderer.setRenderMode(RenderingMode.APPEARANCE);
        renderer.renderWithoutEmbed();
        renderer.setCurrentTransform(Rectangle3.EMPTY.Clone());
        // The canvas is restored before dispose so the appearance leaves no state behind.
        this.getCanvas().restore(state);
        nestedRenderer.dispose();
    }
    // fills the current path with the current brush, or with the current color if no brush is set
    private void applyRenderMode(int mode) {
        if (getCurrentFont() != null) {
            try {
                boolean isGSMode = false;
                // The fill mode argument selects the fill rule used for the path.
                getCurrentFont().setFillMode(mode);

                ColorValue color = ColorValue.fromArgb(getEnd().toArgb());
                boolean isMultiplyModeSet = false;
                // When the annotation dictionary holds both checked entries, its named value
                // matches and the blend mode is neither empty nor Normal, the solid fill is
                // skipped.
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
                // With that blend mode, a pure white fill colour is skipped.
                if (TextDecoder.decode("").equals(blendMode)) {
                    if (ColorValue.getWhite().toArgb() == color.toArgb()) {
                        isGSMode = true;
                    }
                }

                boolean isDrawn = isMultiplyModeSet;
                // A gradient brush is combined with graphicsState3 and applied while the canvas
                // transform is identity and the path is pre-transformed by the canvas transform;
                // the brush and canvas transforms are restored afterwards.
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

                    // Every brush fills one path only: it is disposed and cleared right after use,
                    // and later fills use the solid colour.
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
                    // With alphaScaled, the alpha is the smaller of fillAlpha and renderAlpha; for
                    // example 128 and 255 give 128. The colour channels are masked to 0 to 255.
                    if (this.alphaScaled) {
                        int cFillAlpha = Math.min(this.fillAlpha, this.renderAlpha);

                        SolidBrush stroke = null;
                        stroke = new SolidBrush(ColorValue.fromArgb(cFillAlpha, (color.getR() & (0x00ff)), (color.getG() & (0x00ff)), (color.getB() & (0x00ff))));

                        java.awt.Composite composite = null;
                        composite = canvas.getGraphics2D().getComposite();
                        Composite newcmp;
                        // In highlight mode the composite is swapped only for this fill and put
                        // back straight after.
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
            // The path is reset after every fill attempt, including one ended by a font error.
            this.getCurrentFont().reset();
        }
    }

    private PdfFormWidget getAcroForm() {
        PdfFormWidget acroForm = null;
        // Returns null when there is no page or the page's document is not a PdfDocumentWidget.
        PdfDocumentWidget nstDocument = this.page == null ? null
                : CastHelper.as(this.page.getPageBase().getDocument(), PdfDocumentWidget.class);
        if (nstDocument != null) {
            acroForm = CastHelper.as(nstDocument.getForm(), PdfFormWidget.class);
        }
        return acroForm;
    }

    private void concatTransform(float M11, float M12, float M21, float M22, float offsetX, float offsetY) {
        // The y offset is negated for the flipped space, so an offset of 50 moves by -50; the new
        // matrix is multiplied in front of the canvas transform.
        Matrix matrix = new Matrix(M11, M12, M21, M22, offsetX, -offsetY);
        Matrix origTM = this.getCanvas().getTransform();
        origTM = MatrixUtils.multiply(matrix, origTM);
        this.getCanvas().setTransform(origTM);
    }
    public List<RasterImage> getPathList() {
        return annotationPoints;
    }


    private void setOperators(String[] operators) {
        // A null or empty operand list keeps the previous dash array.
        if (null != operators) {
            if (operators.length > 0) {
                this.dashArray = operators;
            }
        }
    }

    public void setBaseMatrix(Matrix matrix) {
        // Setting the base matrix also drops the cached text state, moves the anchor to the empty
        // point and sets increaseWidth.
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
        return this.clipPath;
    }

    public boolean isNewPage() {
        // Returns the alphaScaled flag that applyRenderMode reads.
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
        this.clipPath = value;
    }



    public Hashtable<String, Object> getColorSpaces() {
        // Colour-space resources come from the page resources once and are cached afterwards.
        if (this.colorSpaces == null) {
            this.colorSpaces = this.getResourceEntries(this.getPageResources(), "ColorSpace");
        }
        return this.colorSpaces;
    }

    @Override
    public PointF getAnchor() {
        return this.currentPoint;
    }
    public void setVisible(boolean value) {
        this.visible = value;
    }

    public Matrix getPageMatrix() {
        // Returns the annotationMatrix field.
        return this.annotationMatrix;
    }


    // validate and parse the bezier curve
    private boolean parseCurve(String[] curve) {
        // Returns true only for exactly six pieces that pass the separator checks; a piece that
        // splits into more than two parts, or that splits by the second separator and ends in a
        // dot, is rejected.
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
        // For rotations 0 and 180 the scale is the first element of the canvas transform; for 90
        // and 270 it is the second, since rotation moves the scale there.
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
        // A scale that is effectively zero is replaced by 1; for example an element of -2 gives 2,
        // and 0 gives 1.
        if (scale < 0.000001f)
            scale = 1f;
        return scale;
    }
    public void initFontCache() {
        // Runs all operators using the document's own font cache.
        this.processOperators(this.getDocSelfFontCache());
    }
    public boolean isDirty() {
        return this.dirty;
    }
    public float getFontSize() {
        // Returns the value set by the character spacing case of dispatchOperator, not a font
        // size.
        return this.charSpacing;
    }
    private DictionaryMap getPageResources() {
        // The page resources are read from the page base once and cached in fontState.
        if (this.fontState == null) {
            this.fontState = this.page.getPageBase().getResources();
        }
        return this.fontState;
    }

    protected Rectangle3 getAnnotRect(PdfDictionary annotDictionary) {
        // Returns an empty rectangle when there is no dictionary or no Rect entry; a Rect that
        // does not resolve to an array is read as an empty array.
        Rectangle3 rc = new Rectangle3();
        if (annotDictionary != null && annotDictionary.containsKey("Rect")) {
            PdfArray rectArray = CastHelper.as(CrossReferenceTable.resolve(annotDictionary.get("Rect")), PdfArray.class);
            if (null == rectArray) {
                rectArray = new PdfArray();
            }
            rc = rectArray.toRectangle();
        }
        return rc;
    }

    private void applyPathCommand(String[] point) {
        // Invalid points are ignored; a path object is created if none exists and a new figure is
        // started before the anchor moves.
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

    // The W and W* operators: what follows is clipped to the path (the fill rule set before).
    private void clipToCurrentPath() {
        // Does nothing when the path holds no figure object; otherwise the canvas clip becomes its
        // intersection with the current figure.
        if (getCurrentFont().getFont() != null) {
            getCanvas().intersectClip(new ClipRegion(getCurrentFont().getFont().getCurrentFigure()));
        }
    }

    // The entries of one category of a resource dictionary, by name.
    private Hashtable<String, Object> getResourceEntries(PdfDictionary resourceDictionary, String category) {
        // Always returns a table, empty when the dictionary or its category entry is missing;
        // entries with null values are skipped and keys are the name strings.
        Hashtable<String, Object> entries = new Hashtable<String, Object>();
        PdfDictionary dictionary = resourceDictionary == null ? null
                : CastHelper.as(CrossReferenceTable.resolve(resourceDictionary.get(category)), PdfDictionary.class);
        if (dictionary != null) {
            for (java.util.Map.Entry<PdfName, Object> entry : dictionary.getItems().entrySet()) {
                if (entry.getValue() != null) {
                    entries.put(entry.getKey().getValue(), entry.getValue());
                }
            }
        }
        return entries;
    }

    // The colour space a CS or cs operand names.
    private ColorValue resolveColorSpace(String[] operands) {
        // The XObject resources are used when present, otherwise this renderer's resources.
        return colorSpaceValue(useXObjectResources && xObjResources != null ? xObjResources : resources, operands);
    }

    // Whether the content is the page's own (not a form, pattern or annotation).
    private ContentMode getFontSet() {
        return blendMode2;
    }

    // The rectangle of the re operator, kept as the bounds of what the page draws.
    private void setRectangleTransform(String[] operands) {
        // Only four or more numeric operands replace the recorded bounds.
        if (operands.length >= 4 && areNumericOperands(operands)) {
            setCurrentTransform(new Rectangle3(Float.parseFloat(operands[0]), Float.parseFloat(operands[1]),
                    Float.parseFloat(operands[2]), Float.parseFloat(operands[3])));
        }
    }

    // Whether every operand is a number.
    private boolean areNumericOperands(String[] operands) {
        // True for an empty array; false at the first operand Float.parseFloat cannot read.
        for (String operand : operands) {
            try {
                Float.parseFloat(operand);
            } catch (NumberFormatException ex) {
                return false;
            }
        }
        return true;
    }

    // Whether the operands are the two numbers of a point.
    private boolean isValidPoint(String[] point) {
        // Exactly two numeric operands count as a point.
        return point != null && point.length == 2 && areNumericOperands(point);
    }

    private void initGraphicsState() {
        graphicsState2 = new PageGraphicsState();
    }

    // The resources of the page, by name.
    private PdfResources getResources() {
        // The page resources are wrapped on each call, not cached.
        return ResourceUtil.fromDictionary(getPageResources());
    }

    // The gs operator: line width, opacities, blend mode and soft mask of the named graphics state
    // (the resource category and most of its keys are names the content processors hide).
    private void applyExtGState(String[] operands) {
        if (operands.length == 0) {
            return;
        }
        String name = operands[0].replace("/", "");
        Hashtable<String, Object> states = getResourceEntries(getPageResources(), "");
        // A dictionary of the same name in the XObject resources overrides the page's entry.
        if (useXObjectResources && xObjResources != null && xObjResources.get(name) instanceof PdfDictionary) {
            states.put(name, xObjResources.get(name));
        }
        PdfDictionary state = CastHelper.as(CrossReferenceTable.resolve(states.get(name)), PdfDictionary.class);
        if (state == null) {
            return;
        }
        PdfNumber width = CastHelper.as(CrossReferenceTable.resolve(state.get("")), PdfNumber.class);
        if (width != null) {
            lineWidth = width.floatValue();
        }
        PdfNumber fill = CastHelper.as(CrossReferenceTable.resolve(state.get("")), PdfNumber.class);
        if (fill != null) {
            // The opacity is scaled to 0 to 255 and rounded; for example 0.5 gives 128, and
            // hasFillAlpha makes shadings use it.
            fillAlpha = Math.round(fill.floatValue() * 255);
            hasFillAlpha = true;
        }
        PdfName blend = CastHelper.as(CrossReferenceTable.resolve(state.get("")), PdfName.class);
        if (blend != null) {
            blendMode = blend.getValue();
        }
        Object mask = CrossReferenceTable.resolve(state.get("SMask"));
        if (mask instanceof PdfDictionary) {
            // A soft mask dictionary is stored on the current graphics state.
            getGraphicsState().softMask = (PdfDictionary) mask;
        }
    }

    // The optional content group a marked-content property list names, as a layer of the document.
    private PdfLayer findOptionalContentLayer(String[] operands) {
        // The property name is the second operand without its slash, or empty when there is only
        // one operand.
        String propertyName = operands.length > 1 ? operands[1].replace("/", "") : "";
        PdfLayerCollection layers = page.getPage().getDocument().getLayers();
        for (int i = 0; i < layers.getCount(); i++) {
            if (propertyName.equals(layers.get(i).getName())) {
                return layers.get(i);
            }
        }
        // With no layer of that name, a new layer with the name is created in the document, and
        // its visibility then decides whether content shows.
        return new PdfLayer(propertyName, "", page.getPage().getDocument());
    }
}
