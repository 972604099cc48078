// Stand-in for an AppLovin SDK type (an ad service, not rebuilt here).
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    void userDeclinedToViewAd(AppLovinAd ad);

    void userOverQuota(AppLovinAd ad, Map response);

    void userRewardRejected(AppLovinAd ad, Map response);

    void userRewardVerified(AppLovinAd ad, Map response);

    void validationRequestFailed(AppLovinAd ad, int errorCode);
}
