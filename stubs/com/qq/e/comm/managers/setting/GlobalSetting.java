// Stand-in for GDT's global settings (ad service, not available): it keeps what it is given.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean enableCollectAppInstallStatus = true;

    public static void setEnableCollectAppInstallStatus(boolean enable) { enableCollectAppInstallStatus = enable; }

    public static boolean isEnableCollectAppInstallStatus() { return enableCollectAppInstallStatus; }
}
