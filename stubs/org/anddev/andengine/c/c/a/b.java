/* Stand-in for the game engine's resolution policy that keeps the camera's ratio; the stand-in's
 * view scales touches to the camera on its own, so this holds nothing. */
package org.anddev.andengine.c.c.a;

public class b {
}
