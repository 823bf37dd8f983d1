// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.opengl.vbo;

/** Nothing is drawn here, so there are no vertex buffers to manage. */
public class VertexBufferObjectManager {
}
