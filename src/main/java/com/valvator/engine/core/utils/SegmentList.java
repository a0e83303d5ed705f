package com.valvator.engine.core.utils;

import java.io.Serializable;

/**
 * The Segments element of one FlightInfo. The array is stored as given, not copied.
 */
public class SegmentList implements Serializable
{
	private static final long serialVersionUID = 6204379810352418861L;

	private Segment[] segment;

	public Segment[] getSegment() {
		return segment;
	}
	public void setSegment(Segment[] segment) {
		this.segment = segment;
	}
}
