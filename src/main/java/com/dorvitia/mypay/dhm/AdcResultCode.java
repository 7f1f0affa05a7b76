/*
 * Enum of redemption result codes; only SUCCESS, with value 0, is defined.
 */
package com.dorvitia.mypay.dhm;

public enum AdcResultCode
{
	/** 奖励成功 **/
	SUCCESS(0);

	AdcResultCode(int value)
	{

	}
}
