// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.util;

public interface IDisposable {
	void dispose();

	boolean isDisposed();

	/** Thrown when something is disposed a second time. */
	class AlreadyDisposedException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public AlreadyDisposedException() {
		}

		public AlreadyDisposedException(String pMessage) {
			super(pMessage);
		}
	}
}
