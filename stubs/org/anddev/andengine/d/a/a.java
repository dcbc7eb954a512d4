/* Stand-in for the game engine's entity modifier: it lasts some seconds, acts on its entity at its
 * start and end, and at its end tells its listener, if it has one. */
package org.anddev.andengine.d.a;

public abstract class a {
    private final float seconds;
    private final h listener;

    protected a(float seconds, h listener) {
        this.seconds = seconds;
        this.listener = listener;
    }

    public final float getSeconds() {
        return seconds;
    }

    public void begin(org.anddev.andengine.d.b entity) {
    }

    public void end(org.anddev.andengine.d.b entity) {
        if (listener != null) listener.a();
    }
}
