// Stand-in for the Quick SDK's channel-function callback (sign-in and billing service, not available).
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... result);

    void onFailed(Object... result);
}
