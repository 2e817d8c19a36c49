package com.zennonex.com.spire.doc.packages;
import com.zennonex.com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.zennonex.com.spire.ms.System.Collections.Generic.List;
import com.zennonex.com.spire.pdf.graphics.layer.PdfLayer;
import com.zennonex.com.spire.pdf.graphics.layer.PdfVisibility;
import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;
import java.util.Hashtable;
import java.util.Iterator;

public class ContentStreamRenderer implements Disposable, Shape2 {
	private TransformMatrix graphicsState3;
	private boolean extracted = false;
	private PdfResources resources;
	private GraphicsCanvas canvas;
	private GraphicsState graphicsState2;
	private int renderMode;
	private boolean annotationsLoaded;
	public RenderPage page;
	private float lineWidth2;
	private boolean pending;
	private TransformMatrix annotationMatrix;
	private TransformMatrix baseMatrix;
	private boolean active;

	/**
	 * @param annotElements
	 * @param rect
	 * @param annotType
	 */
	private void drawAnnotationAppearance(PdfDictionary annotElements, Rectangle3 rect, String annotType) {
		PdfDictionary appearance;
		if ((appearance = Casts.cast(ObjectResolver.resolve(annotElements.get("")), PdfDictionary.class)) != null) {
			if (appearance.containsKey("")) {
				PdfDictionary normalDict = Casts.cast(ObjectResolver.resolve(appearance.get("")), PdfDictionary.class);
				PdfName valueName = Casts.cast(annotElements.get(""), PdfName.class);
				PdfName fieldType;
				if ((fieldType = Casts.cast(annotElements.get(""), PdfName.class)) != null && "Btn".equals(fieldType.getValue())) {
					if (annotElements.containsKey("")) {
						String stateName = null;
						String state;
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

				if (dictionary instanceof PdfStream && !normalDict.containsKey("Subtype")) {
					normalDict.setProperty("Subtype", new PdfName(annotType));
				}

				ContentStreamRenderer target;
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

				target.saveGraphicsState();
				if ("Widget".equals(annotType) && annotElements.containsKey("")) {
					PdfDictionary fieldDict = Casts.cast(ObjectResolver.resolve(annotElements.get("")), PdfDictionary.class);
					if (null != fieldType && ("".equals(fieldType.getValue()) || "".equals(fieldType.getValue()))) {
						float[] borderColor = null;
						float[] backgroundColor = null;
						if (fieldDict.containsKey("")) {
							borderColor = MatrixUtils.toFloatArray(Casts.cast(fieldDict.get(""), PdfArray.class));
						}

						if (fieldDict.containsKey("")) {
							backgroundColor = MatrixUtils.toFloatArray(Casts.cast(fieldDict.get(""), PdfArray.class));
						}

						// Paint the field's background and border before its appearance stream
						if (borderColor != null || backgroundColor != null) {
							this.saveGraphicsState();
							String[] rectStrings = {rect.getX() + "", rect.getY() + "", rect.getWidth() + "", rect.getHeight() + ""};
							this.addRectangle(rectStrings);

							float[] fillColor;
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
							if (this.getCurrentFont() != null) {
								this.getCurrentFont().reset();
							}

							this.restoreGraphicsState();
						}
					}
				}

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
	private void drawXObject(String[] xobjectElement) {
		if (xobjectElement.length > 0) {
			PathElement state = this.getCanvas().save();
			String name = xobjectElement[0].replace("/", "");
			if (this.resources.hasResource(name)) {
				PdfFormXObject xObject;
				if ((xObject = Casts.cast(this.resources.getResource(name), PdfFormXObject.class)) == null) {
					xObject = new PdfFormXObject(Casts.cast(this.resources.getResource(name), PdfDictionary.class), name);
				}

				if (!this.getHasSoftMask()) {
					xObject.setTransparencyGroup(this.getTransparencyGroup());
				}

				xObject.setPage(this.getPage().getPage());
				xObject.setPrimitive(this.getPrimitive());
				xObject.setHighLight(this.fontMode);
				PdfDictionary xObjectDict;
				if ((xObjectDict = xObject.getDictionary()) != null && xObjectDict.containsKey("") && this.getPage().getPage().getDocument().getLayers().getCount() != 0) {
					PdfDictionary subDict = Casts.cast(ObjectResolver.resolve(xObjectDict.get("")), PdfDictionary.class);
					String subtype = "";
					if (subDict.get("Type") instanceof PdfName) {
						subtype = Casts.cast(subDict.get("Type"), PdfName.class).getValue();
					} else if (subDict.get("Type") instanceof IndirectReference) {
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
	public CachedType3Glyph renderType3Glyph(PdfPrimitive pdfObject, PdfDictionary fontObject, TransformMatrix matrix, CachedType3Glyph cacheType3FontGraphics, float[] fontSize) {
		ContentStreamRenderer parseFontProgram = null;
		CachedType3Glyph result = null;
		PathElement savedState = this.getCanvas().save();
		fontSize[0] = this.getWidth();
		int boldFlag = 0;
		if (matrix != null && fontObject.get("FontBBox") instanceof PdfArray) {
			float[] matrixValues = matrix.getElements();
			float scaledA = matrixValues[0] * this.getWidth();
			float scaleE = matrixValues[3] * this.getWidth();
			float matrixE = matrixValues[4] * this.getWidth();
			this.getCanvas().setTransform(MatrixUtils.multiply(new TransformMatrix(scaledA, matrixValues[1], matrixValues[2], scaleE, matrixE, 0.0F), this.getCanvas().getTransform()));
			if (fontObject.get("Name") instanceof PdfName) {
				String[] nameParts = StringUtils.splitOnChar(Casts.cast(fontObject.get("Name"), PdfName.class).getValue(), '-');
				if ("Bold".equals(nameParts[nameParts.length - 1])) {
					boldFlag = 1;
				}
			}
		}

		PdfResources resourcesOverride = new PdfResources();
		if (this.getLineFormat() != null && this.getLineFormat().getEntries().size() > 0) {
			resourcesOverride = this.getLineFormat();
		}

		ContentStreamRenderer target;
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
			PdfStream stream = Casts.cast(pdfObject, PdfStream.class);
			ContentReader reader = new ContentReader(stream.getData());
			target = new ContentStreamRenderer(reader.readElements(), resourcesOverride, this.getCanvas(), this.getPage(), false, resourcesOverride);
			parseFontProgram = target;
		}

		target.setParent(this);
		this.setIgnoreRendering(true);
		parseFontProgram.setCacheable(true);
		parseFontProgram.setClipping(true);
		parseFontProgram.getGraphicsState().setStart(this.getGraphicsState().getEnd());
		parseFontProgram.getGraphicsState().setEnd(this.getGraphicsState().getStart());
		int savedMode = this.getCanvas().getRenderingMode();
		this.getCanvas().setRenderingMode(7);
		parseFontProgram.finishAnnotations();
		this.getCanvas().setRenderingMode(savedMode);
		GlyphPath pathFromGlyph;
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
		this.annotationsLoaded = value;
	}

	/**
	 * @param value
	 */
	@Override
	public void setEnd(ArgbColor value) {
		this.graphicsState2.setEnd(value);

	}

	/**
	 * @param annotElements
	 * @param rect
	 */
	private void drawAnnotationBorder(PdfDictionary annotElements, Rectangle3 rect) {
		if (this.page != null && this.page.getPage().getDocument().getCatalog().containsKey("AcroForm")) {
			PdfResources resources = this.loadAcroFormResources();
			String text = "";
			PdfString stringValue1;
			if ((stringValue1 = Casts.cast(ObjectResolver.resolve(annotElements.get("")), PdfString.class)) != null) {
				text = stringValue1.getValue();
			}

			PdfString stringValue2;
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
			if (!annotElements.containsKey("MaxLen") && !annotElements.containsKey("")) {
				target = this;
			} else {
				int maxLen = annotElements.get("MaxLen") instanceof PdfNumber ? Casts.cast(annotElements.get("MaxLen"), PdfNumber.class).intValue() : 0;
				int alignment = annotElements.get("") instanceof PdfNumber ? Casts.cast(annotElements.get(""), PdfNumber.class).intValue() : 0;
				SizeF textSize = new SizeF(0.0F, 0.0F);
				if (!StringUtils.isEmpty(trimmedText) && heightValue > 0.0F) {
					FontStyle fontSpec = new FontStyle(trimmedText, (int) (heightValue + 0.5));
					textSize = this.getCanvas().measureString(text, fontSpec, TextFormat.getDefault(), new MeasureOptions(MeasureOptions.defaultFlags()));
					new MeasureOptions().setFlags(2048);
				}

				// 1 centres the text, 2 aligns it to the right edge
				if (alignment == 1) {
					x += (rect.getWidth() - textSize.getWidth()) / 2.0F;
					target = this;
				} else {
					if (alignment == 2) {
						x += rect.getWidth() - textSize.getWidth();
					}

					target = this;
				}
			}

			PathElement savedState = target.getCanvas().save();
			ContentStreamRenderer target2;
			if (!this.dirty) {
				this.getCanvas().translate(0.0F, -1.0F);
				target2 = this;
			} else {
				this.getCanvas().translate(-1.0F, 0.0F);
				target2 = this;
			}

			if (target2.getCanvas().getTransform().getElements()[3] < 0.0F) {
				this.getCanvas().setTransform(MatrixUtils.multiply(new TransformMatrix(1.0F, 0.0F, 0.0F, 1.0F, x, Math.abs(rect.getY())), this.getCanvas().getTransform()));
			} else {
				this.getCanvas().setTransform(MatrixUtils.multiply(new TransformMatrix(1.0F, 0.0F, 0.0F, 1.0F, x, -rect.getY()), this.getCanvas().getTransform()));
			}

			ContentReader contentReader = new ContentReader(AsciiDecoder.getInstance().getBytes(stringFragment));
			ContentStreamRenderer borderTarget = new ContentStreamRenderer(contentReader.readElements(), resources, this.canvas, this.page, false, resources);
			borderTarget.setRenderMode(mode);
			borderTarget.renderWithoutEmbed();
			borderTarget.setCurrentTransform(Rectangle3.EMPTY.Clone());
			this.getCanvas().restore(savedState);
			borderTarget.dispose();
		}
	}

	/**
	 * @param dashPattern
	 * @param dashOffSet
	 */
	private void parseDashPattern(float[][] dashPattern, float[] dashOffSet) {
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
			list.add(list.get(list.size() - 1));
		}

		Object[] values = list.toArray();
		dashPattern[0] = new float[values.length];
		float[] floats = new float[values.length];
		int index2;
		int i1 = index2 = 0;

		while (i1 < values.length) {
			int i2 = index2;
			floats[i2] = Float.parseFloat((new StringBuilder()).insert(0, values[i2]).append("").toString());
			i1 = ++index2;
		}

		if (values.length > 0) {
			dashPattern[0] = floats;
		}

		dashOffSet[0] = this.dashArray.length == 2 ? Float.parseFloat(this.dashArray[1]) : 0.0F;
	}

	/**
	 * @param resourceDictionary
	 * @param key
	 * @return
	 */
	private Hashtable<String, Object> getResourceEntries(PdfDictionary resourceDictionary, String key) {
		Hashtable result = new Hashtable();
		PdfPrimitive entry;
		PdfDictionary dict;
		if (resourceDictionary != null && (entry = resourceDictionary.get(key)) != null && (dict = Casts.cast(ObjectResolver.resolve(entry), PdfDictionary.class)) != null) {
			Iterator iter;
			KeyValuePair pair;
			for (Iterator iterator = iter = ((Iterable) dict.getItems()).iterator(); iterator.hasNext(); iterator = iter) {
				pair = (KeyValuePair) iter.next();
				result.put(((PdfName) pair.getKey()).getValue(), ObjectResolver.resolve((PdfPrimitive) pair.getValue()));
			}
		}

		return result;
	}

	private boolean dirty;
	private boolean closed;
	private boolean fontMode;
	private String[] dashArray;
	private boolean clipPending;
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
	private String getFontName() {
		return this.colorSpaceName;
	}

	/**
	 * @param value
	 */
	@Override
	public void setHeight(float value) {
		this.lineWidth2 = value;

	}

}
