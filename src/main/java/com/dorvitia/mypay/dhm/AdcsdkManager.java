/*
 * Checks redemption codes on the device, with no server involved. A singleton holds the Context
 * given to init. awardByADC schedules an AwardTask after a random delay, and that task calls
 * isNetworkAvailable, isCodeUnused and verifyCode in turn. init must run before awardByADC,
 * because these checks read the Setting preferences through the stored context. verifyCode unpacks
 * each code character into 5 bits, XORs the bytes with the key, unmixes the first five bytes and
 * compares a checksum with the last byte.
 */
package com.dorvitia.mypay.dhm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.Date;

public class AdcsdkManager
{

	public static void ShowTime()
	{

		Date now = new Date();
		long unixTimestamp = now.getTime();

		System.out.println("time  : " + unixTimestamp);
		System.out.println(System.currentTimeMillis());
	}

	/**
	 * 网络是否可用
	 */
	static boolean isNetworkAvailable(Context context)
	{
		// The application context is used, so an Activity context passed in is not held by the
		// service lookup.
		ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null)
		{
			return false;
		}
		else
		{
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if ((info != null) && (info.isAvailable()))
			{
				return true;
			}
		}
		return false;
	}

	public Context					context;
	private static AdcsdkManager	instance;

	/**
	 * 32 symbols, so each character carries exactly 5 bits, matching bitsPerChar.
	 */
	String							alphabet	= "abcdefghijkmnpqrstuvwxyz23456789";
	/**
	 * Its bytes are XORed cyclically over the unpacked code in verifyCode.
	 */
	String							key			= "CODE_KEY_PLACEHOLDER";
	int								bitsPerChar	= 5;

	/**
	 * 是否可用
	 */
	boolean isCodeUnused(String code)
	{
		// Used codes are stored comma-joined; the first save leaves an empty first entry, which
		// never equals a real code.
		String adcodes = SettingStore.getString2(context, "adcode", "");
		String[] array = adcodes.split(",");
		for (int i = 0; i < array.length; i++)
		{
			if (code.equals(array[i]))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * 验证兑换码是否正确
	 * 
	 * @return --true 正确，false不正确
	 */
	boolean verifyCode(String code)
	{
		byte[] array = new byte[code.length()];
		for (int i = 0; i < code.length(); i++)
		{
			// A character outside alphabet gives indexOf -1, stored as a byte with all bits set.
			array[i] = (byte) alphabet.indexOf(code.charAt(i));
		}

		// Example: a 16-character code gives n = 80 bits, so buf holds 10 bytes and m = 4.
		int n = code.length() * bitsPerChar;
		int m = n / 8 - 6;
		byte[] buf = new byte[n / 8];

		for (int i = 0; i < buf.length; i++)
		{
			for (int j = 0; j < 8; j++)
			{
				// Output bit b comes from bit f of character index; for example b = 7 reads bit 2
				// of character 1, and p = 2^f stays at most 16.
				int b = i * 8 + j;
				int index = b / bitsPerChar;
				int f = b % bitsPerChar;
				byte p = (byte) Math.pow(2, f);
				byte bit = (byte) (((array[index] & p) == p) ? 1 : 0);
				bit = (byte) (bit << j);
				buf[i] = (byte) (buf[i] | bit);
			}
		}
		byte[] tmpKey = key.getBytes();
		for (int i = 0; i < buf.length; i++)
		{
			buf[i] = (byte) (buf[i] ^ tmpKey[i % tmpKey.length]);
		}

		// With m = 4, buf[0..4] are XORed with buf[5], buf[6], buf[7], buf[8] and buf[5]. Codes
		// shorter than 12 characters make m zero or negative, so this loop throws instead of
		// returning false.
		for (int i = 0; i < 5; i++)
		{
			buf[i] = (byte) (buf[i] ^ buf[i % m + 5]);
		}

		int sum = 0;
		for (int i = 0; i < buf.length - 1; i++)
		{
			sum += buf[i];
		}

		// The sum of signed bytes keeps its sign, so b lies in -126..126 and must equal the final
		// byte exactly.
		byte b = (byte) (sum % 127);
		return (b == buf[buf.length - 1]);
	}

	/**
	 * Lazily creates the one shared instance, so the context set by init is visible to every later
	 * caller.
	 */
	public static AdcsdkManager getInstane()
	{
		if (instance == null)
		{
			instance = new AdcsdkManager();
		}
		return instance;
	}

	public void awardByADC(String code, AdcCallBack callback)
	{
		// The Handler binds to the calling thread's Looper, so the caller needs one, and the task
		// runs later on that same thread.
		Handler m = new Handler();
		// Math.random() * 500 truncates to 0..499, so the delay is 500 to 999 ms.
		int u = (int) (Math.random() * 500) + 500;
		m.postDelayed(new AwardTask(this, callback, code), u);
	}

	public void init(Context context)
	{
		this.context = context;
	}

}
