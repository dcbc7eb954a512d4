/*
 * Writes Android log messages under a shared tag only while the static enabled flag is true, which
 * it is not by default. Each message is prefixed with the time since the class was loaded.
 */
package com.lanrelor.poker.ai;

import android.util.Log;

public final class Logger
{

	public static boolean enabled = false;
	public static String tag = "[Google Dez]";
	public static int maxLength = 50;
	static final long startTime = System.currentTimeMillis();
	
	public static  void logDebug(String message)
	{
		if (Logger.enabled)
			Log.d(tag, getElapsedString() + " " + message);
	}

	

	private static String getElapsedString()
	{
		// Measured in milliseconds from System.currentTimeMillis.
		long elapsed = System.currentTimeMillis() - startTime;
		return "in: " + elapsed + "s ";
	}

    public static  void logException(String message, Throwable ex)
    {
        if (Logger.enabled)
            Log.e(tag, getElapsedString() + " " + message, ex);
    }
    
    
    public static  void logError(String message)
    {
        if (Logger.enabled)
            Log.e(tag, getElapsedString() + " ERROR:" + message);
    }
}
