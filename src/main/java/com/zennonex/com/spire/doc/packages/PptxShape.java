/*
 * Models a presentation shape. It loads its transform, geometry, fill, style and text body from a
 * shape XML element, keeps layout state, and writes everything back in a fixed order. Text
 * measuring goes through measureTextRect, which takes insets and geometry from this shape and
 * falls back to the prototype shapes passed in as a hierarchy. computeFitSize, resizeToFit and
 * updateTextLayout all build on it. updateTextLayout uses the updating flag and layoutVersion to
 * skip repeated or nested runs.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;

public class PptxShape extends ShapeBase implements IShape {
	public TextBody2 textBody;
	private String altText;
	public boolean locked;
	/**
	 * Set while updateTextLayout runs, so a nested call returns at once instead of laying out
	 * again.
	 */
	private boolean updating;
	public boolean selected;
	/**
	 * Read from the style's sub element in the constructor and written into the non-visual
	 * properties sub element by writeTo.
	 */
	private PreservedElements styleAttributes = new PreservedElements();
	/**
	 * Holds the DrawingML children of the shape properties element read in the constructor;
	 * writeTo puts them back after the fill.
	 */
	private PreservedElements layerState = new PreservedElements();
	/**
	 * Copy of the whole shape element taken at the end of the constructor and written back last,
	 * just before the visibility flag.
	 */
	private PreservedElements cacheElement = new PreservedElements();

	/**
	 * Read from the XML element in the constructor and written back to it at the end of writeTo.
	 */
	private boolean visible = false;
	private boolean textWrapped = false;
	public String name;

	@Override
	public void setText(String text) {
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public TextFrame getTextHolder() {
		return textBody;
	}

	public TextBody2 getTextBody() {
		return textBody;
	}

	@Override
	public void setWidth(float value) {
		ShapeFrame rect = getFrame();
		// When the new width is within 0.0001 of the current one, nothing changes and
		// onFrameChanged is not called; the height is always kept.
		if (Math.abs(rect.getWidth() - value) > 0.0001) {
			// For rotated shapes the position is converted according to the
			// rotation.
			float left = rect.getLeft();
			float top = rect.getTop();
			// A NaN rotation is handled like zero, so the old left and top are kept.
			if (rect.getRotation() != 0.0f && !Float.isNaN(rect.getRotation())) {
				// rotate back
				PointF basePt1 = rotatePoint(
						new PointF(rect.getLeft(), rect.getTop()),
						new PointF(rect.getCenterX(),
								rect.getCenterY()),
						rect.getRotation());

				// alpha is the angle of the new diagonal and diagove2 is half its length; for
				// width 100 and height 50, alpha = atan(0.5) ≈ 0.464 rad and diagove2 =
				// sqrt(12500)/2 ≈ 55.9.
				double alpha = Math.atan(rect.getHeight() / value);
				double diagove2 = Math.sqrt(Math.pow(value, 2)
						+ Math.pow(rect.getHeight(), 2)) / 2;
				double ang = rect.getRotation() * Math.PI / 180.0;
				// x1y1
				PointF p5 = new PointF(
						basePt1.getX() + (float) (diagove2 * Math.sin(Math.PI / 2
								- ang - alpha)),
						basePt1.getY() + (float) (diagove2 * Math.cos(Math.PI / 2
								- ang - alpha)));
				// rotate
				PointF destPt1 = rotatePoint(basePt1, p5,
						-rect.getRotation());
				left = destPt1.getX();
				top = destPt1.getY();
			}

			setFrame(new ShapeFrame(left, top, value, rect.getHeight(),
					rect.isFlipHorizontal(), rect.isFlipVertical(), rect.getRotation()));
			onFrameChanged();
		}
	}

	/**
	 * Forwards the frame's left, top, width and height to measureTextRect.
	 */
	private Rectangle3 measureFrameTextRect(ShapeFrame frame, SlideElement[] hierarchy,
			float[] outLeft, float[] outTop, float[] outRight, float[] outBottom,
			TextBody2[][] outTextBodies) {
		return measureTextRect(frame.getLeft(), frame.getTop(), frame.getWidth(),
				frame.getHeight(), hierarchy, outLeft, outTop, outRight, outBottom,
				outTextBodies);
	}

	/**
	 * Results come back through the one-element out arrays. textBody must be non-null because its
	 * insets are read first. outTextBodies[0] becomes null for an empty hierarchy. Otherwise it is
	 * an array as long as the hierarchy, holding each PptxShape prototype's text body and null
	 * elsewhere.
	 */
	private Rectangle3 measureTextRect(float cx, float cy, float cxUsed,
			float cyUsed, SlideElement[] hierarchy, float[] outLeft,
			float[] outTop, float[] outRight, float[] outBottom,
			TextBody2[][] outTextBodies) {
		outLeft[0] = (float) textBody.getLeftInset();
		outTop[0] = (float) textBody.getTopInset();
		outRight[0] = (float) textBody.getRightInset();
		outBottom[0] = (float) textBody.getBottomInset();

		outTextBodies[0] = hierarchy.length == 0 ? null
				: new TextBody2[hierarchy.length];
		int i = 0;
		while (i < hierarchy.length) {
			PptxShape shape = TypeUtil.as(hierarchy[i],
					PptxShape.class);
			if (shape != null && shape.textBody != null) {
				outTextBodies[0][i] = shape.textBody;
				// Each inset that is still NaN takes the prototype's value, so the first prototype
				// with a non-NaN value for that inset wins.
				if (Float.isNaN(outLeft[0])) {
					outLeft[0] = (float) shape.textBody.leftInset;
				}
				if (Float.isNaN(outTop[0])) {
					outTop[0] = (float) shape.textBody.topInset;
				}
				if (Float.isNaN(outRight[0])) {
					outRight[0] = (float) shape.textBody.rightInset;
				}
				if (Float.isNaN(outBottom[0])) {
					outBottom[0] = (float) shape.textBody.bottomInset;
				}
			}
			i++;
		}

		// Margins still unset fall back to 7.2 pt left/right and
		// 3.6 pt top/bottom.
		if (Float.isNaN(outLeft[0] + outTop[0] + outRight[0] + outBottom[0])) {
			if (Float.isNaN(outLeft[0]))
				outLeft[0] = 7.2f;
			if (Float.isNaN(outTop[0]))
				outTop[0] = 3.6f;
			if (Float.isNaN(outRight[0]))
				outRight[0] = 7.2f;
			if (Float.isNaN(outBottom[0]))
				outBottom[0] = 3.6f;
		}

		// A geometry whose type is not set uses the first prototype
		// geometry that has one.
		ShapeGeometry measuringGeometry = this.geometry;
		if (measuringGeometry.getType() == GeometryType.NotSet) {
			int mi = 0;
			while (mi < hierarchy.length) {
				ShapeBase mc = TypeUtil.as(hierarchy[mi],
						ShapeBase.class);
				if (mc != null && mc.geometry.getType() != GeometryType.NotSet) {
					measuringGeometry = mc.geometry;
					break;
				}
				mi++;
			}
		}
		// The chosen geometry computes the final text rectangle from this shape and the passed
		// position and size.
		return measuringGeometry.getTextRect(this, cx, cy, cxUsed, cyUsed);
	}

	public void setTextWrapped(boolean wrapped) {
		this.textWrapped = wrapped;
	}

	public void setPlaceholderType(int value) {
		super.setPlaceholderType(value);
	}

	/**
	 * Searches for a shape size whose text rectangle has the aspect ratio of the container, with
	 * each container side raised to at least 1. Sizes are tried as containerW*delta by
	 * containerH/delta, so their product stays constant while the ratio moves. There is no
	 * iteration cap: the loop stops when a ratio is within 1e-4 of the target, or throws when
	 * delta reaches infinity or zero.
	 */
	private SizeF computeFitSize(SlideElement[] hierarchy, float containerW,
			float containerH) {
		float textMarL = 0, textMarT = 0, textMarR = 0, textMarB = 0;
		TextBody2[] defTextBodies = null;
		// Minimal size.
		if (containerW < 1.0f) {
			containerW = 1.0f;
		}
		if (containerH < 1.0f) {
			containerH = 1.0f;
		}

		float[] oMarL = new float[] { textMarL };
		float[] oMarT = new float[] { textMarT };
		float[] oMarR = new float[] { textMarR };
		float[] oMarB = new float[] { textMarB };
		TextBody2[][] oDefTextBodies = new TextBody2[][] { defTextBodies };
		Rectangle3 measuredText = measureTextRect(
				0, 0, containerW, containerH, hierarchy, oMarL,
				oMarT, oMarR, oMarB, oDefTextBodies);
		textMarL = oMarL[0];
		textMarT = oMarT[0];
		textMarR = oMarR[0];
		textMarB = oMarB[0];
		defTextBodies = oDefTextBodies[0];

		// Keep a minimal measured size for the ratio calculation below.
		if (measuredText.getWidth() < 1.0f) {
			measuredText.setWidth(1.0f);
		}
		if (measuredText.getHeight() < 1.0f) {
			measuredText.setHeight(1.0f);
		}
		// Shrink/enlarge shape + text area with same ratio till fit
		// container W/H
		double ratio = (double) containerW / containerH;
		double delta = 1.0;
		double prevMeasureRatio = (double) measuredText.getWidth()
				/ measuredText.getHeight();
		// The first step is the squared ratio gap. For a 200x100 container (ratio 2) and a
		// measured 100x100 text (ratio 1), deltaRatio = 4.
		double deltaRatio = ratio / prevMeasureRatio;
		deltaRatio *= deltaRatio;
		while (true) {
			float w = (float) (containerW * delta);
			float h = (float) (containerH / delta);
			oMarL[0] = textMarL;
			oMarT[0] = textMarT;
			oMarR[0] = textMarR;
			oMarB[0] = textMarB;
			oDefTextBodies[0] = defTextBodies;
			measuredText = measureTextRect(0, 0, w, h,
					hierarchy, oMarL, oMarT, oMarR, oMarB,
					oDefTextBodies);
			textMarL = oMarL[0];
			textMarT = oMarT[0];
			textMarR = oMarR[0];
			textMarB = oMarB[0];
			defTextBodies = oDefTextBodies[0];

			double measureRatio = (double) measuredText.getWidth()
					/ measuredText.getHeight();
			if (Math.abs(measureRatio - ratio) < 1E-4) {
				// Scales both sides by the container width over the measured text width, plus
				// 0.001, so the text width is brought to about containerW.
				float deltaW = containerW / measuredText.getWidth() + 0.001f;
				return new SizeF(
						w * deltaW, h * deltaW);
			}

			// When the target ratio lies between the last two measured ratios, 1/sqrt reverses the
			// step and halves it on a log scale: 4 becomes 0.5, and 0.5 becomes about 1.414. In
			// the example, delta 1 gives 200x100. If that measures 1.5, delta grows to 4 (800x25).
			// If that measures 2.5, the step turns to 0.5 and delta drops to 2 (400x50).
			if (measureRatio < ratio && prevMeasureRatio > ratio
					|| measureRatio > ratio && prevMeasureRatio < ratio) {
				// oscillating, shrink the delta step by its square root
				deltaRatio = 1 / Math.sqrt(deltaRatio);
			}
			// adjust the delta for next measuring
			prevMeasureRatio = measureRatio;
			delta *= deltaRatio;
			// Stops the loop once the step has run off to infinity or collapsed to zero.
			if (Double.isInfinite(delta) || delta == 0) {
				throw new IllegalStateException(LayoutStrings.unscramble(""));
			}
		}

	}

	/**
	 * Builds the transform that maps text-rect-local points to slide coordinates. It rotates about
	 * the frame center by the frame rotation plus localTextAngle, then translates to the text's
	 * top-left corner, measured from that center. A NaN in either angle counts as no rotation.
	 * textRect is moved in place when mirroring applies, so the caller's rectangle changes.
	 */
	public static AffineTransform2 makeTextTransform(ShapeFrame frame,
			Rectangle3 textRect, float textMarL, float textMarT,
			float textMarR, float textMarB, TextVerticalType vert270Mode,
			float localTextAngle) {
		float shapeAngle = frame.getRotation();
		if (Float.isNaN(shapeAngle)) {
			shapeAngle = 0.0f;
		}

		// the text frame angle adds to the shape rotation
		if (!Float.isNaN(localTextAngle)) {
			shapeAngle += localTextAngle;
		}

		// Mirroring offsets the rect by 2*(center − x) − width, which moves it to the far side of
		// the center. With center 100, x 60 and width 20, the offset is 60 and the rect moves from
		// 60..80 to 120..140. Each axis is mirrored only when the frame is flipped on that axis.
		if (frame.isFlipHorizontal()
				|| frame.isFlipVertical()) {
			// mirror the text rect for flipped frames
			float left = frame.isFlipHorizontal()
					? (frame.getCenterX() - textRect.getX()) * 2.0f
							- textRect.getWidth()
					: 0.0f;
			float top = frame.isFlipVertical()
					? (frame.getCenterY() - textRect.getY()) * 2.0f
							- textRect.getHeight()
					: 0.0f;
			textRect.offset(left, top);
		}

		// A text frame angle in [135, 225) mirrors the text rect around the
		// frame center.
		float effectiveAngle = localTextAngle % 360;
		// The remainder is moved into [0, 360), so −180 becomes 180 and is mirrored; a NaN angle
		// fails both tests and is skipped.
		if (effectiveAngle < 0) effectiveAngle += 360;
		if (effectiveAngle >= 135 && effectiveAngle < 225) {
			float left = (frame.getCenterX() - textRect.getX()) * 2.0f
					- textRect.getWidth();
			float top = (frame.getCenterY() - textRect.getY()) * 2.0f
					- textRect.getHeight();
			textRect.offset(left, top);
		}

		// transform top-left corner
		float leftX = 0;
		float leftY = 0;
		// The three vertical modes turn the text by +90 degrees and take the corner from the top
		// and right edges. Vertical270 turns it by −90 and uses the bottom and left edges. Every
		// other mode uses left and top. The matching inset is added in each case.
		if (vert270Mode == TextVerticalType.Vertical
				|| vert270Mode == TextVerticalType.EastAsianVertical
				|| vert270Mode == TextVerticalType.MongolianVertical) {
			shapeAngle += 90.0f;
			leftX = textRect.getY() - frame.getCenterY()
					+ textMarT; // T to L
			leftY = frame.getCenterX() - textRect.getRight()
					+ textMarR; // R to L
		} else if (vert270Mode == TextVerticalType.Vertical270) {
			shapeAngle -= 90.0f;
			leftX = frame.getCenterY() - textRect.getBottom()
					+ textMarB; // B to L
			leftY = textRect.getX() - frame.getCenterX()
					+ textMarL; // L to L
		} else {
			leftX = textRect.getX() - frame.getCenterX()
					+ textMarL; // L to L
			leftY = textRect.getY() - frame.getCenterY()
					+ textMarT; // T to T
		}

		AffineTransform2 transform = new AffineTransform2();
		// A vertically flipped frame adds 180 degrees to the rotation.
		transform.rotateAt(frame.isFlipVertical() ? shapeAngle + 180.0f
				: shapeAngle, new PointF(frame.getCenterX(),
						frame.getCenterY()), 0);
		transform.translateBy(frame.getCenterX() + leftX,
				frame.getCenterY() + leftY, 0);
		return transform;
	}

	/**
	 * Resizes the shape to the size computed for its text.
	 */
	public void resizeToFit(SlideElement[] hierarchy, float containerW,
			float containerH) {
		// Without a text body nothing is measured, since measureTextRect reads its insets.
		if (textBody == null) {
			return;
		}
		SizeF adjustedSize = computeFitSize(hierarchy, containerW,
				containerH);
		ShapeFrame rect = getFrame();
		// Only width and height change; position, flips and rotation are kept.
		setFrame(new ShapeFrame(rect.getLeft(), rect.getTop(),
				adjustedSize.getWidth(),
				adjustedSize.getHeight(),
				rect.isFlipHorizontal(), rect.isFlipVertical(),
				rect.getRotation()));
	}

	@Override
	public ShapeProperties getShapeProperties() {
		ShapeProperties sp = shapeProperties;
		// When this shape takes its fill from the group and the group's fill is solid, the group's
		// color is copied into this shape's own fill object on every call. Either way, the same
		// ShapeProperties instance is returned.
		if (sp.getFillType() == FillType.Group
				&& container.groupShape.getShapeProperties()
						.getFillType() == FillType.Solid) {
			sp.getFill().setColor(container.groupShape.getShapeProperties()
					.getFill().getColor(null));
			return sp;
		} else {
			return sp;
		}
	}

	/**
	 * Rotates pt about rotatePt by angle degrees; theta is the negated angle in radians. For angle
	 * 90, the point (10, 0) about (0, 0) becomes (0, 10). Both coordinates are cast to int, so any
	 * fraction is dropped.
	 */
	private PointF rotatePoint(PointF pt, PointF rotatePt, float angle) {
		double theta = -angle / 180.0 * Math.PI;
		double x = (pt.getX() - rotatePt.getX()) * Math.cos(theta)
				+ (pt.getY() - rotatePt.getY()) * Math.sin(theta)
				+ rotatePt.getX();
		double y = -(pt.getX() - rotatePt.getX()) * Math.sin(theta)
				+ (pt.getY() - rotatePt.getY()) * Math.cos(theta)
				+ rotatePt.getY();
		return new PointF((int)x, (int)y);
	}

	public String getAltText() {
		return altText;
	}

	/**
	 * Updates the text body of the shape.
	 */
	public void updateTextBody() {
		// getTextHolder returns the textBody field, so this is skipped only when the text body is
		// null.
		if (getTextHolder() instanceof TextBody2) {
			TextBody2 textBody2 = TypeUtil.as(
					getTextHolder(), TextBody2.class);
			textBody2.updateSize();
		}
	}

	@Override
	public void updateTextLayout() {
		// Returns early when there is no text or no paragraph, while a run is in progress, when
		// layoutVersion already matches the current version, or when layout is suspended. An
		// exception raised by these checks is printed and the update goes on.
		try {
			if (textBody == null || textBody.getParagraphs().getCount() == 0
					|| updating || layoutVersion == getVersion()
					|| presentation.getOptions().getLayoutOptions().isSuspended())
				return;
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		updating = true;
		float alignX = 0f, alignY = 0f;
		// The first paragraph's alignment sets the horizontal anchor fraction: 0.5 for Center or
		// Distributed, 1 for Right, 0 otherwise.
		switch (textBody.getParagraphs().get(0).format
				.alignment) {
		case Center:
		case Distributed:
			alignX = 0.5f;
			break;
		case Right:
			alignX = 1f;
			break;
		default:
			break;
		}
		// The text anchor sets the vertical fraction the same way: 1 for Bottom, 0.5 for Center or
		// Distributed, 0 otherwise. Centered, bottom-anchored text anchors at (0.5*width, height)
		// of the text rectangle.
		switch (textBody.getAnchor()) {
		case Bottom:
			alignY = 1f;
			break;
		case Center:
		case Distributed:
			alignY = 0.5f;
			break;
		default:
			break;
		}

		SlideElement[] protos = getPrototypes();
		ShapeFrame rect = getLayoutFrame(protos);
		// A NaN coordinate in the frame center ends the update, clearing the flag first so later
		// calls are not blocked.
		if (Float.isNaN(rect.getCenterX() + rect.getCenterY())) {
			updating = false;
			return;
		}
		float textMarL = 0, textMarT = 0, textMarR = 0, textMarB = 0;
		TextBody2[] defTextBodies = null;
		float[] oMarL = new float[] { textMarL };
		float[] oMarT = new float[] { textMarT };
		float[] oMarR = new float[] { textMarR };
		float[] oMarB = new float[] { textMarB };
		TextBody2[][] oDefTextBodies = new TextBody2[][] { defTextBodies };
		Rectangle3 measuredText = measureFrameTextRect(rect, protos, oMarL,
				oMarT, oMarR, oMarB, oDefTextBodies);
		textMarL = oMarL[0];
		textMarT = oMarT[0];
		textMarR = oMarR[0];
		textMarB = oMarB[0];
		defTextBodies = oDefTextBodies[0];

		// The transform assumes horizontal text with no extra angle.
		AffineTransform2 rectTransform = makeTextTransform(rect, measuredText,
				textMarL, textMarT, textMarR, textMarB, TextVerticalType.Horizontal, 0
		);

		PointF[] points = new PointF[] { new PointF(alignX * measuredText.getWidth(),
				alignY * measuredText.getHeight()) };
		rectTransform.transformPoints(points);
		// The slide position of the anchor point is copied because points[0] is reused for the
		// second measurement.
		PointF targetPt = points[0].copy();

		oMarL[0] = textMarL;
		oMarT[0] = textMarT;
		oMarR[0] = textMarR;
		oMarB[0] = textMarB;
		oDefTextBodies[0] = defTextBodies;
		// Measures the same frame and prototypes a second time; the new anchor point is then
		// mapped with the first transform.
		measuredText = measureFrameTextRect(rect, protos, oMarL,
				oMarT, oMarR, oMarB, oDefTextBodies);
		textMarL = oMarL[0];
		textMarT = oMarT[0];
		textMarR = oMarR[0];
		textMarB = oMarB[0];
		defTextBodies = oDefTextBodies[0];

		points[0].setX(alignX * measuredText.getWidth());
		points[0].setY(alignY * measuredText.getHeight());
		rectTransform.transformPoints(points);
		// Shift the frame so the aligned text point stays in place.
		ShapeFrame r = new ShapeFrame(rect.getLeft()
				+ targetPt.getX() - points[0].getX(),
				rect.getTop() + targetPt.getY()
						- points[0].getY(),
				rect.getWidth(),
				rect.getHeight(), rect.isFlipHorizontal(),
				rect.isFlipVertical(), rect.getRotation());
		// Writes to the layout frame, not the frame. Recording the version afterwards makes later
		// calls return early until getVersion changes.
		setLayoutFrame(r);
		updating = false;
		layoutVersion = getVersion();
	}

	@Override
	public float getWidth() {
		return getFrame().getWidth();
	}

	@Override
	public boolean isLocked() {
		return locked;
	}

	public boolean isTextWrapped() {
		return textWrapped;
	}

	public void setTextBody(TextBody2 textBody) {
		this.textBody = textBody;
	}

	public PptxShape(SlideContext parent) throws Exception {
		super(parent);
	}

	/**
	 * Reads everything from spElement in a set order: visibility, transform, geometry, shape
	 * properties and fill, the auto-fill decision, layer children, style, style reference, text
	 * body and finally the cached copy.
	 */
	public PptxShape(SlideContext parent, ShapeXmlElement spElement)
			throws Exception {
		super(parent);
		final String NS_GRAPHIC_MAIN = "http://schemas.openxmlformats.org/drawingml/2006/main"; //$NON-NLS-1$
		final String NS_GRAPHIC_PRESENTATION = "http://schemas.openxmlformats.org/presentationml/2006/main"; //$NON-NLS-1$
		xmlElement = spElement;
		ShapePropertiesElement shapeElement = spElement.getPropertiesElement();
		this.visible = spElement.isVisible();
		PptxBaseXmlElement element;
		// With no matching DrawingML sub element, the transform starts from its defaults.
		if ((element = shapeElement.getSubElementByName("", NS_GRAPHIC_MAIN)) != null)
			this.transformProperties = new TransformProperties(element);
		else
			this.transformProperties = new TransformProperties();
		this.geometry = new ShapeGeometry();
		geometry.read(shapeElement);
		shapeProperties = new ShapeProperties(this);
		shapeProperties.read(shapeElement);
		if ((element = shapeElement.getSubElementByName("", NS_GRAPHIC_MAIN)) != null)
			fillProperties.read(element);

		// Only a non-empty properties element with that local name reaches the auto-fill decision.
		if ("".equals(shapeElement.getLocalName()) && !shapeElement.isEmpty()) {
			PptxBaseXmlElement themeFill = null;
			if (spElement.getStyle() != null)
				if (spElement.getStyle().getFillReference() != null) {
					themeFill = spElement.getStyle()
							.getFillReference().getElement();
				}
			PptxBaseXmlElement shapeFill = shapeElement
					.getSubElementByNames(
							ShapeProperties.FILL_NAMES, NS_GRAPHIC_MAIN);
			// The last clause fails only when element is null and the shape's own fill is a
			// blipFill. So, barring that case, a shape with no custGeom path match and no theme
			// fill reference gets fill type None with auto fill on. Otherwise an existing
			// auto-fill flag is cleared.
			if (shapeElement
					.getSubElementByNames(
							new String[] { "custGeom", "",
									"fillRect" },
							NS_GRAPHIC_MAIN) == null
					&& themeFill == null
					&& ((element == null && shapeFill == null) || (element != null || (shapeFill != null && !"blipFill"
							.equals(shapeFill.getLocalName()))))) {
				shapeProperties.setFillType(FillType.None);
				fillProperties.setAutoFill(true);

			} else if (fillProperties.isAutoFill()) {
				fillProperties.setAutoFill(false);
			}
		}

		layerState.readChildren(shapeElement, "http://schemas.openxmlformats.org/drawingml/2006/main");
		
		// Style is applied and its attributes are kept for every element except those in the
		// diagram drawing namespace; a null style passes a null sub element to read.
		if (!"http://schemas.microsoft.com/office/drawing/2008/diagram".equals(spElement.getNamespaceURI()))
		{
			ShapeStyle style = spElement.getStyle();
			applyStyle(style);

			PptxBaseXmlElement subRefEle = style == null ? null : style.getSubElementByName("", NS_GRAPHIC_PRESENTATION);
			styleAttributes.read(subRefEle);
		}
		styleReference = ShapeStyleReference.create(this, spElement, "style", NS_GRAPHIC_PRESENTATION); //$NON-NLS-1$
		textBody = TextBody2.create(this, spElement, "txBody", NS_GRAPHIC_PRESENTATION); //$NON-NLS-1$

		cacheElement.read(xmlElement);
		// Matching the current version makes updateTextLayout skip until the version changes.
		layoutVersion = getVersion();
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;	
	}

	public void setAltText(String altText) {
		this.altText = altText;	
	}

	@Override
    public void writeTo(WriteContext saveContext) throws Exception
    {
        // A shape with no backing element gets its slide's ids refreshed, a new child element in
        // the group shape's element, and new non-visual properties.
        if (xmlElement == null)
        {
			getOwnerSlide().updateIds();
			xmlElement = new ShapeXmlElement((org.w3c.dom.Element) container.groupShape.xmlElement.addSubElement("", "http://schemas.openxmlformats.org/presentationml/2006/main").getDomNode());
			createNonVisualProperties("", "");
        }

        final String NS_GRAPHIC_MAIN = "http://schemas.openxmlformats.org/drawingml/2006/main"; //$NON-NLS-1$
        final String NS_GRAPHIC_PRESENTATION = "http://schemas.openxmlformats.org/presentationml/2006/main"; //$NON-NLS-1$

        // The properties element is fetched before removeAll so it can be appended again; the
        // append order below sets the order of the written child elements.
        ShapePropertiesElement shapeElement = ((ShapeXmlElement) xmlElement).getPropertiesElement();
        xmlElement.removeAll();
        xmlElement.appendChild(getNonVisualElement());
        PptxBaseXmlElement element = getNonVisualElement().getSubElementByName("", getNonVisualElement().getNamespaceURI());
        element.removeAll();
        styleAttributes.write(element);
        xmlElement.appendChild(shapeElement);
        // The properties element is emptied and refilled from the transform, geometry, shape
        // properties and fill, then the preserved layer children.
        shapeElement.removeAll();
        transformProperties.write(shapeElement, "");
        geometry.write(shapeElement);
        shapeProperties.write(shapeElement);
        fillProperties.write(shapeElement, "");

        layerState.write(shapeElement);

        // The style reference and text body are written only when present.
        if (styleReference != null)
        {
            styleReference.save(xmlElement, "style",
                    NS_GRAPHIC_PRESENTATION); //$NON-NLS-1$
        }

		if (textBody != null)
		{
			textBody.save(xmlElement, "txBody",
					xmlElement.getNamespaceURI()); //$NON-NLS-1$
		}

		cacheElement.write(xmlElement);

		((ShapeXmlElement)xmlElement).setVisible(visible);

      // The base class writes last, after this shape's own content and visibility.
      super.writeTo(saveContext);
    }
}
