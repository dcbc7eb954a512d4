/*
 * Stand-in for the game engine's scene: numbered layers, a background, timers run on the main
 * looper, and touch areas. A press goes to the registered areas under it, the last registered
 * first, until one answers true; that area then gets the moves and the release of the touch.
 */
package org.anddev.andengine.d.c;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class b {
    private final List<d> layers = new ArrayList<>();
    private final List<e> touchAreas = new ArrayList<>();
    private org.anddev.andengine.d.c.a.e background;
    private e bound;

    public b(byte flags) {
    }

    public final d b(int index) {
        while (layers.size() <= index) layers.add(new d());
        return layers.get(index);
    }

    public final void a(e touchArea) {
        touchAreas.add(touchArea);
    }

    public final void b(e touchArea) {
        touchAreas.remove(touchArea);
    }

    public final List<e> getTouchAreas() {
        return touchAreas;
    }

    public final void a(final org.anddev.andengine.c.b.b.b timer) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                timer.getCallback().a();
            }
        }, (long) (timer.getSeconds() * 1000));
    }

    public final void a(org.anddev.andengine.d.c.a.e background) {
        this.background = background;
    }

    // The game calls these three while it builds the scene; they set flags of the real engine's
    // drawing and update loop, which the stand-in has not.
    public final void l() {
    }

    public final void m() {
    }

    public final void n() {
    }

    public final boolean onTouch(org.anddev.andengine.e.a.a_2 event) {
        if (event.e() != MotionEvent.ACTION_DOWN && bound != null) {
            e area = bound;
            if (event.e() != MotionEvent.ACTION_MOVE) bound = null;
            return area.a(event);
        }
        bound = null;
        List<e> areas = new ArrayList<>(touchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            e area = areas.get(i);
            if (area.contains(event.b(), event.c()) && area.a(event)) {
                if (event.e() == MotionEvent.ACTION_DOWN) bound = area;
                return true;
            }
        }
        return false;
    }
}
