// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.extension.physics.box2d;

public final class PhysicsConstants {
	/** Pixels in one Box2D metre. */
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

	private PhysicsConstants() {
	}
}
