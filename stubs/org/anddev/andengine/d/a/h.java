/* Stand-in for the game engine's modifier listener, told when a modifier ends. */
package org.anddev.andengine.d.a;

public interface h {
    void a();
}
