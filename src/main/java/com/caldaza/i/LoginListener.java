/*
 * Receives the login result. On code 0 it copies the account's session id into the owning
 * manager's session field, which XiaomiSdkManager.exit checks; any other code is only printed.
 */
package com.caldaza.i;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class LoginListener implements OnLoginProcessListener {
    final LoginRunnable owner;

    LoginListener(LoginRunnable loginRunnable) {
        owner = loginRunnable;
    }

    @Override
    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
        System.out.print("登录："+code+",");
        switch (code) {
            case 0:
                owner.manager.session = accountInfo.getSessionId();
                break;
            default:
                break;
        }
    }
}
