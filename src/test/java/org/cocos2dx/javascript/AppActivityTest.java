/*
 * Checks that starting AppActivity publishes it as AppActivity.instance and registers an init
 * notifier whose success reaches JS as onInitResult(true,null).
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.quicksdk.QuickSDK;

import java.util.List;

import org.junit.Test;

public class AppActivityTest extends GameTestBase {
    @Test
    public void startJoinsTheGameToTheChannel() {
        assertSame(activity, AppActivity.instance);
        QuickSDK.getInstance().getInitNotifier().onSuccess();
        assertEquals(List.of("onInitResult(true,null)"), js());
    }
}
