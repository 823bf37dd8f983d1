// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.audio.sound;

/** A short sound's state, playing or not; nothing is heard. Once released it does nothing. */
public class Sound {
	private boolean mPlaying;
	private boolean mReleased;

	Sound() {
	}

	public void play() {
		if (!this.mReleased) {
			this.mPlaying = true;
		}
	}

	public void stop() {
		this.mPlaying = false;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		play();
	}

	public void setVolume(final float pVolume) {
		// Nothing is heard.
	}

	public void setLooping(final boolean pLooping) {
		// Nothing is heard.
	}

	public boolean isLoaded() {
		return !this.mReleased;
	}

	public void release() {
		this.mPlaying = false;
		this.mReleased = true;
	}
}
