/* Stand-in for the game engine's layer: the entities attached to it, in order. */
package org.anddev.andengine.d.c;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class d {
    private final List<org.anddev.andengine.d.b> children = new ArrayList<>();

    public final void b(org.anddev.andengine.d.b entity) {
        children.add(entity);
    }

    public final org.anddev.andengine.d.b b(int index) {
        return children.get(index);
    }

    public final int f() {
        return children.size();
    }

    public final void g() {
        children.clear();
    }

    /** Sorts the children by z-index, keeping the order of equal ones. */
    public final void h() {
        children.sort(Comparator.comparingInt(org.anddev.andengine.d.b::c));
    }
}
