// Stand-in for TopOn's rewarded video (ad service, not available): an ad loads once the SDK is started and the placement
// is given, and a loaded ad plays through at once on an activity that is not finishing.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (!ATSDK.isStarted()) {
            listener.onRewardedVideoAdFailed(new AdError("2001", "SDK is not started", "", ""));
        } else if (placementId == null || placementId.isEmpty()) {
            listener.onRewardedVideoAdFailed(new AdError("3001", "placement ID is empty", "", ""));
        } else {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready || activity.isFinishing()) {
            listener.onRewardedVideoAdPlayFailed(new AdError("4001", ready ? "activity is finishing" : "ad is not ready", "", ""), null);
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo("stand-in", 0);
        listener.onRewardedVideoAdPlayStart(info);
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
