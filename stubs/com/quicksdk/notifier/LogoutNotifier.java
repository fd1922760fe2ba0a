// Stand-in for the Quick SDK's logout callback (sign-in and billing service, not available).
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
