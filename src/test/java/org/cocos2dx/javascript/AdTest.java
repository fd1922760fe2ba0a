/*
 * Tests GameInterface's rewarded-video flow against the TopOn stubs and reads the JS callbacks
 * through js(). It covers a play that triggers a load, preloading of the next ad and a load with
 * no play. It also checks that tap builds turn off the networks' privacy reads, and that load and
 * show failures reach JS as onAdPlayResult.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.anythink.network.ks.KSATInitManager;
import com.anythink.network.toutiao.TTATInitManager;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class AdTest extends GameTestBase {
    /**
     * The two callbacks of one full play: the reward granted, then the ad closed.
     */
    static final List<String> PLAYED = List.of("onAdPlayResult(true,'succ','')", "onAdPlayResult(false,'close','')");

    @Test
    public void playLoadsAnAdAndPlaysItOnce() {
        GameInterface.initAd("app1", "key1", "placement1");
        GameInterface.playAd();
        assertEquals(PLAYED, js());
        GameInterface.playAd();  // the next ad was loaded while the first played
        // The second play adds the same two calls, so 2 + 2 = 4.
        assertEquals(4, js().size());
    }

    @Test
    public void loadAloneDoesNotPlay() {
        GameInterface.initAd("app1", "key1", "placement1");
        GameInterface.loadAd();
        // Loading alone hands nothing to JS; only the later play produces the callbacks.
        assertEquals(List.of(), js());
        GameInterface.playAd();
        assertEquals(PLAYED, js());
    }

    @Test
    public void tapTurnsOffTheNetworksPrivacyReads() {
        GameInterface.initAd("app1", "key1", "placement1");
        assertTrue(GlobalSetting.isEnableCollectAppInstallStatus());
        assertNull(KSATInitManager.getInstance().getKSATCustomController());
        // With no platType, the first initAd leaves the stubs' defaults in place; only once
        // platType is tap does initAd turn off install collection and the Kuaishou and Pangle
        // package reads.
        System.setProperty("quicksdk.platType", "tap");
        GameInterface.initAd("app1", "key1", "placement1");
        assertFalse(GlobalSetting.isEnableCollectAppInstallStatus());
        assertFalse(KSATInitManager.getInstance().getKSATCustomController().getKsCustomeController().canReadInstalledPackages());
        assertFalse(TTATInitManager.getInstance().getTtCustomController().alist());
    }

    @Test
    public void aFailedLoadEndsThePendingPlay() throws Exception {
        GameInterface.playAd();  // before initAd: no placement
        // The pending play and this failed load together yield exactly one callback, the loadFail.
        GameInterface.loadAd();
        List<String> calls = js();
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("onAdPlayResult(false,'loadFail','{"));
        // Takes the JSON between the first '{' and the last '}' of the call.
        JSONObject error = new JSONObject(calls.get(0).substring(calls.get(0).indexOf("{"), calls.get(0).lastIndexOf("}") + 1));
        assertEquals(4, error.length());
        assertFalse(error.getString("desc").isEmpty());
    }

    @Test
    public void aFailedShowIsReported() {
        GameInterface.initAd("app1", "key1", "placement1");
        GameInterface.loadAd();
        // Drains the earlier callbacks, so get(0) below is the play's own answer.
        js();
        // A finishing activity makes the stub's show fail, and the error JSON begins with its
        // code.
        activity.finish();
        GameInterface.playAd();
        assertTrue(js().get(0).startsWith("onAdPlayResult(false,'playFail','{\"code\""));
    }
}
