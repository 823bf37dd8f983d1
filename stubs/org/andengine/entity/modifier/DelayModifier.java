// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.modifier;

/** Changes nothing: only takes its time. */
public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration);
	}
}
