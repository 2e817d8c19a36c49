/*
 * Places one chart data label and builds the node that draws it. The static factories
 * (createForPie, createForBar, createForBubble, createForPoints) work out an element rectangle and
 * a base and end point. createLayout then finds the DataLabel, builds the text node with an
 * optional legend marker, measures it and chooses a placement by chart type. Each move is a
 * translation concatenated onto the node's transform, and labelRect is transformed by the same
 * matrix, so labelRect follows where the node will draw. Callers can then call clampToBounds,
 * arrangeLabel for leader lines, and updateLayout or attachTo to hand the node on.
 */
package com.zennonex.com.spire.doc.packages;

public class LabelLayout
{
	private DataLabel dataLabel;
	private LabelNode labelNode;
	/**
	 * Label extent, kept in step with labelNode's transform by applyTransform and positionLabel;
	 * after createLayout it starts with its top-left at (0,0) before placement moves it.
	 */
	private Rectangle3 labelRect;
	/**
	 * Rectangle of the chart element the label belongs to: the bar, the shifted pie rectangle, the
	 * bubble's square, or Rectangle3.Zero for plain points.
	 */
	private Rectangle3 elementBounds;
	private ChartContext chartContext;
	/**
	 * Set only by resolveAnchor when LabelPlacer cannot resolve a position.
	 */
	private boolean fallback;
	/**
	 * Changed only through setVisible; arrangeLabel reads it to decide whether to clamp and draw
	 * leader lines.
	 */
	private boolean visible;
	/**
	 * For pies this is the center, or the hole edge for doughnuts, and endPoint is the outer edge
	 * at the slice mid-angle; for bars they are the bar's start and end; bubbles and points pass
	 * the same point for both.
	 */
	private PointF basePoint;
	private PointF endPoint;
	private double startAngle;
	private double sweepAngle;

	public float getHalfWidth()
	{
		return this.getElementBounds().getWidth() / 2;
	}

	public void setVisible(boolean value)
	{
		this.visible = value;
	}

	private RenderContext getContext()
	{
		return this.chartContext.getRenderContext();
	}


	/**
	 * Applies any manual-layout offset, then picks a placement strategy from the chart type code:
	 * 10 and 11 use bar logic, 7, 8, 9 and 12 use arc logic, 15 uses edge logic, 2 to 6 fall back
	 * to position 8 and 0 and 1 to position 3; any other code leaves the label where it is.
	 */
	private void layoutByChartType(ChartSeries chart)
	{
		if (this.dataLabel.getManualLayout() != null)
		{
			// The panel covers the plot from (0,0) to the plot size; only the x and y of the
			// resolved rectangle are used, as an offset.
			Rectangle3 manualPanel = new Rectangle3(PointF.zero(), this.getContext().getPlotSize());
			Rectangle3 manualRect = NumberFormatter.computeLayoutRect(manualPanel, this.dataLabel.getManualLayout(), this.getContext());
			this.translate(manualRect.getX(), manualRect.getY());
		}

		if (this.dataLabel.getManualLayout() != null && !this.dataLabel.getManualLayout().isEmpty())
		{
			if (this.dataLabel.getManualLayout().getWidthValue() == 0 || this.dataLabel.getManualLayout().getHeightValue() == 0)
				return;
		}
		switch (chart.getChartType()) {
			case 10:
			case 11:
				layoutBarChart((BarChart)chart);
				break;
			case 8:
			case 12:
			case 7:
			case 9:
				layoutLabel(chart);
				break;
			case 15:
				layoutAtEdge();
				break;
			case 6:
			case 5:
			case 4:
			case 2:
			case 3:
				applyDefaultPosition(8);
				break;
			case 1:
			case 0:
				applyDefaultPosition(3);
			default:
				break;
		}
	}

	// Angle between the arc center direction and the first leader segment.
	private static double leaderAngle(PieArc arc, PointF start, PointF end)
	{
		// The direction from start toward the arc center is compared with the direction from end
		// back to start; drawLeaderLine drops the line when the result is over 90.
		double centerAngle = Math.atan2(arc.getCenter().getY() - start.getY(), arc.getCenter().getX() - start.getX());
		double segmentAngle = Math.atan2(start.getY() - end.getY(), start.getX() - end.getX());
		return AngleUtils.toSmallAngle(Math.abs(centerAngle - segmentAngle));
	}

	private void layoutBarChart(BarChart chart) {
		// Orientation 1 counts as vertical; stack modes 1 and 2 count as stacked, which the
		// default case uses to center the label.
		int isVertical = chart.getOrientation() == 1 ? 1 : 0;
		int isStacked = chart.getStackMode() == 1 || chart.getStackMode() == 2 ? 1 : 0;

		PointF anchor;
		int labelPosition;
		// Position 5 anchors at endPoint (label Bottom for vertical, Left for horizontal);
		// position 4 anchors at basePoint (Top or Right); 3 centers on the bar; any other code
		// centers stacked bars and puts unstacked ones past endPoint (Top or Right). flipPosition
		// mirrors the side for negative bars.
		switch (this.dataLabel.getPosition()) {
			default:
				if (chart.getStackMode() == 1 || chart.getStackMode() == 2) {
					anchor = new PointF(this.elementBounds.getX() + this.elementBounds.getWidth() / 2, this.elementBounds.getY() + this.elementBounds.getHeight() / 2);
					labelPosition = 0;
				} else {
					anchor = new PointF(
							isVertical != 0 ? this.elementBounds.getX() + this.elementBounds.getWidth() / 2 : this.endPoint.getX(),
							isVertical != 0 ? this.endPoint.getY() : this.elementBounds.getY() + this.elementBounds.getHeight() / 2
					);
					labelPosition = flipPosition(this.elementBounds, isVertical != 0, isVertical != 0 ? 3 : 2);
				}
				break;
			case 5:
				anchor = new PointF(
						isVertical != 0 ? this.elementBounds.getX() + this.elementBounds.getWidth() / 2 : this.endPoint.getX(),
						isVertical != 0 ? this.endPoint.getY() : this.elementBounds.getY() + this.elementBounds.getHeight() / 2
				);
				labelPosition = flipPosition(this.elementBounds, isVertical != 0, isVertical != 0 ? 4 : 1);
				break;
			case 4:
				anchor = new PointF(
						isVertical != 0 ? this.elementBounds.getX() + this.elementBounds.getWidth() / 2 : this.basePoint.getX(),
						isVertical != 0 ? this.basePoint.getY() : this.elementBounds.getY() + this.elementBounds.getHeight() / 2
				);
				labelPosition = flipPosition(this.elementBounds, isVertical != 0, isVertical != 0 ? 3 : 2);
				break;
			case 3:
				anchor = new PointF(this.elementBounds.getX() + this.elementBounds.getWidth() / 2, this.elementBounds.getY() + this.elementBounds.getHeight() / 2);
				labelPosition = 0;
		}

		// An unstacked label that would not fit between the anchor and the bar's base edge is
		// moved outside. Example: bottom 200, anchor y 190, label height 14 gives 10 < 14, so the
		// anchor y becomes 200 and the position becomes 3, or 4 when the height is negative.
		if (isStacked == 0) {
			if (isVertical != 0) {
				if (Math.abs(this.elementBounds.getBottom() - anchor.getY()) < this.labelRect.getHeight()) {
					anchor = new PointF(anchor.getX(), this.elementBounds.getBottom());
					labelPosition = this.elementBounds.getHeight() < 0 ? 4 : 3;
				}
			} else if (Math.abs(this.elementBounds.getLeft() - anchor.getX()) < this.labelRect.getWidth()) {
				anchor = new PointF(this.elementBounds.getLeft(), anchor.getY());
				labelPosition = this.elementBounds.getWidth() < 0 ? 1 : 2;
			}
		}

		this.positionLabel(anchor, labelPosition);
	}

	/**
	 * Has no effect when there is no label node, because applyTransform checks for one.
	 */
	public void translate(float dx, float dy)
	{
		AffineTransform2 transform = new AffineTransform2();
		transform.translate(dx, dy);
		this.applyTransform(transform);
	}

	// Undoes a two-key XOR applied to alternating characters, starting from the end.
	public static String decodeText(String s) {
		int spareKey = 5 << 3 ^ 5;
		int length = s.length();
		char[] chars = new char[length];
		int evenKey = 5 << 3 ^ 3;
		int count = chars.length;

		int index;
		for(int cursor = index = count - 1; cursor >= 0; cursor = index) {
			chars[index] = (char)(s.charAt(index) ^ 5 << 4 ^ 3 << 1);
			--index;
			if (index < 0) {
				break;
			}

			chars[index] = (char)(s.charAt(index) ^ evenKey);
			--index;
		}

		return new String(chars);
	}

	/**
	 * Does nothing when either the label node or the destination is null.
	 */
	public void attachTo(LabelNode dstContainer)
	{
		if (this.labelNode != null && dstContainer != null)
			dstContainer.add(this.labelNode);

	}

	public boolean getVisible()
	{
		return this.visible;
	}

	public static LabelLayout createForPie(ChartContext context, int dptIndex, ValueList series, Rectangle3 pieBounds,
			Rectangle3 holeBounds, double startAngle, double sweepAngle)
	{
		// The arc with half the sweep gives the outer point at the slice's middle; for a doughnut,
		// basePoint moves from the pie center to the matching point on the hole edge.
		PieArc pie = new PieArc(pieBounds, startAngle, sweepAngle / 2);
		PointF basePoint = pie.getCenter();
		PointF endPoint = pie.getEndPoint();

		if (!holeBounds.isEmpty())
		{
			basePoint = new PieArc(holeBounds, startAngle, sweepAngle / 2).getEndPoint();
		}
		
		// Example: start 30 and sweep 60 give a label angle of 60, which shiftByAngle uses to
		// offset the pie rectangle that becomes this slice's element bounds.
		double labelAngle = AngleUtils.normalizeAngle(startAngle + sweepAngle / 2);
		pieBounds = AngleMath.shiftByAngle(pieBounds, labelAngle);
		return createLayout(context, series, dptIndex, pieBounds, basePoint, endPoint, startAngle, sweepAngle);
	}

	public void applyTransform(AffineTransform2 transformMatrix)
	{
		if (this.labelNode != null)
		{
			// The identity transform is created lazily so that later concatenations have a matrix
			// to build on.
			if (this.labelNode.getTransform() == null)
			{
				this.labelNode.setTransform(new AffineTransform2());
			}

			this.labelNode.getTransform().concatenate(transformMatrix, 1);
			this.labelRect = transformMatrix.transformRect(this.labelRect);
		}
	}

	private PointF arcEndPoint()
	{
		// The element bounds are shrunk by half the label size on every side, so a label centered
		// on the arc point at the mid-angle stays inside the element rectangle; layoutLabel uses
		// this for position 5.
		Rectangle3 arcRect = new Rectangle3(
				this.elementBounds.getX() + this.labelRect.getWidth() / 2,
				this.elementBounds.getY() + this.labelRect.getHeight() / 2,
				this.elementBounds.getWidth() - this.labelRect.getWidth(),
				this.elementBounds.getHeight() - this.labelRect.getHeight()
		);
		PieArc pie = new PieArc(arcRect, 0, this.getMidAngle());
		return pie.getEndPoint();
	}

	private static DataLabelLayout buildLabel(DataLabel dataLabel, RenderContext context)
	{
		DataLabelLayout result = DataLabelLayout.create(dataLabel.getText(), dataLabel.getFont(), dataLabel.getColor(), context.getStyle().getTextStyle().getFont(), context.getStyle().getTextStyle().getBrush(), context.getLocale(), context, context.getStyle().getLabels(), true);
		return result;
	}

	/**
	 * Assumes labelNode and its transform are non-null, which createLayout guarantees by setting
	 * the frame's transform before any layout step.
	 */
	private void positionLabel(PointF overridePoint, int position)
	{
		AffineTransform2 transform = this.computeOffsetTransform(overridePoint, position);
		this.labelNode.getTransform().concatenate(transform, 1);
		this.labelRect = transform.transformRect(this.labelRect);
	}

	private static LabelLayout createLayout(ChartContext context, ValueList series, int dptIndex, Rectangle3 elementRect,
			PointF basePoint,
			PointF endPoint,
			double startAngle, double sweepAngle)
	{
		ChartSeries chart = context.getChart();
		DataLabel dp = findDataPoint(chart, series, dptIndex);
		// Returns null when there is no DataLabel for the index or it is hidden, so callers must
		// handle null.
		if ((dp != null) && !dp.isHidden())
		{
			LabelNode frame = new LabelNode();
			frame.setTransform(new AffineTransform2());
			DataLabelLayout text = buildLabel(dp, context.getRenderContext());
			frame.add(text.getNode());
			LayoutMeasurer mrase = new LayoutMeasurer();
			Rectangle3 frameRect = mrase.measure(text.getNode());

			if (dp.hasMarker())
			{
				LabelNode bulletMarker = createMarker(chart, series, dptIndex, context.getRenderContext());
				Rectangle3 markerRect = mrase.measure(bulletMarker);
				// The text moves right by the marker's right edge plus one font size to leave a
				// gap; the marker's y offset, frame y plus text height minus marker height, lines
				// up the bottoms of marker and text.
				text.getNode().getTransform().translate(markerRect.getRight() + context.getRenderContext().getStyle().fontSize, 0);
				frame.add(bulletMarker);
				bulletMarker.setTransform(new AffineTransform2());
				bulletMarker.getTransform().translate(0, frameRect.getY() + (text.getSize().getHeight() - markerRect.getHeight()));
				frameRect = mrase.measure(frame);
			}

			LabelLayout labelLayout = new LabelLayout(context, dp, frame, frameRect, elementRect, basePoint, endPoint, startAngle, sweepAngle);
			// Moves the measured frame so its top-left sits at (0,0); every later placement is
			// relative to that.
			labelLayout.translate(-frameRect.getX(), -frameRect.getY());
			// A manual layout with zero width or height is read as a fractional position in the
			// plot. Example: plot width 400, x 0.25, origin x 30 gives an x offset of 70. Layout
			// by chart type is then skipped.
			if (dp.getManualLayout() != null && !dp.getManualLayout().isEmpty())
			{
				if (dp.getManualLayout().getWidthValue() == 0 || dp.getManualLayout().getHeightValue() == 0)
				{
					float offsetX = labelLayout.getContext().getPlotSize().getWidth() * (float)dp.getManualLayout().getX() - context.getOrigin().getX();
					float offsetY = labelLayout.getContext().getPlotSize().getHeight() * (float)dp.getManualLayout().getY() - context.getOrigin().getY();
					labelLayout.translate(offsetX, offsetY);
					return labelLayout;
				}
			}

			labelLayout.layoutByChartType(context.getChart());
			return labelLayout;
		}
		else
		{
			return null;
		}
	}

	public static LabelLayout createForBubble(ChartContext context, int dptIndex, ValueList series, BubbleData bubble)
	{
		// The bubble becomes a square of side equal to its diameter, centered on the bubble; the
		// angles are zero because no arc is involved.
		Rectangle3 rect = new Rectangle3(bubble.getCenter().getX() - bubble.getDiameter() / 2, bubble.getCenter().getY() - bubble.getDiameter() / 2, bubble.getDiameter(), bubble.getDiameter());
		return createLayout(context, series, dptIndex, rect, bubble.getCenter(), bubble.getCenter(), 0, 0);
	}

	private PointF computeRadialPoint()
	{
		// The element bounds grow by the padding on every side, so the arc point lies outside the
		// element at the mid-angle.
		Rectangle3 arcRect = new Rectangle3(
				this.elementBounds.getX() - this.getPadding(),
				this.elementBounds.getY() - this.getPadding(),
				this.elementBounds.getWidth() + 2 * this.getPadding(),
				this.elementBounds.getHeight() + 2 * this.getPadding()
		);
		PieArc pie = new PieArc(arcRect, 0, this.getMidAngle());
		PointF anchor = pie.getEndPoint();
		// The angle at right angles to the mid-angle picks which way to push the label center, so
		// the label's near edge rests on the point. Example: mid-angle 0 gives 90, so widthDelta
		// is +w/2 and heightDelta stays 0, since 90 is in neither height range.
		double orthMidAngle = AngleUtils.normalizeAngle(this.getMidAngle() + 90.0);
		float widthDelta = 0;
		float heightDelta = 0;

		if (orthMidAngle > 0 && orthMidAngle < 180.0)
		{
			widthDelta = this.labelRect.getWidth() / 2;
		}
		else if (orthMidAngle > 180.0 && orthMidAngle < 360.0)
		{
			widthDelta = -this.labelRect.getWidth() / 2;
		}

		if (orthMidAngle >= 0 && orthMidAngle < 90.0 || orthMidAngle > 270 && orthMidAngle <= 360)
		{
			heightDelta = -this.labelRect.getHeight() / 2;
		}
		else if (orthMidAngle > 90 && orthMidAngle < 270)
		{
			heightDelta = this.labelRect.getHeight() / 2;
		}

		return new PointF(anchor.getX() + widthDelta, anchor.getY() + heightDelta);
	}


	public static LabelLayout createForBar(ChartContext context, int dptIndex, ValueList series, Rectangle3 barRect, PointF startPoint, PointF endPoint)
	{
		return createLayout(context, series, dptIndex, barRect, startPoint, endPoint, 0, 0);
	}

	public float getHalfHeight()
	{
		return this.getElementBounds().getHeight() / 2;
	}

	/**
	 * Computed on first use and cached; NaN in the field means it has not been computed yet.
	 */
	public double getMidAngle()
	{
		if (Double.isNaN(midAngle))
			midAngle = AngleMath.computeMidAngle(startAngle, sweepAngle, getElementBounds());

		return midAngle;
	}
	private double midAngle = Double.NaN;

	private void applyDefaultPosition(int defaultPosition)
	{
		// Position 0 means none was set, so the chart type's default is used; 3 centers, 9 puts
		// the label on top, 1 below, 6 left, and every other code right, always around basePoint.
		int effectivePosition = this.dataLabel.getPosition() == 0 ? defaultPosition : this.dataLabel.getPosition();

		switch (effectivePosition)
		{
			case 3:
				this.positionLabel(this.basePoint, 0);
				break;
			case 9:
				this.positionLabel(this.basePoint, 3);
				break;
			case 1:
				this.positionLabel(this.basePoint, 4);
				break;
			case 6:
				this.positionLabel(this.basePoint, 1);
				break;
			default:
				this.positionLabel(this.basePoint, 2);
				break;
		}
	}


	private LabelLayout(ChartContext context, DataLabel dataLbl, LabelNode lblNode, Rectangle3 lblRect, Rectangle3 elementBounds, PointF basePoint, PointF endPoint, double startAngle, double sweepAngle)
	{
		this.dataLabel = dataLbl;
		this.labelNode = lblNode;
		this.labelRect = lblRect;
		this.chartContext = context;
		this.elementBounds = elementBounds;
		this.basePoint = basePoint;
		this.endPoint = endPoint;
		this.startAngle = startAngle;
		this.sweepAngle = sweepAngle;
	}

	public AffineTransform2 computeOffsetTransform(PointF dstPoint, int position)
	{
		// Moves to dstPoint, then shifts so the label box sits on the given side with a padding
		// gap. Example: a 40x10 label at the origin, padding 15, position 2 at (100,50) ends with
		// its top-left at (115,45). Unknown codes leave its top-left on dstPoint.
		AffineTransform2 transform = new AffineTransform2();
		transform.translate(dstPoint.getX(), dstPoint.getY());

		switch (position)
		{
			case 0: // Center
				transform.translate(-(this.labelRect.getWidth() / 2), -(this.labelRect.getHeight() / 2));
				break;
			case 1: // Left
				transform.translate(-(this.labelRect.getWidth() + this.getPadding()), -(this.labelRect.getHeight() / 2));
				break;
			case 4: // Bottom
				transform.translate(-(this.labelRect.getWidth() / 2), this.getPadding());
				break;
			case 3: // Top
				transform.translate(-(this.labelRect.getWidth() / 2), -(this.labelRect.getHeight() + this.getPadding()));
				break;
			case 2: // Right
				transform.translate(this.getPadding(), -(this.labelRect.getHeight() / 2));
				break;
			default:
				break;
		}

		return transform;
	}

	// A negative extent means the bar grows the other way, so the side is mirrored.
	private static int flipPosition(Rectangle3 barRect, boolean isVertical, int position)
	{
		// Example: a vertical bar with height -30 and position 3 returns 4.
		if (isVertical && barRect.getHeight() < 0 || !isVertical && barRect.getWidth() < 0)
		{
			switch (position)
			{
				case 4:  return 3;
				case 1:  return 2;
				case 2:  return 1;
				case 3:  return 4;
				default: return position;
			}
		}
		return position;
	}

	public float getPadding()
	{
		// Example: a style font size of 10 gives 15.
		return 1.5f * this.getContext().getStyle().fontSize;
	}

	private void drawLeaderLine(PieArc arc, PointF... leaderLinePoints)
	{
		// At least a start and a next point are needed; only the first segment is tested against
		// the arc.
		if (leaderLinePoints.length < 2)
			return;

		PointF startPoint = leaderLinePoints[0];
		PointF endPoint = leaderLinePoints[1];
		double angDiff = leaderAngle(arc, startPoint, endPoint);
		if (angDiff > 90.0)
			return;

		Polyline polyline = Polyline.create(leaderLinePoints, false);
		// The polyline takes the label's own line format and style and the style's leader format,
		// and goes into the shared shape list, not into the label node.
		NumberFormatter.applyShapeProperties(polyline, dataLabel.getLineFormat(), null, this.getContext().getStyle().getLeaderFormat(), dataLabel.getLineStyle());
		this.getContext().getShapeList().add(polyline);
	}

	private PointF getMidpoint()
	{
		// For a pie this is halfway between the center, or hole edge, and the outer edge at the
		// mid-angle.
		return new PointF((this.basePoint.getX() + this.endPoint.getX()) / 2, (this.basePoint.getY() + this.endPoint.getY()) / 2);
	}

	public void clampToBounds()
	{
		AffineTransform2 transform = new AffineTransform2();
		// labelRect is offset by the chart origin so that it can be compared with the plot
		// rectangle, which starts at (0,0).
		transform.translate(this.chartContext.getOrigin().getX(), this.chartContext.getOrigin().getY());

		Rectangle3 labelPlotRect = transform.transformRect(this.labelRect);
		Rectangle3 plotRect = new Rectangle3(PointF.zero(), this.getContext().getPlotSize());
		// All four deltas are computed before any shift. Example: a left edge at -5 gives
		// leftDelta -5, so the label moves 5 to the right.
		float leftDelta = labelPlotRect.getLeft() - plotRect.getLeft();
		float rightDelta = labelPlotRect.getRight() - plotRect.getRight();
		float topDelta = labelPlotRect.getTop() - plotRect.getTop();
		float bottomDelta = labelPlotRect.getBottom() - plotRect.getBottom();

		if (leftDelta < 0)
		{
			this.translate(-leftDelta, 0);
		}

		if (rightDelta > 0)
		{
			this.translate(-rightDelta, 0);
		}

		if (topDelta < 0)
		{
			this.translate(0, -topDelta);
		}

		if (bottomDelta > 0)
		{
			this.translate(0, -bottomDelta);
		}
	}

	private void layoutLabel(ChartSeries chart)
	{
		// Chart type 9 always centers the label between the base and end points, whatever position
		// is set.
		int forceCenter = chart.getChartType() == 9 ? 1 : 0;

		PointF renderPoint;
		if (this.dataLabel.getManualLayout() == null)
		{
			// Code 3 uses the midpoint, 5 the shrunk arc point, 7 the radial point outside the
			// element, and any other code asks LabelPlacer through resolveAnchor; every choice is
			// then centered on the point.
			int position = forceCenter != 0 ? 3 : this.dataLabel.getPosition();
			switch (position)
			{
				case 3:
					renderPoint = this.getMidpoint();
					break;
				case 5:
					renderPoint = this.arcEndPoint();
					break;
				case 7:
					renderPoint = this.computeRadialPoint();
					break;
				default:
					renderPoint = this.resolveAnchor();
					break;
			}
		}
		else
		{
			renderPoint = forceCenter != 0 ? this.getMidpoint() : this.computeRadialPoint();
		}

		this.positionLabel(renderPoint, 0);
	}


	private static boolean isAcuteAngle(PointF start, PointF middle, PointF end)
	{
		// Measures the angle at the middle point between the rays to start and end, folded into 0
		// to 180; it is acute when under 90.
		double angle1 = Math.atan2(start.getY() - middle.getY(), start.getX() - middle.getX());
		double angle2 = Math.atan2(end.getY() - middle.getY(), end.getX() - middle.getX());
		double angleDiff = AngleUtils.toSmallAngle(angle1 - angle2);
		angleDiff = AngleUtils.normalizeAngle(angleDiff);
		if (angleDiff > 180.0)
		{
			angleDiff = 360.0 - angleDiff;
		}
		
		if (angleDiff < 90.0)
			return true;
		else
			return false;
	}

	public Rectangle3 getLabelRect()
	{
		return this.labelRect;
	}


	public void arrangeLabel(SizeF targetSize)
	{
		// && binds tighter than ||, so this runs for a visible label with a manual layout or for
		// one flagged by setVisible.
		if(dataLabel.getManualLayout()!= null && dataLabel.isVisible() || getVisible())
		{
			// Clamping first means the leader is drawn to where the label will actually appear.
			this.clampToBounds();
			PieArc pie = new PieArc(this.elementBounds, 0, this.getMidAngle());
			PointF center = pie.getEndPoint();
			// The horizontal part of the leader sits at the label top plus the text ascent, so it
			// meets the first line of text, not the box top.
			float height = this.labelRect.getTop() + NumberFormatter.getTextAscent(dataLabel.getFont(), this.getContext(), false);
			float labelPadding = this.getContext().getStyle().fontSize / 2;
			PointF textMarginLeft = new PointF(this.labelRect.getLeft() - labelPadding, height);
			PointF textMarginRight = new PointF(this.labelRect.getRight() + labelPadding, height);
			float distLeft = PointUtils.distance(center, textMarginLeft);
			float distRight = PointUtils.distance(center, textMarginRight);
			// The leader approaches from the side nearer the arc point; arrORPoint lies one
			// padding outside the margin and arrMPoint one padding back toward the label.
			boolean useLeft = distLeft < distRight;
			float sharedX = useLeft? textMarginLeft.getX():textMarginRight.getX();
			PointF arrORPoint = new PointF(sharedX + (useLeft? -labelPadding: labelPadding), textMarginLeft.getY());
			PointF arrMPoint = new PointF(sharedX + (useLeft? labelPadding: -labelPadding), textMarginLeft.getY());
			// An angle of 90 or more at the elbow gives a bent three-point leader; an acute one
			// would fold back, so a straight line runs to the middle of whichever of the top or
			// bottom edge is nearer.
			if (!LabelLayout.isAcuteAngle(center, arrORPoint, arrMPoint))
			{
				this.drawLeaderLine(pie, center, arrORPoint, arrMPoint);
			}
			else
			{
				PointF topPoint = new PointF(this.labelRect.getLeft() + this.labelRect.getWidth() / 2, this.labelRect.getTop());
				PointF bottomPoint = new PointF(this.labelRect.getLeft() + this.labelRect.getWidth() / 2, this.labelRect.getBottom());
				float distTop = PointUtils.distance(center, topPoint);
				float distBot = PointUtils.distance(center, bottomPoint);
				boolean useBottom = distTop > distBot;
				this.drawLeaderLine(pie, center, useBottom? bottomPoint: topPoint);
			}
		}
	}

	public double getSweepAngle()
	{
		return this.sweepAngle;
	}

	public double getStartAngle()
	{
		return this.startAngle;
	}

	private void layoutAtEdge() {
		PointF anchor;
		int position;
		// Code 1 anchors at the bottom edge below, 6 at the left edge to the left, 8 at the right
		// edge to the right, 9 at the top edge above; any other code centers on the element.
		switch(dataLabel.getPosition()) {
			case 1:
				anchor = new PointF(elementBounds.getX() + elementBounds.getWidth() / 2, elementBounds.getBottom());
				position = 4;
				break;
			case 6:
				anchor = new PointF(elementBounds.getX(), elementBounds.getY() + elementBounds.getHeight() / 2);
				position = 1;
				break;
			case 8:
				anchor = new PointF(elementBounds.getRight(), elementBounds.getY() + elementBounds.getHeight() / 2);
				position = 2;
				break;
			case 9:
				anchor = new PointF(elementBounds.getX() + elementBounds.getWidth() / 2, elementBounds.getY());
				position = 3;
				break;
			default:
				anchor = new PointF(elementBounds.getX() + elementBounds.getWidth() / 2, elementBounds.getY() + elementBounds.getHeight() / 2);
				position = 0;
		}

		positionLabel(anchor, position);
	}

	public boolean getFallback()
	{
		return this.fallback;
	}

	/**
	 * Clamps the label into the plot, then adds its node to the shared shape list for drawing.
	 */
	public void updateLayout()
	{
		this.clampToBounds();
		this.getContext().getShapeList().add(this.labelNode);
	}

	public static LabelLayout[] createForPoints(ChartContext context, ValueList series, PointF[] dstPoints)
	{
		// Points whose x or y value is null are skipped and the rest are packed at the front, so
		// trailing slots stay null; a null from createLayout also leaves a slot null.
		LabelLayout[] layouts = new LabelLayout[dstPoints.length];
		int clampedIndex = 0;

		for (int i = 0; i < dstPoints.length; ++i)
		{
			// The value lists must have at least as many entries as dstPoints.
			DataValue x = series.getXValues().get(i);
			DataValue y = series.getYValues().get(i);
			if (x != null && y != null)
			{
				// A zero element rectangle with equal base and end points makes every placement
				// strategy anchor on the point itself.
				layouts[clampedIndex] = createLayout(context, series, i, Rectangle3.Zero, dstPoints[i], dstPoints[i], 0, 0);
				clampedIndex++;
			}
		}

		return layouts;
	}



	public Rectangle3 getElementBounds()
	{
		return this.elementBounds;
	}

	public PointF getCenter()
	{
		return PointUtils.center(this.getElementBounds());
	}
	private static DataLabel findDataPoint(ChartSeries chart, ValueList series, int dptIndex)
	{
		DataLabel label = null;
		// Labels on the series take precedence; the chart's labels are used only when the series
		// has none.
		if (series.getLabels() != null)
		{
			label = series.getLabels().get(dptIndex);
		}
		else if (chart.getLabels() != null)
		{
			label = chart.getLabels().get(dptIndex);
		}

		if (label != null)
		{
			// Points the found label back at the series it is being drawn for.
			label.setSeries(series);
		}

		return label;
	}

	private static LabelNode createMarker(ChartSeries chart, ValueList series, int dptIndex, RenderContext context)
	{
		// With exactly one series and one category, the marker takes the data point's own value
		// source; otherwise it takes the series defaults.
		boolean singleSeries = chart.getSeriesList().getItems().size() == 1 && chart.getCategories().size() == 1;
		DataSource defaultValue = singleSeries ? series.getValueSource().getValue(dptIndex) : series.getDefaultValues();
		// Example: a font size of 10 gives a 12x12 marker square.
		float markerSize = context.getStyle().fontSize * 1.2F;
		Rectangle3 r = new Rectangle3(0.0F, 0.0F, markerSize, markerSize);
		// Types 2, 3, 5 and 6 get a symbol marker on a line three sizes long, 4 a pie marker, 7,
		// 8, 9 and 12 a rectangle keyed by point index, 15 a label marker using option 17, and any
		// other type a rectangle keyed by series index.
		switch(chart.getChartType()) {
			case 2:
			case 3:
			case 5:
			case 6:
				return MarkerFactory.createSymbolMarker(true, true, series.getIndex(), defaultValue, PointF.zero(), new PointF(markerSize * 3.0F, 0.0F), new PointF(markerSize * 1.5F, 0.0F), context);
			case 4:
				return MarkerFactory.createPieMarker(dptIndex, defaultValue, PointF.zero(), context);
			case 7:
			case 8:
			case 9:
			case 12:
				return MarkerFactory.createRectMarker(dptIndex, defaultValue, r, context);
			default:
				return MarkerFactory.createRectMarker(series.getIndex(), defaultValue, r, context);
			case 15:
				return MarkerFactory.createLabelMarker(dptIndex, (Boolean) chart.getOptions().get(17), defaultValue, r, context);
		}
	}

	private PointF resolveAnchor() {

		// The one-element arrays act as output parameters filled by LabelPlacer.tryResolve.
		PointF[] outAnchor = {null};
		PointF[] outPos = {null};
		boolean failed = !LabelPlacer.tryResolve(this, outAnchor, outPos);
		PointF contentNode = outAnchor[0];
		PointF labelAnchorPoint = outPos[0];
		// On failure, fallback is set and the second output is used instead of the resolved
		// anchor.
		if (failed) {
			this.fallback = true;
			return labelAnchorPoint;
		} else {
			return contentNode;
		}
	}
}
