// Stand-in for the Quick SDK's channel settings and functions (sign-in and billing service, not
// available). Settings come from system properties: quicksdk.channelType,
// quicksdk.parentChannelType, quicksdk.functions (supported numbers, comma-separated) and
// quicksdk.KEY for getExtrasConfig(KEY).
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Arrays;

public class Extend {
    private static final String TAG = "Extend";
    private static final Extend instance = new Extend();

    public static Extend getInstance() { return instance; }

    public int getChannelType() { return Integer.getInteger("quicksdk.channelType", 0); }

    public int getParentChannelType() { return Integer.getInteger("quicksdk.parentChannelType", 0); }

    public String getExtrasConfig(String key) { return System.getProperty("quicksdk." + key, ""); }

    public String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getOAID(Context context) { return getDeviceID(context); }

    public boolean isFunctionSupported(int function) {
        return Arrays.asList(System.getProperty("quicksdk.functions", "").split(",")).contains(String.valueOf(function));
    }

    /**
     * This stub only logs, whereas the Quick SDK runs the channel's function.
     */
    public void callFunction(Activity activity, int function) {
        Log.i(TAG, "callFunction " + function);
    }

    public void callFunctionWithParams(Activity activity, int function, Object... params) {
        Log.i(TAG, "callFunctionWithParams " + function + " " + Arrays.toString(params));
    }

    public void callFunctionWithParamsCallBack(Activity activity, int function, BaseCallBack callBack, Object... params) {
        if (isFunctionSupported(function)) {
            callBack.onSuccess(params);
        } else {
            callBack.onFailed(params);
        }
    }
}
