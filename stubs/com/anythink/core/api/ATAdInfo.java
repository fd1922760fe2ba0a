// Stand-in for TopOn's shown-ad info (ad service, not available).
package com.anythink.core.api;

public class ATAdInfo {
    private final String networkName;
    private final int networkFirmId;

    public ATAdInfo(String networkName, int networkFirmId) {
        this.networkName = networkName;
        this.networkFirmId = networkFirmId;
    }

    public String getNetworkName() { return networkName; }
    public int getNetworkFirmId() { return networkFirmId; }
}
