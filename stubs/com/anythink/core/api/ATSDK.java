// Stand-in for TopOn's SDK entry (ad service, not available): it remembers the app it was started for.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static String appId;
    private static boolean started;

    public static void init(Context context, String appID, String appKey) {
        appId = appID;
    }

    public static void start() {
        started = appId != null && !appId.isEmpty();
    }

    public static boolean isStarted() {
        return started;
    }
}
