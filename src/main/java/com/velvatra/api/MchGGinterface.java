package com.velvatra.api;

/** An ad channel. */
public interface MchGGinterface extends ChotInterface {
    void showAd(AdListener cgl);

    void showInterstitialAd(AdListener cgl);

    void showVideoAd(AdListener cgl);
}
