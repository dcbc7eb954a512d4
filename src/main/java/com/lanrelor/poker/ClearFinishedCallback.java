/*
 * It keeps no activity reference of its own and reaches the activity through the ClearDataButton
 * it was built with.
 */
package com.lanrelor.poker;

import org.anddev.andengine.d.a.h;

final class ClearFinishedCallback implements h {
    final ClearDataButton parent;
    
    ClearFinishedCallback(final ClearDataButton parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void a() {
        // Given to ClearDataButton's modifier; hides the menu.
        this.parent.activity.showMenu(false);
    }
}
