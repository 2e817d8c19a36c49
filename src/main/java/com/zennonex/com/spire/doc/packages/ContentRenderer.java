/*
 * Interprets a parsed PDF content stream, a list of ContentRecord operator entries, and draws it
 * onto a Graphics canvas: paths, text, colours, XObjects, tiling and shading patterns, and then
 * the page's annotations. render calls finish, which sends each record through dispatchOperator to
 * the handlers below. The handlers share mutable state: the path being built (currentPath), the
 * fill and stroke colours in graphicsState2, line and dash settings, and the text position in
 * baseMatrix. Parallel stacks hold this state across graphics-state saves and restores. Y
 * coordinates are negated as they enter the path and the matrices, because the canvas has a
 * downward y axis. Type 3 glyphs are drawn by child renderers linked through parentRenderer, and
 * collectImages and getImageInfos walk the same records to gather images without drawing them.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import com.zennonex.com.spire.pdf.graphics.layer.PdfLayer;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import java.util.Hashtable;
import com.zennonex.com.spire.pdf.annotations.LineBorder;
import com.zennonex.com.spire.pdf.fields.PdfBorderStyle;
import java.awt.geom.AffineTransform;
import java.util.Iterator;

/**
 * dispose releases the content and the cached brushes through disposeResources, then unregisters
 * the renderer from Registry.
 */
public class ContentRenderer implements Disposable, RenderContext
{
  /**
   * Set by setTransformMatrix when the matrix it applies is a quarter turn (zero diagonal, b >= 0,
   * c < 0) and cleared at the start of every such call; isFlipped reports it.
   */
  private boolean dirty;
  private Stack<Float[]> dashPatternStack;
  private List<RasterImage> annotationPoints;
  private Hashtable<Long, Object> objectCache;
  private int lineJoin;
  /**
   * Bracket characters removed from each operator name in dispatchOperator before it is looked up
   * in STANDARD_OPERATORS.
   */
  private String[] delimiters;
  private Stack<String> fontNameStack;
  private Stack<Float> fontSizeStack;
  public String blendMode;
  private Stack<Float> lineWidthStack;
  private boolean renderingEnabled;
  private int strokeAlpha;
  private float textLeading;
  private List<PdfLayer> layerStack;
  private BlendMode blendMode2;
  private float miterLimit;
  private Stack<RasterImage> imageStack;
  private String[] dashArray;
  /**
   * Set by case 5 of dispatchOperator and cleared by case 6; isInTextObject reads it.
   */
  private boolean inTextObject = false;
  private Float[] dashPattern;
  private Stack<Float> miterLimitStack;
  private FontInfo currentFontInfo;
  private Stack<Boolean> textModeStack;
  private Hashtable<String, Object> propertyCache;
  private boolean clipPending;
  /**
   * The current point of the path, held with its y already negated, as the path operators store
   * it.
   */
  private PointF currentPoint;
  private PdfResources resources;
  private Stack<AffineMatrix> matrixStack;
  private Stack<Float> wordSpacingStack;
  private Stack<Integer> renderModeStack;
  /**
   * Deep clones of pattern brushes keyed by pattern resource name; the first brush built for a
   * name is kept, and all of them are disposed in disposeResources.
   */
  private Hashtable<String, StrokeShape> fontCache;
  /**
   * The current pattern brush, set by loadPatternResource and buildPatternBrush; when present and
   * there is no clip, renderPath fills with it instead of a solid brush.
   */
  private StrokeShape currentFontObject;
  private float textRise;
  private Graphics canvas;
  /**
   * Holds the two current colours: getStart reads the fill colour and getEnd the stroke colour;
   * saveGraphicsState pushes a copy of it.
   */
  private ColorState graphicsState2;
  private float lineWidth;
  private boolean drawAnnotations;
  private boolean extractImages;
  private Stack<GraphicsState> graphicsStateStack;
  private Stack<String[]> dashArrayStack;
  private Stack<Boolean> clipStateStack;
  private boolean textClipping;
  private AffineMatrix textMatrix;
  private float wordSpacing;
  private boolean patternFill;
  private boolean drawImages;
  private Stack<Float> horizontalScalingStack;
  public PdfDictionary annotDictionary;
  private int fillAlpha;
  private boolean hasTransparency;
  private boolean hasFillAlpha;
  private boolean hasStrokeAlpha;
  private Stack<Float> textRiseStack;
  /**
   * Every piece of decoded text that showText draws is appended here, in drawing order.
   */
  public String currentText;
  public PdfPage page;
  /**
   * Resources of the form being drawn; loadPatternResource looks here before the page resources
   * whenever it holds at least one name.
   */
  private PdfResources formResources;
  private float horizontalScaling;
  private ContentList contentElements;
  private Stack<StrokeShape> brushStack;
  private boolean knockout;
  private int lineCap;
  private Stack<Integer> lineCapStack;
  private Stack<Boolean> flagStack;
  private Stack<ColorState> colorStateStack;
  private char[] charBuffer;
  /**
   * Set when a text operator positions the line (moveTextLine, applyTransformMatrix) and cleared
   * by cases 5 and 6; while it is false, drawText continues from the position left by the previous
   * Type 3 text.
   */
  private boolean fontSetFlag;
  /**
   * The text position matrix used by drawText and advanced by showText; it starts as the canvas
   * transform, is replaced by applyPageRotation, and case 5 resets it to identity.
   */
  private AffineMatrix baseMatrix;
  /**
   * The canvas transform after page rotation and crop offset; getBaseMatrix returns it in
   * preference to the live transform.
   */
  private AffineMatrix pageMatrix;
  private float fontSize;
  private DrawingPath currentPath = new DrawingPath();
  /**
   * Created on first use by getGraphicsState from graphicsState2 and reused afterwards.
   */
  private PageGraphicsState pageState;
  private String fontResourceName;
  /**
   * Null for a page; set on the renderers of Type 3 glyph procedures, which keeps finish from
   * restoring the canvas and render from drawing annotations.
   */
  private ContentRenderer parentRenderer;

  protected void setFontFromElements(String[] fontElements)
  {
    setHeight(Float.parseFloat(fontElements[fontElements.length - 1]));
    // getWidth returns the font size just set, so this tests the operand itself.
    if (getWidth() == 0.0F)
      setHeight(0.001F);
    if (fontElements.length > 1)
    {
      // The name operand can carry escape sequences, which are decoded before the slash is
      // removed.
      PdfName mappedFont = PdfName.parseEscapedCharacterSequence(fontElements[(fontElements.length - 2)]);
      setFontResourceName(mappedFont.toString().replace("/", ""));
    }
  }

  protected void addShape(GlyphPath value) {
    getGraphicsState().addShape(value);
  }

  protected Float[] parseDashArray(String values) {
    // Turns dash array text into lengths: "[3 0 2]" gives [3, 2] because zero and negative entries
    // are dropped, "[4]" gives [4, 4], and text with no numbers gives an empty array.
    Float[] dashPattern = new Float[0];
    String temp = StringUtil.trimStartChars(values, '[');
    values = StringUtil.trimEndChars(temp, ']');
    // Operands can span lines, so newlines are turned into the separator before splitting.
    values = values.replace("\n", " ");
    String[] ret = StringUtil.splitOnChar(values, ' ');
    List floats = new List();
    if (ret.length > 0)
    {
      for (String d : ret)
      {
        // Consecutive spaces produce empty pieces, which are skipped rather than parsed.
        if (!"".equals(d))
        {
          float f;
          try {
            f = Float.parseFloat(d);
            if (f > 0.0F)
              floats.add(Float.valueOf(f));
          }
          catch (SchemaException e)
          {
          }
        }
      }
      // a single length is used for both the dash and the gap
      if (floats.size() == 1)
        floats.add(floats.get_Item(0));
      dashPattern = new Float[floats.size()];
      for (int i = 0; i < floats.size(); i++)
        dashPattern[i] = (Float)floats.get_Item(i);
    }
    return dashPattern;
  }

  protected Rectangle3 computeBounds()
  {
    GlyphPath currentBounds = new GlyphPath();
    currentBounds.setBounds(new Rectangle3(0.0F, 0.0F, 1.0F, 1.0F));

    // The transform takes the canvas entries with b, c and f negated, undoing the flipped y axis
    // before the square is mapped.
    AffineMatrix affineTransform = new AffineMatrix(getCanvas().getCtm().getElements()[0], -getCanvas().getCtm().getElements()[1], -getCanvas().getCtm().getElements()[2], getCanvas().getCtm().getElements()[3], getCanvas().getCtm().getElements()[4], -getCanvas().getCtm().getElements()[5]);
    Rectangle3 transformedBounds = currentBounds.transform(affineTransform);
    Rectangle3 pageBounds;
    // With a page, y is measured down from its top: transform elements [200, 0, 0, 100, 50, 300]
    // map the square to (50, -300, 200, 100), and a 792-high page gives y = 792 - 300 - 100 = 392.
    if (this.page != null)
      pageBounds = new Rectangle3(transformedBounds.getX(), this.page.getHeight() - Math.abs(transformedBounds.getY()) - transformedBounds.getHeight(), transformedBounds.getWidth(), transformedBounds.getHeight());
    else
      pageBounds = new Rectangle3(transformedBounds.getX(), -transformedBounds.getY(), transformedBounds.getWidth(), transformedBounds.getHeight());
    currentBounds.dispose();
    affineTransform.dispose();
    return pageBounds;
  }

  /**
   * Builds the brush for a named pattern: a shading pattern becomes a ShadingPattern placed by the
   * pattern matrix, and a tiling pattern becomes a ShapeCurve or a bitmap brush from
   * buildPatternBrush. The result is cached under the name.
   */
  private void loadPatternResource(String resName) {
    // The previous brush is disposed first, so a name that yields no brush leaves
    // currentFontObject null.
    if (this.currentFontObject != null)
    {
      this.currentFontObject.dispose();
      this.currentFontObject = null;
    }

    PdfDictionary dic = null;
    boolean fromFormResources = false;
    // Form resources are preferred only when they hold at least one name; otherwise the page
    // resources are searched.
    if ((this.formResources != null) && (this.formResources.getResourceNames().size() > 0))
      fromFormResources = true;
    if ((fromFormResources) && (this.formResources.hasResource("Pattern")))
      dic = (PdfDictionary)Casts.cast(this.formResources.getResource("Pattern"), PdfDictionary.class);
    else {
      if (this.resources.hasResource("Pattern"))
        dic = (PdfDictionary)Casts.cast(this.resources.getResource("Pattern"), PdfDictionary.class);
    }
    // The pattern proceeds when its name is a resource itself or an entry of the Pattern
    // dictionary found above.
    if (((this.resources != null) && (this.resources.hasResource(resName))) || ((dic != null) && (dic.containsKey(resName))))
    {
      PdfXObjectRenderer patternObject = null;
      if (fromFormResources)
        patternObject = (PdfXObjectRenderer)Casts.cast(this.formResources.getResource(resName), PdfXObjectRenderer.class);
      else {
        patternObject = (PdfXObjectRenderer)Casts.cast(this.resources.getResource(resName), PdfXObjectRenderer.class);
      }
      // When the resource is not already an XObject renderer and the Pattern entry is an indirect
      // reference, the resolved dictionary is wrapped in a new renderer under the same name.
      if ((patternObject == null) && (dic.get(resName) instanceof PdfReference))
        patternObject = new PdfXObjectRenderer((PdfDictionary)Casts.cast(ObjectResolver.resolve(dic.get(resName)), PdfDictionary.class), resName);
      if (patternObject == null) {
        return;
      }
      try
      {
        // Resources are loaded before the dictionary is inspected; a failure is printed and the
        // pattern is still processed.
        patternObject.getResources();
      }
      catch (Exception ex3)
      {
        ex3.printStackTrace();
      }

      if (patternObject.getDictionary().containsKey(new PdfName("PatternType")))
      {
        PdfDictionary patternObjectDic = patternObject.getDictionary();
        PdfNumber number = (PdfNumber)Casts.cast(patternObjectDic.get(new PdfName("PatternType")), PdfNumber.class);

        PdfNumber paintType = (PdfNumber)Casts.cast(patternObjectDic.get(new PdfName("PaintType")), PdfNumber.class);

        PdfNumber tilingType = (PdfNumber)Casts.cast(patternObjectDic.get(new PdfName("TilingType")), PdfNumber.class);
        // PatternType 2 is a shading pattern; its shading dictionary supplies the colour space.
        if ((number != null) && (number.getIntValue() == 2))
        {
          PdfDictionary shadingDic = (PdfDictionary)Casts.cast(ObjectResolver.resolve(patternObjectDic.get("Shading")), PdfDictionary.class);

          if (shadingDic.containsKey("ColorSpace"))
          {
            PdfName clrspace = (PdfName)Casts.cast(shadingDic.get("ColorSpace"), PdfName.class);
            // Only a colour space given as a name reaches this branch; any other form makes the
            // cast yield null and no brush is built.
            if (clrspace != null)
            {
              ColorSpace cs = resolveColorSpace(new String[] { clrspace.getValue() });
              ShadingPattern shading = null;
              try
              {
                shading = new ShadingPattern(shadingDic, cs, false);
              }
              catch (Exception ex)
              {
                ex.printStackTrace();
              }
              // The shading is placed by the pattern's Matrix entry.
              this.currentFontObject = shading.withMatrix(patternObjectDic.get("Matrix"));
              // For an annotation being drawn, a shading whose second colour equals
              // Color.fromCmyk(255, 0, 0, 0) is replaced by a Color.NONE brush when further
              // annotation entries match and the form they lead to has a Group whose flags contain
              // Transparency.
              if ((this.annotDictionary != null) && ((this.currentFontObject instanceof ColoredPattern)))
              {
                Color shdclr = ((ColoredPattern)Casts.cast(this.currentFontObject, ColoredPattern.class)).getColors()[1];
                if ((shdclr.equals(Color.fromCmyk(255, 0, 0, 0))) && (this.annotDictionary.containsKey("")) && (this.annotDictionary.containsKey("")))
                {
                  PdfName name = (PdfName)this.annotDictionary.get("");
                  if ((name != null) && (name.getValue().equals(NameUtil.escape(""))))
                  {
                    PdfDictionary dict = (PdfDictionary)ObjectResolver.resolve(this.annotDictionary.get(""));

                    if ((dict != null) && (dict.containsKey("Group")))
                    {
                      PdfDictionary group = (PdfDictionary)ObjectResolver.resolve(dict.get("Group"));
                      GroupAttributes attributes = new GroupAttributes(group);
                      if (attributes.getFlags().contains("Transparency"))
                        this.currentFontObject = new ShapeWrapper(Color.NONE);
                    }
                  }
                }
              }
            }
          }
        }
        else if ((number != null) && (number.getIntValue() == 1))
        {
          if ((paintType != null) && (paintType.getIntValue() == 2))
          {
            if ((tilingType != null) && (tilingType.getIntValue() == 1))
              this.currentFontObject = new ShapeCurve(5, getEnd(), Color.fromCmyk(0, 0, 0, 0));
          }
          else
          {
            // Marking the pattern as a Form makes the renderer draw its content stream when
            // buildPatternBrush draws one cell.
            patternObject.setSubtype("Form");
            buildPatternBrush(patternObject);
          }
        }

      }

    }

    // A deep clone is cached, so disposing currentFontObject later does not affect the cached
    // copy; a name already cached is not replaced.
    if ((this.currentFontObject != null) && (!this.fontCache.containsKey(resName)))
      this.fontCache.put(resName, (StrokeShape)Casts.cast(this.currentFontObject.deepClone(), StrokeShape.class));
  }

  protected void fillPath(int mode) {
    // The pen takes the fill colour and the current line settings; lineCap sets both decoration
    // ends and lineJoin sets the cap style.
    LineStroke pen = new LineStroke(getStart());
    pen.setWidth(this.lineWidth);
    pen.setEndDecorationType(this.lineCap);
    pen.setStartDecorationType(this.lineCap);
    pen.setCapStyle(this.lineJoin);
    pen.setMiterLimit(this.miterLimit);
    // Dashes are applied only after a dash operator has stored operands.
    if (this.dashArray != null)
      applyDashPattern(pen);
    if (getCurrentFont() != null)
    {
      if (getCurrentFont().getFont() != null)
      {
        // A path that is a single rectangle of type 2 is filled as a square one pen width wide at
        // its first bound's corner, instead of being drawn as glyphs.
        if ((getCurrentFont().getShapeType().equals(Rectangle3.RECTANGLE)) && (getCurrentFont().getType() == 2))
        {
          Rectangle2 rect = new Rectangle2(BigEndianCodec.encodeFloat(getCurrentFont().getBounds()[0].getX()), BigEndianCodec.encodeFloat(getCurrentFont().getBounds()[0].getY()), BigEndianCodec.encodeFloat(pen.getWidth()), BigEndianCodec.encodeFloat(pen.getWidth()));
          ShapeWrapper shape = new ShapeWrapper(pen.getSourceStroke());
          try
          {
            getCanvas().fillShape(shape, rect);
          }
          catch (Exception ex) {
            ex.printStackTrace();
          } finally {
            // The wrapper is disposed even when the fill throws.
            if (shape != null)
              shape.dispose();
          }
        } else {
          // The mode passed by the caller (1 for cases 45 and 46 of dispatchOperator) is set on
          // the path before it is drawn.
          getCurrentFont().setRenderMode(mode);
          try
          {
            getCanvas().drawGlyphs(pen, getCurrentFont());
          }
          catch (SchemaException ex) {
          }
        }
      }
      // The path is reset whether or not it held a figure, so the next path operators start from
      // empty.
      getCurrentFont().reset();
    }

    pen.dispose();
  }

  private Dictionary<String, Object> resolveXObject(String[] xobjectElement)
  {
    Dictionary xObjectDic = null;

    if (xobjectElement.length > 0)
    {
      String xobjectName = xobjectElement[0].replace("/", "");
      if (this.resources.hasResource(xobjectName))
      {
        PdfXObjectRenderer xObject = (PdfXObjectRenderer)Casts.cast(this.resources.getResource(xobjectName), PdfXObjectRenderer.class);

        // A resource that is not already an XObject renderer is wrapped as one under its name.
        if (xObject == null)
          xObject = new PdfXObjectRenderer((PdfDictionary)Casts.cast(this.resources.getResource(xobjectName), PdfDictionary.class), xobjectName);

        if ("Image".equals(xObject.getSubtype()))
        {
          xObjectDic = new Dictionary();
          xObjectDic.addItem("ObjectType", xObject.getSubtype());
          xObjectDic.addItem("CommandParameters", xobjectName);
        }
        else if ("Form".equals(xObject.getSubtype()))
        {
          try
          {
            // A failure while building the form dictionary is printed and null is returned.
            xObjectDic = xObject.buildFormDictionary(this.resources);
          }
          catch (Exception ex)
          {
            ex.printStackTrace();
          }
        }
      }
    }
    return xObjectDic;
  }

  protected void drawFormField(PdfDictionary annotElements, Rectangle3 rect, String annotType, boolean llffDisplay)
  {
    if ((annotElements.get("Parent") instanceof PdfReference))
    {
      // Only a Parent given as an indirect reference is followed; a direct dictionary there draws
      // nothing.
      PdfDictionary parent = (PdfDictionary)Casts.cast(Casts.cast(annotElements.get("Parent"), PdfReference.class).getTarget(), PdfDictionary.class);

      if (parent != null)
      {
        boolean isDrawn = false;
        if (parent.containsKey(""))
        {
          drawAnnotationAppearance(parent, rect, annotType);
          isDrawn = true;
        }
        if ((parent.containsKey("")) && (parent.containsKey("")) && (!getAnnotationFlag()))
        {
          PdfObject backupNumber = null;
          // The widget's own value for this entry is put on the parent for the border drawing, and
          // the parent's earlier value is put back afterwards when it had one.
          if (annotElements.containsKey(""))
          {
            backupNumber = parent.get("");
            parent.set("", annotElements.get(""));
          }

          drawAnnotationBorder(parent, rect);
          if (backupNumber != null)
            parent.set("", backupNumber);
          isDrawn = true;
        }

        if (!isDrawn) {
          if ((annotElements.containsKey("")) && (annotElements.containsKey("")) && (llffDisplay))

            drawAnnotationBorder(annotElements, rect);
          else if ((!isDrawn) && (annotElements.containsKey("")) && (!annotElements.containsKey("")))
          {
            PdfNumber fieldType = (PdfNumber)Casts.cast(annotElements.get(""), PdfNumber.class);
            if ((fieldType != null) && (fieldType.getIntValue() == 4))
              drawAnnotationBorder(annotElements, rect);
          }
        }
      }
    }
  }

  protected void finishText()
  {
    if (getCurrentFont() != null)
      try
      {
        getCurrentFont().close();
      }
      catch (SchemaException ex)
      {
      }
  }

  public ContentRenderer(ContentList contentElements, PdfResources resources, Graphics g, PdfPage page, boolean newPage)
  {
    this.fontSizeStack = new Stack();
    this.dashPatternStack = new Stack();
    this.lineWidthStack = new Stack();
    this.textRiseStack = new Stack();
    this.dashArrayStack = new Stack();
    this.wordSpacingStack = new Stack();
    this.flagStack = new Stack();
    this.horizontalScalingStack = new Stack();
    this.clipStateStack = new Stack();
    this.textModeStack = new Stack();
    this.brushStack = new Stack();
    this.fontNameStack = new Stack();
    this.imageStack = new Stack();
    this.miterLimit = 10.0F;
    this.miterLimitStack = new Stack();
    this.renderModeStack = new Stack();
    this.lineCap = 0;
    this.lineCapStack = new Stack();
    this.lineJoin = 0;
    this.dashPattern = new Float[0];
    this.lineWidth = 1.0F;
    this.textMatrix = new AffineMatrix();
    this.patternFill = false;
    this.fontSetFlag = false;
    this.annotDictionary = null;
    this.currentText = "";
    this.blendMode = null;
    this.fillAlpha = 255;
    this.strokeAlpha = 255;
    this.hasFillAlpha = false;
    this.textClipping = false;
    this.fontCache = new Hashtable();
    this.blendMode2 = BlendMode.NORMAL;
    this.dashArray = null;
    this.annotationPoints = new List();
    this.layerStack = new List();
    this.clipPending = false;
    this.knockout = false;
    this.renderingEnabled = true;
    this.propertyCache = null;
    this.objectCache = new Hashtable();
    this.textLeading = 0.0F;
    this.hasTransparency = false;
    this.currentFontInfo = null;
    this.hasStrokeAlpha = false;
    this.drawAnnotations = true;
    this.drawImages = true;
    if (g != null)
      g.setSmoothingMode(4);
    this.delimiters = new String[] { "(", ")", "[", "]", "<", ">" };
    this.charBuffer = new char[0];
    this.textRise = 0.0F;
    this.matrixStack = new Stack();
    this.colorStateStack = new Stack();
    this.horizontalScaling = 100.0F;
    this.graphicsState2 = new ColorState();
    this.contentElements = contentElements;
    this.resources = resources;
    this.canvas = g;
    // The text base matrix starts as the canvas transform; applyPageRotation replaces it when
    // newPage is set.
    if ((g != null) && (this.baseMatrix == null))
      this.baseMatrix = g.getCtm();
    this.graphicsStateStack = new Stack();
    this.currentPoint = PointF.zero();
    if (g != null)
      g.setCompositeMode(3);
    this.page = page;
    // newPage needs a non-null page, because applyPageRotation reads its rotation and crop box.
    if (newPage) {
      applyPageRotation(page);
    }
  }

  protected void setTransformMatrix(String[] matrixs)
  {
    if (matrixs.length == 7)
      matrixs = new String[] { matrixs[1], matrixs[2], matrixs[3], matrixs[4], matrixs[5], matrixs[6] };
    float val1 = Float.parseFloat(matrixs[0]);
    float val2 = Float.parseFloat(matrixs[1]);
    float val3 = Float.parseFloat(matrixs[2]);
    float val4 = Float.parseFloat(matrixs[3]);
    float val5 = Float.parseFloat(matrixs[4]);
    float val6 = Float.parseFloat(matrixs[5]);
    try
    {
      this.dirty = false;
      // For a quarter turn with zero diagonal, b >= 0 and c < 0, the translation gains c in x and
      // b in y unless the turn is exactly (b, c) = (1, -1). For example, 0 2 -2 0 10 20 becomes e
      // = 8, f = 22 and then the matrix (0, -2, 2, 0, 8, -22).
      if (val2 * val3 < 0.0F) {
        if ((val1 == 0.0F) & (val4 == 0.0F)) {
          if ((val2 >= 0.0F) && (val3 < 0.0F)) {
            this.dirty = true;
            if ((val2 != 1.0F) || (val3 != -1.0F)) {
              val5 += val3;
              val6 += val2;
            }
          }
        }
        val2 = -val2;
        val3 = -val3;
      }
      else {
        val2 = -val2;
        val3 = -val3;
      }

      AffineMatrix affine = new AffineMatrix(val1, val2, val3, val4, val5, -val6);
      getCanvas().appendMatrix(MatrixUtil.concat(affine, getCanvas().getCtm()));
    }
    catch (SchemaException ex)
    {
    }
  }

  public float getMiterLimit() {
    return this.miterLimit; }

  protected void setCharacterSpacing(String[] spacing)
  {
    this.wordSpacing = Float.parseFloat(spacing[0]); }

  public ContentRenderer(Graphics g, PdfResources resources, boolean extractImagesFormAnnotations)
  {
    this.fontSizeStack = new Stack();
    this.dashPatternStack = new Stack();
    this.lineWidthStack = new Stack();
    this.textRiseStack = new Stack();
    this.dashArrayStack = new Stack();
    this.wordSpacingStack = new Stack();
    this.flagStack = new Stack();
    this.horizontalScalingStack = new Stack();
    this.clipStateStack = new Stack();
    this.textModeStack = new Stack();
    this.brushStack = new Stack();
    this.fontNameStack = new Stack();
    this.imageStack = new Stack();
    this.miterLimit = 10.0F;
    this.miterLimitStack = new Stack();
    this.renderModeStack = new Stack();
    this.lineCap = 0;
    this.lineCapStack = new Stack();
    this.lineJoin = 0;
    this.dashPattern = new Float[0];
    this.lineWidth = 1.0F;
    this.textMatrix = new AffineMatrix();
    this.patternFill = false;
    this.fontSetFlag = false;
    this.annotDictionary = null;
    this.currentText = "";
    this.blendMode = null;
    this.fillAlpha = 255;
    this.strokeAlpha = 255;
    this.hasFillAlpha = false;
    this.textClipping = false;
    this.fontCache = new Hashtable();
    this.blendMode2 = BlendMode.NORMAL;
    this.dashArray = null;
    this.annotationPoints = new List();
    this.layerStack = new List();
    this.clipPending = false;
    this.knockout = false;
    this.renderingEnabled = true;
    this.propertyCache = null;
    this.objectCache = new Hashtable();
    this.textLeading = 0.0F;
    this.hasTransparency = false;
    this.currentFontInfo = null;
    this.hasStrokeAlpha = false;
    this.drawAnnotations = true;
    this.drawImages = true;
    this.delimiters = new String[] { "(", ")", "[", "]", "<", ">" };

    this.charBuffer = new char[0];
    this.textRise = 0.0F;
    this.matrixStack = new Stack();

    this.colorStateStack = new Stack();
    this.horizontalScaling = 100.0F;
    this.graphicsState2 = new ColorState();
    this.resources = resources;
    this.canvas = g;
    if ((g != null) && (this.baseMatrix == null))
      this.baseMatrix = g.getCtm();
    this.graphicsStateStack = new Stack();
    this.currentPoint = PointF.zero();
    if (g != null)
      g.setCompositeMode(3);
    this.extractImages = extractImagesFormAnnotations;
  }


    private boolean active;
    /**
     * Passed by drawText to showText, which sets it once any piece of text has a positive width.
     */
    public boolean increaseWidth;
    private boolean annotationFlag;
    private boolean closed;
    private boolean clipping;
    /**
     * Starts at 0; a non-zero value shortens the gaps in setDashPattern, 2 selects join style 2
     * there, and renderPath uses it for the pen's decoration ends.
     */
    private int colorIndex;
    /**
     * The canvas transform at the start of finish.
     */
    private AffineMatrix graphicsState3;
    private boolean disposed;
    /**
     * The glyph path cached by finishAnnotations and returned by renderType3Glyph; setPaint can
     * replace it.
     */
    private CachedType3Glyph graphicsState;
    private RasterImage contentStream;
    /**
     * The text position after the last Type 3 text; drawText resumes from it while no line
     * operator has set the position.
     */
    private AffineMatrix currentClipPath;
    /**
     * The canvas transform at the start of the last drawText call.
     */
    private AffineMatrix ctm;

    /**
     * 设置dash绘制
     */
    protected void setDashPattern(float[] dashPattern, float dashOffSet, LineStroke pen) {
        // A zero-width line is drawn as one device pixel, 72 / resolution user units wide.
        if (pen.getWidth() == 0f) {
            pen.setWidth(72f / getCanvas().getResolution());
        }
        PointF point1 = new PointF(0, 0);
        PointF point2 = new PointF(0, pen.getWidth());
        PointF[] dp = {point1, point2};
        getCanvas().getCtm().transformPoints(dp);
        point1 = dp[0];
        point2 = dp[1];

        // dist is the device length of a vector one pen width long, so dist / width is the device
        // scale of the line. Lengths are then expressed in pen widths: at resolution 72 (default
        // 1), width 2 and an identity transform, [6, 4] becomes [3, 2]. A line thinner than a
        // pixel scales lengths by its device size instead.
        float dist = (float) Math.sqrt(Math.pow((point1.getX() - point2.getX()), 2) + Math.pow((point1.getY() - point2.getY()), 2));
        float defaultValue = 72f / getCanvas().getResolution();
        for (int i = 0; i < dashPattern.length; i++) {
            // When colorIndex is non-zero, each gap is shortened by the pen width, down to 0.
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
            // A zero gap joins the dashes on either side into one: [3, 0, 2, 4] becomes [5, 4],
            // because the earlier dash is removed, the next index is skipped, and the sum is
            // added.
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

        // A trailing zero gap is folded into the offset and the first dash: [3, 1, 2, 0] adds 2 to
        // the offset and becomes [5, 1]; a two-entry list just loses the zero.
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

        // An empty array, or a single zero, gives a solid line with the default stroke instead of
        // a dash array.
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
    protected void drawText(String[] textSection, String type) {
        // Draws a text operator's strings at the text position. The canvas is saved, moved by
        // baseMatrix and mirrored when scaling or size is negative. A FontInfo is found or made,
        // font callbacks are hooked to this renderer, and the decoded text goes to showText before
        // the canvas is restored.
        boolean fontSet = false;
        GraphicsState state = getCanvas().save();
        // While no line operator has set the position, text after Type 3 text continues where that
        // text ended.
        if (!this.fontSetFlag && this.currentClipPath != null) {
            baseMatrix = this.currentClipPath;
        }
        // This operator type moves to the next line before drawing.
        if ("\'".equals(type)) {
            this.nextLine();
        }
        ctm = getCanvas().getCtm();
        if (baseMatrix != null) {
            try {
                AffineTransform transform;
                // The AffineTransform getters are read in (a, b, c, d, e, f) order, so the text
                // position is concatenated onto the canvas as a PDF matrix.
                concatTransform((float) (transform = baseMatrix.toTransform()).getScaleX(), (float) transform.getShearY(), (float) transform.getShearX(), (float) transform.getScaleY(),
                        (float) transform.getTranslateX(),
                        (float) transform.getTranslateY());
            } catch (FontException | ArgumentException ex) {
                // An ArgumentException from applying the position skips font lookup and drawing;
                // the canvas state is still restored.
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
                // Lookups try the resource name with a suffix appended, the same with underscores
                // replaced, and then both names without the suffix; only a FontInfo result is
                // used.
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
            // With no FontInfo, a standard Type 1 font is described on the fly: Helvetica, or the
            // name a String resource gives. This fallback needs a page, whose document supplies
            // the font cache.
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
            // Text is mirrored when scaling and size have opposite signs or both are negative.
            // With scaling 100 and size -12 the offset is 200 and the canvas gets (-1, 0, 0, -1,
            // 0, 200); when both are negative, only y is flipped.
            if ((horizontalScaling < 0f && getHeight() > 0f) || (horizontalScaling > 0f && getHeight() < 0f)
                    || (horizontalScaling < 0f && getHeight() < 0f)) {
                float value = horizontalScaling * 2;
                // For a vertical composite font whose first descendant is a CFF font, the offset
                // is scaled by that font's ascent plus descent.
                if (structure.font.isVertical() && structure.font instanceof CompositeFont) {
                    PdfFont[] descFonts = Casts.cast(structure.font, CompositeFont.class).descendants;
                    if (descFonts != null && descFonts.length > 0) {
                        CffFont font = Casts.cast(descFonts[0], CffFont.class);
                        value = (font.metrics.getAscent() + font.metrics.getDescent()) * value;
                    }
                }
                if (horizontalScaling < 0 && getHeight() < 0) {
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

            // Decoded pieces the font reports come back to showText, and Type 3 glyph procedures
            // come back to renderType3Glyph.
            structure.listener = new TextRenderer() {
                @Override
                public void renderText(String tokenType, FontInfo structure, String decodedText,
                                    boolean add) {
                    forwardDrawText(ContentRenderer.this, tokenType, structure, decodedText, add);
                }
            };
            structure.renderer = new RenderSettings() {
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
                // The Type 3 font's text matrix is copied here and written back after drawing, so
                // changes made while this text is drawn do not outlast it.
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

            // The next position keeps the base matrix with x advanced by a × the font's
            // text-matrix tx × horizontalScaling.
            if (baseMatrix != null && type3Font != null
                    && type3Font.textMatrix != null) {
                float[] arr = baseMatrix.toArray();
                currentClipPath = new AffineMatrix(
                        arr[0],
                        arr[1],
                        arr[2],
                        arr[3],
                        baseMatrix.getTx()
                                + (arr[0] * type3Font.textMatrix.getTx() * horizontalScaling),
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
    protected void renderPath(int mode) {
        // Paints the path for cases 36 to 39 of dispatchOperator: fills it, then strokes it with
        // the pen. The mode is set on the path first and cleared afterwards.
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
                // The pattern brush fills only when no clip path is set; otherwise a solid brush
                // in the getEnd colour fills.
                if (this.getGraphicsState().getClipPath() == null
                        && this.currentFontObject != null) {
                    AffineMatrix path;
                    // When a path pattern's x translation lies left of the canvas's, a copy of its
                    // matrix with x moved by the difference is merged into it before filling.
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
    protected void drawAnnotation(PdfDictionary annotDictionary) {
        // Draws a plain border or, for a Link with underline style, a line, using the third Border
        // entry as the width (default 1). The colour entry's components are scaled 0-1 to 0-255,
        // so [1, 0, 0.5] gives (255, 0, 127).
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
        GraphicsState gState = g.save();
        // The matrix flips y and moves the origin to the rectangle's corner, so the border is
        // drawn from 0 to the width and height in annotation space.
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
        // Processes every record like finish, without saving or restoring the canvas. Each record
        // carrying a dictionary has the current stroke and fill colours written into it before it
        // is processed. A path left with segments is finished and cached, with the records, as the
        // CachedType3Glyph that renderType3Glyph returns.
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
    protected SizeF computeBounds(PdfResources stream) {
        SizeF bounds = new SizeF();
        Iterator iter = stream.getXObjects().values().iterator();
        while (iter.hasNext()) {
            // An image lacking Width or Height is skipped. The size kept is the last one met, so
            // it depends on the order getXObjects().values() iterates in.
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
    public void setWidth(float value) {
        // The value is the horizontal scaling in percent, which showText applies to the advance
        // and drawText uses for mirroring.
        horizontalScaling = value;
    }

    /** The resources of the form being drawn. */
    public PdfResources getFillFormat() {
        return formResources;
    }

    /** The font size: the value {@link #setHeight(float)} sets. */
    public float getWidth() {
        return fontSize;
    }

    /** The font size. */
    public float getHeight() {
        return fontSize;
    }

    public void setHeight(float value) {
        fontSize = value;
    }

    /**
     * Returns base matrix
     *
     * @return the base matrix
     */
    public AffineMatrix getGeometry() {
        return baseMatrix;
    }

    /**
     * Draws the annotations.
     *
     * @param annots The annots.
     */
    protected void drawAnnotations(PdfArray annots) {
        // Each entry is resolved and filtered by processAnnotation, so hidden annotations and
        // popups draw nothing.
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
        // The content is drawn again onto the current canvas, followed by the page's annotations.
        closed = renderEmbed;
        finish();
        loadAnnotations();
    }

    public RasterImage getContentStream() {
        return contentStream;
    }

    public void finish() {
        // The canvas is saved before the records run; only a renderer without a parent restores
        // it, so a child leaves its changes for the caller to undo.
        this.graphicsState3 = getCanvas().getCtm();
        GraphicsState state = getCanvas().save();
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
    protected void appendCurve(String[] curve) {
        // Start point and first control point are both the current point, and the second control
        // point and end point come from curve[0..3] with y negated; the end becomes the new
        // current point.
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
        // The two points are mapped to the device to measure the height. A box 0.5 units tall
        // (startY 10, endY 10.5) under an identity transform has device height 0.5 < 1, so it is
        // widened about its middle 10.25 to 9.75..10.75, one device unit.
        PointF start = new PointF(startX, startY);
        PointF end = new PointF(endX, endY);
        PointF[] points = new PointF[]{start, end};
        getCanvas().getCtm().transformPoints(points);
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
            // The sign keeps the widened edges in the same order as the original ones.
            value = endY > startY ? value : -value;
            startYPoint = middle - value;
            endYPoint = middle + value;
        }
        // The y values are negated for the flipped canvas only after widening, which is done in
        // content space.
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

    public Graphics getCanvas() {
        return canvas;
    }

    public PdfPage getPage() {
        return page;
    }

    /** The fill colour. */
    public Color getStart() {
        return graphicsState2.getStart();
    }

    /** The stroke colour. */
    public Color getEnd() {
        return graphicsState2.getEnd();
    }

    /** The path being built by the path operators. */
    public DrawingPath getCurrentFont() {
        return currentPath;
    }

    public boolean isInTextObject() {
        return inTextObject;
    }

    /** Whether the images of annotations are extracted. */
    public boolean isClipped() {
        return extractImages;
    }

    /** Whether text is drawn as a clip. */
    public void setTextClipping(boolean value) {
        textClipping = value;
    }

    public void setExtractImages(boolean value) {
        extractImages = value;
    }

    /** Saves the drawing surface and the colours, for {@link #restoreGraphicsState()}. */
    protected void saveGraphicsState() {
        // The colour state is pushed as a copy, so colour changes made later do not alter what is
        // restored.
        graphicsStateStack.push(getCanvas().save());
        colorStateStack.push(graphicsState2.copy());
    }

    protected void restoreGraphicsState() {
        // An unmatched restore is ignored rather than popping an empty stack; only the two colours
        // are put back from the saved copy.
        if (graphicsStateStack.size() > 0) {
            getCanvas().restore(graphicsStateStack.pop());
        }
        if (colorStateStack.size() > 0) {
            ColorState saved = colorStateStack.pop();
            graphicsState2.setStart(saved.getStart());
            graphicsState2.setEnd(saved.getEnd());
        }
    }

    /** The dash array and phase of the current dash operands (an empty array for a solid line). */
    protected void parseDashPattern(float[][] dashArrayOut, float[] dashOffsetOut) {
        // dashArray holds the operands of the dash operator: ["[3 2]", "1"] gives [3, 2] with
        // offset 1. One-element arrays return the two results, and an unparsable offset becomes 0.
        dashArrayOut[0] = new float[0];
        dashOffsetOut[0] = 0.0F;
        if (dashArray == null || dashArray.length == 0) {
            return;
        }
        Float[] values = parseDashArray(dashArray[0]);
        float[] result = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        dashArrayOut[0] = result;
        if (dashArray.length > 1) {
            try {
                dashOffsetOut[0] = Float.parseFloat(dashArray[dashArray.length - 1]);
            } catch (NumberFormatException ex) {
                dashOffsetOut[0] = 0.0F;
            }
        }
    }

    /** The annotation rectangle (lower left corner, width and height) from its Rect entry. */
    protected Rectangle3 getAnnotRect(PdfDictionary annotDictionary) {
        // Corners may come in either order: [100, 200, 50, 260] gives (50, 200, 50, 60); a missing
        // or short array gives an empty rectangle.
        PdfArray rect = Casts.cast(ObjectResolver.resolve(annotDictionary.get("Rect")), PdfArray.class);
        if (rect == null || rect.size() < 4) {
            return new Rectangle3();
        }
        float[] v = rect.toFloatArray();
        return new Rectangle3(Math.min(v[0], v[2]), Math.min(v[1], v[3]), Math.abs(v[2] - v[0]), Math.abs(v[3] - v[1]));
    }

    /** Whether the annotation flags let the annotation be shown (hidden and no-view ones are not). */
    protected boolean isAnnotationVisible(PdfDictionary annotDictionary) {
        if (annotDictionary == null) {
            return false;
        }
        // Flags are tested as bits in order: bit 1 shows, bit 2 hides, bit 4 shows when images are
        // being extracted, and bit 32 hides. Flags 6 give false at bit 2; flags 36 give true while
        // extracting images. Without flags, the annotation shows only when images are not being
        // extracted.
        PdfNumber flags = Casts.cast(ObjectResolver.resolve(annotDictionary.get("")), PdfNumber.class);
        if (flags == null) {
            return !isClipped();
        }
        int flag = flags.intValue();
        if ((flag & 1) == 1) {
            return true;
        }
        if ((flag & 2) == 2) {
            return false;
        }
        if (isClipped() && (flag & 4) == 4) {
            return true;
        }
        return (flag & 32) != 32;
    }

    /** Draws the normal appearance of an annotation into its rectangle; its state, characteristics and rotation are under keys the renderers hide. */
    protected void drawAnnotationAppearance(PdfDictionary annotDictionary, Rectangle3 rect, String subtype) {
        PdfDictionary appearances = Casts.cast(ObjectResolver.resolve(annotDictionary.get("")), PdfDictionary.class);
        if (appearances == null) {
            return;
        }
        PdfObject normal = ObjectResolver.resolve(appearances.get(""));
        PdfStream appearance = Casts.cast(normal, PdfStream.class);
        // A normal appearance that is a dictionary of states is looked up by the annotation's
        // state name; without a state name nothing is drawn.
        if (appearance == null && normal instanceof PdfDictionary) {
            PdfName state = Casts.cast(ObjectResolver.resolve(annotDictionary.get("")), PdfName.class);
            if (state != null) {
                appearance = Casts.cast(ObjectResolver.resolve(((PdfDictionary) normal).get(state.getValue())), PdfStream.class);
            }
        }
        if (appearance == null) {
            return;
        }
        PdfNumber rotate = null;
        PdfDictionary characteristics = Casts.cast(ObjectResolver.resolve(annotDictionary.get("")), PdfDictionary.class);
        if (characteristics != null) {
            rotate = Casts.cast(ObjectResolver.resolve(characteristics.get("")), PdfNumber.class);
        }
        buildAppearance(appearance, annotDictionary, rect, rotate == null ? 0 : rotate.intValue(), subtype);
    }

    /** Draws an appearance stream into a rectangle, its bounding box scaled onto the rectangle. */
    protected void buildAppearance(PdfDictionary appearance, PdfDictionary annotDictionary, Rectangle3 rect, int rotation, String subtype) {
        // The origin moves to the rectangle's corner and the bounding box is scaled onto the
        // rectangle: a 200×100 rectangle with a 100×50 box scales by 2 both ways, and with
        // rotation 90 the box sides swap, giving 4 and 1. A box with a zero side is not scaled.
        if (appearance == null) {
            return;
        }
        Graphics g = getCanvas();
        GraphicsState state = g.save();
        try {
            g.translate(rect.getX(), -rect.getY());
            PdfArray bbox = Casts.cast(ObjectResolver.resolve(appearance.get("BBox")), PdfArray.class);
            if (bbox != null && bbox.size() >= 4) {
                Rectangle3 box = bbox.toRectangle();
                boolean turned = rotation == 90 || rotation == 270;
                float width = turned ? box.getHeight() : box.getWidth();
                float height = turned ? box.getWidth() : box.getHeight();
                if (width != 0.0F && height != 0.0F) {
                    g.scale(rect.getWidth() / width, rect.getHeight() / height);
                }
            }
            PdfXObjectRenderer form = new PdfXObjectRenderer(appearance, subtype);
            if (page != null) {
                form.setPage(page.getPage());
            }
            // The Highlight subtype is flagged on the form renderer, and the canvas is restored
            // even when drawing throws.
            form.setHighLight("Highlight".equals(subtype));
            form.renderImage(g, resources, this);
        } finally {
            g.restore(state);
        }
    }

    /** Strokes the border of an annotation: width from its border style or Border, colour from its colour entry. */
    protected void drawAnnotationBorder(PdfDictionary annotDictionary, Rectangle3 rect) {
        // The width comes from the border style when it has a number there, else from the third
        // Border entry, else 1; a zero or negative width draws nothing.
        float width = 1.0F;
        PdfDictionary borderStyle = Casts.cast(ObjectResolver.resolve(annotDictionary.get("")), PdfDictionary.class);
        PdfArray border = Casts.cast(ObjectResolver.resolve(annotDictionary.get("Border")), PdfArray.class);
        if (borderStyle != null && Casts.cast(ObjectResolver.resolve(borderStyle.get("")), PdfNumber.class) != null) {
            width = Casts.cast(ObjectResolver.resolve(borderStyle.get("")), PdfNumber.class).floatValue();
        } else if (border != null && border.size() >= 3) {
            width = border.toFloatArray()[2];
        }
        if (width <= 0.0F) {
            return;
        }
        Color color = Color.defaultColor();
        PdfArray colorArray = Casts.cast(ObjectResolver.resolve(annotDictionary.get("")), PdfArray.class);
        if (colorArray != null && colorArray.size() >= 3) {
            float[] c = colorArray.toFloatArray();
            color = Color.fromRgb((int) (c[0] * 255), (int) (c[1] * 255), (int) (c[2] * 255));
        }
        Graphics g = getCanvas();
        GraphicsState state = g.save();
        try {
            // The four lines are inset by half the width so the stroke stays inside the rectangle:
            // width 2 on 100×50 gives lines at 1 and 99 across and at 1 and 49 up.
            g.translate(rect.getX(), -rect.getY() - rect.getHeight());
            LineStroke pen = new LineStroke(new SolidBrush(ColorValue.fromArgb(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue())), width);
            float half = width / 2.0F;
            g.drawLine(pen, half, half, rect.getWidth() - half, half);
            g.drawLine(pen, rect.getWidth() - half, half, rect.getWidth() - half, rect.getHeight() - half);
            g.drawLine(pen, rect.getWidth() - half, rect.getHeight() - half, half, rect.getHeight() - half);
            g.drawLine(pen, half, rect.getHeight() - half, half, half);
            pen.dispose();
        } finally {
            g.restore(state);
        }
    }

    public String getFontName() {
        return fontResourceName;
    }

    private void setFontResourceName(String value) {
        fontResourceName = value;
    }

    /** The current point of the path and of the text. */
    public PointF getAnchor() {
        return currentPoint;
    }

    public void setAnchor(PointF value) {
        currentPoint = value;
    }

    /** The renderer of the content this one is drawn within (a form or pattern), or null for a page. */
    public ContentRenderer getParent() {
        return parentRenderer;
    }

    public void setParentRenderer(ContentRenderer value) {
        parentRenderer = value;
    }

    /** The graphics state of the content: colours, colour spaces, clip and soft mask. */
    public PageGraphicsState getGraphicsState() {
        if (pageState == null) {
            pageState = new PageGraphicsState(graphicsState2);
        }
        return pageState;
    }

    private boolean getAnnotationFlag() {
        return annotationFlag;
    }

    private boolean isActive() {
        return active;
    }

    // A dash array with one zero length draws a solid line.
    private boolean isSolidDash(float[] dashPattern) {
        return dashPattern.length == 0 || (dashPattern.length < 2 && dashPattern[0] == 0.0F);
    }

    private void applyDashPattern(LineStroke pen) {
        // setDashPattern receives the parsed array, which it converts in place, and only when the
        // array is non-empty.
        float[][] dashes = new float[1][];
        float[] offset = new float[1];
        parseDashPattern(dashes, offset);
        if (dashes[0].length > 0) {
            setDashPattern(dashes[0], offset[0], pen);
        }
    }

    // Turns the canvas so that the page's rotation and crop box apply to what is drawn.
    protected void applyPageRotation(PdfPage page) {
        Graphics g = getCanvas();
        switch (page.getRotation()) {
            case Rotate_Angle_0:
                g.translate(0.0F, g.getMediaBox().getBottom());
                break;
            case Rotate_Angle_90:
                g.rotate(90.0F);
                break;
            case Rotate_Angle_180:
                g.translate(g.getMediaBox().getWidth(), 0.0F);
                g.rotate(180.0F);
                break;
            case Rotate_Angle_270:
                g.translate(g.getMediaBox().getHeight(), g.getMediaBox().getBottom());
                g.rotate(270.0F);
                break;
            default:
                break;
        }
        Rectangle3 crop = page.getCropBox();
        if (crop.getX() != 0.0F || crop.getY() != 0.0F) {
            // With y flipped, a crop origin (10, 20) becomes translate(-10, 20).
            g.translate(-crop.getX(), crop.getY());
        }
        // Both matrices take the rotated and cropped transform, so text starts from the page's own
        // origin.
        pageMatrix = g.getCtm();
        baseMatrix = g.getCtm();
    }

    // The colour space a name of the resources (or a device colour space) stands for.
    private ColorSpace resolveColorSpace(String[] operands) {
        String name = operands[0].replace("/", "");
        try {
            return ColorSpaceInfo.create(new PdfName(name), page == null ? null : page.getResources(), resources, formResources);
        } catch (IllegalArgumentException ex) {
            return new ColorSpaceInfo(ColorSpaceKind.DeviceRgb);
        }
    }

    // Puts the matrix before the current transform, its vertical offset turned for the flipped page.
    private void concatTransform(float m11, float m12, float m21, float m22, float offsetX, float offsetY) {
        // Only the y offset changes sign: (1, 0, 0, 1, 5, 7) becomes (1, 0, 0, 1, 5, -7).
        AffineMatrix matrix = new AffineMatrix(m11, m12, m21, m22, offsetX, -offsetY);
        getCanvas().appendMatrix(MatrixUtil.concat(matrix, getCanvas().getCtm()));
    }

    // The T* operator: the start of the next line, one leading below.
    protected void nextLine() {
        // With leading 14, the offset is (0, -14), and the leading itself is left unchanged.
        moveTextLine(new String[] {"0", Float.toString(-textLeading)}, false);
    }

    // The Td and TD operators: the next line starts at the offset from the start of this one.
    protected void moveTextLine(String[] operands, boolean updateLeading) {
        // The offset is put before the base matrix, so it is measured in the line's own scaled
        // space; with updateLeading, TD 0 -12 sets the leading to 12.
        float tx = Float.parseFloat(operands[0]);
        float ty = Float.parseFloat(operands[1]);
        if (updateLeading) {
            textLeading = -ty;
        }
        AffineMatrix line = new AffineMatrix(1.0F, 0.0F, 0.0F, 1.0F, tx, ty);
        AffineMatrix start = baseMatrix == null ? new AffineMatrix() : baseMatrix;
        baseMatrix = MatrixUtil.concat(line, start);
        // Marks the position as set by a line operator, so drawText does not resume from earlier
        // Type 3 text.
        fontSetFlag = true;
    }

    // Calls showText of the renderer; the hook fonts call for each piece of decoded text.
    private static void forwardDrawText(ContentRenderer renderer, String tokenType, FontInfo structure,
            String decodedText, boolean increaseWidth) {
        renderer.showText(tokenType, structure, decodedText, increaseWidth);
    }

    // Draws decoded text at the text position in the fill colour, then moves the position past it.
    protected void showText(String tokenType, FontInfo structure, String decodedText, boolean increaseWidth) {
        // The text is drawn at the origin, because drawText has already moved the canvas to the
        // text position; the size is used unsigned, and the font name defaults to Helvetica.
        if (decodedText == null || decodedText.isEmpty()) {
            return;
        }
        float size = Math.abs(getHeight());
        FontStyle style = new FontStyle(StringHelper.isEmpty(getFontName()) ? "Helvetica" : getFontName(), size);
        Color fill = getStart().isEmpty() ? Color.defaultColor() : getStart();
        SolidBrush brush = new SolidBrush(ColorValue.fromArgb(fill.getAlpha(), fill.getRed(), fill.getGreen(), fill.getBlue()));
        getCanvas().drawString(decodedText, style, brush, 0.0F, 0.0F);
        // Advance: a measured width of 50 with wordSpacing 1 over 5 characters gives 55, and
        // scaling 80 gives 44. baseMatrix is moved 44 along the line so the next piece follows.
        float width = getCanvas().measureStringWidth(decodedText, style, Integer.MAX_VALUE).getWidth()
                + wordSpacing * decodedText.length();
        width = width * horizontalScaling / 100.0F;
        if (baseMatrix != null) {
            baseMatrix = MatrixUtil.concat(new AffineMatrix(1.0F, 0.0F, 0.0F, 1.0F, width, 0.0F), baseMatrix);
        }
        currentText = currentText + decodedText;
        increaseWidth = increaseWidth || width > 0.0F;
        this.increaseWidth = increaseWidth;
    }

    // Runs the glyph procedure of a Type 3 font through the matrix scaled by the font size.
    private CachedType3Glyph renderType3Glyph(PdfObject glyphProcedure, PdfDictionary fontResources, AffineMatrix matrix,
            CachedType3Glyph cached, float[] fontSize) {
        // The font size is reported through fontSize[0] even when a cached glyph is returned
        // unchanged.
        fontSize[0] = getHeight();
        if (cached != null) {
            return cached;
        }
        PdfStream procedure = Casts.cast(ObjectResolver.resolve(glyphProcedure), PdfStream.class);
        if (procedure == null) {
            return null;
        }
        PdfResources glyphResources = fontResources == null ? new PdfResources() : ResourceUtil.fromDictionary(fontResources);
        GraphicsState state = getCanvas().save();
        try {
            if (matrix != null) {
                float[] m = matrix.toArray();
                // Entries 0, 3 and 4 are scaled by the font size: size 12 with glyph matrix [0.001
                // 0 0 0.001 0 0] gives (0.012, 0, 0, 0.012, 0, 0).
                concatTransform(m[0] * getHeight(), m[1], m[2], m[3] * getHeight(), m[4] * getHeight(), m[5]);
            }
            // The procedure runs in a child renderer on the same canvas with newPage false, so no
            // page rotation is applied again; its cached path is null when the procedure built no
            // segments.
            ContentRenderer glyphRenderer = new ContentRenderer(new ContentParser(procedure.getDecodedData()).parse(),
                    glyphResources, getCanvas(), page, false);
            glyphRenderer.setParentRenderer(this);
            glyphRenderer.finishAnnotations();
            return glyphRenderer.graphicsState;
        } finally {
            getCanvas().restore(state);
        }
    }

    private void processRecord(ContentRecord record) {
        dispatchOperator(record);
    }

    // Draws the annotations of the page.
    private void loadAnnotations() {
        // Only a renderer with a page draws annotations.
        if (page == null || !drawAnnotations) {
            return;
        }
        com.zennonex.com.spire.pdf.annotations.PdfAnnotationCollection annotations = page.getAnnotationsWidget();
        for (int i = 0; i < annotations.getCount(); i++) {
            processAnnotation(annotations.get(i).getDictionary());
        }
    }

    // Draws one annotation: its appearance stream, else its border.
    private void processAnnotation(PdfObject annotation) {
        // Unresolvable or invisible annotations and popups draw nothing. The rest draw their
        // appearance if they have one, else the form field path when they have a Parent, else a
        // plain border for links and bordered annotations.
        PdfDictionary annotDictionary = Casts.cast(ObjectResolver.resolve(annotation), PdfDictionary.class);
        if (annotDictionary == null || !isAnnotationVisible(annotDictionary)) {
            return;
        }
        PdfName subtype = Casts.cast(ObjectResolver.resolve(annotDictionary.get("Subtype")), PdfName.class);
        String type = subtype == null ? "" : subtype.getValue();
        if ("Popup".equals(type)) {
            return;
        }
        Rectangle3 rect = getAnnotRect(annotDictionary);
        if (annotDictionary.containsKey("")) {
            drawAnnotationAppearance(annotDictionary, rect, type);
        } else if (annotDictionary.containsKey("Parent")) {
            drawFormField(annotDictionary, rect, type, true);
        } else if ("Link".equals(type) || annotDictionary.containsKey("Border") || annotDictionary.containsKey("")) {
            drawAnnotation(annotDictionary);
        }
    }

    /** Releases the content and the resources; the renderer draws nothing afterwards. */
    public void disposeResources(boolean disposing) {
        // A second call, or a call with disposing false, does nothing. Afterwards contentElements
        // and resources are null, so finish and drawXObject draw nothing.
        if (disposed || !disposing) {
            return;
        }
        if (contentElements != null) {
            contentElements.clear();
            contentElements = null;
        }
        resources = null;
        formResources = null;
        if (currentFontObject != null) {
            currentFontObject.dispose();
            currentFontObject = null;
        }
        for (StrokeShape brush : fontCache.values()) {
            brush.dispose();
        }
        fontCache.clear();
        objectCache.clear();
        disposed = true;
    }

    // Carries out one operator of the content stream.
    private void dispatchOperator(ContentRecord record) {
        String operator = record.getOperator();
        String[] operands = record.getOperands();
        for (String symbol : delimiters) {
            operator = operator.replace(symbol, "");
        }
        // The operator's index in STANDARD_OPERATORS selects the handler; an unknown operator
        // gives -1 and, like indexes not listed, is ignored.
        switch (PageContentRenderer.STANDARD_OPERATORS.indexOf(StringHelper.trim(operator))) {
            case 0:
                drawXObject(operands);
                break;
            case 1:
                saveGraphicsState();
                // Line width, dash operands, font name and font size are pushed together with the
                // canvas state and popped together on restore, so the stacks stay the same length.
                lineWidthStack.push(lineWidth);
                dashArrayStack.push(dashArray);
                // A null font name is pushed as an empty string, so after a restore getFontName
                // returns "" and showText falls back to Helvetica.
                fontNameStack.push(fontResourceName == null ? "" : fontResourceName);
                fontSizeStack.push(fontSize);
                break;
            case 2:
                restoreGraphicsState();
                if (lineWidthStack.size() > 0) {
                    lineWidth = lineWidthStack.pop();
                    dashArray = dashArrayStack.pop();
                    fontResourceName = fontNameStack.pop();
                    fontSize = fontSizeStack.pop();
                }
                break;
            case 3:
                applyTransformMatrix(operands);
                break;
            case 4:
                setTransformMatrix(operands);
                break;
            case 5:
                inTextObject = true;
                // Each text object starts from an identity position matrix.
                baseMatrix = new AffineMatrix();
                fontSetFlag = false;
                break;
            case 6:
                inTextObject = false;
                fontSetFlag = false;
                break;
            case 7:
                nextLine();
                break;
            case 8:
            case 9:
            case 10:
                // The operator, with its brackets removed, is passed as the type so drawText can
                // recognise the next-line form.
                drawText(operands, operator);
                break;
            case 11:
                setFontFromElements(operands);
                break;
            case 13:
                moveTextLine(operands, true);
                break;
            case 14:
                moveTextLine(operands, false);
                break;
            case 16:
                setCharacterSpacing(operands);
                break;
            case 17:
                setTextLeadingFromOperands(operands);
                break;
            case 18:
                setHorizontalScaling(operands);
                break;
            case 22:
                // Indexes 22, 28 and 30 set the colour getEnd returns; 23, 29 and 31 set the
                // colour getStart returns.
                graphicsState2.setEnd(toColor(operands));
                break;
            case 23:
                graphicsState2.setStart(toColor(operands));
                break;
            case 28:
                graphicsState2.setEnd(toColor(operands));
                break;
            case 29:
                graphicsState2.setStart(toColor(operands));
                break;
            case 30:
                graphicsState2.setEnd(toColor(operands));
                break;
            case 31:
                graphicsState2.setStart(toColor(operands));
                break;
            case 33:
                addRectangle(operands);
                break;
            case 34:
                // The raw operands are kept and parsed only when a pen is built.
                dashArray = operands;
                break;
            case 36:
            case 38:
                finishText();
                renderPath(1);
                break;
            case 37:
            case 39:
                finishText();
                renderPath(0);
                break;
            case 40:
                // Ends the path without painting it.
                getCurrentFont().reset();
                break;
            case 42:
                lineWidth = Float.parseFloat(operands[0]);
                break;
            case 43:
            case 44:
                if (getCurrentFont().getFont() != null) {
                    // A deep clone of the current figure is handed to the graphics state, so later
                    // path changes do not alter it.
                    addShape((GlyphPath) getCurrentFont().getFont().deepClone());
                }
                break;
            case 45:
            case 46:
                fillPath(1);
                break;
            case 47:
                paintPath(0);
                break;
            case 49:
                paintPath(1);
                break;
            case 50:
                drawCurve(operands);
                break;
            case 51:
                applyCurveTo(operands);
                break;
            case 52:
                getCurrentFont().close();
                break;
            case 53:
                moveToPoint(operands);
                break;
            case 54:
                curveToEnd(operands);
                break;
            case 55:
                addCoordinate(operands);
                break;
            case 60:
                textRise = Float.parseFloat(operands[0]);
                break;
            case 61:
                lineJoin = Integer.parseInt(operands[0]);
                break;
            case 62:
                lineCap = Integer.parseInt(operands[0]);
                break;
            case 63:
                miterLimit = Float.parseFloat(operands[0]);
                break;
            default:
                break;
        }
    }

    // The colour of gray, RGB or CMYK operands (each 0 to 1).
    private static Color toColor(String[] operands) {
        // One operand is gray, four are CMYK and otherwise the first three are RGB; gray 0.5 gives
        // Math.round(127.5) = 128 for each channel.
        float[] c = new float[operands.length];
        for (int i = 0; i < operands.length; i++) {
            c[i] = Float.parseFloat(operands[i]);
        }
        if (c.length == 1) {
            int gray = Math.round(c[0] * 255);
            return Color.fromRgb(gray, gray, gray);
        }
        if (c.length == 4) {
            return Color.fromCmyk(Math.round(c[0] * 255), Math.round(c[1] * 255), Math.round(c[2] * 255), Math.round(c[3] * 255));
        }
        return Color.fromRgb(Math.round(c[0] * 255), Math.round(c[1] * 255), Math.round(c[2] * 255));
    }

    // The re operator: a rectangle from the lower left corner, width and height.
    protected void addRectangle(String[] operands) {
        float x = Float.parseFloat(operands[0]);
        float y = Float.parseFloat(operands[1]);
        float width = Float.parseFloat(operands[2]);
        float height = Float.parseFloat(operands[3]);
        // The rectangle is stored with y flipped: x 10, y 20, width 30, height 40 becomes (10,
        // -60, 30, 40), and the current point becomes (10, -20).
        getCurrentFont().addRectangle(new Rectangle3(x, -y - height, width, height));
        setAnchor(new PointF(x, -y));
    }

    /** The c operator: a curve with both control points given. */
    protected void drawCurve(String[] curve) {
        // Operands are x1 y1 x2 y2 x3 y3; each y is negated, and the end becomes the current
        // point.
        PointF end = new PointF(Float.parseFloat(curve[4]), -Float.parseFloat(curve[5]));
        getCurrentFont().addBezier(getAnchor(), new PointF(Float.parseFloat(curve[0]), -Float.parseFloat(curve[1])),
                new PointF(Float.parseFloat(curve[2]), -Float.parseFloat(curve[3])), end);
        setAnchor(end);
    }

    // The y operator: a curve whose second control point is its end point.
    private void curveToEnd(String[] curve) {
        PointF end = new PointF(Float.parseFloat(curve[2]), -Float.parseFloat(curve[3]));
        getCurrentFont().addBezier(getAnchor(), new PointF(Float.parseFloat(curve[0]), -Float.parseFloat(curve[1])), end, end);
        setAnchor(end);
    }

    // Strokes the path with the stroke colour and the line width, then ends it.
    private void strokePath() {
        // An empty stroke colour falls back to the default colour; the path is reset after
        // stroking.
        Color stroke = getEnd().isEmpty() ? Color.defaultColor() : getEnd();
        LineStroke pen = new LineStroke(stroke, lineWidth);
        if (dashArray != null) {
            applyDashPattern(pen);
        }
        getCanvas().strokeShape(pen, getCurrentFont());
        getCurrentFont().reset();
        pen.dispose();
    }

    // The Do operator: draws the named XObject (an image or a form).
    protected void drawXObject(String[] operands) {
        // The slash is removed from the name; a resource that is neither an XObject renderer nor a
        // dictionary draws nothing.
        if (operands.length == 0 || resources == null) {
            return;
        }
        String name = operands[0].replace("/", "");
        Object resource = resources.getResource(name);
        PdfXObjectRenderer xObject = Casts.cast(resource, PdfXObjectRenderer.class);
        if (xObject == null) {
            PdfDictionary dictionary = Casts.cast(resource, PdfDictionary.class);
            if (dictionary == null) {
                return;
            }
            xObject = new PdfXObjectRenderer(dictionary, name);
        }
        if (page != null) {
            xObject.setPage(page.getPage());
        }
        xObject.renderImage(getCanvas(), resources, this);
    }

    // Draws one cell of a tiling pattern into a bitmap and makes the bitmap, repeated, the fill brush.
    private void buildPatternBrush(PdfXObjectRenderer pattern) {
        // The cell is as large as the bounding box or the step, whichever is greater: box 10×10
        // with XStep 12 and no YStep at resolution 144 (scale 2) gives a 24×20 pixel bitmap. Each
        // side is at least one pixel.
        PdfDictionary dictionary = pattern.getDictionary();
        PdfArray bbox = Casts.cast(ObjectResolver.resolve(dictionary.get("BBox")), PdfArray.class);
        if (bbox == null || bbox.size() < 4) {
            return;
        }
        Rectangle3 box = bbox.toRectangle();
        PdfNumber xStep = Casts.cast(ObjectResolver.resolve(dictionary.get("XStep")), PdfNumber.class);
        PdfNumber yStep = Casts.cast(ObjectResolver.resolve(dictionary.get("YStep")), PdfNumber.class);
        float cellWidth = Math.max(Math.abs(box.getWidth()), xStep == null ? 0.0F : Math.abs(xStep.floatValue()));
        float cellHeight = Math.max(Math.abs(box.getHeight()), yStep == null ? 0.0F : Math.abs(yStep.floatValue()));
        float scaleX = getCanvas().getResolutionX() / 72.0F;
        float scaleY = getCanvas().getResolutionY() / 72.0F;
        int widthPx = Math.max(1, Math.round(cellWidth * scaleX));
        int heightPx = Math.max(1, Math.round(cellHeight * scaleY));
        Bitmap image = new Bitmap(widthPx, heightPx);
        Graphics cell = Graphics.fromBitmap(image);
        try {
            cell.scale(scaleX, scaleY);
            // Moves the box's top-left corner to the bitmap's origin on the downward y axis.
            cell.translate(-box.getX(), box.getY() + cellHeight);
            pattern.setPage(page == null ? null : page.getPage());
            PdfObject matrix = dictionary.get("Matrix");
            // The pattern's matrix is taken out while the cell is drawn, so it places the whole
            // brush rather than the cell's content, and it is put back afterwards even if drawing
            // throws.
            dictionary.remove("Matrix");
            try {
                pattern.renderImage(cell, resources, this);
            } finally {
                if (matrix != null) {
                    dictionary.set(new PdfName("Matrix"), matrix);
                }
            }
        } finally {
            cell.dispose();
        }
        Matrix placement = new Matrix();
        PdfArray matrixArray = Casts.cast(ObjectResolver.resolve(dictionary.get("Matrix")), PdfArray.class);
        if (matrixArray != null && matrixArray.size() == 6) {
            float[] m = matrixArray.toFloatArray();
            // The placement negates b, c and f as cm does, and is then scaled by 1 / scale so
            // bitmap pixels map back to pattern units.
            placement = new Matrix(m[0], -m[1], -m[2], m[3], m[4], -m[5]);
        }
        placement.scale(1.0F / scaleX, 1.0F / scaleY);
        ShapeLine brush = new ShapeLine(image);
        brush.setTransform(placement);
        currentFontObject = brush;
    }

    /** A renderer of a form or pattern, with the resources of the form itself as well. */
    public ContentRenderer(ContentList contentElements, PdfResources resources, Graphics g, PdfPage page, boolean newPage,
            PdfResources formResources) {
        // formResources are consulted by loadPatternResource and resolveColorSpace in addition to
        // the page resources.
        this(contentElements, resources, g, page, newPage);
        this.formResources = formResources;
    }

    private boolean primitive;
    private boolean groupRendering;
    private boolean formMode;
    private boolean nested;
    private boolean highLight;
    private boolean transparencyGroup;
    private boolean hasSoftMask;
    private boolean rendered;
    private RasterImage backdrop;
    private RasterImage softMaskImage;
    private ClipRegion clipRegion;
    private Matrix parentMatrix;
    /** The transform of the canvas when the renderer's form began. */
    public Matrix formMatrix;
    /** The blend mode a form is composited with. */
    public String compositeMode;

    /** The page the content belongs to. */
    public PdfPage getPageInfo() {
        return page;
    }

    public Graphics getGraphics() {
        return canvas;
    }

    /** Whether the content is drawn as a primitive: shapes only, no annotations. */
    public void setPrimitive(boolean value) {
        primitive = value;
    }

    /** Draws the content; a page's own renderer then draws the page's annotations. */
    public void render() {
        finish();
        // Annotations follow only for a top-level renderer that is not nested, not primitive and
        // not hiding annotations.
        if (parentRenderer == null && !nested && !primitive && !annotationFlag) {
            loadAnnotations();
        }
        rendered = true;
    }

    public boolean isRendered() {
        return rendered;
    }

    /** Clips what is drawn to the box (x1, y1) to (x2, y2) of the content's space. */
    public void setBoundingBox(float x1, float y1, float x2, float y2) {
        // The corners may be in any order; (0, 0)-(100, 50) becomes the rectangle (0, -50, 100,
        // 50). The clip is intersected, so it can only shrink.
        float left = Math.min(x1, x2);
        float bottom = Math.min(y1, y2);
        getCanvas().intersectClip(new ClipRegion(new java.awt.geom.Rectangle2D.Float(left, -bottom - Math.abs(y2 - y1),
                Math.abs(x2 - x1), Math.abs(y2 - y1))));
    }

    /** The description of the first XObject the content draws, or null. */
    public Dictionary<String, Object> getStructureDictionary() {
        if (contentElements == null) {
            return null;
        }
        Iterator iterator = contentElements.iterator();
        while (iterator.hasNext()) {
            ContentRecord record = (ContentRecord) iterator.next();
            // Index 0 is the one dispatchOperator sends to drawXObject; the first XObject that is
            // an image or a form wins.
            if (PageContentRenderer.STANDARD_OPERATORS.indexOf(StringHelper.trim(record.getOperator())) == 0) {
                Dictionary<String, Object> description = resolveXObject(record.getOperands());
                if (description != null) {
                    return description;
                }
            }
        }
        return null;
    }

    /**
     * The images the content draws, in order; the bounds of each image on the page go into
     * bounds[0]. Inside a form the graphics state is not restored by Q.
     */
    public List collectImages(boolean isAdjustImageRotate, boolean processImage, List[] bounds, boolean isInForm) {
        List images = new List();
        if (contentElements == null) {
            return images;
        }
        Iterator iterator = contentElements.iterator();
        while (iterator.hasNext()) {
            ContentRecord record = (ContentRecord) iterator.next();
            String[] operands = record.getOperands();
            switch (PageContentRenderer.STANDARD_OPERATORS.indexOf(StringHelper.trim(record.getOperator()))) {
                case 0: {
                    PdfXObjectRenderer xObject = findXObject(operands);
                    if (xObject != null) {
                        RasterImage[] found = xObject.collectImages(getCanvas(), resources, this, isAdjustImageRotate, processImage);
                        if (found != null) {
                            for (RasterImage image : found) {
                                images.add(image);
                                // bounds[0] gets one entry per image, in the same order as the
                                // returned list. All images found in one XObject get the same
                                // bounds, the unit square under the current transform.
                                bounds[0].add(computeBounds());
                            }
                        }
                    }
                    break;
                }
                case 1:
                    saveGraphicsState();
                    break;
                case 2:
                    // Save (1), restore (2) and cm (4) change the canvas as they do in drawing, so
                    // the recorded bounds follow the content's transforms.
                    if (!isInForm) {
                        restoreGraphicsState();
                    }
                    break;
                case 4:
                    setTransformMatrix(operands);
                    break;
                case 32: {
                    // Index 32 carries an inline image whose data is the record's stream value.
                    PdfStream inline = Casts.cast(record.getValue(), PdfStream.class);
                    if (inline != null) {
                        RasterImage image = PdfXObjectRenderer.createImage(this, getCanvas(), inline, isAdjustImageRotate, processImage);
                        if (image != null) {
                            images.add(image);
                            bounds[0].add(computeBounds());
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return images;
    }

    /** The image information of the images the content draws. */
    public List getImageInfos(boolean processImage) {
        List infos = new List();
        if (contentElements == null) {
            return infos;
        }
        Iterator iterator = contentElements.iterator();
        while (iterator.hasNext()) {
            ContentRecord record = (ContentRecord) iterator.next();
            // Unlike collectImages, no save, restore or cm is applied here, so the canvas
            // transform stays as it was.
            if (PageContentRenderer.STANDARD_OPERATORS.indexOf(StringHelper.trim(record.getOperator())) == 0) {
                PdfXObjectRenderer xObject = findXObject(record.getOperands());
                if (xObject != null) {
                    com.zennonex.com.spire.pdf.exporting.PdfImageInfo[] found = xObject.getImageInfos(getCanvas(), resources, this, processImage);
                    if (found != null) {
                        for (com.zennonex.com.spire.pdf.exporting.PdfImageInfo info : found) {
                            infos.add(info);
                        }
                    }
                }
            }
        }
        return infos;
    }

    // The XObject the Do operands name, or null.
    private PdfXObjectRenderer findXObject(String[] operands) {
        if (operands.length == 0 || resources == null) {
            return null;
        }
        String name = operands[0].replace("/", "");
        Object resource = resources.getResource(name);
        PdfXObjectRenderer xObject = Casts.cast(resource, PdfXObjectRenderer.class);
        // A plain dictionary is wrapped as a renderer; any other resource gives null.
        if (xObject == null && resource instanceof PdfDictionary) {
            xObject = new PdfXObjectRenderer((PdfDictionary) resource, name);
        }
        if (xObject != null && page != null) {
            xObject.setPage(page.getPage());
        }
        return xObject;
    }

    /** The picture of what lies under a transparency group, for blending. */
    public RasterImage getBackdrop() {
        return backdrop;
    }

    public void setBackdrop(RasterImage value) {
        backdrop = value;
    }

    public boolean isGroupRendering() {
        return groupRendering;
    }

    public void setGroupRendering(boolean value) {
        groupRendering = value;
    }

    /** Whether a form is being drawn (its content is then placed by the form matrix). */
    public void setFormMode(boolean value) {
        formMode = value;
    }

    public void setParentMatrix(Matrix value) {
        parentMatrix = value;
    }

    /** The base transform of the page the content is drawn on. */
    public TransformMatrix getBaseMatrix() {
        // The page matrix is used when applyPageRotation or setBaseMatrix has set it; otherwise
        // the live canvas transform is used.
        AffineMatrix m = pageMatrix != null ? pageMatrix : getCanvas().getCtm();
        float[] e = m.toArray();
        return new TransformMatrix(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    public void setBaseMatrix(Matrix value) {
        float[] e = value.toArray();
        pageMatrix = new AffineMatrix(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    public void setTransparencyGroup(boolean value) {
        transparencyGroup = value;
    }

    public void setHasSoftMask(boolean value) {
        hasSoftMask = value;
    }

    /** The fill opacity, 0 to 255. */
    public float getOpacity() {
        return fillAlpha;
    }

    public void setOpacity(float value) {
        // The value is rounded: 127.6 becomes 128.
        fillAlpha = Math.round(value);
    }

    /** The opacity of the group the content is drawn in: that of the parent renderer, else opaque. */
    public float getGroupOpacity() {
        return parentRenderer == null ? 255.0F : parentRenderer.getOpacity();
    }

    public void setNested(boolean value) {
        nested = value;
    }

    public void setHighLight(boolean value) {
        highLight = value;
    }

    /** The clip the content is drawn within, or null. */
    public ClipRegion getClipRegion() {
        return clipRegion;
    }

    public void setClipRegion(ClipRegion value) {
        clipRegion = value;
        // A null region is stored without touching the canvas; a non-null one narrows the canvas
        // clip right away.
        if (value != null && getCanvas() != null) {
            getCanvas().intersectClip(value);
        }
    }

    /** The fill colour. */
    public Color getNonStrokeColor() {
        return getStart();
    }

    public void setNonStrokeColor(Color value) {
        graphicsState2.setStart(value);
    }

    /** The stroke colour. */
    public Color getStrokeColor() {
        return getEnd();
    }

    public void setStrokeColor(Color value) {
        graphicsState2.setEnd(value);
    }

    public RasterImage getSoftMaskImage() {
        return softMaskImage;
    }

    public void setSoftMaskImage(RasterImage value) {
        softMaskImage = value;
    }

    /** Whether the current transform turns the page a quarter turn (its diagonal is zero). */
    public boolean isFlipped() {
        // Reflects only the most recent setTransformMatrix call, which clears it before testing.
        return dirty;
    }

    /** The font and font size of the text. */
    public TextParameters getTextState() {
        // Each call returns a new view whose getters and setters read and write this renderer's
        // fontSize and currentFontInfo directly.
        return new TextParameters();
    }

    /** The font and font size of a renderer's text, read and set through the renderer. */
    public final class TextParameters {

        public float getFontSize() {
            return fontSize;
        }

        public void setFontSize(float value) {
            fontSize = value;
        }

        public FontInfo getFont() {
            return currentFontInfo;
        }

        public void setFont(FontInfo value) {
            currentFontInfo = value;
        }
    }

    /** Sets the stroke colour (type names the stroke) or the fill colour from RGB components (0 to 1, or 0 to 255). */
    protected void setColor(String type, float[] rgb) {
        // A component above 1 is taken as 0-255 and kept, otherwise it is scaled: (0.5, 200, 1)
        // gives (127, 200, 255).
        int r = (int) (rgb[0] > 1.0F ? rgb[0] : rgb[0] * 255.0F);
        int g = (int) (rgb[1] > 1.0F ? rgb[1] : rgb[1] * 255.0F);
        int b = (int) (rgb[2] > 1.0F ? rgb[2] : rgb[2] * 255.0F);
        if (TextEncoder.encodeText("").equals(type)) {
            graphicsState2.setEnd(Color.fromRgb(r, g, b));
        } else {
            graphicsState2.setStart(Color.fromRgb(r, g, b));
        }
    }

    /** Draws an appearance stream into the rectangle. */
    protected void drawForm(PdfDictionary appearance, Rectangle3 rect, String subtype) {
        buildAppearance(appearance, null, rect, 0, subtype);
    }

    public boolean getHasSoftMask() {
        return hasSoftMask;
    }

    public boolean getTransparencyGroup() {
        return transparencyGroup;
    }

    public boolean getPrimitive() {
        return primitive;
    }

    /** The resources the content draws on. */
    public PdfResources getLineFormat() {
        return resources;
    }

    /** The glyph drawn before, replayed by a Type 3 glyph renderer. */
    public void setPaint(CachedType3Glyph value) {
        graphicsState = value;
    }

    /** The path a glyph procedure built, once the content has been processed. */
    protected CachedType3Glyph getCachedGlyph() {
        return graphicsState;
    }

    /** Fills a glyph outline with the fill colour (mode 1 non-zero, else even-odd); a bold glyph is stroked too. */
    protected void renderPath(int mode, GlyphPath path, boolean bold) {
        // A bold glyph is also stroked with at least a 0.5 line width.
        path.setFillMode(mode);
        Color fill = getStart().isEmpty() ? Color.defaultColor() : getStart();
        ShapeWrapper brush = new ShapeWrapper(fill);
        getCanvas().fillPath(brush, path);
        if (bold) {
            LineStroke pen = new LineStroke(fill, Math.max(lineWidth, 0.5F));
            getCanvas().drawPath(pen, path);
            pen.dispose();
        }
        brush.dispose();
    }

    public void setParent(ContentRenderer value) {
        setParentRenderer(value);
    }

    /** Whether drawing is skipped (while a glyph procedure is only collected). */
    public void setIgnoreRendering(boolean value) {
        // The flag is stored inverted; isTextRenderingEnabled returns the stored value.
        renderingEnabled = !value;
    }

    protected boolean isTextRenderingEnabled() {
        return renderingEnabled;
    }

    /** Draws the content with its fonts drawn as system fonts, not from the embedded programs. */
    public void renderWithoutEmbed() {
        // Unlike setRenderEmbedded, no annotations are drawn afterwards.
        closed = false;
        finish();
    }

    /** The tokens of a default appearance string from its font name on: the font name, the size and what follows. */
    protected String[] parseDaTokens(String da) {
        // Starts at the last slash: "0 g /Helv 12 Tf" gives ["/Helv", "12", "Tf"]; without a slash
        // the whole string is split.
        int j = da.lastIndexOf('/');
        if (j == -1) {
            j = 0;
        }
        return StringHelper.splitOnChar(da.substring(j).trim(), ' ');
    }

    /** The resources of the document's interactive form (its default resources): fonts and XObjects by name. */
    protected PdfResources loadAcroFormResources() {
        PdfResources formResources = new PdfResources();
        if (page == null) {
            return formResources;
        }
        PdfDictionary acroForm = Casts.cast(ObjectResolver.resolve(page.getPage().getDocument().getCatalog().get("AcroForm")),
                PdfDictionary.class);
        PdfDictionary defaults = acroForm == null ? null : Casts.cast(ObjectResolver.resolve(acroForm.get("")), PdfDictionary.class);
        if (defaults == null) {
            return formResources;
        }
        // Every category is flattened into one set of names, so a name present in two categories
        // keeps the value of whichever the map iterates last.
        for (java.util.Map.Entry<PdfName, Object> category : defaults.getItems().entrySet()) {
            PdfDictionary entries = Casts.cast(CrossReferenceTable.resolve(category.getValue()), PdfDictionary.class);
            if (entries == null) {
                continue;
            }
            boolean fonts = "Font".equals(category.getKey().getValue());
            for (java.util.Map.Entry<PdfName, Object> entry : entries.getItems().entrySet()) {
                Object value = CrossReferenceTable.resolve(entry.getValue());
                if (fonts && value instanceof PdfObject) {
                    FontCache cache = page.getPage().getDocument().getFontCache();
                    // A font already in the document's font cache is reused; otherwise a new
                    // FontInfo is made from the font object.
                    Object font = cache.contains(value) ? cache.get(value)
                            : new FontInfo(page.getPage().getDocument().getDocSelfFontCache(), (PdfObject) value);
                    formResources.put(entry.getKey().getValue(), font);
                } else {
                    formResources.put(entry.getKey().getValue(), value);
                }
            }
        }
        return formResources;
    }

    /** The Tm operator: the text matrix and the text line matrix become the matrix given. */
    protected void applyTransformMatrix(String[] operands) {
        // The matrix replaces the position outright; its y offset is negated later, when drawText
        // applies it through concatTransform.
        baseMatrix = new AffineMatrix(Float.parseFloat(operands[0]), Float.parseFloat(operands[1]),
                Float.parseFloat(operands[2]), Float.parseFloat(operands[3]), Float.parseFloat(operands[4]),
                Float.parseFloat(operands[5]));
        fontSetFlag = true;
    }

    /** The TL operator. */
    protected void setTextLeadingFromOperands(String[] operands) {
        textLeading = Float.parseFloat(operands[0]);
    }

    /** The Tz operator: the horizontal scaling in percent. */
    protected void setHorizontalScaling(String[] operands) {
        horizontalScaling = Float.parseFloat(operands[0]);
    }

    /** The v operator: a curve whose first control point is the current point. */
    protected void applyCurveTo(String[] curve) {
        appendCurve(curve);
    }

    /** The m operator: a new figure starts at the point. */
    protected void moveToPoint(String[] operands) {
        setAnchor(new PointF(Float.parseFloat(operands[0]), -Float.parseFloat(operands[1])));
        getCurrentFont().moveTo(getAnchor());
    }

    /** The l operator: a line from the current point to the point. */
    protected void addCoordinate(String[] operands) {
        PointF end = new PointF(Float.parseFloat(operands[0]), -Float.parseFloat(operands[1]));
        getCurrentFont().addLine(getAnchor(), end);
        setAnchor(end);
    }

    /** Strokes the path (mode 1 closes its figure first), then ends it. */
    protected void paintPath(int mode) {
        if (mode == 1) {
            getCurrentFont().close();
        }
        strokePath();
    }

    protected void setAnchor(IntPoint value) {
        setAnchor(new PointF(value.getX(), value.getY()));
    }

    /** The font cache of the document the page belongs to, or null without a page. */
    public FontCache getDocSelfFontCache() {
        if (page != null && page.getPage() != null && page.getPage().getDocument() != null) {
            return page.getPage().getDocument().getDocSelfFontCache();
        }
        return null;
    }

    /** Loads the fonts the content selects: each font resource not yet loaded becomes a font, with the cache given. */
    public void processOperators(FontCache fontCache) {
        if (contentElements == null || resources == null) {
            return;
        }
        Iterator iterator = contentElements.iterator();
        while (iterator.hasNext()) {
            ContentRecord record = (ContentRecord) iterator.next();
            String[] operands = record.getOperands();
            // Index 11 is the one dispatchOperator sends to setFontFromElements; only a resource
            // still held as a PdfObject is converted, so later records naming the same font leave
            // it as it is.
            if (PageContentRenderer.STANDARD_OPERATORS.indexOf(StringHelper.trim(record.getOperator())) == 11 && operands.length > 1) {
                String name = PdfName.parseEscapedCharacterSequence(operands[operands.length - 2]).toString().replace("/", "");
                Object font = resources.getFont(name);
                if (font instanceof PdfObject) {
                    resources.put(name, new FontInfo(fontCache, (PdfObject) font));
                }
            }
        }
    }

    /** A colour space operand as a colour value: a device colour space, or the family of a named one. */
    protected static ColorValue colorSpaceValue(PdfResources resources, String[] operands) {
        String name = operands[0].replace("/", "");
        // A named space given as an array is read by its first element, the family name: a
        // resource "CS0" holding [/ICCBased …] gives "ICCBased". A name not in the resources, such
        // as a device space, is used as it is.
        Object space = CrossReferenceTable.resolve(resources == null ? null : resources.get(name));
        if (space instanceof PdfArray && ((PdfArray) space).size() > 0) {
            space = CrossReferenceTable.resolve(((PdfArray) space).get(0));
        }
        if (space instanceof PdfName) {
            name = ((PdfName) space).getValue();
        }
        return ColorValue.ofName(name);
    }

    /** Makes the surface the content is drawn on. */
    protected void setCanvas(Graphics value) {
        canvas = value;
        // An existing base matrix is kept; only a renderer without one takes the new canvas
        // transform.
        if (value != null && baseMatrix == null) {
            baseMatrix = value.getCtm();
        }
    }

    /** Sets the fill or stroke colour from colour operands (gray, RGB or CMYK components; a pattern name is skipped). */
    protected void applyColor(String[] operands, String type, ColorValue colorSpace) {
        int count = 0;
        float[] c = new float[operands.length];
        for (String operand : operands) {
            // Operands that are not numbers, such as a pattern name, are skipped and not counted,
            // so "/P0 0.5" counts as one gray component.
            try {
                c[count] = Float.parseFloat(operand);
                count++;
            } catch (NumberFormatException ex) {
                // a pattern name among the operands is not a component
            }
        }
        float[] rgb;
        if (count == 1) {
            rgb = new float[] {c[0], c[0], c[0]};
        } else if (count == 4) {
            // CMYK becomes RGB as (1 - c)(1 - k): (0, 1, 1, 0) gives red (1, 0, 0), and k = 1
            // gives black. Exactly two numeric components leave the colour unchanged.
            float k = 1.0F - c[3];
            rgb = new float[] {(1.0F - c[0]) * k, (1.0F - c[1]) * k, (1.0F - c[2]) * k};
        } else if (count >= 3) {
            rgb = new float[] {c[0], c[1], c[2]};
        } else {
            return;
        }
        setColor(type, rgb);
    }
}
