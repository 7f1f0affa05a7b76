package com.velvatra.api;

public interface AdListener {
    void onGgShow();

    void onFailed(String message);

    /** @param completed true when the ad was watched to the end */
    void onClose(boolean completed);

    /**
     * Grant the reward here. The simulated ads call this only for a fully watched ad, and before
     * onClose(true).
     */
    void onCompleteAward();
}
