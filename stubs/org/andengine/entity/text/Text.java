// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Lines of text ('\n' separates them). Its width is the widest line's and its height the number of
 * lines times the font's line height, both recomputed by setText. The capacity is not enforced.
 */
public class Text extends RectangularShape {
	private final Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	/**
	 * A longer text never throws here, unlike AndEngine.
	 */
	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		mText = pText;
		String[] lines = pText.toString().split("\n", -1);
		float width = 0;
		for (String line : lines) width = Math.max(width, mFont.measureText(line));
		setSize(width, lines.length * mFont.getLineHeight());
	}
}
