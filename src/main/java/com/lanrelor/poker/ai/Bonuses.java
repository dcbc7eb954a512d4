/*
 * Maps a count to a bonus: 1 gives 2, 2 gives 5, 3 or more gives 10, anything else 0.
 */
package com.lanrelor.poker.ai;

public final class Bonuses {
    public static float rate = 0f;

    public static int bonusFor(int so) {
        switch (so) {
            case 1:
                return 2;
            case 2:
                return 5;
            default:
                if (so >= 3) {
                    return 10;
                }
                return 0;
        }
    }
}
