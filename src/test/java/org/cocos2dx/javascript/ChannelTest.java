/*
 * Tests GameInterface's Quick SDK channel bridge: init, login, account switching, logout, role
 * updates, payment, exit, channel functions, settings queries and JS string escaping. Each test
 * sets quicksdk.* system properties that the stubs read, calls GameInterface, and then checks the
 * scripts handed to JS through js(). GameTestBase removes those properties after every test, so
 * one test's settings never leak into the next.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class ChannelTest extends GameTestBase {
    /**
     * The role as the game sends it; serverID 12 comes back as serverName "12服" in the channel's
     * role info.
     */
    static final String ROLE = "{\"isRegister\":true,\"serverID\":\"12\",\"nickName\":\"Hero\",\"userID\":\"r1\","
            + "\"level\":\"30\",\"vipLevel\":\"2\",\"registerTime\":\"1700000000\"}";
    /**
     * buyCount 2 at price 6 becomes an order amount of 12 in the payment test.
     */
    static final String ORDER = "{\"orderID\":\"cp-1\",\"productName\":\"gems\",\"buyCount\":2,\"price\":6,"
            + "\"productID\":\"g60\",\"extension\":\"x\"}";

    /**
     * Parses the JSON between the first and last single quote of a JS call, so
     * onLoginSucc('{...}') yields its object.
     */
    private static JSONObject argument(String call) throws Exception {
        return new JSONObject(call.substring(call.indexOf('\'') + 1, call.lastIndexOf('\'')));
    }

    @Test
    public void initAnswersOnceDoneAndAtOnceAfter() {
        // With a game type set, init starts the SDK and answers once; a second init answers again
        // straight away, giving two calls.
        System.setProperty("quicksdk.gameType", "mhql");
        GameInterface.init();
        assertEquals(List.of("onInitResult(true,null)"), js());
        GameInterface.init();
        assertEquals(2, js().size());
    }

    @Test
    public void initStates() {
        GameInterface.init();  // no gameType: nothing is started, nothing answers, now or later
        GameInterface.init();
        assertEquals(List.of(), js());
        // Driving the SDK directly with an empty code and key shows that the registered init
        // notifier reports the failure message to JS.
        Sdk.getInstance().init(activity, "", "");
        assertEquals(List.of("onInitResult(false,'product code or key is empty')"), js());
    }

    @Test
    public void loginSendsTheUserAndSetsTheBuglyUser() throws Exception {
        System.setProperty("quicksdk.gameType", "mhql");
        // Channel 24 appears as channelId in the user JSON and as the suffix of the Bugly user id,
        // DEVICE_ID_24.
        System.setProperty("quicksdk.channelType", "24");
        GameInterface.init();
        GameInterface.login();
        // Index 0 is init's onInitResult, so the login answer comes second.
        String call = js().get(1);
        assertTrue(call, call.startsWith("onLoginSucc('"));
        JSONObject user = argument(call);
        assertEquals(DEVICE_ID, user.getString("uid"));
        assertEquals(24, user.getInt("channelId"));
        assertEquals("org.cocos2dx.javascript", user.getString("pkgName"));
        // The Robolectric package has no signatures, so getPackageSign gives "".
        assertEquals("", user.getString("pkgSign"));
        assertFalse(user.getString("token").isEmpty());
        assertEquals(DEVICE_ID + "_24", CrashReport.getUserId());
    }

    @Test
    public void loginFailsBeforeInitAndCancels() {
        // Login before init fails at once; the cancel goes straight through the registered login
        // notifier.
        GameInterface.login();
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertEquals(List.of("onLoginFailed('SDK is not initialized')", "onLoginCancel()"), js());
    }

    @Test
    public void switchAccountSendsTheNewUser() throws Exception {
        // The user given to the switch notifier reaches JS as JSON through onSwitchAccount.
        UserInfo user = new UserInfo();
        user.uid = "2002";
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(user);
        String call = js().get(0);
        assertTrue(call, call.startsWith("onSwitchAccount('"));
        assertEquals("2002", argument(call).getString("uid"));
    }

    @Test
    public void logoutAnswersWhetherSomebodyWasLoggedIn() {
        System.setProperty("quicksdk.gameType", "mhql");
        GameInterface.logout();
        GameInterface.init();
        GameInterface.login();
        GameInterface.logout();
        List<String> calls = js();
        assertEquals("onLogoutResult(false,'not logged in')", calls.get(0));
        // The order is: the early logout's false (0), the init result (1), the login success (2),
        // then this true (3).
        assertEquals("onLogoutResult(true)", calls.get(3));
    }

    @Test
    public void roleReachesTheChannelAndABrokenOneIsIgnored() {
        GameInterface.updateUserInfo(ROLE);
        // This update lacks most fields and is ignored, so the values from ROLE stay.
        GameInterface.updateUserInfo("{\"isRegister\":false,\"serverID\":\"13\"}");
        assertEquals("30", User.getInstance().getGameRoleInfo().gameUserLevel);
        assertEquals("12服", User.getInstance().getGameRoleInfo().serverName);
        assertEquals("r1", User.getInstance().getGameRoleInfo().gameRoleID);
    }

    @Test
    public void payNeedsARoleAndAnswersWithTheOrder() {
        // Without a role, pay never reaches Payment, so no order is recorded and JS gets no call.
        GameInterface.pay(ORDER);
        assertNull(Payment.getInstance().getOrderInfo());
        GameInterface.updateUserInfo(ROLE);
        // An order missing its fields also produces no call, as the final list of two shows.
        GameInterface.pay("{\"orderID\":\"cp-0\"}");
        GameInterface.pay(ORDER);
        OrderInfo order = Payment.getInstance().getOrderInfo();
        // The amount is price times buyCount: 6 × 2 = 12.
        assertEquals(12, order.amount, 0);
        assertEquals(6, order.price, 0);
        // The first full pay stays unpaid; after setPaid the next one answers succ.
        Payment.getInstance().setPaid(true);
        GameInterface.pay(ORDER);
        assertEquals(List.of("onPayResult('fail','cp-1','unpaid')", "onPayResult('succ','cp-1')"), js());
    }

    @Test
    public void exitAsksFirstUnlessTheChannelDoes() {
        // Without the channel's own dialog, exit shows an alert: the negative button sends nothing
        // and the positive one sends onExit().
        GameInterface.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(List.of(), js());
        GameInterface.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("onExit()"), js());
        // When the channel has its own exit dialog, exit answers onExit() directly, with no alert.
        System.setProperty("quicksdk.showExitDialog", "true");
        GameInterface.exit();
        assertEquals(List.of("onExit()", "onExit()"), js());
    }

    @Test
    public void channelFunctionsGetTheJsonValues() {
        // Makes 5 and 8 the supported functions in the Extend stub.
        System.setProperty("quicksdk.functions", "5,8");
        assertTrue(GameInterface.isFunctionSupported(8));
        assertFalse(GameInterface.isFunctionSupported(6));
        // Supported function 5 echoes the JSON values and answers '["x",2]'; for unsupported 6,
        // the invalid JSON gives an empty array on the failure path.
        GameInterface.callFunctionWithParamsCallBack(5, "{\"a\":\"x\",\"b\":2}");
        GameInterface.callFunctionWithParamsCallBack(6, "not json");
        GameInterface.callFunctionWithParams(7, "{\"a\":\"y\"}");
        GameInterface.callFunction(9);
        assertEquals(List.of("onCallFunctionResult(true,'[\"x\",2]')", "onCallFunctionResult(false,'[]')"), js());
        // Calls that take no callback only log under tag Extend, with the JSON values as params.
        assertEquals("callFunctionWithParams 7 [y]", ShadowLog.getLogsForTag("Extend").get(0).msg);
        assertEquals("callFunction 9", ShadowLog.getLogsForTag("Extend").get(1).msg);
    }

    @Test
    public void queriesAnswerTheChannelSettings() {
        System.setProperty("quicksdk.channelType", "24");
        System.setProperty("quicksdk.parentChannelType", "3");
        System.setProperty("quicksdk.gameType", "pmrx");
        System.setProperty("quicksdk.platType", "tap");
        assertEquals(24, GameInterface.getChannelId());
        assertEquals(3, GameInterface.getParentChannelId());
        assertEquals(DEVICE_ID, GameInterface.getDeviceID());
        assertEquals("pmrx", GameInterface.getGameType());
        assertEquals("tap", GameInterface.getPlatType());
        assertEquals("quick", GameInterface.getPlatformName());
        // For pmrx with plat tap, isTapApp is true, TouTiao is false and sharing is off.
        assertTrue(GameInterface.isTapApp());
        assertFalse(GameInterface.isTouTiaoApp());
        assertFalse(GameInterface.isShareEnable());
    }

    @Test
    public void jsCallsQuoteAndEscapeStrings() {
        // Strings are single-quoted, with backslash, quote, newline and CR escaped; null, booleans
        // and numbers go in bare, and no arguments give g().
        GameInterface.callJSFunction("f", "it's", "a\\b", "l1\nl2\r", null, true, 3);
        GameInterface.callJSFunction("g");
        assertEquals(List.of("f('it\\'s','a\\\\b','l1\\nl2\\r',null,true,3)", "g()"), js());
    }
}
