package com.lanrelor.poker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

/** Touches on the engine's view at scene points, and the test's clock. */
final class Touches {
    private Touches() {
    }

    static void touch(PokerActivity activity, int action, float sceneX, float sceneY) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float x = view.getWidth() > 0 ? sceneX * view.getWidth() / activity.screenWidth : sceneX;
        float y = view.getHeight() > 0 ? sceneY * view.getHeight() / activity.screenHeight : sceneY;
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A press and release a few points inside the entity's top left corner. */
    static void tap(PokerActivity activity, org.anddev.andengine.d.b entity) {
        touch(activity, MotionEvent.ACTION_DOWN, entity.d() + 10, entity.e() + 10);
        touch(activity, MotionEvent.ACTION_UP, entity.d() + 10, entity.e() + 10);
    }

    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
