/*
 * Renders PDF content onto a Graphics canvas: annotation appearance streams, form field text,
 * XObjects and Type 3 glyph procedures, and it also walks a content element list to collect image
 * information with bounds. The constructor sets default text and line state and takes the element
 * list, resources and canvas. saveGraphicsState pushes the canvas state and many fields onto
 * parallel stacks, one push per stack per call. Path operators negate the y operand and feed the
 * path builder from getCurrentFont(), moving the anchor. Field text and Type 3 glyphs are drawn by
 * a second ContentStreamRenderer built over generated or glyph content, sharing this canvas and
 * page.
 */
package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.graphics.layer.PdfLayer;
import com.zennonex.com.spire.pdf.graphics.layer.PdfVisibility;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import java.util.Hashtable;
import java.util.Iterator;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;
import com.zennonex.com.spire.ms.System.Collections.Generic.Stack;
import com.zennonex.com.spire.pdf.exporting.PdfImageInfo;

public class ContentStreamRenderer extends ContentRenderer implements Disposable, StyleSpec, StyledContent {
	private TransformMatrix graphicsState3;
	private boolean extracted = false;
	private PdfResources resources;
	private Graphics canvas;
	private ColorState graphicsState2;
	/**
	 * Starts at 255 in the constructor and is read by getRenderMode; setRenderMode writes
	 * textRenderMode instead.
	 */
	private int renderMode;
	/**
	 * Written by setCacheable and read by getClipPending.
	 */
	private boolean annotationsLoaded;
	public PdfPage page;
	/**
	 * Written by setHeight and read by getWidth; renderType3Glyph scales the glyph matrix by it
	 * and showText passes it to each text run as its height.
	 */
	private float lineWidth2;
	private boolean pending;
	private TransformMatrix annotationMatrix;
	/**
	 * The text line matrix; setBaseMatrix stores the same object here and in currentTransform, and
	 * saveGraphicsState pushes it by reference.
	 */
	private Matrix baseMatrix;
	private boolean active;

	/**
	 * @param annotElements
	 * @param rect
	 * @param annotType
	 */
	protected void drawAnnotationAppearance(PdfDictionary annotElements, Rectangle3 rect, String annotType) {
		// Looks up the annotation's appearance dictionary, selects one appearance from it, may
		// paint a widget's background and border, then draws the appearance with drawForm. If the
		// appearance dictionary or the entry checked next is missing, nothing is drawn and no
		// graphics state is saved.
		PdfDictionary appearance;
		if ((appearance = Casts.cast(ObjectResolver.resolve(annotElements.get("")), PdfDictionary.class)) != null) {
			if (appearance.containsKey("")) {
				PdfDictionary normalDict = Casts.cast(ObjectResolver.resolve(appearance.get("")), PdfDictionary.class);
				PdfName valueName = Casts.cast(annotElements.get(""), PdfName.class);
				PdfName fieldType;
				// Only a field whose type name is "Btn" has its appearance dictionary narrowed to
				// one state here.
				if ((fieldType = Casts.cast(annotElements.get(""), PdfName.class)) != null && "Btn".equals(fieldType.getValue())) {
					if (annotElements.containsKey("")) {
						String stateName = null;
						String state;
						// The state entry may be a string or a name; any other type leaves state
						// null, so the dictionary is not narrowed.
						if (!(annotElements.get("") instanceof PdfString)) {
							if (annotElements.get("") instanceof PdfName) {
								stateName = Casts.cast(annotElements.get(""), PdfName.class).getValue();
							}
							state = stateName;
						} else {
							state = stateName = Casts.cast(annotElements.get(""), PdfString.class).getValue();
						}

						if (state != null && normalDict.containsKey(stateName)) {
							normalDict = Casts.cast(ObjectResolver.resolve(normalDict.get(stateName)), PdfDictionary.class);
						}
					} else {
						// Without a state entry the value name picks the appearance; failing that
						// the "Off" appearance is used when present, otherwise the dictionary
						// stays as it is.
						if (null != valueName && normalDict.containsKey(valueName.getValue())) {
							normalDict = Casts.cast(ObjectResolver.resolve(normalDict.get(valueName.getValue())), PdfDictionary.class);
						} else {
							if (normalDict.containsKey("Off")) {
								normalDict = Casts.cast(ObjectResolver.resolve(normalDict.get("Off")), PdfDictionary.class);
							}
						}
					}
				}

				PdfDictionary dictionary;
				// A second narrowing by value name happens only when the selection is not yet a
				// stream; if the name is absent, normalDict becomes null and that null is what
				// drawForm receives.
				if (null != valueName && !(normalDict instanceof PdfStream)) {
					if (normalDict.containsKey(valueName.getValue())) {
						normalDict = Casts.cast(ObjectResolver.resolve(normalDict.get(valueName.getValue())), PdfDictionary.class);
						dictionary = normalDict;
					} else {
						normalDict = null;
						dictionary = normalDict;
					}
				} else {
					dictionary = normalDict;
				}

				// Only a stream without a Subtype entry is changed; an existing Subtype is kept.
				if (dictionary instanceof PdfStream && !normalDict.containsKey("Subtype")) {
					normalDict.setProperty("Subtype", new PdfName(annotType));
				}

				ContentStreamRenderer target;
				// For one field type the integer flags shift the rectangle: 0 moves it 1 unit
				// right, 2 moves it 1.5 units left, any other value leaves it. Missing or
				// non-number flags count as 0.
				if (null != fieldType && "".equals(fieldType.getValue())) {
					int intFlags = 0;
					if (annotElements.containsKey("") && annotElements.get("") instanceof PdfNumber) {
						intFlags = Casts.cast(annotElements.get(""), PdfNumber.class).intValue();
					}

					switch (intFlags) {
					case 0:
						while (true) {
							if (0 == 0) {
								rect.setX(rect.getX() + 1.0F);
								target = this;
								break;
							}
						}
						break;
					case 2:
						rect.setX(rect.getX() - 1.5F);
						target = this;
						break;
					default:
						target = this;
						break;
					}
				} else {
					target = this;
				}

				// Pairs with the restoreGraphicsState call at the end of the method, so changes
				// made while drawing the appearance are undone.
				target.saveGraphicsState();
				if ("Widget".equals(annotType) && annotElements.containsKey("")) {
					PdfDictionary fieldDict = Casts.cast(ObjectResolver.resolve(annotElements.get("")), PdfDictionary.class);
					if (null != fieldType && ("".equals(fieldType.getValue()) || "".equals(fieldType.getValue()))) {
						float[] borderColor = null;
						float[] backgroundColor = null;
						// Either colour array may be absent; the rectangle is painted when at
						// least one exists.
						if (fieldDict.containsKey("")) {
							borderColor = MatrixUtils.toFloatArray(Casts.cast(fieldDict.get(""), PdfArray.class));
						}

						if (fieldDict.containsKey("")) {
							backgroundColor = MatrixUtils.toFloatArray(Casts.cast(fieldDict.get(""), PdfArray.class));
						}

						// Paint the field's background and border before its appearance stream
						if (borderColor != null || backgroundColor != null) {
							this.saveGraphicsState();
							// The rectangle is passed as string operands, the same form the path
							// operators take from a content stream.
							String[] rectStrings = {rect.getX() + "", rect.getY() + "", rect.getWidth() + "", rect.getHeight() + ""};
							this.addRectangle(rectStrings);

							float[] fillColor;
							// With no background colour the start colour becomes white with alpha
							// 0, so that part paints nothing; the same is done for the end colour
							// when there is no border colour.
							if (backgroundColor != null) {
								this.setColor(StringDecoder.decode(""), backgroundColor);
								fillColor = borderColor;
							} else {
								this.getGraphicsState().setStart(ArgbColor.fromArgb(0, 255, 255, 255));
								fillColor = borderColor;
							}

							ContentStreamRenderer target2;
							if (fillColor != null) {
								target2 = this;
								target2.setColor(TextDecoder.decode(""), borderColor);
							} else {
								target2 = this;
								target2.getGraphicsState().setEnd(ArgbColor.fromArgb(0, 255, 255, 255));
							}

							target2.renderPath(0);
							// The path builder that addRectangle filled is reset before the inner
							// restore, so the appearance stream begins with a new path.
							if (this.getCurrentFont() != null) {
								this.getCurrentFont().reset();
							}

							this.restoreGraphicsState();
						}
					}
				}

				// A zero width or height skips drawForm, but the state saved above is still
				// restored.
				if (rect.getWidth() != 0.0F && rect.getHeight() != 0.0F) {
					this.drawForm(normalDict, rect, annotType);
				}

				this.restoreGraphicsState();
			}
		}
	}

	/**
	 * @param xobjectElement
	 */
	protected void drawXObject(String[] xobjectElement) {
		// An empty operand array does nothing; otherwise the canvas state is saved and restored
		// around the draw, even when the name is not among the resources. The name has its slashes
		// removed, so "/Fm0" is looked up as "Fm0".
		if (xobjectElement.length > 0) {
			GraphicsState state = this.getCanvas().save();
			String name = xobjectElement[0].replace("/", "");
			if (this.resources.hasResource(name)) {
				PdfXObjectRenderer xObject;
				// The resource may already be an XObject renderer; otherwise a new one is built
				// from its dictionary on each call.
				if ((xObject = Casts.cast(this.resources.getResource(name), PdfXObjectRenderer.class)) == null) {
					xObject = new PdfXObjectRenderer(Casts.cast(this.resources.getResource(name), PdfDictionary.class), name);
				}

				// The transparency group is handed on only when there is no soft mask.
				if (!this.getHasSoftMask()) {
					xObject.setTransparencyGroup(this.getTransparencyGroup());
				}

				xObject.setPage(this.getPage().getPage());
				xObject.setPrimitive(this.getPrimitive());
				xObject.setHighLight(this.fontMode);
				PdfDictionary xObjectDict;
				// The optional content check runs only when the XObject dictionary has the entry
				// and the document has at least one layer; in all other cases the XObject is
				// drawn.
				if ((xObjectDict = xObject.getDictionary()) != null && xObjectDict.containsKey("") && this.getPage().getPage().getDocument().getLayers().getCount() != 0) {
					PdfDictionary subDict = Casts.cast(ObjectResolver.resolve(xObjectDict.get("")), PdfDictionary.class);
					String subtype = "";
					// The Type entry may be a direct name or a reference that resolves to a name;
					// any other type leaves subtype at its initial value.
					if (subDict.get("Type") instanceof PdfName) {
						subtype = Casts.cast(subDict.get("Type"), PdfName.class).getValue();
					} else if (subDict.get("Type") instanceof PdfReference) {
						PdfName typeName;
						subtype = (typeName = Casts.cast(ObjectResolver.resolve(subDict.get("Type")), PdfName.class)).getValue();
					}

					PdfLayer layer;
					// Only draw the XObject when its optional content layer is visible
					if ("".equals(subtype) && subDict.containsKey("Name")) {
						String nameKey = Casts.cast(subDict.get("Name"), PdfString.class).getValue();
						int layerCount = this.getPage().getPage().getDocument().getLayers().getCount();
						int index;
						int i = index = 0;

						// Linear search over the document layers: the first layer whose name
						// equals nameKey decides, and the XObject is drawn only when that layer is
						// On. If no layer matches, the XObject is not drawn.
						while (true) {
							if (i >= layerCount) {
								break;
							}

							if (StringUtils.equalsNullable((layer = this.getPage().getPage().getDocument().getLayers().get(index)).getName(), nameKey)) {
								if (layer.getVisibility() == PdfVisibility.On) {
									xObject.renderImage(this.getCanvas(), this.resources, this);
								}
								break;
							}

							i = ++index;
						}
					} else {
						xObject.renderImage(this.getCanvas(), this.resources, this);
					}
				} else {
					xObject.renderImage(this.getCanvas(), this.resources, this);
				}
			}

			this.getCanvas().restore(state);
		}
	}

	/**
	 * @param pdfObject
	 * @param fontObject
	 * @param matrix
	 * @param cacheType3FontGraphics
	 * @param fontSize
	 * @return
	 */
	public CachedType3Glyph renderType3Glyph(PdfObject pdfObject, PdfDictionary fontObject, TransformMatrix matrix, CachedType3Glyph cacheType3FontGraphics, float[] fontSize) {
		// Draws one Type 3 glyph: sets a canvas transform scaled by the font size, then either
		// draws a cached glyph path directly or runs the glyph's content in a nested renderer and
		// draws the path it built. fontSize[0] receives the font size as an out value. The canvas
		// state is restored on every return, and the result is null on the cached-path shortcut.
		ContentStreamRenderer parseFontProgram = null;
		CachedType3Glyph result = null;
		GraphicsState savedState = this.getCanvas().save();
		fontSize[0] = this.getWidth();
		int boldFlag = 0;
		// The a, d and e entries of the font matrix are multiplied by the font size and f is set
		// to 0; for a matrix of 0.001 0 0 0.001 0 0 at size 12, a and d become 0.012. The result
		// is combined with the current canvas transform.
		if (matrix != null && fontObject.get("FontBBox") instanceof PdfArray) {
			float[] matrixValues = matrix.getElements();
			float scaledA = matrixValues[0] * this.getWidth();
			float scaleE = matrixValues[3] * this.getWidth();
			float matrixE = matrixValues[4] * this.getWidth();
			this.getCanvas().setTransform(MatrixUtils.multiply(new TransformMatrix(scaledA, matrixValues[1], matrixValues[2], scaleE, matrixE, 0.0F), this.getCanvas().getTransform()));
			if (fontObject.get("Name") instanceof PdfName) {
				// A font name ending in "-Bold" sets boldFlag, so "Helvetica-Bold" splits into
				// Helvetica and Bold and the glyph path is drawn with the bold flag.
				String[] nameParts = StringUtils.splitOnChar(Casts.cast(fontObject.get("Name"), PdfName.class).getValue(), '-');
				if ("Bold".equals(nameParts[nameParts.length - 1])) {
					boldFlag = 1;
				}
			}
		}

		// The nested renderer uses getLineFormat() when it has entries, otherwise an empty
		// resource set.
		PdfResources resourcesOverride = new PdfResources();
		if (this.getLineFormat() != null && this.getLineFormat().getEntries().size() > 0) {
			resourcesOverride = this.getLineFormat();
		}

		ContentStreamRenderer target;
		// A cache entry that is not a GlyphPath is replayed from its stored content elements with
		// its paint; a GlyphPath with points is drawn at once.
		if (cacheType3FontGraphics != null) {
			if (!(cacheType3FontGraphics.getPathObject() instanceof GlyphPath)) {
				target = new ContentStreamRenderer(cacheType3FontGraphics.getContentElements(), resourcesOverride, this.getCanvas(), this.getPage(), false, resourcesOverride);
				parseFontProgram = target;
				target.setPaint(cacheType3FontGraphics);
			} else {
				GlyphPath glyphPath;
				if ((glyphPath = Casts.cast(cacheType3FontGraphics.getPathObject(), GlyphPath.class)) != null && glyphPath.getPointCount() != 0) {
					this.renderPath(1, glyphPath, boldFlag != 0);
					this.getCanvas().restore(savedState);
					return result;
				}

				target = parseFontProgram;
			}
		} else {
			// Without a cache entry, pdfObject must be a stream; its data is parsed into content
			// elements for the nested renderer.
			PdfStream stream = Casts.cast(pdfObject, PdfStream.class);
			ContentReader reader = new ContentReader(stream.getData());
			target = new ContentStreamRenderer(reader.readElements(), resourcesOverride, this.getCanvas(), this.getPage(), false, resourcesOverride);
			parseFontProgram = target;
		}

		target.setParent(this);
		this.setIgnoreRendering(true);
		parseFontProgram.setCacheable(true);
		parseFontProgram.setClipping(true);
		// The nested renderer's colours are swapped: its start colour gets this renderer's end
		// colour and its end colour gets this renderer's start colour.
		parseFontProgram.getGraphicsState().setStart(this.getGraphicsState().getEnd());
		parseFontProgram.getGraphicsState().setEnd(this.getGraphicsState().getStart());
		// The interpolation mode is changed only while the glyph content is processed and then set
		// back.
		int savedMode = this.getCanvas().getInterpolationMode();
		this.getCanvas().setInterpolationMode(7);
		parseFontProgram.finishAnnotations();
		this.getCanvas().setInterpolationMode(savedMode);
		GlyphPath pathFromGlyph;
		// Drawn only when the nested renderer produced a cached glyph whose path is a GlyphPath
		// with at least one point.
		if ((result = parseFontProgram.getGraphicsState2()) != null && result.getPathObject() instanceof GlyphPath && (pathFromGlyph = Casts.cast(result.getPathObject(), GlyphPath.class)) != null && pathFromGlyph.getPointCount() != 0) {
			this.renderPath(1, pathFromGlyph, boldFlag != 0);
		}

		this.getCanvas().restore(savedState);
		return result;
	}

	/**
	 * @return
	 */
	public int getRenderMode() {
		return this.renderMode;
	}

	/**
	 * @param value
	 */
	public void setCacheable(boolean value) {
		// Stored in annotationsLoaded, which getClipPending returns; renderType3Glyph sets it true
		// on the nested renderer.
		this.annotationsLoaded = value;
	}

	/**
	 * @param value
	 */
	@Override
	public void setEnd(ArgbColor value) {
		// Writes into graphicsState2, the ColorState that saveGraphicsState copies onto
		// graphicsStateStack.
		this.graphicsState2.setEnd(value);

	}

	/**
	 * @param annotElements
	 * @param rect
	 */
	protected void drawAnnotationBorder(PdfDictionary annotElements, Rectangle3 rect) {
		// Draws a form field's text, and only when the document catalog has an AcroForm entry. It
		// reads the text, parses the appearance string into tokens, builds a small content stream
		// from them, places the canvas at the field rectangle, and runs the stream through a
		// nested renderer with the AcroForm resources, disposing it afterwards.
		if (this.page != null && this.page.getPage().getDocument().getCatalog().containsKey("AcroForm")) {
			PdfResources resources = this.loadAcroFormResources();
			String text = "";
			PdfString stringValue1;
			if ((stringValue1 = Casts.cast(ObjectResolver.resolve(annotElements.get("")), PdfString.class)) != null) {
				text = stringValue1.getValue();
			}

			PdfString stringValue2;
			// When the second string is present it replaces the first.
			if (annotElements.containsKey("") && (stringValue2 = Casts.cast(ObjectResolver.resolve(annotElements.get("")), PdfString.class)) != null) {
				text = stringValue2.getValue();
			}

			RenderMode mode = RenderMode.NORMAL;
			String stringFragment = "";
			float offsetX = 0.0F;
			float offsetY = 0.0F;
			String valueText = Casts.cast(annotElements.get(""), PdfString.class).getValue();
			String[] pieces = this.parseDaTokens(valueText);
			float width = 0.0F;
			float[] widthArr = {width};
			FloatParser.tryParse(pieces[1], widthArr);
			width = widthArr[0];
			// pieces[1] is taken as the font size and centres the text vertically: a rectangle 20
			// high with size 12 gives (20 - 12) / 2 + 1 = 5. A token that fails to parse leaves
			// the size at 0.
			offsetY = (rect.getHeight() - width) / 2.0F + 1.0F;
			String[] ss;
			// Build a small content stream that draws the field's text
			if (!(annotElements.get("") instanceof PdfName) || !"".equals(Casts.cast(annotElements.get(""), PdfName.class).getValue())) {
				mode = RenderMode.ALTERNATE;
				stringFragment = StringUtils.concatNullSafe(stringFragment = StringUtils.concatNullSafe(stringFragment = StringUtils.concatNullSafe(stringFragment = (new StringBuilder()).insert(0, TextDecoder.decode("")).append(rect.getWidth()).append(" ").append(rect.getHeight()).append(StringDecoder.decode("")).toString(), (new StringBuilder()).insert(0, TextDecoder.decode("")).append(valueText).toString()), (new StringBuilder()).insert(0, " ").append(offsetX).append(" ").append(offsetY).append(StringDecoder.decode("")).toString()), (new StringBuilder()).insert(0, TextDecoder.decode("")).append(text).append(StringDecoder.decode("")).toString());
				ss = pieces;
			} else {
				stringFragment = StringDecoder.decode("");
				stringFragment = StringUtils.concatNullSafe(stringFragment = StringUtils.concatNullSafe(stringFragment = StringUtils.concatNullSafe(stringFragment = StringUtils.concatNullSafe(stringFragment, TextDecoder.decode("") + rect.getWidth() + " " + rect.getHeight() + StringDecoder.decode("")), (new StringBuilder()).insert(0, TextDecoder.decode("")).append(valueText).toString()), (new StringBuilder()).insert(0, " ").append(offsetX + 1.0F).append(" ").append(offsetY).append(StringDecoder.decode("")).toString()), (new StringBuilder()).insert(0, TextDecoder.decode("")).append(text).append(StringDecoder.decode("")).toString());
				ss = pieces;
			}

			// The first token with leading slashes removed names the font resource, so "/F1"
			// becomes "F1"; a non-empty name is added to the resources mapping to itself.
			String trimmedText = StringUtils.trimStartChars(ss[0], '/');
			float heightValue = 0.0F;
			float[] heightArr = {heightValue};
			FloatParser.tryParse(pieces[1], heightArr);
			heightValue = heightArr[0];
			if (!StringUtils.isEmpty(trimmedText)) {
				resources.addResource(trimmedText, trimmedText);
			}

			float x = rect.getX();
			ContentStreamRenderer target;
			// Horizontal alignment is worked out only when MaxLen or the other entry exists;
			// otherwise the text starts at the rectangle's x.
			if (!annotElements.containsKey("MaxLen") && !annotElements.containsKey("")) {
				target = this;
			} else {
				// A missing or non-number value gives 0, which leaves the text left-aligned.
				int maxLen = annotElements.get("MaxLen") instanceof PdfNumber ? Casts.cast(annotElements.get("MaxLen"), PdfNumber.class).intValue() : 0;
				int alignment = annotElements.get("") instanceof PdfNumber ? Casts.cast(annotElements.get(""), PdfNumber.class).intValue() : 0;
				SizeF textSize = new SizeF(0.0F, 0.0F);
				if (!StringUtils.isEmpty(trimmedText) && heightValue > 0.0F) {
					// The size is rounded to the nearest integer for measuring, so 11.6 becomes
					// 12; with no font name or a size of 0 the measured size stays zero.
					FontStyle fontSpec = new FontStyle(trimmedText, (int) (heightValue + 0.5));
					textSize = this.getCanvas().measureString(text, fontSpec, TextFormat.getDefault(), new MeasureOptions(MeasureOptions.defaultFlags()));
					new MeasureOptions().setFlags(2048);
				}

				// 1 centres the text, 2 aligns it to the right edge
				if (alignment == 1) {
					// For a rectangle 100 wide and text 40 wide, centring adds 30 to x and right
					// alignment adds 60.
					x += (rect.getWidth() - textSize.getWidth()) / 2.0F;
					target = this;
				} else {
					if (alignment == 2) {
						x += rect.getWidth() - textSize.getWidth();
					}

					target = this;
				}
			}

			GraphicsState savedState = target.getCanvas().save();
			ContentStreamRenderer target2;
			// The dirty flag, which getTextClipPending returns, chooses between a one-unit shift
			// in y and one in x.
			if (!this.dirty) {
				this.getCanvas().translate(0.0F, -1.0F);
				target2 = this;
			} else {
				this.getCanvas().translate(-1.0F, 0.0F);
				target2 = this;
			}

			// When the transform's d entry is negative the field's y is used as its absolute
			// value, otherwise it is negated.
			if (target2.getCanvas().getTransform().getElements()[3] < 0.0F) {
				this.getCanvas().setTransform(MatrixUtils.multiply(new TransformMatrix(1.0F, 0.0F, 0.0F, 1.0F, x, Math.abs(rect.getY())), this.getCanvas().getTransform()));
			} else {
				this.getCanvas().setTransform(MatrixUtils.multiply(new TransformMatrix(1.0F, 0.0F, 0.0F, 1.0F, x, -rect.getY()), this.getCanvas().getTransform()));
			}

			// The built string is turned into bytes and parsed like any other content stream.
			ContentReader contentReader = new ContentReader(AsciiDecoder.getInstance().getBytes(stringFragment));
			ContentStreamRenderer borderTarget = new ContentStreamRenderer(contentReader.readElements(), resources, this.canvas, this.page, false, resources);
			borderTarget.setRenderMode(mode);
			borderTarget.renderWithoutEmbed();
			borderTarget.setCurrentTransform(Rectangle3.EMPTY.Clone());
			// The canvas state is restored before the nested renderer is disposed.
			this.getCanvas().restore(savedState);
			borderTarget.dispose();
		}
	}

	/**
	 * @param dashPattern
	 * @param dashOffSet
	 */
	protected void parseDashPattern(float[][] dashPattern, float[] dashOffSet) {
		// Parses dashArray[0], a textual array such as "[3 2 1]": brackets are trimmed, newlines
		// become spaces, and empty tokens are skipped. Results go out through the one-element
		// arrays, and a token that is not a number throws NumberFormatException.
		StringUtils.splitOnChar(StringUtils.replace(StringUtils.trimEndChars(StringUtils.trimStartChars(this.dashArray[0], '['), ']'), "\n", " "), ' ');
		String[] parts = StringUtils.splitOnChar(StringUtils.replace(StringUtils.trimEndChars(StringUtils.trimStartChars(this.dashArray[0], '['), ']'), "\n", " "), ' ');
		List list = new List();
		String[] parts2 = parts;
		int length = parts2.length;
		int index;
		int i = index = 0;

		while (i < length) {
			String token;
			if (!(token = parts2[index]).equals("")) {
				list.add(Float.valueOf(Float.parseFloat(token)));
			}

			i = ++index;
		}

		// An odd-length dash array repeats its last entry
		if (list.size() % 2 == 1) {
			// For example "[3 2 1]" becomes 3 2 1 1.
			list.add(list.get(list.size() - 1));
		}

		Object[] values = list.toArray();
		// With no tokens the output is an empty array.
		dashPattern[0] = new float[values.length];
		float[] floats = new float[values.length];
		int index2;
		int i1 = index2 = 0;

		while (i1 < values.length) {
			int i2 = index2;
			// Each boxed Float is turned back into a float through its string form.
			floats[i2] = Float.parseFloat((new StringBuilder()).insert(0, values[i2]).append("").toString());
			i1 = ++index2;
		}

		if (values.length > 0) {
			dashPattern[0] = floats;
		}

		// The phase comes from dashArray[1] only when there are exactly two entries; otherwise it
		// is 0.
		dashOffSet[0] = this.dashArray.length == 2 ? Float.parseFloat(this.dashArray[1]) : 0.0F;
	}

	/**
	 * @param resourceDictionary
	 * @param key
	 * @return
	 */
	private Hashtable<String, Object> getResourceEntries(PdfDictionary resourceDictionary, String key) {
		// Copies one sub-dictionary of the resource dictionary into a table keyed by name text,
		// with each value resolved. A null dictionary, a missing key or an entry that is not a
		// dictionary gives an empty table.
		Hashtable result = new Hashtable();
		PdfObject entry;
		PdfDictionary dict;
		if (resourceDictionary != null && (entry = resourceDictionary.get(key)) != null && (dict = Casts.cast(ObjectResolver.resolve(entry), PdfDictionary.class)) != null) {
			Iterator iter;
			KeyValuePair pair;
			for (Iterator iterator = iter = ((Iterable) dict.getItems()).iterator(); iterator.hasNext(); iterator = iter) {
				pair = (KeyValuePair) iter.next();
				result.put(((PdfName) pair.getKey()).getValue(), ObjectResolver.resolve((PdfObject) pair.getValue()));
			}
		}

		return result;
	}

	/**
	 * Returned by getTextClipPending; drawAnnotationBorder uses it to pick the direction of its
	 * one-unit shift.
	 */
	private boolean dirty;
	/**
	 * Returned by isVisible and passed to each text run by showText.
	 */
	private boolean closed;
	/**
	 * Passed to each drawn XObject as its highlight flag.
	 */
	private boolean fontMode;
	/**
	 * Dash operands as text: element 0 is the array and element 1, when present, the phase;
	 * parseDashPattern reads both.
	 */
	private String[] dashArray;
	private boolean clipPending;
	/**
	 * Returned by getFontName and saved onto groupNameStack.
	 */
	private String colorSpaceName;

	/**
	 * @param value
	 */
	public void setTextMatrix(TransformMatrix value) {
		this.graphicsState3 = value;
	}

	/**
	 * @return
	 */
	public boolean isVisible() {
		// Returns the closed flag, the same value showText hands to each text run.
		return this.closed;
	}

	/**
	 * @return
	 */
	@Override
	public boolean isClipped2() {
		return this.clipPending;
	}

	/**
	 * @param annotationVisibility
	 */
	public void setAnnotationsVisible(boolean annotationVisibility) {
		this.active = annotationVisibility;

	}

	/**
	 * @param value
	 */
	public void setAnnotationMatrix(TransformMatrix value) {
		this.annotationMatrix = value;
	}

	/**
	 * @return
	 */
	public String getFontName() {
		// Returns colorSpaceName, the value saveGraphicsState saves onto groupNameStack.
		return this.colorSpaceName;
	}

	/**
	 * @param value
	 */
	@Override
	public void setHeight(float value) {
		// Stored in lineWidth2, the field getWidth returns.
		this.lineWidth2 = value;

	}

	/** The value {@link #setHeight(float)} sets: the font size. */
	@Override
	public float getWidth() {
		return this.lineWidth2;
	}


	private Stack<Float[]> ctmStack;

	/**
	 * Images collected from annotation appearances when extractImages is set, instead of drawing
	 * them.
	 */
	private List<RasterImage> annotationPoints;

	private Hashtable<Long, Object> objectCache;

	private int lineCap;

	public boolean textPending;

	private String[] delimiters;

	private Stack<String> fontNameStack;

	private Stack<Float> widthStack;

	public String blendMode;

	private Stack<Float> heightStack;

	private boolean fillWithStroke;

	private int fillAlpha;

	private float textRise;

	private List<PdfLayer> layerStack;

	private StrokeShape strokeShape;

	/**
	 * Starts at 10 and is saved onto charSpacingStack.
	 */
	private float miterLimit;

	private Stack<RasterImage> clipPathStack;

	private Float[] dashArray2;

	private Stack<Float> charSpacingStack;

	private DictionaryMap fontState;

	private Stack<Boolean> visibilityStack;

	private Hashtable<String, Object> shadingCache;

	private boolean hasClip;

	/**
	 * Moved by the advance of the previous text run each time showText starts a new one.
	 */
	private PointF currentPoint;

	private Stack<Matrix> matrixStack;

	private Stack<Float> alphaStack;

	private Stack<Integer> colorIndexStack;

	private Hashtable<String, StrokeShape> fontCache;

	/**
	 * Deep-cloned onto patternStack on each save, so later changes do not alter the saved copy.
	 */
	private StrokeShape currentFontObject;

	private float charSpacing;

	private float lineWidth;

	private Matrix currentTransform;

	private boolean drawingEnabled;

	private boolean extractImages;

	/**
	 * Canvas states returned by Graphics.save, saved in step with the other stacks.
	 */
	private Stack<GraphicsState> stateStack;

	private Stack<String[]> dashArrayStack;

	private Stack<Boolean> knockoutStack;

	private boolean inTextObject;

	private Matrix transformMatrix;

	private boolean overprint;

	private float wordSpacing;

	/**
	 * The last text run; its advance moves currentPoint when the next run begins.
	 */
	private TextRunState textState;

	private boolean ignoreClipping;

	private boolean contentVisible;

	private Stack<Float> scaleStack;

	public PdfDictionary annotDictionary;

	private boolean annotationFlag;

	/**
	 * The text leading, set through setScale and passed to each text run as its leading.
	 */
	private float horizontalScale;

	private boolean hasFillAlpha;

	private boolean clipEnabled;

	private Stack<Float> angleStack;

	public String currentFontName;

	/**
	 * Searched before resources when extractImages looks up an XObject name.
	 */
	private PdfResources xObjectResources;

	/**
	 * Starts at 100 and is passed to each text run as its width.
	 */
	private float horizontalScaling;

	private ContentElements contentElements;

	private Stack<StrokeShape> patternStack;

	private boolean inText;

	private int colorIndex;

	private Stack<Integer> lineCapStack;

	private Stack<Boolean> flagStack;

	private Stack<ColorState> graphicsStateStack;

	private char[] charBuffer;

	private RasterImage currentClipPath2;

	/**
	 * Captured once from the canvas when a canvas is given.
	 */
	private Matrix canvasTransform;

	private boolean processed;

	private Stack<String> groupNameStack = new Stack<>();

	/**
	 * Creates a new content renderer for a specific collection of contentElements.
	 *
	 * @param contentElements The contentElements to parse (the contents of a page, form xobject,
	 *   etc.)
	 * @param resources The resources associated with this set of contentElements
	 * @param canvas The media the contentElements will be drawn on
	 * @param page The page being rendered
	 * @param newPage Whether the page rotation has to be applied
	 * @param xObjectsResources Resources searched first when an XObject is looked up
	 */
	public ContentStreamRenderer(ContentElements contentElements,
			PdfResources resources, Graphics canvas, PdfPage page,
			boolean newPage, PdfResources xObjectsResources) {
		// The superclass always receives false for newPage; page rotation is applied here only
		// when newPage is true. A null canvas is allowed, and the canvas setup steps are then
		// skipped.
		super(contentElements, resources, canvas, page, false, xObjectsResources);

		this.widthStack = new Stack<Float>();
		this.ctmStack = new Stack<Float[]>();
		this.heightStack = new Stack<Float>();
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
		this.miterLimit = 10;
		this.charSpacingStack = new Stack<Float>();
		this.colorIndexStack = new Stack<Integer>();
		this.colorIndex = 0;
		this.lineCapStack = new Stack<Integer>();
		this.lineCap = 0;
		this.dashArray2 = new Float[0];
		this.lineWidth = 1;
		this.transformMatrix = new Matrix();
		this.ignoreClipping = false;
		this.extracted = false;
		this.annotDictionary = null;
		this.currentFontName = "";
		this.blendMode = null;
		this.renderMode = 255;
		this.fillAlpha = 255;
		this.hasFillAlpha = false;
		this.inTextObject = false;
		this.fontCache = new Hashtable<String, StrokeShape>();
		this.strokeShape = StrokeShape.DEFAULT;
		this.dashArray = null;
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
		this.clipEnabled = false;
		this.drawingEnabled = true;
		this.contentVisible = true;
		if (canvas != null) {
			canvas.setTextRenderingHint(4);
		}

		// Characters stripped from operator names in extractImages before lookup.
		this.delimiters = new String[] { "(", ")", "[", "]", "<", ">" };
		this.charBuffer = new char[] {};
		this.charSpacing = 0;
		this.matrixStack = new Stack<Matrix>();
		this.graphicsStateStack = new Stack<ColorState>();
		this.horizontalScaling = 100;
		this.graphicsState2 = new ColorState();
		this.contentElements = contentElements;
		this.resources = resources;
		this.xObjectResources = xObjectsResources;
		this.canvas = canvas;

		if (canvas != null && canvasTransform == null) {
			canvasTransform = canvas.getMatrix();
		}

		this.stateStack = new Stack<GraphicsState>();
		this.currentPoint = PointF.zero();

		if (canvas != null) {
			canvas.setCompositeMode(3);
		}

		this.page = page;

		if (newPage) {
			this.applyPageRotation(page);
		}

	}

	/**
	 * Walks the content elements and collects image information without drawing. Save, restore,
	 * transform and colour operators are tracked so that computeBounds sees the state in force at
	 * each image; XObject images and inline images are collected. A null element list gives an
	 * empty list.
	 */
	public List<PdfImageInfo> extractImages(boolean processImage) {
		List<PdfImageInfo> images = new List<PdfImageInfo>();
		if (contentElements != null) {
			Iterator iterator = contentElements.iterator();
			while (iterator.hasNext()) {
				ContentElement element = (ContentElement) iterator.next();
				String opcode = element.getName();
				String[] operands = element.getArgs();
				PdfStream contentStream = element.getStream();
				String[] arrayOfString = this.delimiters;
				int j = arrayOfString.length;
				for (int i = 0; i < j; i++) {
					String keyword = arrayOfString[i];
					if (opcode.contains(keyword))
						opcode = opcode.replace(keyword, "");
				}
				// Operator names with delimiters removed are mapped to case numbers by
				// operatorTable; unknown operators fall to default and are ignored.
				switch (operatorTable.lookup(StringUtil.trim(opcode))) {
				case 0: {
					// XObject: look it up in the XObject resources first, then in the resources
					String nameWithoutParams = operands[0].replace("/", "");
					Object xObject = null;
					// xObjectResources is checked first, then resources; a name found in neither
					// is skipped.
					if (xObjectResources != null && xObjectResources.containsKey(nameWithoutParams)) {
						xObject = xObjectResources.get(nameWithoutParams);
					} else {
						if (resources.containsKey(nameWithoutParams))
							xObject = resources.get(nameWithoutParams);
					}
					PdfXObjectRenderer fX = xObject instanceof PdfXObjectRenderer
							? (PdfXObjectRenderer) xObject
							: null;
					if (fX == null && xObject != null) {
						fX = new PdfXObjectRenderer((PdfDictionary) xObject, nameWithoutParams);
					}
					if (fX == null) {
						break;
					}
					PdfImageInfo[] infoArray = fX.getImageInfos(this.getCanvas(), this.resources,
							this, processImage);

					if (infoArray != null && infoArray.length > 0 && infoArray[0].getPageInfo().getName() == null) {
						// Use the key from the xobject dictionary as instance name so
						// that the image can be identified within the resources dictionary
						// without parsing each form object later
						infoArray[0].getPageInfo().setName(nameWithoutParams);
					}

					if (infoArray != null) {
						if (infoArray.length > 0) {
							images.addRange(infoArray);
							// Images from a form XObject are added without bounds being set here.
							if (fX.getSubtype().equals("Form")) {
								continue;
							}
							// Sets bounds on the last infoArray.length entries, exactly those just
							// added: for three infos i runs 3, 2, 1, covering indices size-3 to
							// size-1.
							for (int i = infoArray.length; i > 0; --i) {

								images.get(images.size() - i)
										.setBounds(computeBounds());
							}
						}
					}
					break;
				}
				case 1: {
					this.saveGraphicsState();
					break;
				}
				case 2: {
					this.restoreGraphicsState();
					break;
				}
				case 4: {
					if (!this.isInTextObject()) {
						this.setTransformMatrix(operands);
					}
					break;
				}
				case 20: {
					this.getGraphicsState().setFill(resolveColorSpace(operands));
					break;
				}
				case 21: {
					this.getGraphicsState().setStroke(resolveColorSpace(operands));
					break;
				}
				// The colour space is reset to DeviceRGB before the operands are applied; cases 24
				// to 27 apply operands without changing the colour space.
				case 22: {
					getGraphicsState().setFill(new ColorValue(ColorSpaceType.DEVICE_RGB));
					applyColor(operands, StringDecoder.decode(""),
							getGraphicsState().getFillColor());
				}
					break;
				case 23: {
					getGraphicsState().setStroke(new ColorValue(ColorSpaceType.DEVICE_RGB));
					applyColor(operands, TextDecoder.decode(""),
							getGraphicsState().getStrokeColor());
				}
					break;
				case 24:
				case 25: {
					applyColor(operands, StringDecoder.decode(""),
							this.getGraphicsState().getFillColor());
					break;
				}
				case 26:
				case 27: {
					applyColor(operands, TextDecoder.decode(""),
							this.getGraphicsState().getStrokeColor());
					break;
				}
				case 28: {
					getGraphicsState().setFill(new ColorValue(ColorSpaceType.DEVICE_CMYK));
					applyColor(operands, StringDecoder.decode(""),
							getGraphicsState().getFillColor());
				}
					break;
				case 29: {
					getGraphicsState().setStroke(new ColorValue(ColorSpaceType.DEVICE_CMYK));
					applyColor(operands, TextDecoder.decode(""),
							getGraphicsState().getStrokeColor());
				}
					break;
				case 30: {
					getGraphicsState().setFill(ColorValue.ofName("DeviceCMYK"));
					applyColor(operands, StringDecoder.decode(""),
							getGraphicsState().getFillColor());
				}
					break;
				case 31: {
					getGraphicsState().setStroke(ColorValue.ofName("DeviceCMYK"));
					applyColor(operands, TextDecoder.decode(""),
							getGraphicsState().getStrokeColor());
				}
					break;
				// Inline image information is built from the element's stream, and a null result
				// is skipped.
				case 32: {
					PdfImageInfo inlineImage;
					if ((inlineImage = PdfXObjectRenderer.getInlineImageInfo(contentStream, this,
							processImage)) != null) {
						inlineImage.setBounds(computeBounds());
						images.add(inlineImage);
					}
					break;
				}
				default:
					break;
				}
			}
		}
		return images;
	}

	/**
	 * Set at the end of drawAnnotation from the form XObject's rendered flag.
	 */
	public boolean getAnnotationFlag() {
		return this.annotationFlag;
	}

	protected void addCoordinate(String[] line) {
		// Odd operand counts, including 1, are ignored. Four operands move to the first pair and
		// draw a line to the second; any other even count draws a line from the anchor to the
		// first pair, so "10 20" ends at (10, -20).
		if (line.length == 1 || line.length % 2 == 1) {
			return;
		}
		if (line.length == 4) {
			String[] line2 = new String[2];
			line2[0] = line[0];
			line2[1] = line[1];
			// set to next coordinate
			applyPathCommand(line2);
			try {
				// draw coordinate
				getCurrentFont().addLine(new PointF(getAnchor().getX(), getAnchor().getY()),
						new PointF(Float.parseFloat(line[2]), -Float.parseFloat(line[3])));
			} catch (SchemaException ex) {
			}

			// The anchor moves even when adding the line threw SchemaException.
			setAnchor(new PointF(Float.parseFloat(line[2]), -Float.parseFloat(line[3])));
		} else {
			try {
				getCurrentFont().addLine(new PointF(getAnchor().getX(), getAnchor().getY()),
						new PointF(Float.parseFloat(line[0]), -Float.parseFloat(line[1])));
			} catch (SchemaException ex) {
			}

			setAnchor(new PointF(Float.parseFloat(line[0]), -Float.parseFloat(line[1])));
		}
	}

	public void setOverprint(boolean value) {
		overprint = value;
	}

	/**
	 * The value is passed to each text run as its miter limit in showText.
	 */
	private float getWordSpacing() {
		return wordSpacing;
	}

	/**
	 * Like getResourceEntries but for the whole dictionary; null gives an empty table.
	 */
	private Hashtable<String, Object> toHashtable(PdfDictionary pdfDictionary) {
		Hashtable<String, Object> hashtable = new Hashtable<String, Object>();
		if (pdfDictionary != null) {
			for (Iterator localIterator = ((Iterable) pdfDictionary.getItems())
					.iterator(); localIterator.hasNext();) {
				KeyValuePair pdfObject = (KeyValuePair) localIterator.next();
				hashtable.put(((PdfName) pdfObject.getKey()).getValue(),
						ObjectResolver.resolve((PdfObject) pdfObject.getValue()));
			}
		}

		return hashtable;
	}

	/**
	 * Wraps each dictionary-valued entry of one sub-dictionary in an XObject renderer keyed by its
	 * name; other entries are skipped, and a missing or non-dictionary sub-dictionary gives an
	 * empty result.
	 */
	public Dictionary<String, Object> getFormXObjects(PdfDictionary pdfDictionary) {
		Dictionary<String, Object> formXObjects = new Dictionary<String, Object>();

		PdfObject localObject1;
		if ((pdfDictionary != null)
				&& (pdfDictionary.containsKey(""))
				&& ((localObject1 = ObjectResolver.resolve(pdfDictionary.get(""))) instanceof PdfDictionary)) {
			Iterator localIterator = ((Iterable) ((PdfDictionary) localObject1).getItems()).iterator();
			while (localIterator.hasNext()) {
				KeyValuePair pdfObject = (KeyValuePair) localIterator.next();
				PdfDictionary dictionary;
				if ((dictionary = Casts.cast(
						ObjectResolver.resolve((PdfObject) pdfObject.getValue()), PdfDictionary.class)) != null) {
					formXObjects.addItem(((PdfName) pdfObject.getKey()).getValue(),
							new PdfXObjectRenderer(dictionary, ((PdfName) pdfObject.getKey())
									.getValue()));
				}
			}
		}

		return formXObjects;
	}

	private void drawAnnotation(PdfDictionary pdfDictionary, PdfDictionary pdfDictionary2,
			Rectangle3 box, int rotationValue, String subtype, boolean isFreeTextTypeWriter) {
		// Unless the annotation is a free-text typewriter, the origin moves to the box corner at
		// (x, -y) and is scaled by the box over the second dictionary's BBox. The appearance is
		// then offset and scaled by its own BBox and drawn, or its images are collected. The
		// canvas state saved here is restored at the end.
		saveGraphicsState();
		GraphicsState graphicsState = getCanvas().save();
		if (!isFreeTextTypeWriter) {
			if (("Circle".equals(subtype)) || ("Polygon".equals(subtype))) {
				float float1 = getCanvas().getMatrix().getElements()[3];
				//Coordinates are flipped for Circle & Polygon annotations 
				if (float1 < 0) {
					// Flips y and shifts by the page height, applied only when the canvas d entry
					// is negative.
					Matrix matrix = new Matrix(1, 0, 0, -1, 0, -page.getPageHeight());
					getCanvas().setTransform(MatrixUtils.multiply(matrix, getCanvas().getMatrix()));
				}
			}
			Matrix matrix = new Matrix(1, 0, 0, 1, box.getX(), -box.getY());
			getCanvas().setTransform(MatrixUtils.multiply(matrix, getCanvas().getMatrix()));
			if ((pdfDictionary2 != null) && (pdfDictionary2.containsKey("BBox"))) {
				PdfArray pdfArray = (PdfArray) Casts.cast(pdfDictionary2.get("BBox"),
						PdfArray.class);
				Rectangle3 box3 = pdfArray.toRectangle();
				getCanvas().scale(box.getWidth() / box3.getWidth(),
						box.getHeight() / box3.getHeight());
			}
		}
		if (pdfDictionary != null) {
			if ((!isFreeTextTypeWriter) && (pdfDictionary.containsKey("BBox"))) {
				PdfObject localObject1 = pdfDictionary.get("BBox");
				if (localObject1 != null) {
					localObject1 = ObjectResolver.resolve(localObject1);
					if ((localObject1 instanceof PdfArray)) {
						PdfArray pdfArray = (PdfArray) Casts.cast(localObject1, PdfArray.class);
						Rectangle3 box2 = pdfArray.toRectangle();
						// A BBox with a negative y shifts the canvas by that y.
						if (box2.getY() < 0) {
							getCanvas().translate(0, box2.getY());
						}
						// A rotated stamp swaps the BBox sides: a 100 by 50 box with a 50 by 100
						// BBox scales by 100/100 and 50/50, so 1 and 1.
						if (("Stamp".equals(subtype)) && (rotationValue > 0)) {
							if ((box2.getHeight() != 0.0F) && (box2.getWidth() != 0.0F)) {
								getCanvas().scale(box.getWidth() / box2.getHeight(),
										box.getHeight() / box2.getWidth());
							}
						} else if (box.getWidth() > 20 && box2.getHeight() != 0.0F
								&& box2.getWidth() != 0.0F) {
							PdfArray pdfArray2 = null;
							if ((pdfDictionary.get("Matrix") instanceof PdfArray)) {
								pdfArray2 = (PdfArray) Casts
										.cast(pdfDictionary.get("Matrix"), PdfArray.class);
							}
							// A Matrix whose third entry is -1 together with a rotation of 90 also
							// swaps the sides.
							if ((pdfArray2 != null)
									&& (((PdfNumber) Casts.cast(pdfArray2.get(2),
											PdfNumber.class)).floatValue() == -1)
									&& (rotationValue == 90)) {
								getCanvas().scale(box.getHeight() / box2.getWidth(),
										box.getWidth() / box2.getHeight());
							} else {
								getCanvas().scale(box.getWidth() / box2.getWidth(),
										box.getHeight() / box2.getHeight());
							}
						}
					}
				}
			}
			PdfXObjectRenderer pdfFormXObject = new PdfXObjectRenderer(pdfDictionary, IdGenerator
					.newId().toString());

			pdfFormXObject.setHighLight(subtype.equalsIgnoreCase(StringDecoder.decode("")));
			PdfResources pdfResources = null;
			try {
				// A failure is printed and pdfResources stays null, which is still passed on.
				pdfResources = PdfXObjectRenderer.createResources(pdfFormXObject.getPage(),
						pdfDictionary);
			} catch (Exception localException1) {
				localException1.printStackTrace();
			}
			if (getPage() != null) {
				pdfFormXObject.setPage(getPage().getPage());
			}
			pdfFormXObject.setRotation(rotationValue);
			if (extractImages) {
				RasterImage[] arrayOfImage = new RasterImage[0];
				try {
					arrayOfImage = pdfFormXObject.getImages(getCanvas(), pdfResources, this);
				} catch (Exception localException2) {
					localException2.printStackTrace();
				}
				// Each image is appended to annotationPoints in array order.
				if ((arrayOfImage != null) && (arrayOfImage.length > 0)) {
					int i = 0;
					for (int j = i; j < arrayOfImage.length; j++) {
						annotationPoints.add(arrayOfImage[(i++)]);
					}
				}

			} else {
				// Draw the form XObject directly onto the canvas.
				try {
					pdfFormXObject.renderImage(getCanvas(), pdfResources, this);
				} catch (Exception localException3) {
					localException3.printStackTrace();
				}
			}
			// Keep the rendered flag of the form XObject.
			annotationFlag = pdfFormXObject.getRendered();
		} else {
			// Without an appearance dictionary a line of the box width is drawn along y = 0 with
			// an empty colour; SchemaException is ignored.
			LineStroke path = new LineStroke(Color.EMPTY);
			try {
				getCanvas().drawLine(path, 0, 0, box.getWidth(), 0);
			} catch (SchemaException localException5) {
			}
			path.dispose();
		}
		getCanvas().restore(graphicsState);

	}

	protected void showText(String tokenType, FontInfo fontInfo, String decodedText,
			boolean increaseWidth) {
		// The previous run's advance moves currentPoint along x, or along y in vertical writing
		// mode, before the new run replaces it. The new run takes the current text parameters and
		// is rendered; a failure is printed and not rethrown, and textPending is cleared
		// afterwards.
		if (this.textState != null) {
			try {
				if (!fontInfo.writingMode.isVertical()) {
					currentPoint.setX(currentPoint.getX() + textState.getAdvance());
				} else {
					currentPoint.setY(currentPoint.getY() + textState.getAdvance());
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}

			textState = null;
		}
		textState = new TextRunState(decodedText);
		textState.setFontInfo(fontInfo);
		textState.setHeight(getWidth());
		textState.setWidth(horizontalScaling);
		textState.setLeading(horizontalScale);
		textState.setLineWidth(lineWidth);
		{
			textState.isDirectGraphicsPathEnd(closed);
		}
		{
			textState.setKnockout(fillWithStroke);
		}
		{
			textState.setInText(inText);
		}
		{
			textState.setClip(hasClip);
		}
		{
			textState.setEnd(getStart());
		}
		// Color.NONE as the end colour is replaced with the default colour.
		if (getEnd() != Color.NONE) {
			textState.setEndStyle(getEnd());
		} else {
			textState.setEndStyle(Color.defaultColor());
		}

		textState.setMiterLimit(getWordSpacing());
		try {
			textState.render(getCanvas(), this, increaseWidth, isTextRenderingEnabled());
		} catch (Exception localException) {
			new RuntimeException(localException);
			localException.printStackTrace();
		}
		if (textPending) {
			textPending = false;
		}
	}

	protected void appendCurve(String[] co) {
		// Needs at least six numeric operands, or nothing happens. A cubic Bézier runs from the
		// anchor through two control points to the end point, each with y negated; operands "1 2 3
		// 4 5 6" end at (5, -6), and the anchor moves there.
		if (!parseCurve(co)) {
			return;
		}

		PointF newPoint0 = new PointF(getAnchor().getX(), getAnchor().getY());
		PointF newPoint1 = new PointF(Float.parseFloat(co[0]), -Float.parseFloat(co[1]));
		PointF newPoint2 = new PointF(Float.parseFloat(co[2]), -Float.parseFloat(co[3]));
		PointF newPoint3 = new PointF(Float.parseFloat(co[4]), -Float.parseFloat(co[5]));
		getCurrentFont().appendBezier(newPoint0, newPoint1, newPoint2, newPoint3);

		setAnchor(new PointF(Float.parseFloat(co[4]), -Float.parseFloat(co[5])));
	}

	/**
	 * Returns annotationsLoaded, the value setCacheable writes.
	 */
	public boolean getClipPending() {
		return annotationsLoaded;
	}

	protected void saveGraphicsState() {
		// Pushes the canvas state and one value onto each stack per call, so all stacks keep the
		// same depth. Stack names do not match the fields they hold (angleStack holds
		// horizontalScale, alphaStack holds lineWidth, charSpacingStack holds miterLimit), so any
		// code popping them must use the same pairing.
		GraphicsState graphicsState = getCanvas().save();
		// The colour state is copied, so later colour changes do not alter the saved one.
		graphicsStateStack.push(graphicsState2.copy());
		stateStack.push(graphicsState);
		matrixStack.push(baseMatrix);
		groupNameStack.push(colorSpaceName);
		widthStack.push(getWidth());
		heightStack.push(getHeight());
		dashArrayStack.push(dashArray);
		angleStack.push(horizontalScale);
		scaleStack.push(wordSpacing);
		alphaStack.push(lineWidth);
		flagStack.push(hasClip);
		knockoutStack.push(inText);
		visibilityStack.push(fillWithStroke);
		colorIndexStack.push(colorIndex);
		lineCapStack.push(lineCap);
		charSpacingStack.push(miterLimit);
		fontNameStack.push(currentFontName);
		clipPathStack.push(currentClipPath2);
		// A null is pushed when there is no path object, keeping patternStack as deep as the
		// others.
		if (currentFontObject == null) {
			patternStack.push(null);
		} else {
			patternStack.push(Casts.cast(currentFontObject.deepClone(), StrokeShape.class));
		}
	}

	/**
	 * Returns the dirty flag.
	 */
	public boolean getTextClipPending() {
		return dirty;
	}

	protected void moveTextLine(String[] args, boolean updateLeading) {
		// read the text matrix offset
		float x = Float.parseFloat(args[0]);
		float y = Float.parseFloat(args[1]);
		// sets leading text size
		if (updateLeading) {
			// For operands "0 -14" the leading becomes 14.
			setScale(-y);
		}
		// now add the text offset to the text matrix
		if (currentTransform != null) {
			// The translation changes currentTransform in place; setBaseMatrix then stores that
			// same object in both fields. With no current transform only the leading may change.
			baseMatrix = currentTransform;
			baseMatrix.translate(x, y);
			setBaseMatrix(baseMatrix);
		}
	}

	/**
	 * Shared with PageContentRenderer; the case numbers in extractImages are its lookup results.
	 */
	private static final KeywordTable operatorTable = PageContentRenderer.STANDARD_OPERATORS;

	private RenderMode textRenderMode = RenderMode.NORMAL;

	/**
	 * Starts as a copy of EMPTY, so assigning to it never touches the shared constant.
	 */
	private Rectangle3 currentBounds = Rectangle3.EMPTY.Clone();

	/** The path a glyph procedure built, once the content has been processed. */
	public CachedType3Glyph getGraphicsState2() {
		return getCachedGlyph();
	}

	/** How the text of a field is drawn. */
	public void setRenderMode(RenderMode mode) {
		this.textRenderMode = mode;
	}

	/** The rectangle the content was last drawn into. */
	public void setCurrentTransform(Rectangle3 value) {
		this.currentBounds = value;
	}

	// The leading of the text.
	private void setScale(float value) {
		this.horizontalScale = value;
	}

	/** The text line matrix. */
	public void setBaseMatrix(Matrix value) {
		this.baseMatrix = value;
		this.currentTransform = value;
	}

	// The m operator: the current point moves to the coordinate and a new figure starts there.
	private void applyPathCommand(String[] point) {
		// Operands "10 20" give the point (10, -20).
		PointF target = new PointF(Float.parseFloat(point[0]), -Float.parseFloat(point[1]));
		getCurrentFont().moveTo(target);
		setAnchor(target);
	}

	// Whether the operands of a curve are six numbers.
	private boolean parseCurve(String[] operands) {
		// Null or fewer than six operands give false; operands past the sixth are not checked.
		if (operands == null || operands.length < 6) {
			return false;
		}
		for (int i = 0; i < 6; i++) {
			try {
				Float.parseFloat(operands[i]);
			} catch (NumberFormatException ex) {
				return false;
			}
		}
		return true;
	}

	// The colour space a CS or cs operand names: a device colour space, or the family of a named one.
	private ColorValue resolveColorSpace(String[] operands) {
		// Uses this renderer's resources, not xObjectResources.
		return colorSpaceValue(this.resources, operands);
	}

}
