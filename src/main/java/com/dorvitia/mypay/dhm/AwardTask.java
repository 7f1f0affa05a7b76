/*
 * Runs one redemption attempt and reports the first failing check. It returns -3 after three
 * successful redemptions, -1 without network, -4 for a code already stored, and -2 when verifyCode
 * fails. Otherwise it reports 0, then appends the code and increments the counter in the Setting
 * preferences.
 */
package com.dorvitia.mypay.dhm;

import android.content.Context;
import android.content.SharedPreferences;

final class AwardTask implements Runnable
{

	private final AdcCallBack	callback;
	private final String		code;
	private AdcsdkManager		m;

	AwardTask(AdcsdkManager m, AdcCallBack callback, String code)
	{
		this.m = m;
		this.callback = callback;
		this.code = code;
	}

	public final void run()
	{

		int adcodetime = SettingStore.getInt2(m.context, "adcodetime", 0);
		if (adcodetime >= 3)
		{
			callback.onResult(-3, "该用户兑换次数超过上限");
			return;
		}

		if (!m.isNetworkAvailable(m.context))
		{
			callback.onResult(-1, "没有网络，或者连接服务器出错");
			return;
		}

		if (!m.isCodeUnused(code))
		{
			callback.onResult(-4, "该兑换码已经使用");
			return;
		}

		boolean result = m.verifyCode(code);
		if (result)
		{
			// The callback fires before the code and count are saved, so it still sees the old
			// stored state.
			callback.onResult(0, "兑换兑换成功");

			// 保存adcode
			String adcodes = SettingStore.getString2(m.context, "adcode", "");
			// Writes go straight to the same Setting file that SettingStore reads.
			SharedPreferences preferences = m.context.getSharedPreferences("Setting", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// The leading comma separates codes; isCodeUnused splits on it.
			String tmp = adcodes + "," + code;
			editor.putString("adcode", tmp);
			editor.commit();

			// 保存次数
			int times = SettingStore.getInt2(m.context, "adcodetime", 0);
			editor = m.context.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
			editor.putInt("adcodetime", times + 1);
			editor.commit();

			return;
		}
		else
		{

			callback.onResult(-2, "兑换码有误");

		}

		return;

	}

}
