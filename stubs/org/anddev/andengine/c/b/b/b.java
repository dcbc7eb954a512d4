/* Stand-in for the game engine's one-shot timer: once registered with a scene, its callback runs
 * after the given seconds on the main looper. */
package org.anddev.andengine.c.b.b;

public class b {
    final float seconds;
    final a callback;

    public b(float seconds, a callback) {
        this.seconds = seconds;
        this.callback = callback;
    }

    public final float getSeconds() {
        return seconds;
    }

    public final a getCallback() {
        return callback;
    }
}
