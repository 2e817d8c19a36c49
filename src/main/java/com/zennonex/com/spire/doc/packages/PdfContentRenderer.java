/*
 * Tracks the drawing and text state of a PDF content stream and uses it to render pages,
 * annotations and patterns onto a Graphics canvas. The constructor can first rotate and offset the
 * canvas for the page, and that matrix is kept for getTransform. dispatchOperator keeps the canvas
 * state, font name and font size on three parallel stacks, and keeps the text line origin, anchor
 * and current path for the text and curve operators. processOperators walks the content records
 * separately, tracking only the font, to draw the glyphs of embedded fonts, and it recurses into
 * form XObjects through a fresh renderer that shares the canvas and page. Helpers load AcroForm
 * resources, decide whether an annotation is visible, and bake tiling patterns into image brushes.
 */
package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import com.zennonex.com.spire.pdf.graphics.PdfUnitConvertor;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import com.zennonex.com.spire.pdf.widget.PdfDocumentWidget;
import com.zennonex.com.spire.pdf.widget.PdfFormWidget;
import java.util.Iterator;

/**
 * The superclass always receives false for its new-page argument; rotation is applied here
 * instead, and only when newPage is set.
 */
public class PdfContentRenderer extends ContentRenderer implements Disposable, RenderContext
{
	public PdfPage page;
	private ContentList contentElements;
	private Graphics canvas;
	private PdfResources resources;
	private PdfResources fillResources;
	/**
	 * The canvas matrix captured right after applyPageRotation; getTransform returns it.
	 */
	private Matrix graphicsState3;
	private boolean disposed;
	private float lineWidth;
	/**
	 * The current point. moveTextLine and applyCurveTo replace it.
	 */
	private PointF currentPoint;
	/**
	 * Holds the value passed to setLeading, which getLeading returns.
	 */
	private float horizontalScale;
	private Float[] dashArray2;
	private int renderMode;
	private boolean extracted;
	private GraphicsState graphicsState;
	/**
	 * Holds the image brush built by buildPatternBrush; one branch of setColor disposes it and
	 * sets it to null.
	 */
	private StrokeShape currentFontObject;
	private RasterImage currentClipPath2;
	private boolean inTextObject;
	private float fontSize;
	private String fontName;
	private ColorState colorState = new ColorState();
	private DrawingPath currentPath = new DrawingPath();
	/**
	 * The start of the current text line. It is reset to the origin when a text object begins, and
	 * moveTextLine advances it.
	 */
	private PointF lineOrigin = new PointF(0.0F, 0.0F);
	/**
	 * canvasStates, fontNames and fontSizes grow and shrink together in dispatchOperator, so each
	 * pop restores a matching triple.
	 */
	private Stack<GraphicsState> canvasStates = new Stack<GraphicsState>();
	private Stack<String> fontNames = new Stack<String>();
	private Stack<Float> fontSizes = new Stack<Float>();

	public PdfContentRenderer(ContentList contentElements, PdfResources resources, Graphics g, PdfPage page,
			boolean newPage)
	{
		super(contentElements, resources, g, page, false);
		this.contentElements = contentElements;
		this.resources = resources;
		this.canvas = g;
		this.page = page;
		// Renderers for nested form XObjects pass false so that the shared canvas is not rotated a
		// second time.
		if (newPage)
		{
			applyPageRotation(page);
		}
	}

	protected void buildAppearance(PdfDictionary xObject, PdfDictionary xObjectR, Rectangle3 rect, int widgetRotate,
			String annotType)
	{
		// Passing false keeps the annotation rectangle as given instead of resizing it to the
		// appearance's bounding box.
		drawAnnotation(xObject, xObjectR, rect, widgetRotate, annotType, false);
	}

	@Override
	public PdfResources getFillFormat()
	{
		return fillResources;
	}

	// Visibility follows the annotation flags; XFA-backed widgets with a value are always shown.
	protected boolean isAnnotationVisible(PdfDictionary annotDictionary)
	{
		if (annotDictionary == null)
		{
			return false;
		}
		String subtype = "";
		if (annotDictionary.containsKey("Subtype"))
		{
			subtype = ObjectCast.cast(CrossReferenceTable.resolve(annotDictionary.get("Subtype")),
					PdfName.class).getValue();
		}
		int flag = 0;
		boolean isVisable = true;
		PdfFormWidget acroForm = getAcroForm();
		// Flag bits are tested in priority order: 1 shows, 2 hides, 4 shows only while isClipped
		// is true, and 32 hides. Flags 6 give hidden because bit 2 is checked before bit 4. Flags
		// 36 give visible when isClipped is true and hidden otherwise.
		if (annotDictionary.containsKey(""))
		{
			flag = ObjectCast.cast(annotDictionary.get(""), PdfNumber.class).intValue();
			if ((flag & 1) == 1)
				isVisable = true;
			else if ((flag & 2) == 2)
				isVisable = false;
			else if (isClipped() && (flag & 4) == 4)
				isVisable = true;
			else if ((flag & 32) == 32)
				isVisable = false;
		}
		else if (isClipped())
			isVisable = false;

		// A widget whose full field name has a value in the XFA form gets that value written into
		// its dictionary and is shown regardless of its flags.
		if ("Widget".equals(subtype))
		{
			if (acroForm != null && acroForm.hasXFAForm())
			{
				if (acroForm.getXFAForm() != null)
				{
					String annotName = getAnnotationName(annotDictionary);
					String value;
					if ((value = acroForm.getXFAForm().get(annotName)) != null)
					{
						if (!annotDictionary.containsKey(""))
							annotDictionary.set("", new PdfString(value, "Auto"));
						annotDictionary.set("", new PdfString(value, "Auto"));
						isVisable = true;
					}
				}
			}
		}
		return isVisable;
	}

	public Graphics getCanvas()
	{
		return canvas;
	}

	public void setRenderMode(int value)
	{
		renderMode = value;
	}

	public float getLineWidth2()
	{
		return lineWidth;
	}

	public void setExtractImages(boolean value)
	{
		extracted = value;
	}

	private boolean isSolidDash(float[] dashPattern)
	{
		// Returns true only for a pattern with one entry whose value is zero.
		if ((dashPattern.length < 2) && (dashPattern[0] == 0.0F))
		{
			return true;
		}
		return false;
	}

	public float getLeading()
	{
		return horizontalScale;
	}

	/**
	 * Without an AcroForm entry in the catalog, the returned resources are empty.
	 */
	protected PdfResources loadAcroFormResources()
	{
		PdfResources pdfResources = new PdfResources();
		if (page.getPage().getDocument().getCatalog().containsKey("AcroForm"))
		{
			PdfDictionary acrofromResource;
			if ((acrofromResource = ObjectCast.cast(
					CrossReferenceTable.resolve(page.getPage().getDocument().getCatalog().get("AcroForm")),
					PdfDictionary.class)) != null && acrofromResource.containsKey(""))
			{
				// Descends into the nested dictionary when present, so that its entries are the
				// ones listed below.
				acrofromResource = ObjectCast.cast(acrofromResource.get(""), PdfDictionary.class);
			}
			try
			{
				for (Object itemObject : (Iterable<?>) acrofromResource.getItems())
				{
					KeyValuePair item = (KeyValuePair) itemObject;
					// Font and XObject subdictionaries are flattened, so each inner entry is
					// stored under its own name. Any other entry is stored resolved under its key.
					if ("XObject".equals(((PdfName) item.getKey()).getValue())
							|| "Font".equals(((PdfName) item.getKey()).getValue()))
					{
						PdfDictionary dic2 = ObjectCast.cast(
								CrossReferenceTable.resolve((PdfObject) item.getValue()), PdfDictionary.class);
						for (Object dicItemObject : (Iterable<?>) dic2.getItems())
						{
							KeyValuePair dicItem = (KeyValuePair) dicItemObject;
							PdfObject po2 = CrossReferenceTable.resolve((PdfObject) dicItem.getValue());
							if ("Font".equals(((PdfName) item.getKey()).getValue()) && page != null)
							{
								FontInfo info = null;
								// A font already in the document font cache reuses its FontInfo.
								// Otherwise a new FontInfo is built against the document's own
								// font cache.
								if (page.getPage().getDocument().getFontCache().contains(po2))
								{
									info = ObjectCast.cast(
											page.getPage().getDocument().getFontCache().get(po2),
											FontInfo.class);
									pdfResources.put(((PdfName) dicItem.getKey()).getValue(), info);
								}
								else
								{
									info = new FontInfo(page.getPage().getDocument().getDocSelfFontCache(), po2);
									pdfResources.put(((PdfName) dicItem.getKey()).getValue(), info);
								}
							}
							else
							{
								pdfResources.put(((PdfName) dicItem.getKey()).getValue(), po2);
							}
						}
					}
					else
					{
						PdfObject img = CrossReferenceTable.resolve((PdfObject) item.getValue());
						pdfResources.put(((PdfName) item.getKey()).getValue(), img);
					}
				}
			}
			catch (FontException fex)
			{
			}
		}
		return pdfResources;
	}

	private void dispatchOperator2(ContentRecord record)
	{
		dispatchOperator(record);
	}

	// Moves the origin so that the page's rotation and crop box are applied to the canvas.
	public void applyPageRotation(PdfPage page)
	{
		switch (page.getRotation())
		{
			case Rotate_Angle_0 :
				canvas.translate(0.0F, canvas.getMediaBox().getBottom());
				break;
			case Rotate_Angle_90 :
				canvas.translate(0.0F, 0.0F);
				canvas.rotate(90.0F);
				break;
			case Rotate_Angle_180 :
				canvas.translate(canvas.getMediaBox().getWidth(), 0.0F);
				canvas.rotate(180.0F);
				break;
			case Rotate_Angle_270 :
				canvas.translate(canvas.getMediaBox().getHeight(), canvas.getMediaBox().getBottom());
				canvas.rotate(270.0F);
				break;
		}
		// A negative crop height or width moves the origin to the lower or left edge. For a crop
		// box at x 10 and y 20 with height -100, y becomes -80, and the canvas moves by (-10,
		// -80). x is subtracted while y is added, matching the negated y coordinates that path
		// points use.
		if ((page.getCropBox().getX() != 0.0F) || (page.getCropBox().getY() != 0.0F))
		{
			float x = page.getCropBox().getX();
			float y = page.getCropBox().getY();
			if (page.getCropBox().getHeight() < 0.0F)
			{
				y += page.getCropBox().getHeight();
			}
			if (page.getCropBox().getWidth() < 0.0F)
			{
				x += page.getCropBox().getWidth();
			}
			if ((x != 0.0F) || (y != 0.0F))
			{
				canvas.translate(-x, y);
			}
		}
		graphicsState3 = canvas.getMatrix();
	}

	private void setDashArray(String[] operands)
	{
		// Only the first operand is parsed. A null or empty operand list leaves the previous dash
		// array in place.
		if ((operands != null) && (operands.length > 0))
		{
			dashArray2 = parseDashArray(operands[0]);
		}
	}

	public void releaseResources()
	{
		if (resources != null)
		{
			resources = null;
		}
		// Clearing the list empties the caller's ContentList too. After this, processOperators
		// returns at once.
		if (contentElements != null)
		{
			contentElements.clear();
			contentElements = null;
		}
	}

	public Matrix getTransform()
	{
		return graphicsState3;
	}

	public FontCache getDocSelfFontCache()
	{
		// Returns null when the page, its inner page or the document is missing.
		if ((page != null) && (page.getPage() != null) && (page.getPage().getDocument() != null))
		{
			return page.getPage().getDocument().getDocSelfFontCache();
		}
		return null;
	}

	public GraphicsState getGraphicsState2()
	{
		return graphicsState;
	}

	// Renders one pattern cell into a bitmap and uses it as a tiled brush.
	private void buildPatternBrush(PdfXObjectRenderer brushObj)
	{
		PdfDictionary dict = brushObj.getDictionary();
		PdfArray BBox = ObjectCast.cast(dict.get("BBox"), PdfArray.class);
		PdfNumber XStep = ObjectCast.cast(dict.get("XStep"), PdfNumber.class);
		PdfNumber YStep = ObjectCast.cast(dict.get("YStep"), PdfNumber.class);
		PdfArray matrixInf = ObjectCast.cast(dict.get("Matrix"), PdfArray.class);
		Rectangle3 boxBounds = BBox.getBounds();
		// The bounding box is flipped to y-down and normalized to a positive size. A box at (0, 0)
		// that is 10 by 20 becomes (0, -20, 10, 20).
		Rectangle3 BB = new Rectangle3(boxBounds.getX(), -boxBounds.getY(), boxBounds.getWidth(),
				-boxBounds.getHeight());
		if (BB.getHeight() < 0.0F)
		{
			BB = new Rectangle3(BB.getX(), BB.getY() + BB.getHeight(), BB.getWidth(), -BB.getHeight());
		}
		if (BB.getWidth() < 0.0F)
		{
			BB = new Rectangle3(BB.getX() + BB.getWidth(), BB.getY(), -BB.getWidth(), BB.getHeight());
		}
		float xStep0 = XStep.floatValue();
		float yStep0 = YStep.floatValue();
		Matrix M1 = new Matrix();
		Matrix M1i = new Matrix();
		if (null != matrixInf)
		{
			M1 = new Matrix(ObjectCast.cast(matrixInf.get(0), PdfNumber.class).floatValue(),
					ObjectCast.cast(matrixInf.get(1), PdfNumber.class).floatValue(),
					ObjectCast.cast(matrixInf.get(2), PdfNumber.class).floatValue(),
					ObjectCast.cast(matrixInf.get(3), PdfNumber.class).floatValue(),
					ObjectCast.cast(matrixInf.get(4), PdfNumber.class).floatValue(),
					ObjectCast.cast(matrixInf.get(5), PdfNumber.class).floatValue());

			// Identical to M1 except that the y translation is negated for the y-down canvas.
			M1i = new Matrix(M1.getElements()[0], M1.getElements()[1], M1.getElements()[2], M1.getElements()[3],
					M1.getElements()[4], -M1.getElements()[5]);
		}
		GlyphPath shape = new GlyphPath();
		// The cell covers at least one step in each direction, so a 10-wide box with an XStep of
		// 15 yields a 15-wide cell.
		shape.add(new Rectangle3(boxBounds.getX(), boxBounds.getY(), Math.max(boxBounds.getWidth(), xStep0),
				Math.max(boxBounds.getHeight(), yStep0)));

		Rectangle3 bounds = shape.getTransformedBounds(M1);
		// The transformed cell is capped at twice the crop box in each direction, which limits the
		// bitmap size.
		if (bounds.getWidth() > 2.0F * page.getCropBox().getWidth())
		{
			bounds.setWidth(2.0F * page.getCropBox().getWidth());
		}
		if (bounds.getHeight() > 2.0F * page.getCropBox().getHeight())
		{
			bounds.setHeight(2.0F * page.getCropBox().getHeight());
		}
		Rectangle3 clipRect = new Rectangle3(bounds.getX(), -bounds.getY() - bounds.getHeight(), bounds.getWidth(),
				bounds.getHeight());
		if ((clipRect.getX() < -clipRect.getWidth()) && (bounds.getWidth() == 2.0F * page.getCropBox().getWidth()))
		{
			clipRect.setX(clipRect.getX() + clipRect.getWidth());
		}
		float pointsPerInch = 72.0F;
		// Converts points to pixels at the canvas resolution. For example, 36 points at 96 dpi
		// gives 48 pixels. A size of zero is raised to 1 so that a bitmap can still be created.
		int widthPx = Math.abs((int) (clipRect.getWidth() * getCanvas().getResolutionX() / pointsPerInch));
		int heightPx = Math.abs((int) (clipRect.getHeight() * getCanvas().getResolutionY() / pointsPerInch));
		if (widthPx == 0)
		{
			widthPx = 1;
		}
		if (heightPx == 0)
		{
			heightPx = 1;
		}
		Bitmap image = new Bitmap(widthPx, heightPx, 2498570);
		image.fillRect(getCanvas().getResolutionX(), getCanvas().getResolutionY());

		Graphics patternDraw = Graphics.fromBitmap(image);
		try
		{
			Matrix M0 = new Matrix();
			// Moves the clip rectangle's corner to the bitmap origin and then applies the pattern
			// matrix, so the cell lands inside the bitmap.
			M0.translate(-clipRect.getX(), -clipRect.getY());
			M0.multiply(M1i);

			patternDraw.setLineCap(2);
			patternDraw.setLineJoin(2);
			patternDraw.setFillMode(3);
			patternDraw.setTransform(M0);
			if (M1i.getElements()[1] * M1i.getElements()[2] < 0.0F)
			{
				patternDraw.rotate(180.0F);
			}
			patternDraw.setColor(Color.EMPTY);
			// Clipping to the normalized bounding box keeps cell content from spilling past one
			// tile.
			patternDraw.setClip(BB);

			brushObj.setPage(getPage().getPage());

			brushObj.setPrimitive(isInTextObject());
			// the pattern matrix is already applied through the drawing transform
			dict.remove("Matrix");
			try
			{
				brushObj.renderImage(patternDraw, resources, this);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			// The Matrix entry is put back even when rendering fails, because renderImage
			// exceptions are printed and swallowed. The dictionary is therefore unchanged for
			// later uses of the pattern.
			dict.set(new PdfName("Matrix"), matrixInf);
		}
		finally
		{
			if (patternDraw != null)
				patternDraw.dispose();
		}

		// Maps the bitmap back to the clip rectangle's position and scales pixels to canvas units,
		// so the tiles line up with page coordinates.
		Matrix mat = new Matrix();
		mat.translate(clipRect.getX(), clipRect.getY());
		float resolutionX = image.getWidthPx() <= 0.0F ? 96.0F : image.getWidthPx();
		float resolutionY = image.getHeightPx() <= 0.0F ? 96.0F : image.getHeightPx();
		mat.scale(
				new PdfUnitConvertor(image.getWidthPx())
						.convert(1.0F, PdfUnitConvertor.unitOf(getCanvas().getUnit())),
				new PdfUnitConvertor(image.getHeightPx())
						.convert(1.0F, PdfUnitConvertor.unitOf(getCanvas().getUnit())));
		ShapeLine brush = new ShapeLine(image);
		brush.setStyle(0);
		brush.setTransform(mat);

		currentFontObject = brush;
	}

	@Override
	public PointF getAnchor()
	{
		return currentPoint;
	}

	@Override
	public void setAnchor(PointF value)
	{
		currentPoint = value;
	}

	protected void applyCurveTo(String[] curve)
	{
		// The second control point and the end point are the same operand pair, so four operands
		// suffice. With anchor (0, 0) and operands 10 20 30 40, the curve runs through controls
		// (10, -20) and (30, -40) to (30, -40), which becomes the new anchor.
		PointF endPoint = new PointF(getAnchor().getX(), getAnchor().getY());
		PointF startControlPoint = new PointF(Float.parseFloat(curve[0]), -Float.parseFloat(curve[1]));
		PointF endControlPoint = new PointF(Float.parseFloat(curve[2]), -Float.parseFloat(curve[3]));
		PointF anchor = new PointF(Float.parseFloat(curve[2]), -Float.parseFloat(curve[3]));
		getCurrentFont().addCurve(endPoint, startControlPoint, endControlPoint, anchor);
		setAnchor(anchor);
	}

	protected void setColor(String type, float[] colorRGB)
	{
		// Components up to 1 are scaled by 255, and larger ones are taken as they are. For
		// example, 0.5 becomes 127 after truncation, while 200 stays 200.
		float b = (colorRGB[2] > 1.0F) ? colorRGB[2] : colorRGB[2] * 255.0F;
		float g = (colorRGB[1] > 1.0F) ? colorRGB[1] : colorRGB[1] * 255.0F;
		float r = (colorRGB[0] > 1.0F) ? colorRGB[0] : colorRGB[0] * 255.0F;

		if (TextEncoder.encodeText("").equals(type))
		{
			// An empty color starts fully opaque. Otherwise the existing alpha is kept and only
			// the components change.
			if (getColorState().getEnd() == Color.EMPTY)
			{
				getColorState().setEnd(Color.fromArgb(255,  ((int) b),  ((int) g),  ((int) r)));
			}
			else
			{
				getColorState().setEnd(Color.fromArgb(
						getColorState().getEnd().getAlpha() & 0xFF,  ((int) b),  ((int) g),  ((int) r)));
			}
			// The pattern brush is dropped so that the new solid color is used from here on.
			if (this.currentFontObject != null)
			{
				this.currentFontObject.dispose();
			}

			this.currentFontObject = null;
		}
		else
		{
			if (getColorState().getStart() == Color.EMPTY)
			{
				getColorState().setStart(Color.fromArgb(255,  ((int) b),  ((int) g),  ((int) r)));
			}
			else
			{
				// Each component is wrapped to a byte, so 300 becomes 44.
				getColorState().setStart(Color.fromArgb(
						getColorState().getStart().getAlpha() & 0xFF,  ((byte) ((int) b)) & 0xFF,
						 ((byte) ((int) g)) & 0xFF,  ((byte) ((int) r)) & 0xFF));
			}
		}
	}

	public RasterImage getResourceCache()
	{
		return currentClipPath2;
	}

	// Walks the content records and draws the glyphs of embedded fonts.
	public void processOperators(FontCache docSelfFontCache)
	{
		if (contentElements == null)
		{
			return;
		}
		// Font names saved by one operator are restored by another through setTextClipping. A
		// restore on an empty stack is ignored.
		Stack<String> clipState = new Stack<String>();
		FontInfo fontInfo = null;
		Iterator records = contentElements.iterator();
		while (records.hasNext())
		{
			ContentRecord record = (ContentRecord) records.next();
			if ("".equals(record.getOperator()))
			{
				setFontFromElements(record.getOperands());
			}
			else if ("".equals(record.getOperator()))
			{
				clipState.push(getFontName());
			}
			else if ("".equals(record.getOperator()))
			{
				if (clipState.size() > 0)
				{
					setTextClipping(clipState.pop());
				}
			}
			else if ("".equals(record.getOperator()) || "'".equals(record.getOperator())
					|| "".equals(record.getOperator()))
			{
				// A font is looked up under its name with a suffix first and then under the bare
				// name. Nothing is drawn when neither key is present.
				if ((null != getFontName()) && (resources.containsKey(getFontName())
						|| resources.containsKey(getFontName() + StringCodec.encodeText(""))))
				{
					String operators = StringUtil.joinWithSeparator("", record.getOperands());
					if (resources.containsKey(getFontName() + TextEncoder.encodeText("")))
					{
						fontInfo = ObjectCast.cast(
								resources.getObject(getFontName() + StringCodec.encodeText("")),
								FontInfo.class);
					}
					else
					{
						fontInfo = ObjectCast.cast(resources.getObject(getFontName()), FontInfo.class);
					}
					// Glyphs are drawn only for embedded fonts that have a font file. Other fonts
					// are skipped silently.
					if ((fontInfo != null) && fontInfo.fontProgram.isEmbedded()
							&& (fontInfo.fontProgram.getFontFile() != null))
					{
						List glyphs = fontInfo.getGlyphs(this, record.getOperator(), operators);
						fontInfo.processOperators(docSelfFontCache);

						Iterator glyphIterator = glyphs.iterator();
						while (glyphIterator.hasNext())
						{
							String glyph = (String) glyphIterator.next();
							fontInfo.drawGlyph(fontInfo.getGlyphPath(glyph, "", true), glyph, docSelfFontCache);
						}
					}
				}
			}
			else if ("".equals(record.getOperator()))
			{
				// The nested renderer draws into the same canvas with this document's font cache.
				drawFormXObject(record.getOperands(), docSelfFontCache);
			}
		}
	}

	public void setLeading(float value)
	{
		horizontalScale = value;
	}

	protected void nextLine()
	{
		// Steps down by the font size and leaves the leading unchanged. At size 12 the line
		// origin's y grows by 12.
		moveTextLine(new String[]{"0", -getFontSize() + ""}, false);
	}

	public PdfPage getPage()
	{
		return page;
	}

	public boolean isInTextObject()
	{
		return inTextObject;
	}

	/** Whether images of annotations are extracted too; annotations marked for printing then count. */
	public boolean isClipped()
	{
		return extracted;
	}

	public ColorState getColorState()
	{
		return colorState;
	}

	/** The path being built by the path operators. */
	public DrawingPath getCurrentFont()
	{
		return currentPath;
	}

	public String getFontName()
	{
		return fontName;
	}

	public float getFontSize()
	{
		return fontSize;
	}

	// The operands of the font operator: the resource name of the font and its size.
	protected void setFontFromElements(String[] fontElements)
	{
		// The size is the last operand and the name is the one before it, so ["/F1", "12"] gives
		// size 12 and name F1. With a single operand, only the size changes.
		fontSize = Float.parseFloat(fontElements[fontElements.length - 1]);
		if (fontElements.length > 1)
		{
			PdfName mappedFont = PdfName.parseEscapedCharacterSequence(fontElements[fontElements.length - 2]);
			fontName = mappedFont.toString().replace("/", "");
		}
	}

	// Restores the font name saved when the graphics state was pushed.
	private void setTextClipping(String savedFontName)
	{
		fontName = savedFontName;
	}

	// Moves to the start of the next line, offset by tx, ty from the start of the current line.
	protected void moveTextLine(String[] args, boolean updateLeading)
	{
		float tx = Float.parseFloat(args[0]);
		float ty = Float.parseFloat(args[1]);
		if (updateLeading)
		{
			setLeading(-ty);
		}
		// ty is subtracted for the y-down canvas. From (0, 0) with operands 5 and -14, the origin
		// becomes (5, 14). With updateLeading set, the leading becomes 14. The anchor follows the
		// new origin.
		lineOrigin = new PointF(lineOrigin.getX() + tx, lineOrigin.getY() - ty);
		setAnchor(lineOrigin);
	}

	private PdfFormWidget getAcroForm()
	{
		PdfFormWidget acroForm = null;
		// Returns null when there is no page, the document is not a widget document, or its form
		// is not a widget form.
		PdfDocumentWidget document = page == null ? null
				: CastHelper.as(page.getPageBase().getDocument(), PdfDocumentWidget.class);
		if (document != null)
		{
			acroForm = CastHelper.as(document.getForm(), PdfFormWidget.class);
		}
		return acroForm;
	}

	// The full name of a field: its own partial name after those of its parents.
	private String getAnnotationName(PdfDictionary annotDictionary)
	{
		String name = null;
		PdfDictionary field = annotDictionary;
		while (field != null)
		{
			PdfString partial = ObjectCast.cast(CrossReferenceTable.resolve(field.get("")), PdfString.class);
			if (partial != null)
			{
				// Partial names are prepended while walking up through Parent entries. A field
				// named "name" under a parent named "addr" yields "addr.name". The result is null
				// when no level has a partial name.
				name = name == null ? partial.getValue() : partial.getValue() + "." + name;
			}
			field = field.containsKey("Parent")
					? ObjectCast.cast(CrossReferenceTable.resolve(field.get("Parent")), PdfDictionary.class)
					: null;
		}
		return name;
	}

	// Draws an appearance stream into the annotation rectangle, scaled from its bounding box; a free text
	// typewriter annotation is drawn at its own size.
	private void drawAnnotation(PdfDictionary appearance, PdfDictionary annotDictionary, Rectangle3 box,
			int rotation, String subtype, boolean isFreeTextTypeWriter)
	{
		if (appearance == null)
		{
			return;
		}
		if (isFreeTextTypeWriter)
		{
			PdfArray bbox = ObjectCast.cast(CrossReferenceTable.resolve(appearance.get("BBox")), PdfArray.class);
			if (bbox != null)
			{
				Rectangle3 formBox = bbox.getBounds();
				// Only the width and height come from the bounding box, and the annotation's x and
				// y position is kept.
				box = new Rectangle3(box.getX(), box.getY(), formBox.getWidth(), formBox.getHeight());
			}
		}
		// Calls the superclass directly, because this class's buildAppearance delegates back to
		// drawAnnotation.
		super.buildAppearance(appearance, annotDictionary, box, rotation, subtype);
	}

	// Walks a form XObject's content for the glyphs of its embedded fonts.
	private void drawFormXObject(String[] operands, FontCache docSelfFontCache)
	{
		String name = operands[0].replace("/", "");
		PdfStream form = ObjectCast.cast(resources.get(name), PdfStream.class);
		if (form == null)
		{
			return;
		}
		PdfName subtype = ObjectCast.cast(CrossReferenceTable.resolve(form.get("Subtype")), PdfName.class);
		// Only Form XObjects have content to walk. Images and unnamed resources return without
		// effect.
		if (subtype == null || !"Form".equals(subtype.getValue()))
		{
			return;
		}
		// The form's own resources are merged with this renderer's resources before its content is
		// parsed.
		PdfResources formResources = PdfXObjectRenderer.createResources(page == null ? null : page.getPage(), form);
		formResources.merge(resources);
		PdfContentRenderer formRenderer = new PdfContentRenderer(new ContentParser(form.getDecodedData()).parse(),
				formResources, canvas, page, false);
		formRenderer.processOperators(docSelfFontCache);
	}

	// Carries out the operators this renderer keeps state for.
	private void dispatchOperator(ContentRecord record)
	{
		String[] operands = record.getOperands();
		// The operator is matched by its index in the shared operator list, and indices not listed
		// here are ignored.
		switch (PageContentRenderer.STANDARD_OPERATORS.indexOf(StringUtil.trim(record.getOperator())))
		{
			case 1 :
				canvasStates.push(canvas.save());
				fontNames.push(fontName);
				fontSizes.push(fontSize);
				break;
			case 2 :
				// An unmatched restore is ignored, so the three stacks stay in step.
				if (canvasStates.size() > 0)
				{
					canvas.restore(canvasStates.pop());
					fontName = fontNames.pop();
					fontSize = fontSizes.pop();
				}
				break;
			case 5 :
				inTextObject = true;
				lineOrigin = new PointF(0.0F, 0.0F);
				break;
			case 6 :
				inTextObject = false;
				break;
			case 7 :
				nextLine();
				break;
			case 11 :
				setFontFromElements(operands);
				break;
			case 13 :
				moveTextLine(operands, true);
				break;
			case 14 :
				moveTextLine(operands, false);
				break;
			case 51 :
				applyCurveTo(operands);
				break;
			default :
				break;
		}
	}
}
