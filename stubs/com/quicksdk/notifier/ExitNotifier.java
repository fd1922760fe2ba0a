// Stand-in for the Quick SDK's exit callback (sign-in and billing service, not available).
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
