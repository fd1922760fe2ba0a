// Stand-in for TopOn's Kuaishou adapter (ad service, not available): it keeps the privacy hook it is given.
package com.anythink.network.ks;

public class KSATInitManager {
    private static final KSATInitManager instance = new KSATInitManager();
    private KSATCustomController customController;

    public static KSATInitManager getInstance() { return instance; }

    public void setKSATCustomController(KSATCustomController controller) { customController = controller; }

    public KSATCustomController getKSATCustomController() { return customController; }
}
