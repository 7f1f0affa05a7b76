/*
 * Dialog button handler that marks an order as pending. It saves the id under LDID and sets LDIDB
 * in the manager's application context, without reporting anything to a listener.
 */
package com.caldaza.i;

import android.content.DialogInterface;

import com.caldaza.util.SPUtil;

class TimeoutOrderListener implements DialogInterface.OnClickListener {
    final LoginRunnable owner;
    private final int id;

    TimeoutOrderListener(LoginRunnable loginRunnable, int id) {
        owner = loginRunnable;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SPUtil.putValue(owner.manager.appContext,"LDID",id);
        SPUtil.putValue(owner.manager.appContext,"LDIDB",true);
    }
}
