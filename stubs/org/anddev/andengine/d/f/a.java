/* Stand-in for the game engine's text: an entity holding a string, sized by its font. */
package org.anddev.andengine.d.f;

public class a extends org.anddev.andengine.d.b {
    private final org.anddev.andengine.g.b.a font;
    private String text;

    public a(float x, float y, org.anddev.andengine.g.b.a font, String text) {
        super(x, y, font.b(text), font.b());
        this.font = font;
        this.text = text;
    }

    public final void a(String text) {
        this.text = text;
        this.width = font.b(text);
    }
}
