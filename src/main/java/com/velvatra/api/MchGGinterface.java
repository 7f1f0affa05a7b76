/*
 * Adds three kinds of ad display, each reporting its outcome through an AdListener.
 */
package com.velvatra.api;

/** An ad channel. */
public interface MchGGinterface extends ChotInterface {
    void showAd(AdListener listener);

    void showInterstitialAd(AdListener listener);

    void showVideoAd(AdListener listener);
}
