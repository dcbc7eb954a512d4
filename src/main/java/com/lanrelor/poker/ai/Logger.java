package com.lanrelor.poker.ai;

import android.util.Log;

public final class Logger
{

	/**
	 * Off by default; while false every log call does nothing, though callers still build their
	 * message strings.
	 */
	public static boolean enabled = false;
	public static String tag = "[Google Dez]";
	public static int maxLength = 50;
	/**
	 * Set once when the class loads; elapsed times count from here.
	 */
	static final long startTime = System.currentTimeMillis();
	
	public static  void logDebug(String message)
	{
		if (Logger.enabled)
			Log.d(tag, String.valueOf(String.valueOf((new StringBuilder(String.valueOf(getElaspString()))).append(" ").append(message))));
	}

	

	private static String getElaspString()
	{
		// The value is in milliseconds.
		long intval = System.currentTimeMillis() - startTime;
		return (new StringBuilder("in: ")).append(intval).append("s ").toString();
	}

    public static  void logException(String message, Throwable ex)
    {
        if (Logger.enabled)
            Log.e(tag, String.valueOf(String.valueOf((new StringBuilder(String.valueOf(getElaspString()))).append(" ").append(message))), ex);
    }
    
    
    public static  void logError(String message)
    {
        if (Logger.enabled)
            Log.e(tag, String.valueOf(String.valueOf((new StringBuilder(String.valueOf(getElaspString()))).append(" ERROR:").append(message)) ));
    }
}
