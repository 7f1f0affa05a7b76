package com.xiaomi.gamecenter.sdk.entry;

/** Part of the Xiaomi game SDK stand-in (see MiCommplatform): the game's ids for init. */
public class MiAppInfo {
    private String appId;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
