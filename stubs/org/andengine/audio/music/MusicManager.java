// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.audio.music;

/** There is no audio device, so there are no players to manage. */
public class MusicManager {
}
