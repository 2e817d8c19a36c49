package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import com.zennonex.com.spire.pdf.graphics.layer.PdfLayer;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import java.util.Hashtable;

public class ContentRenderer implements Disposable, Shape2
{
  private boolean dirty;
  private Stack<Float[]> dashPatternStack;
  private List<Image> annotationPoints;
  private Hashtable<Long, Object> objectCache;
  private int lineJoin;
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
  private Stack<Image> imageStack;
  private String[] dashArray;
  private boolean inTextObject = false;
  private Float[] dashPattern;
  private Stack<Float> miterLimitStack;
  private PdfFontInfo currentFontInfo;
  private Stack<Boolean> textModeStack;
  private Hashtable<String, Object> propertyCache;
  private boolean clipPending;
  private PointF currentPoint;
  private PdfResources resources;
  private Stack<AffineMatrix> matrixStack;
  private Stack<Float> wordSpacingStack;
  private Stack<Integer> renderModeStack;
  private Hashtable<String, StrokeShape> fontCache;
  private StrokeShape currentFontObject;
  private float textRise;
  private Graphics canvas;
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
  public String currentText;
  public PdfPage page;
  private PdfResources formResources;
  private float horizontalScaling;
  private ContentStream contentElements;
  private Stack<StrokeShape> brushStack;
  private boolean knockout;
  private int lineCap;
  private Stack<Integer> lineCapStack;
  private Stack<Boolean> flagStack;
  private Stack<ColorState> colorStateStack;
  private char[] charBuffer;
  private boolean fontSetFlag;
  private AffineMatrix baseMatrix;
  private AffineMatrix pageMatrix;

  private void setFontFromElements(String[] fontElements)
  {
    setHeight(Float.parseFloat(fontElements[fontElements.length - 1]));
    if (getWidth() == 0.0F)
      setHeight(0.001F);
    if (fontElements.length > 1)
    {
      PdfName mappedFont = PdfName.parseEscapedCharacterSequence(fontElements[(fontElements.length - 2)]);
      setFontResourceName(mappedFont.toString().replace("/", ""));
    }
  }

  private void addShape(GlyphPath value) {
    getGraphicsState().addShape(value);
  }

  private Float[] parseDashArray(String values) {
    Float[] dashPattern = new Float[0];
    String temp = StringUtil.trimStartChars(values, '[');
    values = StringUtil.trimEndChars(temp, ']');
    values = values.replace("\n", " ");
    String[] ret = StringUtil.splitOnChar(values, ' ');
    List floats = new List();
    if (ret.length > 0)
    {
      for (String d : ret)
      {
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

  private Rectangle3 computeBounds()
  {
    GlyphPath currentBounds = new GlyphPath();
    currentBounds.setBounds(new Rectangle3(0.0F, 0.0F, 1.0F, 1.0F));

    AffineMatrix affineTransform = new AffineMatrix(getCanvas().getCtm().getElements()[0], -getCanvas().getCtm().getElements()[1], -getCanvas().getCtm().getElements()[2], getCanvas().getCtm().getElements()[3], getCanvas().getCtm().getElements()[4], -getCanvas().getCtm().getElements()[5]);
    Rectangle3 transformedBounds = currentBounds.transform(affineTransform);
    Rectangle3 pageBounds;
    if (this.page != null)
      pageBounds = new Rectangle3(transformedBounds.getX(), this.page.getHeight() - Math.abs(transformedBounds.getY()) - transformedBounds.getHeight(), transformedBounds.getWidth(), transformedBounds.getHeight());
    else
      pageBounds = new Rectangle3(transformedBounds.getX(), -transformedBounds.getY(), transformedBounds.getWidth(), transformedBounds.getHeight());
    currentBounds.dispose();
    affineTransform.dispose();
    return pageBounds;
  }

  private void loadPatternResource(String resName) {
    if (this.currentFontObject != null)
    {
      this.currentFontObject.dispose();
      this.currentFontObject = null;
    }

    PdfDictionary dic = null;
    boolean fromFormResources = false;
    if ((this.formResources != null) && (this.formResources.getResourceNames().size() > 0))
      fromFormResources = true;
    if ((fromFormResources) && (this.formResources.hasResource("Pattern")))
      dic = (PdfDictionary)Casts.cast(this.formResources.getResource("Pattern"), PdfDictionary.class);
    else {
      if (this.resources.hasResource("Pattern"))
        dic = (PdfDictionary)Casts.cast(this.resources.getResource("Pattern"), PdfDictionary.class);
    }
    if (((this.resources != null) && (this.resources.hasResource(resName))) || ((dic != null) && (dic.containsKey(resName))))
    {
      PdfXObjectRenderer patternObject = null;
      if (fromFormResources)
        patternObject = (PdfXObjectRenderer)Casts.cast(this.formResources.getResource(resName), PdfXObjectRenderer.class);
      else {
        patternObject = (PdfXObjectRenderer)Casts.cast(this.resources.getResource(resName), PdfXObjectRenderer.class);
      }
      if ((patternObject == null) && (dic.get(resName) instanceof PdfReference))
        patternObject = new PdfXObjectRenderer((PdfDictionary)Casts.cast(ObjectResolver.resolve(dic.get(resName)), PdfDictionary.class), resName);
      if (patternObject == null) {
        return;
      }
      try
      {
        patternObject.getResources();
      }
      catch (Exception ex3)
      {
        ex3.printStackTrace();
      }

      if (patternObject.getDictionary().containsKey(new PdfName("PatternType")))
      {
        PdfDictionary patternObjectDic = patternObject.getDictionary();
        PdfInteger number = (PdfInteger)Casts.cast(patternObjectDic.get(new PdfName("PatternType")), PdfInteger.class);

        PdfInteger paintType = (PdfInteger)Casts.cast(patternObjectDic.get(new PdfName("PaintType")), PdfInteger.class);

        PdfInteger tilingType = (PdfInteger)Casts.cast(patternObjectDic.get(new PdfName("TilingType")), PdfInteger.class);
        if ((number != null) && (number.getIntValue() == 2))
        {
          PdfDictionary shadingDic = (PdfDictionary)Casts.cast(ObjectResolver.resolve(patternObjectDic.get("Shading")), PdfDictionary.class);

          if (shadingDic.containsKey("ColorSpace"))
          {
            PdfName clrspace = (PdfName)Casts.cast(shadingDic.get("ColorSpace"), PdfName.class);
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
              this.currentFontObject = shading.withMatrix(patternObjectDic.get("Matrix"));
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
            patternObject.setSubtype("Form");
            buildPatternBrush(patternObject);
          }
        }

      }

    }

    if ((this.currentFontObject != null) && (!this.fontCache.containsKey(resName)))
      this.fontCache.put(resName, (StrokeShape)Casts.cast(this.currentFontObject.deepClone(), StrokeShape.class));
  }

  private void fillPath(int mode) {
    LineStroke pen = new LineStroke(getStart());
    pen.setWidth(this.lineWidth);
    pen.setEndDecorationType(this.lineCap);
    pen.setStartDecorationType(this.lineCap);
    pen.setCapStyle(this.lineJoin);
    pen.setMiterLimit(this.miterLimit);
    if (this.dashArray != null)
      applyDashPattern(pen);
    if (getCurrentFont() != null)
    {
      if (getCurrentFont().getFont() != null)
      {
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
            if (shape != null)
              shape.dispose();
          }
        } else {
          getCurrentFont().setRenderMode(mode);
          try
          {
            getCanvas().drawGlyphs(pen, getCurrentFont());
          }
          catch (SchemaException ex) {
          }
        }
      }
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

  private void drawFormField(PdfDictionary annotElements, Rectangle3 rect, String annotType, boolean llffDisplay)
  {
    if ((annotElements.get("Parent") instanceof PdfReference))
    {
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
            PdfInteger fieldType = (PdfInteger)Casts.cast(annotElements.get(""), PdfInteger.class);
            if ((fieldType != null) && (fieldType.getIntValue() == 4))
              drawAnnotationBorder(annotElements, rect);
          }
        }
      }
    }
  }

  private void finishText()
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

  public ContentRenderer(ContentStream contentElements, PdfResources resources, Graphics g, PdfPage page, boolean newPage)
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
    if ((g != null) && (this.baseMatrix == null))
      this.baseMatrix = g.getCtm();
    this.graphicsStateStack = new Stack();
    this.currentPoint = PointF.zero();
    g.setCompositeMode(3);
    this.page = page;
    if (newPage) {
      applyPageRotation(page);
    }
  }

  private void setTransformMatrix(String[] matrixs)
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

  private void setCharacterSpacing(String[] spacing)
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
    g.setCompositeMode(3);
    this.extractImages = extractImagesFormAnnotations;
  }
}
