// Stand-in for the Quick SDK's sign-in (sign-in and billing service, not available): the player
// signs in as this device (ANDROID_ID) on the configured channel.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static User instance;
    private UserInfo userInfo;
    private GameRoleInfo gameRoleInfo;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    /**
     * Unlike the real SDK, no login screen is shown, and the token is a fresh random UUID, not one
     * issued by the channel.
     */
    public void login(Activity activity) {
        if (!Sdk.getInstance().initialized) {
            QuickSDK.getInstance().getLoginNotifier().onFailed("SDK is not initialized", "");
            return;
        }
        UserInfo info = new UserInfo();
        info.uid = Extend.getInstance().getDeviceID(activity);
        info.userName = "player_" + info.uid;
        info.platformUid = Extend.getInstance().getChannelType() + "_" + info.uid;
        info.platformUsername = info.userName;
        info.realName = "";
        info.token = UUID.randomUUID().toString();
        userInfo = info;
        QuickSDK.getInstance().getLoginNotifier().onSuccess(info);
    }

    public void logout(Activity activity) {
        if (userInfo == null) {
            QuickSDK.getInstance().getLogoutNotifier().onFailed("not logged in", "");
            return;
        }
        userInfo = null;
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        gameRoleInfo = roleInfo;
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }
}
