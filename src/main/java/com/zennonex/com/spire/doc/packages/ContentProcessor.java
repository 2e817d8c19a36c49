/*
 * Walks a list of parsed content-stream elements (an operator name plus string operands) and keeps
 * a PDF-style graphics state while doing so: fill and stroke colours and colour spaces, the
 * current transform, text parameters and the current pattern brush, with transform changes
 * mirrored onto a Graphics canvas. The main path is renderImages. It strips bracket characters
 * from each operator, looks the name up in the shared standard operator table and dispatches on
 * the number it gets back. Save and restore push and pop a set of parallel stacks, cm multiplies a
 * matrix into both the tracked matrix and the canvas, colour operators go through getColorSpace
 * and setColor, and XObject and inline-image operators render images that are gathered with their
 * bounds. getXObjectProperties runs the same dispatch but only reads the entries of named
 * XObjects. All state lives in fields and persists across calls, so a restore only undoes what an
 * earlier save in the same processor pushed.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.IGenericCollection;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import com.zennonex.com.spire.pdf.PdfDocumentBase;
import com.zennonex.com.spire.pdf.PdfPageWidget;
import com.zennonex.com.spire.pdf.graphics.layer.PdfLayer;
import com.zennonex.com.spire.pdf.graphics.layer.PdfLayerCollection;
import com.zennonex.com.spire.pdf.graphics.layer.PdfVisibility;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Each saved value has its own stack. saveGraphicsState pushes onto all of them and
 * restoreGraphicsState pops them in the same order. The exception is the pattern stack, which is
 * pushed only while a pattern is current.
 */
public class ContentProcessor implements Disposable, StyledContent {
    private int colorSpaceType;
    /**
     * These characters are removed from every operator name before lookup, so an operator glued to
     * a bracket, parenthesis or angle bracket still matches its keyword in the table.
     */
    private String[] ignoredOperatorTokens;
    /**
     * This stack and the similar ones below each hold the matching field's value as it was at each
     * saveGraphicsState call, newest on top.
     */
    private Stack<String> fontResourceNameStack;
    private Stack<Float> lineWidthStack;
    private Stack<Float> fontSizeStack;
    private boolean isTransparencyGroup;
    private int colorIndex;
    private float textRise;
    private Stack<ImageElement> imageStack;
    private ContentProcessor externalRenderer;
    private String[] dashPattern;
    private Stack<Float> textRiseStack;
    private Stack<Boolean> transparencyGroupStack;
    private boolean isClip;
    private ContentResources resources;
    private Stack<TransformMatrix> matrixStack;
    private Stack<Float> horizontalScalingStack;
    private Stack<Integer> textRenderingModeStack;
    /**
     * A cache of pattern brushes by resource name. Only deep clones go in and only deep clones
     * come out, so the brush that restoreGraphicsState disposes is never an entry of this table.
     */
    private Hashtable<String, StrokeShape> patterns;
    private StrokeShape currentPattern;
    private GraphicsState currentGraphicsState;
    private float horizontalScaling;
    private TransformMatrix textMatrix;
    /**
     * Holds the tokens returned by canvas.save(). Each token is handed back to canvas.restore,
     * which also rolls back canvas transforms that concatMatrix applied after the save.
     */
    private Stack<GraphicsState> canvasStateStack;
    private Stack<String[]> dashPatternStack;
    private Stack<Boolean> halfToneStack;
    private float wordSpacing;
    private Stack<Float> wordSpacingStack;
    private String fontName;
    private float characterSpacing;
    private Stack<Float> characterSpacingStack;
    public String fontResourceName;
    public PdfPage pageContext;
    private boolean isNested;
    /**
     * getColorSpace consults this second set of resources when the main resources hold no
     * ColorSpace entry.
     */
    private ContentResources fallbackResources;
    private float opacity;
    private ContentList elements;
    private Stack<StrokeShape> patternStack;
    private boolean isHalfTone;
    private int textRenderingMode;
    private Stack<Integer> colorSpaceTypeStack;
    private Stack<Boolean> clipStack;
    private Stack<GraphicsState> graphicsStateStack;
    private ImageElement currentImage;
    /**
     * The product of all cm matrices applied since the start or since the last restore, with each
     * matrix's y translation negated.
     */
    private TransformMatrix currentMatrix;
    private boolean isText;
    /**
     * Besides saving font names, the size of this stack decides two things: whether
     * restoreGraphicsState pops the text and style stacks, and whether a cm operator first saves
     * the state.
     */
    private Stack<String> fontNameStack = new Stack<>();
    /**
     * Maps trimmed operator names to the numbers that the switch statements in renderImages and
     * getXObjectProperties branch on.
     */
    private static final KeywordTable standardOperators = PageContentRenderer.STANDARD_OPERATORS;
    private Graphics canvas;
    private float lineWidth;
    private float fontSize;
    /**
     * Starts as opaque black. applyColor replaces it whenever the type it receives is not the fill
     * marker.
     */
    private ColorValue strokeColor = ColorValue.fromArgb(255, 0, 0, 0);
    private TransformMatrix textLineMatrix;

    /**
     * elements may be null; renderImages and getXObjectProperties then return null without
     * touching the canvas. All stacks start empty and both matrices start as identity.
     */
    public ContentProcessor(ContentList elements, ContentResources resources, Graphics canvas, PdfPage pageContext) {
        this.elements = elements;
        this.resources = resources;
        this.canvas = canvas;
        this.pageContext = pageContext;
        ignoredOperatorTokens = new String[] {"(", ")", "[", "]", "<", ">"};
        fontResourceNameStack = new Stack<>();
        lineWidthStack = new Stack<>();
        fontSizeStack = new Stack<>();
        imageStack = new Stack<>();
        textRiseStack = new Stack<>();
        transparencyGroupStack = new Stack<>();
        matrixStack = new Stack<>();
        horizontalScalingStack = new Stack<>();
        textRenderingModeStack = new Stack<>();
        patterns = new Hashtable<>();
        canvasStateStack = new Stack<>();
        dashPatternStack = new Stack<>();
        halfToneStack = new Stack<>();
        wordSpacingStack = new Stack<>();
        characterSpacingStack = new Stack<>();
        patternStack = new Stack<>();
        colorSpaceTypeStack = new Stack<>();
        clipStack = new Stack<>();
        graphicsStateStack = new Stack<>();
        // The graphics state starts with every part null; getColor turns an empty fill colour into
        // opaque black the first time it is read.
        currentGraphicsState = new GraphicsState(null, null, null, null, null);
        currentMatrix = new TransformMatrix();
        textMatrix = new TransformMatrix();
        // Horizontal scaling is kept as a percentage, so 100 means unscaled glyphs; opacity starts
        // fully opaque.
        horizontalScaling = 100.0F;
        opacity = 1.0F;
    }

    /**
     * Turns colour operands into a fill or stroke colour. type chooses the target through
     * applyColor, and colorSpace is the current fill or stroke space. Operands are strings:
     * numbers are parsed to floats, and an operand starting with '/' names a pattern that becomes
     * currentPattern. Three routes exist: an RGB space with an operand count other than 3 or 4,
     * any other known space, and no space at all.
     */
    private void setColor(String[] colorElement, String type, ColorSpaceInfo colorSpace) {
        // Set to 1 when a fourth operand names a pattern. The colour was then already applied
        // before the pattern was loaded, so the final applyColor is skipped.
        int patternApplied = 0;
        float[] rgb = {0.0F, 0.0F, 0.0F};
        // In an RGB space, one, two or five-plus operands are taken as a possible pattern name.
        // For example, "/P0" joins to "/P0" and looks up pattern "P0".
        if (colorElement.length != 3 && colorElement.length != 4 && colorSpace != null
                && colorSpace.kind == ColorSpaceKind.DeviceRgb) {
            String joined = StringHelper.join("", colorElement);
            if ("/".equals(joined.substring(0, 1))) {
                String patternName = StringHelper.trimStartChars(joined, '/');
                ContentProcessor processor;
                // A cached brush is cloned so the cache entry survives a later dispose; an unseen
                // name is loaded from the resources, which also caches it.
                if (patterns.containsKey(patternName)) {
                    currentPattern = ObjectCast.tryCast(patterns.get(patternName).deepClone(), StrokeShape.class);
                    processor = this;
                } else {
                    processor = this;
                    processor.loadPattern(patternName);
                }
                // A found pattern replaces the colour, so the method returns without calling
                // applyColor.
                if (processor.currentPattern != null) {
                    return;
                }
                if (currentPattern == null) {
                    rgb = new float[]{1.0F, 1.0F, 1.0F};
                }
                return;
            }
            // Operands of this size that do not start with '/' leave both colours as they were.
            return;
        }
        if (colorSpace != null) {
            float[] components = new float[colorElement.length];
            int index;
            // Each operand is parsed through a one-element array, seeded with 0, that
            // NumberParser.tryParseFloat writes into. The results land in components at the same
            // index.
            for (int i = index = 0; i < colorElement.length; i = index) {
                float[] parsed = {components[index]};
                NumberParser.tryParseFloat(colorElement[index], parsed);
                int current = index;
                float value = parsed[0];
                index++;
                components[current] = value;
            }
            String[] operands;
            // applyColor reads rgb[2] as red and rgb[0] as blue, so RGB components are copied in
            // reverse. For example, "1 0 0" gives components [1, 0, 0] and rgb [0, 0, 1], which
            // applyColor turns into pure red.
            if (colorSpace.getKind() == ColorSpaceKind.DeviceRgb) {
                // The direct copy is used only for a plain RGB space with more than one component
                // whose component count is neither 2 nor 4. Composite spaces, single components
                // and those counts are converted by the space's own toRgb instead.
                if (components.length != 1 && !(colorSpace instanceof CompositeColorSpace) && colorSpace.getComponentCount() != 2
                        && colorSpace.getComponentCount() != 4) {
                    rgb[2] = components[0];
                    rgb[1] = components[1];
                    rgb[0] = components[2];
                    operands = colorElement;
                } else {
                    rgb = colorSpace.toRgb(components);
                    operands = colorElement;
                }
            } else {
                rgb = colorSpace.toRgb(components);
                operands = colorElement;
            }
            // A fourth operand naming a pattern follows the color components
            if (operands != null && colorElement.length == 4 && colorElement[3].charAt(0) == '/') {
                // For a fill, applying the colour first means loadPattern builds its new brush
                // from this colour, since it reads getColor.
                applyColor(type, rgb);
                String patternName = StringHelper.trimStartChars(colorElement[3], '/');
                if (patterns.containsKey(patternName)) {
                    currentPattern = ObjectCast.tryCast(patterns.get(patternName).deepClone(), StrokeShape.class);
                } else {
                    loadPattern(patternName);
                }
                patternApplied = 1;
            }
        } else {
            // With no colour space, the operands are either a pattern name starting with '/' or
            // grey levels.
            String joined = StringHelper.join("", colorElement);
            if ("/".equals(joined.substring(0, 1))) {
                String patternName = StringHelper.trimStartChars(joined, '/');
                ContentProcessor processor;
                if (patterns.containsKey(patternName)) {
                    currentPattern = ObjectCast.tryCast(patterns.get(patternName).deepClone(), StrokeShape.class);
                    processor = this;
                } else {
                    loadPattern(patternName);
                    processor = this;
                }
                if (processor.currentPattern != null) {
                    return;
                }
                if (currentPattern == null) {
                    rgb = new float[]{1.0F, 1.0F, 1.0F};
                }
            } else {
                // As above, operands are parsed into floats seeded with 0.
                float[] components = new float[colorElement.length];
                int index;
                for (int i = index = 0; i < colorElement.length; i = index) {
                    float[] parsed = {components[index]};
                    NumberParser.tryParseFloat(colorElement[index], parsed);
                    int current = index;
                    float value = parsed[0];
                    index++;
                    components[current] = value;
                }
                // Only the first component is used, copied into all three channels. For example,
                // "0.5" gives [0.5, 0.5, 0.5], and toByte makes each channel 128.
                rgb = new float[]{components[0], components[0], components[0]};
            }
        }
        // Every route that did not return early and did not apply a pattern colour ends here with
        // the computed rgb.
        if (patternApplied == 0) {
            applyColor(type, rgb);
        }
    }

    /**
     * Pops what saveGraphicsState pushed. The graphics state, canvas state and matrix stacks are
     * each checked separately. The remaining stacks are popped only when fontNameStack is
     * non-empty, in the same order they were pushed.
     */
    private void restoreGraphicsState() {
        if (graphicsStateStack.size() > 0) {
            currentGraphicsState = graphicsStateStack.pop();
        }
        if (canvasStateStack.size() > 0) {
            // Restoring the canvas also undoes any canvas transform set by concatMatrix since the
            // matching save.
            getCanvas().restore(canvasStateStack.pop());
        }
        if (matrixStack.size() > 0) {
            currentMatrix = matrixStack.pop();
        }
        // fontNameStack gates the rest. Every save pushes onto it, so it is empty only when no
        // save is left to undo.
        if (fontNameStack.size() > 0) {
            fontName = fontNameStack.pop();
            setLineWidth(lineWidthStack.pop().floatValue());
            setFontSize(fontSizeStack.pop().floatValue());
            dashPattern = dashPatternStack.pop();
            characterSpacing = characterSpacingStack.pop().floatValue();
            wordSpacing = wordSpacingStack.pop().floatValue();
            horizontalScaling = horizontalScalingStack.pop().floatValue();
            isClip = clipStack.pop().booleanValue();
            isHalfTone = halfToneStack.pop().booleanValue();
            isTransparencyGroup = transparencyGroupStack.pop().booleanValue();
            textRenderingMode = textRenderingModeStack.pop().intValue();
            colorSpaceType = colorSpaceTypeStack.pop().intValue();
            textRise = textRiseStack.pop().floatValue();
            fontResourceName = fontResourceNameStack.pop();
            currentImage = imageStack.pop();
            // The brush of the inner state is disposed before the outer one is taken back. If the
            // save happened while no pattern was current, nothing was pushed and currentPattern
            // stays null.
            if (currentPattern != null) {
                currentPattern.dispose();
                currentPattern = null;
            }
            if (patternStack.size() > 0) {
                currentPattern = patternStack.pop();
            }
            return;
        }
    }

    public boolean isText() {
        return isText;
    }

    /**
     * Returns the fill colour that applyColor writes for the fill type. An empty colour is
     * replaced by opaque black and stored, so later reads see black too.
     */
    @Override
    public ColorValue getColor() {
        if (currentGraphicsState.getColor().isEmpty()) {
            currentGraphicsState.setColor(ColorValue.fromArgb(255, 0, 0, 0));
        }
        return currentGraphicsState.getColor();
    }

    /**
     * Finds the document layer for marked-content operands, read as a tag then a property name,
     * each with its leading '/' trimmed. A matching layer is returned with its visibility set On
     * unless it was Off. When no layer name is found, a new layer named after the property is
     * returned.
     */
    private PdfLayer getLayer(String[] operations) {
        PdfLayer layer = null;
        String propertyName = "";
        String tag = "";
        String layerName = "";
        String layerReference = "";
        PdfLayerCollection layers = pageContext.getPage().getDocument().getLayers();
        // With fewer than two operands, both names stay empty. The lookup below can then still
        // run, but it matches only a key whose value is empty.
        if (operations.length > 1) {
            propertyName = StringHelper.trimStartChars(operations[1], '/');
            tag = StringHelper.trimStartChars(operations[0], '/');
        }
        // The labelled block lets the key scan below leave every nested level at once when no key
        // matches.
        propertiesLookup: {
            // The Properties lookup runs only for a widget page, an empty tag and a document with
            // layers. For example, operands "/OC /MC0" give tag "OC", so the lookup is skipped and
            // a new layer "MC0" is returned.
            if (pageContext.getPage() instanceof PdfPageWidget && "".equals(tag) && layers.getCount() != 0) {
                Hashtable resourceItems = resources.getItems();
                PdfDictionary properties = null;
                PdfDictionary dictionary;
                // The processor's own resources are searched first; the page widget's resource
                // dictionary is searched only when they lack a Properties entry.
                if (resourceItems.size() > 0 && resourceItems.containsKey("Properties")) {
                    dictionary = properties = ObjectCast.tryCast(resourceItems.get("Properties"), PdfDictionary.class);
                } else {
                    DictionaryMap pageResources;
                    if ((pageResources = ObjectCast.tryCast(pageContext.getPage(), PdfPageWidget.class).getResourceDictionary()).getCount()
                            > 0 && pageResources.containsKey("Properties")) {
                        properties = ObjectCast.tryCast(pageResources.get("Properties"), PdfDictionary.class);
                    }
                    dictionary = properties;
                }
                if (dictionary != null) {
                    IGenericCollection keys;
                    Iterator keyIterator = ((Iterable) (keys = properties.getKeys())).iterator();
                    PdfName key;
                    // Scans the keys until one equals the property name, ignoring case. If the
                    // keys run out first, control breaks out of the labelled block with no layer
                    // name.
                    do {
                        if (!keyIterator.hasNext()) {
                            break propertiesLookup;
                        }
                    } while (!(key = (PdfName) keyIterator.next()).getValue().equalsIgnoreCase(propertyName));
                    String reference = ObjectCast.tryCast(properties.get(key), ReferenceHolder.class).getReference().toString();
                    PdfDictionary layerDictionary;
                    // The property value is taken as a reference holder. Its reference string and
                    // the dictionary it points to identify the layer, and that dictionary must
                    // have both Name and Type entries.
                    if ((layerDictionary = ObjectCast.tryCast(ObjectCast.tryCast(properties.get(key), ReferenceHolder.class).getObject(),
                            PdfDictionary.class)).containsKey("Name") && layerDictionary.containsKey("Type")) {
                        String typeName = "";
                        PdfName typeValue;
                        if ((typeValue = ObjectCast.tryCast(CrossReferenceTable.resolve(layerDictionary.get("Type")), PdfName.class)) != null) {
                            typeName = typeValue.getValue();
                        }
                        // The Name string is used only when the Type entry did not resolve to a
                        // PdfName, which leaves typeName empty.
                        if ("".equals(typeName)) {
                            String nameValue = "";
                            PdfString nameString;
                            if ((nameString = ObjectCast.tryCast(CrossReferenceTable.resolve(layerDictionary.get("Name")), PdfString.class)) != null) {
                                nameValue = nameString.getValue();
                            }
                            if (!StringHelper.isNullOrEmpty(nameValue)) {
                                layerName = nameValue;
                                layerReference = reference;
                            }
                        }
                    }
                }
            }
        }
        // Without a layer name, a fresh layer is built around the default view configuration of
        // the page's layer owner.
        if (StringHelper.isNullOrEmpty(layerName)) {
            return layer = new PdfLayer(propertyName, new ViewConfig("DefaultViewConfig", getPageContext().getPage().layerOwner),
                    getPageContext().getPage().layerOwner);
        }
        int layerIndex;
        // Searches the document's layers for one whose name and reference both match.
        for (int i = layerIndex = 0; i < layers.getCount(); i = layerIndex) {
            PdfLayer candidate;
            layer = candidate = layers.get(layerIndex);
            if (layerName.equals(candidate.getName()) && layerReference.equals(candidate.getReference())) {
                PdfVisibility visibility;
                // Off is kept as Off; every other visibility is set to On.
                if ((visibility = candidate.getVisibility()) == PdfVisibility.Off) {
                    layer.setVisibility(PdfVisibility.Off);
                    return layer;
                }
                layer.setVisibility(PdfVisibility.On);
                return layer;
            }
            layerIndex++;
        }
        // When nothing matches, layer holds the last layer checked, or null if the collection is
        // empty.
        return layer;
    }

    // Runs the content elements and collects the images they draw, adding their bounds to bounds[0].
    public List<ImageElement> renderImages(boolean isAdjustImageRotate, boolean processImage, List[] bounds, boolean isInForm) {
        // Stays null until an image is rendered, so a run that draws nothing, or has no elements,
        // returns null rather than an empty list.
        List images = null;
        if (elements != null) {
            Iterator elementIterator = elements.iterator();
            // The outer label lets each switch case move on to the next element. The inner loop
            // ends when the elements run out, and the method then returns the list.
            elementLoop: while (true) {
                Iterator iterator = elementIterator;
                iteratorLoop: while (iterator.hasNext()) {
                    ContentElement element = (ContentElement) elementIterator.next();
                    String operator = element.getOperatorName();
                    String[] operands = element.getOperands();
                    InlineImageData imageData = element.getImageData();
                    String[] tokens;
                    // Strips every ignored character from the operator before the table lookup.
                    int tokenCount = (tokens = ignoredOperatorTokens).length;
                    int tokenIndex;
                    for (int i = tokenIndex = 0; i < tokenCount; i = tokenIndex) {
                        String token = tokens[tokenIndex];
                        if (operator.contains(token)) {
                            operator = operator.replace(token, "");
                        }
                        tokenIndex++;
                    }
                    // Case 0 handles the XObject operator whose first operand names a resource.
                    // Cases 1 and 2 save and restore, and case 4 applies cm. Cases 20 to 31 set
                    // colour spaces and colours, and case 32 draws an inline image. Any other
                    // number is skipped.
                    switch (standardOperators.lookup(StringHelper.trim(operator))) {
                        case 0:
                            while (true) {
                                if (0 == 0) {
                                    // The slash is removed to get the resource name. Names absent
                                    // from the resources draw nothing.
                                    String xobjectName = operands[0].replace("/", "");
                                    if (resources.containsName(xobjectName)) {
                                        XObjectImage xobject;
                                        // A resource that is not already an image object is
                                        // wrapped as one from its dictionary.
                                        if ((xobject = ObjectCast.tryCast(resources.getObject(xobjectName), XObjectImage.class)) == null) {
                                            xobject = new XObjectImage(ObjectCast.tryCast(resources.getObject(xobjectName),
                                                    PdfDictionary.class), xobjectName);
                                        }
                                        ImageElement[] rendered = null;
                                        ImageElement[] result;
                                        // A failing render is printed and treated as drawing
                                        // nothing, since rendered is still null.
                                        try {
                                            rendered = xobject.render(getCanvas(), resources, this, isAdjustImageRotate,
                                                    processImage);
                                            result = rendered;
                                        } catch (Exception ex) {
                                            result = rendered;
                                            ex.printStackTrace();
                                        }
                                        // An unnamed first image takes the resource name.
                                        if (result != null && rendered[0].getName() == null) {
                                            rendered[0].setName(xobjectName);
                                        }
                                        if (rendered != null && rendered.length > 0) {
                                            if (images == null) {
                                                images = new List<>();
                                            }
                                            images.addRange(rendered);
                                            // Images of a Form XObject are added without bounds.
                                            // The next non-form image then fills the missing
                                            // rectangles using its own transform.
                                            if ("Form".equals(xobject.getSubtype())) {
                                                iterator = elementIterator;
                                                continue iteratorLoop;
                                            }
                                            int boundsAdded = 0;
                                            float x = 0.0F;
                                            float y = 0.0F;
                                            // One rectangle is added per image that still lacks
                                            // bounds, each from the current canvas transform:
                                            // elements 4 and 5 give the position, 0 and 3 the
                                            // size. For example, with page height 792, scale 100
                                            // by 50 and translation (72, -700), top is 792 - 700 -
                                            // 50 = 42.
                                            while (bounds[0].size() < images.size()) {
                                                x = getCanvas().getTransform().getElements()[4];
                                                y = getCanvas().getTransform().getElements()[5];
                                                float width = getCanvas().getTransform().getElements()[0];
                                                float height = getCanvas().getTransform().getElements()[3];
                                                if (pageContext != null) {
                                                    List boundsList = bounds[0];
                                                    float top = pageContext.getHeight() - Math.abs(y) - height;
                                                    boundsAdded++;
                                                    boundsList.add(new Rectangle3(x, top, width, height));
                                                    continue;
                                                }
                                                // Without a page context, no height is known, so the
                                                // rectangle's y is simply the negated translation.
                                                bounds[0].add(new Rectangle3(x, -y, width, height));
                                            }
                                        }
                                    }
                                    continue elementLoop;
                                }
                            }
                        case 1:
                            saveGraphicsState();
                            continue elementLoop;
                        // Restores are skipped when isInForm is set.
                        case 2:
                            if (!isInForm) {
                                restoreGraphicsState();
                            }
                            continue elementLoop;
                        // If nothing was saved yet, the state is saved first, so a later restore
                        // can return to the transform before this cm. Inside a text object, the
                        // matrix is ignored.
                        case 4:
                            if (fontNameStack.size() == 0) {
                                saveGraphicsState();
                            }
                            if (!isTransformLocked()) {
                                concatMatrix(operands);
                            }
                            continue elementLoop;
                        // Cases 20 and 21 resolve the named colour space through the resources and
                        // set it for fill or stroke.
                        case 20:
                            getGraphicsState().setFillColorSpace(getColorSpace(operands));
                            continue elementLoop;
                        case 21:
                            getGraphicsState().setStrokeColorSpace(getColorSpace(operands));
                            continue elementLoop;
                        // Cases 22 and 23 switch to RGB before setting the colour. The fill cases
                        // pass the Captions value that applyColor matches for the fill colour.
                        case 22:
                            getGraphicsState().setFillColorSpace(new ColorSpaceInfo(ColorSpaceKind.DeviceRgb));
                            setColor(operands, Captions.text(""), getGraphicsState().getFillColorSpace());
                            continue elementLoop;
                        case 23:
                            getGraphicsState().setStrokeColorSpace(new ColorSpaceInfo(ColorSpaceKind.DeviceRgb));
                            setColor(operands, Messages.text(""),
                                    getGraphicsState().getStrokeColorSpace());
                            continue elementLoop;
                        // Cases 24 to 27 set a colour in whatever fill or stroke space is current;
                        // that space may be null, which leads setColor to its grey or pattern
                        // route.
                        case 24:
                        case 25:
                            setColor(operands, Captions.text(""), getGraphicsState().getFillColorSpace());
                            continue elementLoop;
                        case 26:
                        case 27:
                            setColor(operands, Messages.text(""),
                                    getGraphicsState().getStrokeColorSpace());
                            continue elementLoop;
                        // Cases 28 to 31 switch to grey or CMYK before parsing the operands.
                        case 28:
                            getGraphicsState().setFillColorSpace(new ColorSpaceInfo(ColorSpaceKind.DeviceGray));
                            setColor(operands, Captions.text(""), getGraphicsState().getFillColorSpace());
                            continue elementLoop;
                        case 29:
                            getGraphicsState().setStrokeColorSpace(new ColorSpaceInfo(ColorSpaceKind.DeviceGray));
                            setColor(operands, Messages.text(""),
                                    getGraphicsState().getStrokeColorSpace());
                            continue elementLoop;
                        case 30:
                            getGraphicsState().setFillColorSpace(ColorSpaceInfo.fromName("DeviceCMYK"));
                            setColor(operands, Captions.text(""), getGraphicsState().getFillColorSpace());
                            continue elementLoop;
                        case 31:
                            getGraphicsState().setStrokeColorSpace(ColorSpaceInfo.fromName("DeviceCMYK"));
                            setColor(operands, Messages.text(""),
                                    getGraphicsState().getStrokeColorSpace());
                            continue elementLoop;
                        // An inline image is rendered from the element's own image data. It is
                        // added without a bounds rectangle.
                        case 32:
                            {
                                ImageElement inlineImage = null;
                                ImageElement result;
                                try {
                                    inlineImage = XObjectImage.renderInlineImage(this, getCanvas(), imageData, isAdjustImageRotate, processImage);
                                    result = inlineImage;
                                } catch (Exception ex) {
                                    result = inlineImage;
                                    ex.printStackTrace();
                                }
                                if (result != null) {
                                    if (images == null) {
                                        images = new List<>();
                                    }
                                    images.add(inlineImage);
                                }
                                continue elementLoop;
                            }
                        default:
                            continue elementLoop;
                    }
                }
                // The elements are exhausted; the images collected so far are returned.
                return images;
            }
        }
        return images;
    }

    /**
     * Parses the first operand into characterSpacing. spacingValue only seeds the array that
     * tryParseFloat writes into.
     */
    private void setCharacterSpacing(String[] spacing) {
        float spacingValue = 0.0F;
        float[] parsed = {spacingValue};
        NumberParser.tryParseFloat(spacing[0], parsed);
        characterSpacing = spacingValue = parsed[0];
    }

    /**
     * Runs the same operator dispatch as renderImages but only acts on case 0. Each XObject
     * operator replaces the result, so the entries of the last named XObject are returned, or null
     * if there was none.
     */
    public Dictionary<String, Object> getXObjectProperties() {
        Dictionary properties = null;
        if (elements != null) {
            Iterator elementIterator = elements.iterator();
            elementLoop: while (elementIterator.hasNext()) {
                ContentElement element = (ContentElement) elementIterator.next();
                String operator = element.getOperatorName();
                String[] operands = element.getOperands();
                element.getImageData();
                String[] tokens;
                int tokenCount = (tokens = ignoredOperatorTokens).length;
                int tokenIndex;
                for (int i = tokenIndex = 0; i < tokenCount; i = tokenIndex) {
                    String token = tokens[tokenIndex];
                    if (operator.contains(token)) {
                        operator = operator.replace(token, "");
                    }
                    tokenIndex++;
                }
                switch (standardOperators.lookup(StringHelper.trim(operator))) {
                    case 0:
                        while (true) {
                            if (0 == 0) {
                                properties = parseXObject(operands);
                                continue elementLoop;
                            }
                        }
                    default:
                        continue;
                }
            }
        }
        return properties;
    }

    /**
     * Resolves a colour space from its resource name with the leading slash removed. On any
     * exception, the error is printed when debugging is on, and whatever colour space was built
     * before the failure is returned, null if none.
     */
    private ColorSpaceInfo getColorSpace(String[] colorElement) {
        String name;
        name = (name = colorElement[0]).replace("/", "");
        ColorSpaceInfo colorSpace = null;
        try {
            PdfDictionary resourceDictionary;
            PdfObject colorSpaces;
            // The fallback route runs only with the document-wide fallback flag set, no ColorSpace
            // entry in the main resources, and fallback resources present. The fallback ColorSpace
            // dictionary is then wrapped so it can be read like a resource dictionary.
            if (PdfDocumentBase.useColorSpaceFallback && (colorSpaces = (resourceDictionary = getResourceDictionary()).get("ColorSpace")) == null && fallbackResources != null) {
                colorSpaces = ObjectCast.tryCast(fallbackResources.getObject("ColorSpace"), PdfDictionary.class);
                PdfDictionary wrapper;
                (wrapper = new PdfDictionary()).getItems().addItem(new PdfName("ColorSpace"), colorSpaces);
                colorSpace = ColorSpaceInfo.fromDictionary(new PdfName(name), wrapper);
            }
            // Resolves the name against a freshly built resource dictionary, the resources and the
            // fallback resources; its result is what the method returns.
            colorSpace = ColorSpaceInfo.fromResources(new PdfName(name), getResourceDictionary(), resources, fallbackResources);
            return colorSpace;
        } catch (Exception ex) {
            if (Settings.getInstance().debugEnabled) {
                System.out.println(new StringBuilder()
                        .insert(0, Captions.text(""))
                        .append(ex.getLocalizedMessage()).toString());
            }
            return colorSpace;
        }
    }

    @Override
    public PdfPage getPageContext() {
        return pageContext;
    }

    public ContentResources getResources() {
        return resources;
    }

    public boolean isNested() {
        return isNested;
    }

    private GlyphPath getDrawingPath() {
        return getGraphicsState().getDrawingPath();
    }

    public ContentProcessor getExternalRenderer() {
        return externalRenderer;
    }

    // Builds the field's name from its own entry and the entries of its parent fields.
    private String getFullFieldName(PdfDictionary annotDic) {
        // The field's own entry is returned directly when present. Otherwise, a field with a
        // Parent is named by walking up the chain, prefixing each ancestor's entry through a
        // format string. The field's own entry is appended only if the top ancestor has one.
        String name = null;
        PdfString nameString = null;
        if (annotDic.containsKey("")) {
            if ((nameString = ObjectCast.tryCast(annotDic.get(""), PdfString.class)) != null) {
                return name = nameString.getValue();
            }
        } else if (!annotDic.containsKey("Parent")) {
            if ((nameString = ObjectCast.tryCast(annotDic.get(""), PdfString.class)) != null) {
                return name = nameString.getValue();
            }
        } else {
            // The Parent entry is resolved through the cross-reference table, since it may be an
            // indirect reference.
            PdfDictionary current = ObjectCast.tryCast(CrossReferenceTable.resolve(annotDic.get("Parent")),
                    PdfDictionary.class);
            PdfDictionary parent = current;
            // current and parent always refer to the same dictionary here. The loop climbs until
            // it reaches a dictionary without a Parent entry, which is then handled by the code
            // after the loop.
            while (current.containsKey("Parent")) {
                if (parent.containsKey("")) {
                    name = name == null ? ObjectCast.tryCast(parent.get(""), PdfString.class).getValue()
                            : StringHelper.format(Messages.text(""),
                            ObjectCast.tryCast(parent.get(""), PdfString.class).getValue(), name);
                }
                current = ObjectCast.tryCast(CrossReferenceTable.resolve(parent.get("Parent")), PdfDictionary.class);
                parent = current;
            }
            // Only when the top ancestor has the entry are its value and the field's own entry
            // joined into the name; otherwise the name built from the lower ancestors is returned.
            if (parent.containsKey("")) {
                name = name == null ? ObjectCast.tryCast(parent.get(""), PdfString.class).getValue()
                        : StringHelper.format(Captions.text(""),
                        ObjectCast.tryCast(parent.get(""), PdfString.class).getValue(), name);
                name = StringHelper.concat(name,
                        StringHelper.format(Messages.text(""),
                        ObjectCast.tryCast(annotDic.get(""), PdfString.class).getValue()));
            }
        }
        return name;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    @Override
    public float getOpacity() {
        return opacity;
    }

    /**
     * Expects six numeric operands, read as the matrix a b c d e f. Both the text matrix and the
     * text line matrix take the same values, and they are assigned only after all six operands
     * have parsed.
     */
    private void setTextMatrix(String[] matrixs) {
        try {
            float m11 = Float.parseFloat(matrixs[0]);
            float m12 = Float.parseFloat(matrixs[1]);
            float m21 = Float.parseFloat(matrixs[2]);
            float m22 = Float.parseFloat(matrixs[3]);
            float dx = Float.parseFloat(matrixs[4]);
            float dy = Float.parseFloat(matrixs[5]);
            textMatrix = new TransformMatrix(m11, m12, m21, m22, dx, dy);
            applyTextMatrix(new TransformMatrix(m11, m12, m21, m22, dx, dy));
            return;
        } catch (FormatException ex) {
            return;
        }
    }

    public void setCurrentImage(ImageElement value) {
        currentImage = value;
    }

    public Graphics getCanvas() {
        return canvas;
    }

    private void setLineWidth(float value) {
        lineWidth = value;
    }

    private void setFontSize(float value) {
        fontSize = value;
    }

    /** The state of colours, colour spaces and path. */
    private GraphicsState getGraphicsState() {
        // Every colour and colour-space operator reads or writes this same object, so the copy
        // pushed by saveGraphicsState is what a restore brings back.
        return currentGraphicsState;
    }

    // Transforms are not changed inside a text object.
    private boolean isTransformLocked() {
        // isText is only read here, through this method and the public getter.
        return isText;
    }

    /**
     * The push order must match the pop order in restoreGraphicsState. The pattern is stored as a
     * deep clone so the restored brush is independent of the one disposed on restore.
     */
    private void saveGraphicsState() {
        graphicsStateStack.push(currentGraphicsState.copy());
        canvasStateStack.push(getCanvas().save());
        matrixStack.push(currentMatrix);
        fontNameStack.push(fontName);
        lineWidthStack.push(lineWidth);
        fontSizeStack.push(fontSize);
        dashPatternStack.push(dashPattern);
        characterSpacingStack.push(characterSpacing);
        wordSpacingStack.push(wordSpacing);
        horizontalScalingStack.push(horizontalScaling);
        clipStack.push(isClip);
        halfToneStack.push(isHalfTone);
        transparencyGroupStack.push(isTransparencyGroup);
        textRenderingModeStack.push(textRenderingMode);
        colorSpaceTypeStack.push(colorSpaceType);
        textRiseStack.push(textRise);
        fontResourceNameStack.push(fontResourceName);
        imageStack.push(currentImage);
        if (currentPattern != null) {
            patternStack.push((StrokeShape) currentPattern.deepClone());
        }
    }

    // The cm operator: the matrix is put before the current transform.
    private void concatMatrix(String[] operands) {
        // Exactly six operands are parsed as a b c d e f; the sixth is negated. For example, "1 0
        // 0 1 10 20" becomes a translation of (10, -20).
        float[] m = new float[6];
        for (int i = 0; i < 6; i++) {
            m[i] = Float.parseFloat(operands[i]);
        }
        TransformMatrix matrix = new TransformMatrix(m[0], m[1], m[2], m[3], m[4], -m[5]);
        TransformMatrix current = new TransformMatrix();
        // A fresh copy is multiplied so the matrix already pushed by saveGraphicsState keeps its
        // old value.
        current.copyFrom(currentMatrix);
        current.multiply(matrix);
        currentMatrix = current;
        // The same matrix is multiplied into the canvas transform, so the canvas and currentMatrix
        // move together.
        TransformMatrix canvasTransform = getCanvas().getTransform();
        canvasTransform.multiply(matrix);
        getCanvas().setTransform(canvasTransform);
    }

    /**
     * Stores the given matrix as the text line matrix; nothing is drawn.
     */
    private void applyTextMatrix(TransformMatrix matrix) {
        textLineMatrix = matrix;
    }

    // Sets the fill or stroke colour from red, green and blue given in the order blue, green, red.
    private void applyColor(String type, float[] rgb) {
        // Each channel goes through toByte, and alpha is always 255.
        ColorValue color = ColorValue.fromArgb(255, toByte(rgb[2]), toByte(rgb[1]), toByte(rgb[0]));
        // The Captions value marks the fill colour, held in the graphics state; any other type
        // sets strokeColor.
        if (Captions.text("").equals(type)) {
            currentGraphicsState.setColor(color);
        } else {
            strokeColor = color;
        }
    }

    private static int toByte(float component) {
        // Values above 1 are read as 0 to 255 and scaled down first; the result is rounded and
        // clamped. For example, 0.5 gives 128, 200 gives 200, and -0.2 gives 0.
        return Math.max(0, Math.min(255, Math.round((component > 1.0F ? component / 255.0F : component) * 255.0F)));
    }

    // Takes the named pattern of the resources; the collector paints it with the current fill colour.
    private void loadPattern(String patternName) {
        // Clearing first means a missing Pattern dictionary or name leaves no pattern current,
        // which makes setColor fall through without applying a colour.
        currentPattern = null;
        PdfDictionary patternDictionary = ObjectCast.tryCast(resources.getObject("Pattern"), PdfDictionary.class);
        if (patternDictionary == null || patternDictionary.get(patternName) == null) {
            return;
        }
        // The brush is a solid brush in the current fill colour; a clone goes into the cache for
        // later lookups of the same name.
        currentPattern = new SolidBrush(getColor());
        patterns.put(patternName, (StrokeShape) currentPattern.deepClone());
    }

    // The entries of the XObject the Do operator names, by key.
    private Dictionary<String, Object> parseXObject(String[] operands) {
        // A missing name, or a resource that is not a dictionary, yields an empty dictionary
        // rather than null.
        Dictionary<String, Object> properties = new Dictionary<String, Object>();
        String name = operands[0].replace("/", "");
        PdfDictionary xobject = ObjectCast.tryCast(resources.getObject(name), PdfDictionary.class);
        if (xobject != null) {
            // Each value is resolved through the cross-reference table, so indirect references
            // come back as the objects they point to.
            for (java.util.Map.Entry<PdfName, Object> entry : xobject.getItems().entrySet()) {
                properties.addItem(entry.getKey().getValue(), CrossReferenceTable.resolve(entry.getValue()));
            }
        }
        return properties;
    }

    /** The resources as a resource dictionary. */
    private PdfDictionary getResourceDictionary() {
        // A new dictionary is built on every call from all resource items; getColorSpace can build
        // it twice in one call.
        PdfDictionary dictionary = new PdfDictionary();
        for (java.util.Map.Entry<String, Object> entry : resources.getItems().entrySet()) {
            dictionary.set(entry.getKey(), entry.getValue());
        }
        return dictionary;
    }
}
