// Stand-in for the Quick SDK's signed-in user (sign-in and billing service, not available).
package com.quicksdk.entity;

public class UserInfo {
    public String token, uid, userName, platformUid, platformUsername, realName;

    public String getToken() { return token; }
    public String getUID() { return uid; }
    public String getUserName() { return userName; }
    public String getPlatformUid() { return platformUid; }
    public String getPlatformUsername() { return platformUsername; }
    public String getRealName() { return realName; }
}
