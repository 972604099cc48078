// Stand-in for a Unity Ads type (an ad service, not rebuilt here).
package com.unity3d.ads.android;

public interface IUnityAdsListener {
    void onFetchCompleted();

    void onFetchFailed();

    void onHide();

    void onShow();

    void onVideoCompleted(String rewardItemKey, boolean skipped);

    void onVideoStarted();
}
