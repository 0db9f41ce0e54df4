package com.valtavik.its.location;

/**
 * The plain concrete position: PositionCommonBase with a factory that makes more of the same.
 */
public class SimplePosition extends PositionCommonBase {

	@Override
	public Position createPositionObject() {
		return new SimplePosition();
	}
}
