package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import com.zennonex.com.spire.pdf.annotations.PdfAnnotation;
import com.zennonex.com.spire.pdf.annotations.PdfAnnotationCollection;
import com.zennonex.com.spire.pdf.graphics.layer.PdfLayer;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import java.util.Hashtable;

// Renders the operators of a page content stream, together with its annotations, onto a canvas.
public class PageContentRenderer implements Disposable, Shape2 {
    private Matrix textMatrix;
    private boolean extractImages;
    private Stack<Float[]> ctmStack;
    private List<GraphicsState> graphicsStates;
    private Hashtable<Long, Object> colorSpaceCache;
    private int strokeAlpha;
    public boolean enableAnnotationRendering;
    private boolean alphaScaled;
    private String[] delimiters;
    private Stack<String> fontNameStack;
    private static final double DEGREES_PER_RADIAN = 57.29577951308232;
    private Stack<Float> widthStack;
    private Rectangle3 currentTransform = Rectangle3.ZERO.Clone();
    public String currentText;
    private Stack<Float> charSpacingStack;
    private boolean fillWithStroke;
    private int fillAlpha;
    private float wordSpacing;
    private List<PdfLayer> layers;
    private TextRenderMode renderMode;
    private boolean fontMode;
    private boolean clipPending;
    private float charSpacing;
    private Stack<GraphicsState> graphicsStateStack;
    private PageContentRenderer parentRenderer;
    private String[] dashPattern;
    private boolean clippingEnabled;
    private boolean disposed = false;
    private Float[] currentColor;
    private Stack<Float> scaleStack;
    private static final KeywordTable STANDARD_OPERATORS = new KeywordTable("", "", "", "", "", "", "", "", "", "", "'",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", StringTable.resolve(""), "", "", "", "", "", "", "",
            NameTable.resolve(""), StringTable.resolve(""), "", "", "", "", "", "", "SMask", "", "",
            "Type", "");
    private DictionaryMap pageResources;
    private Stack<Boolean> visibilityStack;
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
    private Hashtable<String, FontResource> fontCache;
    private FontResource currentFont;
    private Matrix textLineMatrix;
    private float textRise;
    private ContentListener listener;
    private List<AnnotationInfo> annotationInfos;
    private Graphics canvas;
    private ClipRegion currentClip;
    private float textLeading;
    private Matrix baseMatrix;
    private boolean clipping;
    private boolean compositing;
    private Stack<CanvasState> canvasStateStack;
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
    private Stack<FontResource> fontStack;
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
    private void drawAnnotationBorder(PdfDictionary annotElements, Rectangle3 rect) throws ProcessingException {
        String borderContent = "";
        ArrayPrimitive border;
        if ((border = ObjectCaster.cast(annotElements.get("Border"), ArrayPrimitive.class)) != null && border.getCount() == 3) {
            float borderWidth;
            if ((borderWidth = ObjectCaster.cast(border.get(2), NumberPrimitive.class).getFloatValue()) != 0.0F
                    && ObjectCaster.cast(border.get(0), NumberPrimitive.class).getFloatValue() == 0.0F) {
                String color = NameTable.resolve("");
                ArrayPrimitive colorArray;
                if (annotElements.containsKey("") && annotElements.get("") instanceof ArrayPrimitive
                        && (colorArray = ObjectCaster.cast(annotElements.get(""), ArrayPrimitive.class)).getCount() == 3) {
                    float red = ObjectCaster.cast(colorArray.get(0), NumberPrimitive.class).getFloatValue();
                    float green = ObjectCaster.cast(colorArray.get(1), NumberPrimitive.class).getFloatValue();
                    float blue = ObjectCaster.cast(colorArray.get(2), NumberPrimitive.class).getFloatValue();
                    color = red + " " + green + " " + blue;
                }
                borderContent = new StringBuilder().insert(0, StringTable.resolve(""))
                        .append(color).append(NameTable.resolve("")).append(borderWidth)
                        .append(StringTable.resolve("")).toString();
                borderContent = StringUtil.concat(borderContent,
                        rect.getX() + " " + rect.getY() + " " + rect.getWidth() + " " + rect.getHeight()
                        + NameTable.resolve(""));
                CanvasState state = getCanvas().save();
                ContentParser parser = new ContentParser(TextEncoding.getDefault().getBytes(borderContent));
                PdfResources borderXObjResources = null;
                PageContentRenderer borderRenderer = new PageContentRenderer(parser.getContentElements(), null, canvas, page, false, borderXObjResources);
                borderRenderer.setRenderMode(TextRenderMode.STROKE);
                borderRenderer.renderWithoutEmbed();
                borderRenderer.setCurrentTransform(Rectangle3.ZERO);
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

    private PdfAnnotation findAnnotation(PdfDictionary annotationDic) {
        PdfAnnotationCollection annotations = page.getPageBase().getAnnotationsWidget();
        for (int index = 0; index < annotations.getCount(); index++) {
            if (annotations.get(index).getDictionary() == annotationDic) {
                return annotations.get(index);
            }
        }
        return null;
    }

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
            String name = operands[0].replace("/", "");
            Hashtable<String, Object> entries = null;
            if (shadingEntries != null) {
                entries = shadingEntries;
            } else {
                if (useXObjectResources && xObjResources != null) {
                    PdfDictionary shadingDictionary = new PdfDictionary();
                    Dictionary items = shadingDictionary.getItems();
                    items.addItem(new PdfName("Shading"), ObjectCaster.cast(xObjResources.getResource("Shading"), PrimitiveObject.class));
                    entries = getResourceEntries(shadingDictionary, "Shading");
                } else {
                    if (page.getPageBase() == null) {
                        return;
                    }
                    entries = getResourceEntries(getPageResources(), "Shading");
                }
                shadingEntries = entries;
            }
            PdfDictionary shading;
            if (entries != null && entries.containsKey(name)
                    && (shading = ObjectCaster.cast(PrimitiveResolver.resolve(ObjectCaster.cast(entries.get(name), PrimitiveObject.class)),
                    PdfDictionary.class)) != null && shading.containsKey("ShadingType")) {
                saveGraphicsState();
                PrimitiveObject colorSpaceObject;
                if ((colorSpaceObject = shading.get("ColorSpace")) != null && colorSpaceObject instanceof ReferenceObject) {
                    ColorSpaceInfo colorSpace = null;
                    long objectNumber = ObjectCaster.cast(colorSpaceObject, ReferenceObject.class).getReference().objectNumber;
                    if (colorSpaceCache.containsKey(objectNumber)) {
                        colorSpace = ObjectCaster.cast(colorSpaceCache.get(objectNumber), ColorSpaceInfo.class);
                    } else {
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
                    if (hasFillAlpha && fillAlpha < 255) {
                        painter.fillWithAlpha(fillAlpha);
                    } else {
                        painter.fill();
                    }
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
                    painter.fill();
                }
                restoreGraphicsState();
            }
        }
    }

    public void setListener(ContentListener value) {
        listener = value;
    }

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
}
