package com.zennonex.com.spire.doc.packages;

public class PathPoint3 {
	public boolean selected;
	public int row;
	public int column;
	// The point as a glyph outline point: x, y and whether it lies on the curve.
	public int x;
	public int y;
	public boolean onCurve;

	public PathPoint3(int column, int row, boolean selected) {
		this.column = column;
		this.row = row;
		this.selected = selected;
		this.x = column;
		this.y = row;
		this.onCurve = selected;
	}

	public PathPoint3(RawPoint[] path, int idx) {
		this.column = path[idx].column;
		this.row = path[idx].row;
		this.selected = path[idx].selected;
		this.x = path[idx].x;
		this.y = path[idx].y;
		this.onCurve = path[idx].onCurve;
	}
}
