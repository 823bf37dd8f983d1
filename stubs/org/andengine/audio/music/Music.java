// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.audio.music;

/** A music track's state, playing or not; nothing is heard. */
public class Music {
	private boolean mPlaying;

	Music() {
	}

	public void play() {
		this.mPlaying = true;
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
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
	}

	public void setVolume(final float pVolume) {
	}

	public void release() {
		this.mPlaying = false;
	}
}
