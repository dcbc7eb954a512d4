package com.lanrelor.poker;

import android.view.MotionEvent;

import org.anddev.andengine.d.c.e;
import org.anddev.andengine.d.e.b;
import org.anddev.andengine.e.a.a_2;

final class DealButton extends b {
    final PokerActivity activity;

    DealButton(final PokerActivity activity, float pX, float pY,
            org.anddev.andengine.g.c.d.b pSprite) {
        super(pX, pY, pSprite);
        this.activity = activity;
    }

    @Override
    public final boolean a(final a_2 pSceneTouchEvent) {
        switch (pSceneTouchEvent.e()) {
        case MotionEvent.ACTION_DOWN:
            this.c(0.8f);
            break;
        case MotionEvent.ACTION_UP:
            this.c(1.0f);

            // Acts only while homeButton.a() is true. It resets running and passes every entry of
            // scene.b(1) to scene.b. Then it calls g() on it, shows the menu again and shows
            // an ad.
            if (activity.homeButton.a()) {
	        activity.running = false;
	        // The bound f() is read again on each pass.
	        for (int i=0;i<activity.scene.b(1).f();i++) {
			activity.scene.b((e)activity.scene.b(1).b(i));
		}
	        activity.scene.b(1).g();
	        this.activity.showMenu(true);
	        activity.showAd();
            }
            break;
        }

        return true;

    }
}
