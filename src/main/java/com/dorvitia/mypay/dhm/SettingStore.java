/*
 * Reads and writes single int, string or boolean values in the private Setting preferences file.
 * Each setter commits synchronously, so a value is stored before the call returns. AwardTask reads
 * through this class but writes to the same file directly.
 */
package com.dorvitia.mypay.dhm;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingStore
{
	/**
	 * AwardTask opens the same file name directly, so both share keys such as adcode and
	 * adcodetime.
	 */
	private static String	prefFileName	= "Setting";

	public static void setInt(Context context, String key, int value)
	{
		SharedPreferences u = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor j = u.edit();
		j.putInt(key, value);
		// commit blocks until the write finishes; its boolean result is ignored here.
		j.commit();
	}

	public static void setString(Context context, String key, String value)
	{
		SharedPreferences u = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor j = u.edit();
		j.putString(key, value);
		j.commit();
	}

	private static void setBoolean(Context context, String key, boolean b)
	{
		SharedPreferences u = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor j = u.edit();
		j.putBoolean(key, b);
		j.commit();
	}

	public static int getInt2(Context context, String key, int n)
	{
		SharedPreferences u = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		return u.getInt(key, 0);
	}

	public static String getString2(Context context, String key, String s)
	{
		SharedPreferences u = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		return u.getString(key, s);
	}

	private static boolean getBoolean2(Context context, String key, boolean b)
	{
		SharedPreferences u = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		return u.getBoolean(key, b);
	}

}
