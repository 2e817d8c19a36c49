package com.zennonex.com.spire.doc.packages;

public class PathPoint3 {
	public boolean selected;
	public int row;
	public int column;

	public PathPoint3(int column, int row, boolean selected) {
		this.column = column;
		this.row = row;
		this.selected = selected;
	}

	public PathPoint3(RawPoint[] path, int idx) {
		this.column = path[idx].column;
		this.row = path[idx].row;
		this.selected = path[idx].selected;
	}
}
