// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.engine.options.resolutionpolicy;

/** Keeps the given width to height ratio; only a marker here. */
public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
