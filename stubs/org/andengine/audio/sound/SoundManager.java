// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.audio.sound;

/** There is no audio device, so there is no sound pool to manage. */
public class SoundManager {
}
