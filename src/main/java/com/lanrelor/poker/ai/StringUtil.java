/*
 * Treats null, empty and whitespace-only strings, as trim sees them, as blank.
 */
package com.lanrelor.poker.ai;

public final class StringUtil
{


    public static boolean isBlank(String s)
    {
        if (s == null || s.trim().length() == 0)
            return true;
        else
            return false;
    }
}
