/*
 * Callback that receives a redemption attempt's integer result code and a text message.
 */
package com.dorvitia.mypay.dhm;

public interface AdcCallBack
{
    void onResult(int ret, String msg);
}
