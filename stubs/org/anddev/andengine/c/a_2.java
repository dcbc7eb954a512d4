/*
 * Stand-in for the obfuscated 2D game engine's engine class: no drawing. It holds the options, the
 * scene it is handed, the texture and font managers, and a plain view whose touches go to the scene
 * in camera coordinates.
 */
package org.anddev.andengine.c;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class a_2 {
    private final org.anddev.andengine.c.c.a_2 options;
    private final org.anddev.andengine.g.c.e textureManager = new org.anddev.andengine.g.c.e();
    private final org.anddev.andengine.g.b.c fontManager = new org.anddev.andengine.g.b.c();
    private org.anddev.andengine.d.c.b scene;

    public a_2(org.anddev.andengine.c.c.a_2 options) {
        this.options = options;
    }

    public final org.anddev.andengine.g.c.e h() {
        return textureManager;
    }

    public final org.anddev.andengine.g.b.c i() {
        return fontManager;
    }

    public final void setScene(org.anddev.andengine.d.c.b scene) {
        this.scene = scene;
    }

    public final org.anddev.andengine.d.c.b getScene() {
        return scene;
    }

    /** The view to show: a touch on it is scaled to the camera and handed to the scene. */
    public final View createView(Context context) {
        return new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (scene == null) return false;
                org.anddev.andengine.c.a.a_2 camera = options.getCamera();
                float x = getWidth() > 0 ? event.getX() * camera.getWidth() / getWidth() : event.getX();
                float y = getHeight() > 0 ? event.getY() * camera.getHeight() / getHeight() : event.getY();
                scene.onTouch(new org.anddev.andengine.e.a.a_2(event.getActionMasked(), x, y));
                return true;
            }
        };
    }
}
