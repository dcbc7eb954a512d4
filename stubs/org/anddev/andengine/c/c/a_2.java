/* Stand-in for the game engine's engine options: orientation, resolution policy and camera. */
package org.anddev.andengine.c.c;

public class a_2 {
    private final b orientation;
    private final org.anddev.andengine.c.c.a.b policy;
    private final org.anddev.andengine.c.a.a_2 camera;

    public a_2(b orientation, org.anddev.andengine.c.c.a.b policy, org.anddev.andengine.c.a.a_2 camera) {
        this.orientation = orientation;
        this.policy = policy;
        this.camera = camera;
    }

    public final org.anddev.andengine.c.a.a_2 getCamera() {
        return camera;
    }
}
