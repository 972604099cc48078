// Stand-in for AppLovin's rewarded video (an ad service, not rebuilt here): a preloaded ad arrives on
// the main looper's next pass, and showing it plays it to the end.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {
    AppLovinAd loadedAd;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        // The load listener is never told, whereas AppLovin's SDK calls it when an ad arrives or
        // fails.
        new Handler(Looper.getMainLooper()).post(() -> loadedAd = new AppLovinAd() {
        });
    }

    public boolean isAdReadyToDisplay() {
        return loadedAd != null;
    }

    /** Plays the loaded ad, which is used up: displayed, watched to the end, hidden. */
    public void show(Activity activity, AppLovinAdRewardListener rewardListener,
            AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener) {
        AppLovinAd ad = loadedAd;
        loadedAd = null;
        // The playback listener is ignored.
        displayListener.adDisplayed(ad);
        rewardListener.userRewardVerified(ad, Collections.emptyMap());
        displayListener.adHidden(ad);
    }
}
