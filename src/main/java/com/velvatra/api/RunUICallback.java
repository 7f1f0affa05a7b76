/*
 * A single no-argument callback, so a lambda can implement it.
 */
package com.velvatra.api;

public interface RunUICallback {
    void uiCallBack();
}
