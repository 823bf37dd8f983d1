// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.audio.music;

/** A music track's state, playing or not; nothing is heard. Once released it does nothing. */
public class Music {
	private boolean mPlaying;
	private boolean mReleased;

	Music() {
	}

	public void play() {
		if (!this.mReleased) {
			this.mPlaying = true;
		}
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		play();
	}

	public void stop() {
		this.mPlaying = false;
	}

	public void seekTo(final int pMilliseconds) {
		// There is no track position to move.
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		// Nothing is heard.
	}

	public void setVolume(final float pVolume) {
		// Nothing is heard.
	}

	public void release() {
		this.mPlaying = false;
		this.mReleased = true;
	}

	public boolean isReleased() {
		return this.mReleased;
	}
}
