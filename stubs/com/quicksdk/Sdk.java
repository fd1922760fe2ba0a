// Stand-in for the Quick SDK's init and exit (sign-in and billing service, not available).
package com.quicksdk;

import android.app.Activity;

public class Sdk {
    private static Sdk instance;
    boolean initialized;

    public static Sdk getInstance() {
        if (instance == null) {
            instance = new Sdk();
        }
        return instance;
    }

    /**
     * Unlike the real SDK, which sets up the channel SDK, this only checks that code and key are
     * non-empty.
     */
    public void init(Activity activity, String productCode, String productKey) {
        if (productCode == null || productCode.isEmpty() || productKey == null || productKey.isEmpty()) {
            QuickSDK.getInstance().getInitNotifier().onFailed("product code or key is empty", "");
            return;
        }
        initialized = true;
        QuickSDK.getInstance().getInitNotifier().onSuccess();
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().getExitNotifier().onSuccess();
    }
}
