// Stand-in for AndEngine's Text: a string in a font, which may not grow past the character
// capacity fixed when it is built; its size follows the font's measure of the string.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends RectangularShape {
    private final Font mFont;
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
    }

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0, pVertexBufferObjectManager);
        mFont = pFont;
        mCharactersMaximum = pCharactersMaximum;
        setText(pText);
    }

    public CharSequence getText() { return mText; }
    /**
     * This stub ignores it; in AndEngine it sets whether lines are drawn left, centre or right
     * aligned within the text's width.
     */
    public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) { }

    public void setText(final CharSequence pText) {
        int characters = 0;
        for (int i = 0; i < pText.length(); i++) {
            if (pText.charAt(i) != '\n') {
                characters++;
            }
        }
        if (characters > mCharactersMaximum) {
            throw new OutOfCharactersException("Characters: maximum: '" + mCharactersMaximum + "' required: '" + characters + "'.");
        }
        mText = pText;
        float width = 0;
        final String[] lines = pText.toString().split("\n", -1);
        for (final String line : lines) {
            width = Math.max(width, mFont.measureText(line));
        }
        setSize(width, lines.length * mFont.getLineHeight());
    }

    public static class OutOfCharactersException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public OutOfCharactersException(final String pMessage) {
            super(pMessage);
        }
    }
}
