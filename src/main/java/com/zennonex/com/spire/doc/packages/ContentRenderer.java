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

public class ContentRenderer implements Disposable
{
  private boolean dirty;
  private Stack<Float[]> dashPatternStack;
  private List<RasterImage> annotationPoints;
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
  private Stack<RasterImage> imageStack;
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
  private ContentList contentElements;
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
  private float fontSize;
  private GlyphPath currentPath = new GlyphPath();

  private void setFontFromElements(String[] fontElements)
  {
    setHeight(Float.parseFloat(fontElements[fontElements.length - 1]));
    if (getHeight() == 0.0F)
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

  protected Float[] parseDashArray(String values) {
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
        PdfNumber number = (PdfNumber)Casts.cast(patternObjectDic.get(new PdfName("PatternType")), PdfNumber.class);

        PdfNumber paintType = (PdfNumber)Casts.cast(patternObjectDic.get(new PdfName("PaintType")), PdfNumber.class);

        PdfNumber tilingType = (PdfNumber)Casts.cast(patternObjectDic.get(new PdfName("TilingType")), PdfNumber.class);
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

  protected void drawFormField(PdfDictionary annotElements, Rectangle3 rect, String annotType, boolean llffDisplay)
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
            PdfNumber fieldType = (PdfNumber)Casts.cast(annotElements.get(""), PdfNumber.class);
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


    private boolean active;
    public boolean increaseWidth;
    private boolean annotationFlag;
    private boolean closed;
    private boolean clipping;
    private int colorIndex;
    private AffineMatrix graphicsState3;
    private boolean disposed;
    private CachedType3Glyph graphicsState;
    private RasterImage contentStream;
    private AffineMatrix currentClipPath;
    private AffineMatrix ctm;

    /**
     * 设置dash绘制
     */
    protected void setDashPattern(float[] dashPattern, float dashOffSet, LineStroke pen) {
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
        GraphicsState state = getCanvas().save();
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
    protected void drawAnnotation(PdfDictionary annotDictionary) {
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
    protected SizeF computeBounds(PdfResources stream) {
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
    public void setWidth(float value) {
        horizontalScaling = value;
    }

    /** The resources of the form being drawn. */
    public PdfResources getFillFormat() {
        return formResources;
    }

    public float getWidth() {
        return horizontalScaling;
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
    public GlyphPath getCurrentFont() {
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
        graphicsStateStack.push(getCanvas().save());
        colorStateStack.push(graphicsState2.copy());
    }

    protected void restoreGraphicsState() {
        if (graphicsStateStack.size() > 0) {
            getCanvas().restore(graphicsStateStack.pop());
        }
        if (colorStateStack.size() > 0) {
            graphicsState2 = colorStateStack.pop();
        }
    }

    /** The dash array and phase of the current dash operands (an empty array for a solid line). */
    protected void parseDashPattern(float[][] dashArrayOut, float[] dashOffsetOut) {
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
        PdfNumber flags = Casts.cast(ObjectResolver.resolve(annotDictionary.get("F")), PdfNumber.class);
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

    /** Draws the normal appearance of an annotation into its rectangle. */
    protected void drawAnnotationAppearance(PdfDictionary annotDictionary, Rectangle3 rect, String subtype) {
        PdfDictionary appearances = Casts.cast(ObjectResolver.resolve(annotDictionary.get("AP")), PdfDictionary.class);
        if (appearances == null) {
            return;
        }
        PdfObject normal = ObjectResolver.resolve(appearances.get("N"));
        PdfStream appearance = Casts.cast(normal, PdfStream.class);
        if (appearance == null && normal instanceof PdfDictionary) {
            PdfName state = Casts.cast(ObjectResolver.resolve(annotDictionary.get("AS")), PdfName.class);
            if (state != null) {
                appearance = Casts.cast(ObjectResolver.resolve(((PdfDictionary) normal).get(state.getValue())), PdfStream.class);
            }
        }
        if (appearance == null) {
            return;
        }
        PdfNumber rotate = null;
        PdfDictionary characteristics = Casts.cast(ObjectResolver.resolve(annotDictionary.get("MK")), PdfDictionary.class);
        if (characteristics != null) {
            rotate = Casts.cast(ObjectResolver.resolve(characteristics.get("R")), PdfNumber.class);
        }
        buildAppearance(appearance, annotDictionary, rect, rotate == null ? 0 : rotate.intValue(), subtype);
    }

    /** Draws an appearance stream into a rectangle, its bounding box scaled onto the rectangle. */
    protected void buildAppearance(PdfDictionary appearance, PdfDictionary annotDictionary, Rectangle3 rect, int rotation, String subtype) {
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
            form.setHighLight("Highlight".equals(subtype));
            form.renderImage(g, resources, this);
        } finally {
            g.restore(state);
        }
    }

    /** Strokes the border of an annotation: width from BS or Border, colour from C. */
    protected void drawAnnotationBorder(PdfDictionary annotDictionary, Rectangle3 rect) {
        float width = 1.0F;
        PdfDictionary borderStyle = Casts.cast(ObjectResolver.resolve(annotDictionary.get("BS")), PdfDictionary.class);
        PdfArray border = Casts.cast(ObjectResolver.resolve(annotDictionary.get("Border")), PdfArray.class);
        if (borderStyle != null && Casts.cast(ObjectResolver.resolve(borderStyle.get("W")), PdfNumber.class) != null) {
            width = Casts.cast(ObjectResolver.resolve(borderStyle.get("W")), PdfNumber.class).floatValue();
        } else if (border != null && border.size() >= 3) {
            width = border.toFloatArray()[2];
        }
        if (width <= 0.0F) {
            return;
        }
        Color color = Color.defaultColor();
        PdfArray colorArray = Casts.cast(ObjectResolver.resolve(annotDictionary.get("C")), PdfArray.class);
        if (colorArray != null && colorArray.size() >= 3) {
            float[] c = colorArray.toFloatArray();
            color = Color.fromRgb((int) (c[0] * 255), (int) (c[1] * 255), (int) (c[2] * 255));
        }
        Graphics g = getCanvas();
        GraphicsState state = g.save();
        try {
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
}
