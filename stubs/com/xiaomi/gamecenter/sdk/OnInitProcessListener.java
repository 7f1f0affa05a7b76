package com.xiaomi.gamecenter.sdk;

import java.util.List;

/** Part of the Xiaomi game SDK stand-in (see MiCommplatform). */
public interface OnInitProcessListener {
    void finishInitProcess(List<String> loginMethod, int gameConfig);

    void onMiSplashEnd();
}
