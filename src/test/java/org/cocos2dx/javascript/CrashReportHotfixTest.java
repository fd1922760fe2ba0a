/*
 * Tests Bugly setup, the hotfix patch request and its test flag, and the package-signature hash.
 * initBugly runs only once: after an unknown game type it stays done and skips later calls until
 * initBuglyDone is reset by reflection. None of these calls hand anything to JS.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import b.c.a.d;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CrashReportHotfixTest extends GameTestBase {
    @Test
    public void buglyIsSetUpOnceForAKnownGame() throws Exception {
        System.setProperty("quicksdk.gameType", "unknown-game");
        GameInterface.initBugly();
        System.setProperty("quicksdk.gameType", "pmrx");
        GameInterface.initBugly();  // not retried
        // Both calls end with "unknown", so the pmrx call was skipped.
        assertEquals("unknown", CrashReport.getAppID());
        assertEquals(List.of(), js());

        // Resetting the flag lets initBugly run again.
        clear(GameInterface.class, "initBuglyDone");
        GameInterface.initBugly();
        System.setProperty("quicksdk.gameType", "mhql");
        GameInterface.initBugly();
        assertEquals("YOUR_BUGLY_APP_ID_PM", CrashReport.getAppID());
        assertEquals(DEVICE_ID, CrashReport.getDeviceID(activity));
        // Bugly setup alone starts no SDK init, so JS gets nothing.
        assertEquals(List.of(), js());  // the Quick SDK is left to init()
        GameInterface.setBuglyUser("1001_24");
        assertEquals("1001_24", CrashReport.getUserId());
    }

    @Test
    public void hotfixRequestReachesTheSdkAndTheTestFlagIsKept() {
        // The URL and RSA key reach the hotfix SDK's entry unchanged.
        GameInterface.setHotfixRequest("https://patch.example/game", "rsa-key");
        assertEquals("https://patch.example/game", d.a.requestUrl);
        assertEquals("rsa-key", d.a.rsaKey);
        assertFalse(GameInterface.isHotfixTest());
        assertTrue(GameInterface.setHotfixTest(true));
        // A fresh activity start still reads true, because the flag is kept in SharedPreferences.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(GameInterface.isHotfixTest());
    }

    @Test
    public void packageSignIsTheCertificatesMd5() {
        assertEquals("", AppUtils.getPackageSign(activity));
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        // The MD5 of the bytes 1, 2, 3 in lowercase hex.
        assertEquals("5289df737df57326fcdd22597afb1fac", AppUtils.getPackageSign(activity));
    }
}
