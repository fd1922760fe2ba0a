// Stand-in for TopOn's Kuaishou privacy hook (ad service, not available).
package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

public abstract class KSATCustomController {
    public abstract KsCustomController getKsCustomeController();
}
