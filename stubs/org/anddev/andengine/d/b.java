/*
 * Stand-in for the game engine's entity: the state the game sets and reads (place, size, scale,
 * scale centre, visibility, z-index) and its modifiers, which run one after another, timed on the
 * main looper. Nothing is drawn.
 */
package org.anddev.andengine.d;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

public abstract class b {
    private float x;
    private float y;
    protected float width;
    protected float height;
    private float scale = 1f;
    private float scaleCentreX;
    private float scaleCentreY;
    private boolean visible = true;
    private int zIndex;
    private final ArrayDeque<org.anddev.andengine.d.a.a> modifiers = new ArrayDeque<>();

    protected b(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void a(boolean visible) {
        this.visible = visible;
    }

    public boolean a() {
        return visible;
    }

    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float d() {
        return x;
    }

    public float e() {
        return y;
    }

    public float s() {
        return width;
    }

    public float r() {
        return height;
    }

    public void c(float scale) {
        this.scale = scale;
    }

    public void c(float centreX, float centreY) {
        this.scaleCentreX = centreX;
        this.scaleCentreY = centreY;
    }

    public float u() {
        return scaleCentreX;
    }

    public float v() {
        return scaleCentreY;
    }

    public void a(int zIndex) {
        this.zIndex = zIndex;
    }

    public int c() {
        return zIndex;
    }

    /** Queues a modifier; it starts once those before it have ended. */
    public void a(org.anddev.andengine.d.a.a modifier) {
        modifiers.add(modifier);
        if (modifiers.size() == 1) runNext();
    }

    private void runNext() {
        final org.anddev.andengine.d.a.a modifier = modifiers.peek();
        if (modifier == null) return;
        modifier.begin(this);
        Runnable end = new Runnable() {
            @Override
            public void run() {
                modifier.end(b.this);
                modifiers.poll();
                runNext();
            }
        };
        if (modifier.getSeconds() <= 0) {
            end.run();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(end, (long) (modifier.getSeconds() * 1000));
        }
    }
}
