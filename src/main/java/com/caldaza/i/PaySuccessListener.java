/*
 * Dialog button handler that reports a successful payment: a click calls onSuccess on the stored
 * PayListener with the item id given at construction.
 */
package com.caldaza.i;

import android.content.DialogInterface;

import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.velvatra.api.PayListener;

class PaySuccessListener implements DialogInterface.OnClickListener {
    final OnInitProcessListener owner;
    private final PayListener listener;
    private final int id;

    PaySuccessListener(OnInitProcessListener owner, PayListener listener, int id) {
        this.owner = owner;
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onSuccess(id);
    }
}
