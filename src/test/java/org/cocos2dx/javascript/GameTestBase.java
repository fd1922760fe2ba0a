package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android does, on a device with an ANDROID_ID. Robolectric keeps static state
 * between the tests of a class, so the SDK's and GameInterface's are cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    static final String DEVICE_ID = "9774d56d682e549c";
    AppActivity activity;

    @Before
    public void startGame() throws ReflectiveOperationException {
        clear(GameInterface.class, "initBuglyDone", "initDone", "initDoing", "roleInfo",
                "AdPlacementID", "mRewardCanPlay", "mRewardVideoAd");
        clear(Sdk.class, "instance");
        clear(User.class, "instance");
        clear(Payment.class, "instance");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE_ID);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void clearSettings() {
        System.getProperties().stringPropertyNames().stream()
                .filter(name -> name.startsWith("quicksdk.")).forEach(System::clearProperty);
    }

    /** The scripts that JS has been handed so far, once the GL thread has run. */
    List<String> js() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    static void clear(Class<?> type, String... names) throws ReflectiveOperationException {
        for (String name : names) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
    }
}
