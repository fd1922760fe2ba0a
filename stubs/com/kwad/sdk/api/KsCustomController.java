// Stand-in for Kuaishou's privacy controller (ad service, not available): everything is allowed until overridden.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadInstalledPackages() {
        return true;
    }
}
