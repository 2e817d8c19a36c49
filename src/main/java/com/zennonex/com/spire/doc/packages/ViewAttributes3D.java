/*
 * Collects 3D view settings given as numbered properties and writes them as attributes of one
 * markup element. setProperty turns each incoming value into a formatted string in its own field
 * and, before storing it, decides whether the value counts as a change from the default.
 * writeAttributes then emits the start element, every attribute and the end element through the
 * MarkupWriter given to the constructor, but only when at least one change was counted. Calls to
 * setProperty must therefore come before writeAttributes.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.PdfApplicationData;

public class ViewAttributes3D
{
	/**
	 * Number of setProperty calls whose value departs from the default; a non-Boolean value always
	 * counts, whatever the id. It only ever grows, so once positive the element is written on
	 * every writeAttributes call.
	 */
	private int changeCount = 0;

	/**
	 * Each field holds a ready-to-write string and stays null until its property is set (type
	 * stays null unless perspective is chosen).
	 */
	private String specularity = null;
	private String diffusity = null;
	private String shininess = null;
	private String edge = null;
	private String foreDepth = null;
	private String backDepth = null;
	private String plane = null;
	private String color = null;
	private String renderMode = null;
	private String metal = null;
	private String spare = null;
	private String lightFace = null;
	private String rotationAngleX = null;
	private String rotationAngleY = null;
	private String orientationX = null;
	private String orientationY = null;
	private String orientationZ = null;
	private String orientationAngle = null;
	private String rotationCenterX = null;
	private String rotationCenterY = null;
	private String rotationCenterZ = null;
	private String render = null;
	private String facet = null;
	private String viewpointX = null;
	private String viewpointY = null;
	private String viewpointZ = null;
	private String viewpointOriginX = null;
	private String viewpointOriginY = null;
	private String skewAngle = null;
	private String skewAmount = null;
	private String brightness = null;
	private String lightPositionX = null;
	private String lightPositionY = null;
	private String lightPositionZ = null;
	private String lightLevel = null;
	private String lightPosition2X = null;
	private String lightPosition2Y = null;
	private String lightPosition2Z = null;
	private String lightLevel2 = null;
	private String lockRotationCenter = null;
	private String autoRotationCenter = null;
	private String type = null;
	private String lightHarsh = null;
	private String lightHarsh2 = null;

	private MarkupWriter writer = null;

	public ViewAttributes3D(MarkupWriter writer)
	{
		this.writer = writer;
	}

	public void setProperty(int propertyId, Object value)
	{
		// Boolean values are counted against a per-id default: setProperty(0x2BD, true) counts
		// because that id defaults to false, while setProperty(0x2BF, true) does not, since 0x2BF
		// defaults to true.
		if (value instanceof Boolean)
		{
			switch (propertyId)
			{
				case 0x2BF:
				case 0x2FB:
				case 0x2FD:
				case 0x2FE:
					// These are as a default = true
					if (!((Boolean) value).booleanValue())
					{
						changeCount++;
					}
					break;
				default:
					// All other are by default = false
					if (((Boolean) value).booleanValue())
					{
						changeCount++;
					}
					break;
			}

		}
		else
		{
			// Numbers, enums and colours count on every call, even when they equal a default
			// value.
			changeCount++;
		}
		// This second switch stores the value. Ids that match no case have still gone through the
		// count above but set no field.
		switch (propertyId)
		{
			case 0x280: // 3d specularity
				this.specularity = VmlFormat.formatValue(value);
				break;
			case 0x281: // 3d diffusity
				this.diffusity = VmlFormat.formatValue(value);
				break;
			case 0x282: // 3d shininess
				// The cast means this id needs an Integer; any other type throws
				// ClassCastException.
				this.shininess = FixedPoint.format((Integer) value);
				break;
			case 0x283: // 3d edginess
				this.edge = VmlFormat.formatLength((Integer) value);
				break;
			case 0x284: // 3d foreground depth
				this.foreDepth = VmlFormat.formatLength((Integer) value);
				break;
			case 0x285: // 3d back ground depth
				this.backDepth = VmlFormat.formatLength((Integer) value);
				break;
			case 0x286: // 3d plane
				// Accepts either an ExtrusionPlane or its Integer code, which fromValue converts
				// first.
				if (value instanceof ExtrusionPlane)
				{
					this.plane = VmlEnums.planeName((ExtrusionPlane) value);
				}
				else
				{
					this.plane = VmlEnums.planeName(ExtrusionPlane.fromValue((Integer) value));
				}
				break;
			case 0x287: // 3d color
				this.color = ColorFormat.format((ColorValue) value);
				break;
			// These ids are accepted but store nothing; the return skips the rest, though the
			// count above has already been updated.
			case 0x289:
				return;
			case 0x28A:
				return;
			case 0x28B:
				return;
			case 0x28D:
				return;

			case 0x2BC:
				// formatBoolean takes the id's default as its second argument: false here, true
				// for lightFace, lockRotationCenter and lightHarsh, matching the ids that the
				// count treats as default-true.
				this.renderMode = VmlFormat.formatBoolean(value, false);
				break;
			case 0x2BD:
				this.metal = VmlFormat.formatBoolean(value, false);
				break;
			case 0x2BE:
				this.spare = VmlFormat.formatNumber(value);
				break;
			case 0x2BF:
				this.lightFace = VmlFormat.formatBoolean(value, true);
				break;
			case 0x2C0:
				this.rotationAngleX = VmlFormat.formatValue(value);
				break;
			case 0x2C1:
				this.rotationAngleY = VmlFormat.formatValue(value);
				break;
			case 0x2C2: // Rotation X
				this.orientationX = FixedPoint.format((Integer) value);
				break;
			case 0x2C3: // Rotation Y
				this.orientationY = FixedPoint.format((Integer) value);
				break;
			case 0x2C4: // Rotation Z
				this.orientationZ = FixedPoint.format((Integer) value);
				break;
			case 0x2C5: // Rotation angle
				this.orientationAngle = VmlFormat.formatValue(value);
				break;
			case 0x2C6: // Center X
				this.rotationCenterX = VmlFormat.formatValue(value);
				break;
			case 0x2C7: // Center Y
				this.rotationCenterY = VmlFormat.formatValue(value);
				break;
			case 0x2C8: // Center Z
				// Unlike X and Y, the Z centre must be an Integer and is formatted as a
				// coordinate.
				this.rotationCenterZ = VmlFormat.formatCoordinate((Integer) value);
				break;
			case 0x2C9: // Render Mode
				// Accepts an EnumValue or any Number; both are reduced to an int before
				// RenderMode.fromValue.
				if (value instanceof EnumValue)
				{
					this.render = VmlEnums.renderName(RenderMode.fromValue(((EnumValue) value).getValue()));
				}
				else
				{
					this.render = VmlEnums.renderName(RenderMode.fromValue(((Number) value).intValue()));
				}
				break;
			case 0x2CA: // Facet level
				this.facet = VmlFormat.formatValue(value);
				break;
			case 0x2CB: // X Viewpoint
				this.viewpointX = VmlFormat.formatCoordinate((Integer) value);
				break;
			case 0x2CC: // Y Viewpoint
				this.viewpointY = VmlFormat.formatCoordinate((Integer) value);
				break;
			case 0x2CD: // Z Viewpoint
				this.viewpointZ = VmlFormat.formatCoordinate((Integer) value);
				break;
			case 0x2CE: // X Viewpoint origin
				this.viewpointOriginX = VmlFormat.formatValue(value);
				break;
			case 0x2CF: // Y Viewpoint origin
				this.viewpointOriginY = VmlFormat.formatValue(value);
				break;
			case 0x2D0: // Skew angle
				this.skewAngle = VmlFormat.formatValue(value);
				break;
			case 0x2D1: // Skew Amount
				// The skew amount must be an Integer and is formatted as a percentage.
				this.skewAmount = VmlFormat.formatPercent((Integer) value);
				break;
			case 0x2D2: // Ambient brightness
				this.brightness = VmlFormat.formatValue(value);
				break;
			case 0x2D3: // X Light Direction
				this.lightPositionX = FixedPoint.format((Integer) value);
				break;
			case 0x2D4: // Y Light Direction
				this.lightPositionY = FixedPoint.format((Integer) value);
				break;
			case 0x2D5: // Z Light Direction
				this.lightPositionZ = FixedPoint.format((Integer) value);
				break;
			case 0x2D6: // Light level
				this.lightLevel = VmlFormat.formatValue(value);
				break;
			case 0x2D7: // X Light Direction 2
				this.lightPosition2X = FixedPoint.format((Integer) value);
				break;
			case 0x2D8: // Y Light Direction 2
				this.lightPosition2Y = FixedPoint.format((Integer) value);
				break;
			case 0x2D9: // Z Light Direction 2
				this.lightPosition2Z = FixedPoint.format((Integer) value);
				break;
			case 0x2DA: // Light level 2
				this.lightLevel2 = VmlFormat.formatValue(value);
				break;
			case 0x2FB:
				this.lockRotationCenter = VmlFormat.formatBoolean(value, true);
				break;
			case 0x2FC:
				this.autoRotationCenter = VmlFormat.formatBoolean(value, false);
				break;
			case 0x2FD: // Perspective Parallel
				// Only false, the non-default for this id, sets type to perspective; true leaves
				// type unchanged. For example, a first call setProperty(0x2FD, false) raises
				// changeCount to 1 and sets type to perspective.
				if (!((Boolean) value).booleanValue())
				{
					this.type = "perspective";
				}
				break;
			case 0x2FE: // Harsh Light
				this.lightHarsh = VmlFormat.formatBoolean(value, true);
				break;
			case 0x2FF: // Harsh Light2
				this.lightHarsh2 = VmlFormat.formatBoolean(value, false);
				break;
		}
	}

	public void writeAttributes()
	{
		// Nothing is written, not even the element, when no call was made or every call so far
		// matched the defaults.
		if (this.changeCount <= 0)
		{
			return;
		}

		writer.writeStartElement(PdfApplicationData.decode("")); //$NON-NLS-1$

		writer.writeAttribute("", "view"); //$NON-NLS-1$ //$NON-NLS-2$
		writer.writeAttribute("specularity", this.specularity); //$NON-NLS-1$
		writer.writeAttribute("diffusity", this.diffusity); //$NON-NLS-1$
		writer.writeAttribute("shininess", this.shininess); //$NON-NLS-1$
		writer.writeAttribute("edge", this.edge); //$NON-NLS-1$
		writer.writeAttribute("foredepth", this.foreDepth); //$NON-NLS-1$
		writer.writeAttribute("backdepth", this.backDepth); //$NON-NLS-1$
		writer.writeAttribute("plane", this.plane); //$NON-NLS-1$
		writer.writeAttribute("color", this.color); //$NON-NLS-1$

		writer.writeAttribute("", this.renderMode); //$NON-NLS-1$
		writer.writeAttribute("metal", this.metal); //$NON-NLS-1$
		writer.writeAttribute("lightface", this.lightFace); //$NON-NLS-1$

		// The pair is written with the Y angle first, then X.
		writer.writeAttributePair("rotationangle", this.rotationAngleY, this.rotationAngleX); //$NON-NLS-1$
		// Triples and pairs group related axes into one attribute each; how null parts are handled
		// is left to MarkupWriter.
		writer.writeAttributeTriple("orientation", this.orientationX, this.orientationY, this.orientationZ); //$NON-NLS-1$
		writer.writeAttribute("orientationangle", this.orientationAngle); //$NON-NLS-1$
		writer.writeAttributeTriple("rotationcenter", this.rotationCenterX, this.rotationCenterY, this.rotationCenterZ); //$NON-NLS-1$

		writer.writeAttribute("render", this.render); //$NON-NLS-1$
		writer.writeAttribute("facet", this.facet); //$NON-NLS-1$

		writer.writeAttributeTriple("viewpoint", this.viewpointX, this.viewpointY, this.viewpointZ); //$NON-NLS-1$
		writer.writeAttributePair("viewpointorigin", this.viewpointOriginX, this.viewpointOriginY); //$NON-NLS-1$

		writer.writeAttribute("skewangle", this.skewAngle); //$NON-NLS-1$
		writer.writeAttribute("skewamt", this.skewAmount); //$NON-NLS-1$
		writer.writeAttribute("brightness", this.brightness); //$NON-NLS-1$

		writer.writeAttributeTriple("lightposition", this.lightPositionX, this.lightPositionY, this.lightPositionZ); //$NON-NLS-1$
		writer.writeAttribute("lightlevel", this.lightLevel); //$NON-NLS-1$
		writer.writeAttributeTriple("lightposition2", this.lightPosition2X, this.lightPosition2Y, this.lightPosition2Z); //$NON-NLS-1$
		writer.writeAttribute("lightlevel2", this.lightLevel2); //$NON-NLS-1$

		writer.writeAttribute("lockrotationcenter", this.lockRotationCenter); //$NON-NLS-1$
		writer.writeAttribute("autorotationcenter", this.autoRotationCenter); //$NON-NLS-1$
		// type holds a value only after setProperty(0x2FD, false).
		writer.writeAttribute("type", this.type); //$NON-NLS-1$

		writer.writeAttribute("lightharsh", this.lightHarsh); //$NON-NLS-1$
		writer.writeAttribute("lightharsh2", this.lightHarsh2); //$NON-NLS-1$
		// Closes the element opened at the top, so every attribute must be written before this
		// call.
		writer.writeEndElement();
	}
}
