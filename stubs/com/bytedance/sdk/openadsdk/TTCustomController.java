// Stand-in for Pangle's privacy controller (ad service, not available): everything is allowed until overridden.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean alist() {
        return true;
    }
}
