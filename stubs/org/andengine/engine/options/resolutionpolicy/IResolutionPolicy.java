// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.engine.options.resolutionpolicy;

/** How the camera's picture is fitted to the screen; nothing is drawn, so it holds nothing. */
public interface IResolutionPolicy {
}
