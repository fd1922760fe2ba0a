// Stand-in for TopOn's Pangle adapter (ad service, not available): it keeps the privacy controller it is given.
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class TTATInitManager {
    private static final TTATInitManager instance = new TTATInitManager();
    private TTCustomController customController;

    public static TTATInitManager getInstance() { return instance; }

    public void setTtCustomController(TTCustomController controller) { customController = controller; }

    public TTCustomController getTtCustomController() { return customController; }
}
