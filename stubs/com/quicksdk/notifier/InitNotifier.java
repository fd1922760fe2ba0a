// Stand-in for the Quick SDK's init callback (sign-in and billing service, not available).
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
