// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.audio.sound;

/** A short sound; nothing is heard. It is loaded until released. */
public class Sound {
	private boolean mReleased;

	Sound() {
	}

	public void play() {
	}

	public void stop() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void setVolume(final float pVolume) {
	}

	public void setLooping(final boolean pLooping) {
	}

	public boolean isLoaded() {
		// Loaded at once, not asynchronously.
		return !this.mReleased;
	}

	public void release() {
		this.mReleased = true;
	}
}
