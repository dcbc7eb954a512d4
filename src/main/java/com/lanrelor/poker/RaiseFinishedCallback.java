/*
 * It keeps no activity reference and reaches the activity through the RaiseButton it was built
 * with.
 */
package com.lanrelor.poker;

import org.anddev.andengine.d.a.h;

final class RaiseFinishedCallback implements h {
    final RaiseButton parent;
    
    RaiseFinishedCallback(final RaiseButton parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void a() {
        // Given to RaiseButton's modifier; hides the menu.
        this.parent.activity.showMenu(false);
    }
}
