// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.util;

public interface IDisposable {
	/** The engine throws it when something is disposed twice; nothing throws it here. */
	class AlreadyDisposedException extends RuntimeException {
		private static final long serialVersionUID = 1L;
	}
}
