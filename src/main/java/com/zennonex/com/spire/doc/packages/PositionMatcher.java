/*
 * Checks whether a candidate node's position is one of the positions given at construction, by
 * casting its node to ValueNode and testing list membership.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.List;

public class PositionMatcher extends Matcher
{
	private List<NodePosition> positions = new List<NodePosition>();

	/**
	 * Copies the varargs positions into a fresh list, replacing the field's initial one.
	 */
	public PositionMatcher(NodePosition ... position)
	{
		List<NodePosition> positions = new List<NodePosition>();
		for(int i = 0; i < position.length; ++i)
		{
			positions.add(position[i]);
		}
		this.positions = positions;
	}

	@Override
	public boolean matches(Object o)
	{
		return false;
	}

	public boolean containsPosition(CandidateNode opNode)
	{
		ValueNode node1 = CastHelper.tryCast(opNode.getNode(), ValueNode.class);
		NodePosition pos = node1.getPosition();
		return positions.contains(pos);
	}
}
