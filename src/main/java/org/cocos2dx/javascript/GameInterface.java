/*
 * Connects the Cocos JavaScript layer to the Quick SDK (channel init, login, payment, exit), to
 * Bugly crash reporting and to AnyThink rewarded video ads. JS calls the public static methods,
 * and most SDK work is posted to the UI thread through AppActivity.instance. Results come back
 * through the Quick notifiers and the ad listener, which call callJSFunction to evaluate named JS
 * handlers on the GL thread. Static fields hold the shared state: the init flags, the role info
 * that pay needs, the ad placement ID, the single reward ad and the pending-play flag. init
 * reports SDK outcomes only through the InitNotifier that initNotifiers installs, updateUserInfo
 * must run before pay, and initAd must run before loadAd or playAd.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import b.c.a.d;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.network.ks.KSATCustomController;
import com.anythink.network.ks.KSATInitManager;
import com.anythink.network.toutiao.TTATInitManager;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.kwad.sdk.api.KsCustomController;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Iterator;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameInterface {
    private static String Tag = "jswrapper";
    /**
     * Set by updateUserInfo and read by pay. While it is null, pay only logs and starts no
     * payment.
     */
    private static GameRoleInfo roleInfo;

    /**
     * init picks one code and key pair by gameType: "pmrx" selects the PM pair and "mhql" selects
     * the MH pair.
     */
    public static final String QuickProductCode_MH = "YOUR_QUICK_PRODUCT_CODE_MH";
    public static final String QuickProductCode_PM = "YOUR_QUICK_PRODUCT_CODE_PM";
    public static final String QuickProductKey_MH = "YOUR_QUICK_PRODUCT_KEY_MH";
    public static final String QuickProductKey_PM = "YOUR_QUICK_PRODUCT_KEY_PM";

    /**
     * Lets initBugly set up the crash reporter at most once per process, even though init calls
     * initBugly every time.
     */
    private static boolean initBuglyDone = false;

    public static final int QuickPermissionCode = 10000 + 1;

    /**
     * Stored by initAd and read only when loadAd first creates the reward ad. A later initAd with
     * another ID does not change an ad that already exists.
     */
    private static String AdPlacementID;

    /**
     * Set on SDK init success. After that, every init call answers success to JS at once without
     * touching the SDK.
     */
    private static boolean initDone = false;
    /**
     * Stops a second SDK init while one is in flight. Both InitNotifier outcomes clear it.
     */
    private static boolean initDoing = false;

    /**
     * isRewardPlay is true only from the reward callback. result is succ, close, loadFail or
     * playFail, and extra is either error JSON from getAdErrorJsonStr or empty.
     */
    private static void callAdPlayResult(boolean isRewardPlay, String result, String extra) {
        GameInterface.callJSFunction("onAdPlayResult", isRewardPlay, result, extra);
    }

    /**
     * Runs the channel SDK's extension function with this number on the current activity. JS gets
     * nothing back.
     */
    public static void callFunction(int i) {
        Extend.getInstance().callFunction(AppActivity.instance, i);
    }

    /**
     * The params JSON object is flattened into positional arguments by getCallFunctionArgv before
     * the call is forwarded.
     */
    public static void callFunctionWithParams(final int i, String params) {
        Extend.getInstance().callFunctionWithParams(AppActivity.instance, i, getCallFunctionArgv(params));
    }

    /**
     * Like callFunctionWithParams, but the SDK callback is answered through JS
     * onCallFunctionResult with a success flag and the callback values as one JSON array string.
     */
    public static void callFunctionWithParamsCallBack(final int i, String params) {
        Extend.getInstance().callFunctionWithParamsCallBack(AppActivity.instance, i, new BaseCallBack() {
            // Nested JSON objects and arrays are stored as their text, so JS must parse them
            // again. Strings, numbers and booleans keep their JSON type, and anything else becomes
            // toString. For example, ("ok", 3, {"a":1}) gives ["ok",3,"{\"a\":1}"], and a null
            // result array gives "[]". A null element throws inside the loop, and the catch
            // returns only the values added before it.
            private String toJsonString(Object... result) {
                JSONArray jsonArr = new JSONArray();
                try {
                    if(result != null) {
                        for (Object o : result) {
                            if (o instanceof JSONObject || o instanceof JSONArray) {
                                jsonArr.put(o.toString());
                            } else if (o instanceof String) {
                                jsonArr.put(o);
                            } else if (o instanceof Integer) {
                                jsonArr.put(o);
                            } else if (o instanceof Float) {
                                jsonArr.put(o);
                            } else if (o instanceof Double) {
                                jsonArr.put(o);
                            } else if (o instanceof Boolean) {
                                jsonArr.put(o);
                            } else {
                                jsonArr.put(o.toString());
                            }
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
                return jsonArr.toString();
            }

            @Override
            public void onFailed(Object... result) {
                GameInterface.callJSFunction("onCallFunctionResult", false, toJsonString(result));
                Log.e(Tag, "callFunctionWithParamsCallBack > onFailed");
            }

            @Override
            public void onSuccess(Object... result) {
                GameInterface.callJSFunction("onCallFunctionResult", true, toJsonString(result));
                Log.i(Tag, "callFunctionWithParamsCallBack > onSuccess");
            }
        }, getCallFunctionArgv(params));
    }
    /**
     * error is null on success, and callJSFunction writes that as the JS literal null, as in
     * onInitResult(true,null).
     */
    private static void callInitResult(boolean succ, String error) {
        callJSFunction("onInitResult", succ, error);
    }
    /**
     * Builds a JS call from the arguments and runs it on the GL thread. Strings are quoted.
     * Everything else goes through String.valueOf, so true stays true and a null argument becomes
     * the JS literal null. For example, ("onPayResult", "fail", "o1", null) evaluates
     * onPayResult('fail','o1',null).
     */
    public static void callJSFunction(final String fnName, final Object...varargs) {
        final String [] strArgs = new String[varargs.length];
        for (int i=0;i<varargs.length;i++){
            if (varargs[i] instanceof String){
                // escape so the value stays inside the single-quoted JS literal
                String escaped = ((String) varargs[i]).replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                strArgs[i] = "'" + escaped + "'";
            } else {
                strArgs[i] = String.valueOf(varargs[i]);
            }
        }
        // With no arguments the joined string is empty, so the evaluated text is just fnName().
        final String argsStr = String.join(",", strArgs);
        // The argument text is fully built on the caller's thread before posting, so the runnable
        // only reads the final fnName and argsStr.
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i(Tag, "call fun > "+ fnName);
                Cocos2dxJavascriptJavaBridge.evalString(fnName + "("+ argsStr +")");
            }
        });

    }
    /**
     * Used for both login and account switch. JS receives the fields as one quoted JSON string,
     * not an object. The Bugly user is then set to uid_channel; for example, uid 123 on channel 8
     * gives "123_8". If building the JSON throws, neither the JS call nor the Bugly user update
     * happens.
     */
    private static void callLoginResult(String fnName, UserInfo userInfo) {
        try {
            JSONObject loginJson = new JSONObject();
            loginJson.put("token", userInfo.getToken());
            loginJson.put("uid", userInfo.getUID());
            loginJson.put("channelId", Extend.getInstance().getChannelType());
            loginJson.put("userName", userInfo.getUserName());
            loginJson.put("platformUid", userInfo.getPlatformUid());
            loginJson.put("platformUsername", userInfo.getPlatformUsername());
            loginJson.put("realName", userInfo.getRealName());
            loginJson.put("pkgName", AppUtils.appPackageName(AppActivity.instance));
            loginJson.put("pkgSign", AppUtils.getPackageSign(AppActivity.instance));

            callJSFunction(fnName, loginJson.toString());

            setBuglyUser(userInfo.getUID() + "_" + Extend.getInstance().getChannelType());
        } catch (JSONException e) {
            Log.e(Tag, "callLoginResult error > fnName: "+ fnName);
            e.printStackTrace();
        }
    }

    /**
     * When the channel SDK shows its own exit dialog, exit is called directly. Otherwise a local
     * confirm dialog asks first, and its cancel button only closes the dialog. The outcome reaches
     * JS through the ExitNotifier as onExit.
     */
    public static void exit() {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (QuickSDK.getInstance().isShowExitDialog()) {
                    Sdk.getInstance().exit(AppActivity.instance);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AppActivity.instance);
                    builder.setTitle("退出").setMessage("是否退出游戏?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Sdk.getInstance().exit(AppActivity.instance);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
            }
        });
    }

    /**
     * Returns "{}" if serialization fails, so JS always receives parseable JSON text for the
     * error.
     */
    private static String getAdErrorJsonStr(AdError adError) {
        try {
            JSONObject ret = new JSONObject();
            ret.put("code", adError.getCode());
            ret.put("desc", adError.getDesc());
            ret.put("platformCode", adError.getPlatformCode());
            ret.put("platformMSG", adError.getPlatformMSG());
            return ret.toString();
        } catch (JSONException e) {
            Log.e(Tag, "getAdErrorJsonStr error ");
            e.printStackTrace();
            return "{}";
        }
    }

    /**
     * Keys are dropped and values are kept in the order jsonObj.keys() yields them. For example,
     * {"a":1,"b":"x"} gives [1,"x"] when a comes first. Null, empty or invalid JSON all give an
     * empty array.
     */
    private static Object[] getCallFunctionArgv(String  jsonString) {
        try {
            if(jsonString == null || jsonString.length() == 0) {
                jsonString = "{}";
            }
            JSONObject jsonObj = new JSONObject(jsonString);
            ArrayList<Object> arrayList = new ArrayList<Object>();
            Iterator iter = jsonObj.keys();
            while (iter.hasNext()) {
                arrayList.add(jsonObj.get(iter.next().toString()));
            }
            return arrayList.toArray();
        } catch(JSONException e) {
            e.printStackTrace();
        }

        return new Object[0];
    }

    public static int getChannelId() {
        return Extend.getInstance().getChannelType();
    }

    public static String getDeviceID() {
        return Extend.getInstance().getDeviceID(AppActivity.instance);
    }

    /**
     * gameType picks the Quick product keys in init and the Bugly app in initBugly.
     */
    public static String getGameType() {
        return Extend.getInstance().getExtrasConfig("gameType");
    }
    public static int getParentChannelId() {
        return Extend.getInstance().getParentChannelType();
    }

    /**
     * platType drives isTapApp and isTouTiaoApp, and so whether initAdSetting changes anything.
     */
    public static String getPlatType() {
        return Extend.getInstance().getExtrasConfig("platType");
    }

    /**
     * Fixed platform name reported to JS.
     */
    public static String getPlatformName() {
        return "quick";
    }

    /**
     * Bugly is set up first on every call. There are three paths: already initialized answers
     * success at once; init in flight returns quietly and waits for the pending notifier to
     * answer; otherwise the in-flight flag is set and SDK init starts on the UI thread.
     */
    public static void init() {
        initBugly();
        if (initDone) {
            callInitResult(true, null);
            return;
        }

        if (!initDoing) {
            initDoing = true;
            //初始化SDK
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(Tag, "call init ...............ChannelType: " + Extend.getInstance().getChannelType());
                    String gameType = getGameType();
                    Log.e(Tag, "init > gameType: " + gameType);
                    // Any gameType other than the two known values only logs, and no init result
                    // is sent to JS.
                    if (gameType.equals("pmrx")) {
                        Sdk.getInstance().init(AppActivity.instance, QuickProductCode_PM, QuickProductKey_PM);
                    } else if (gameType.equals("mhql")) {
                        Sdk.getInstance().init(AppActivity.instance, QuickProductCode_MH, QuickProductKey_MH);
                    } else {
                        Log.e(Tag, "init接口 > 未找到对应的GameName");
                    }

                }
            });
        }
    }

    /**
     * The placement ID is stored right away, on the caller's thread. Privacy settings, SDK init
     * and start then run in that order on the UI thread.
     */
    public static void initAd(String appID, String appKey, String adPlacementID) {
        GameInterface.AdPlacementID = adPlacementID;

        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initAdSetting();
                Log.i(Tag, "初始化广告位...");
                ATSDK.init(AppActivity.instance, appID, appKey);
                ATSDK.start();
            }
        });
    }

    /**
     * Does nothing unless platType is "tap". For tap builds it turns off app-install collection in
     * GlobalSetting and gives both mediated networks custom controllers: one returns false for
     * canReadInstalledPackages, the other returns false for alist.
     */
    private static void initAdSetting() {
        if (!isTapApp()) {
            return;
        }

        GlobalSetting.setEnableCollectAppInstallStatus(false);
        KSATInitManager.getInstance().setKSATCustomController(new KSATCustomController() {
            @Override
            public KsCustomController getKsCustomeController() {
                return new KsCustomController() {
                    @Override
                    public boolean canReadInstalledPackages() {
                        return false;
                    }
                };
            }
        });
        TTATInitManager.getInstance().setTtCustomController(new TTCustomController() {
            @Override
            public boolean alist() {
                return false;
            }
        });
    }

    /**
     * The flag is set before setup, so a run with an unknown gameType is not retried. The device
     * ID comes from the SDK's OAID, and the model is brand_model_version, for example
     * "Brand_X1_12".
     */
    public static void initBugly() {
        if (initBuglyDone) {
            return;
        }
        initBuglyDone = true;
        Log.i(Tag, "初始化bugly");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(AppActivity.instance);

        strategy.setDeviceID(Extend.getInstance().getOAID(AppActivity.instance));
        String strDeviceName = SystemUtil.getDeviceBrand() + "_" +  SystemUtil.getSystemModel() + "_" + SystemUtil.getSystemVersion();
        strategy.setDeviceModel(strDeviceName);

        String gameType = getGameType();

        // Only Bugly is set up here. init() starts the Quick SDK for either game.
        if (gameType.equals("pmrx")) {
            CrashReport.initCrashReport(AppActivity.instance, "YOUR_BUGLY_APP_ID_PM", false, strategy);
        } else if (gameType.equals("mhql")) {
            CrashReport.initCrashReport(AppActivity.instance, "YOUR_BUGLY_APP_ID_MH", false, strategy);
        } else {
            Log.e(Tag, "initBugly接口 > 未找到对应的GameName");
        }
    }

    /**
     * Registers all six Quick notifiers through chained setters, and each forwards its outcome to
     * a JS handler. It must run before login, pay, logout, exit or init for their results to reach
     * JS.
     */
    public static void initNotifiers() {
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onCancel() {
                Log.i(Tag, "onSwitchAccount onCancel");
            }
            @Override
            public void onFailed(String message, String trace) {
                Log.i(Tag, "onSwitchAccount onFailed > message: "+ message + "   trace: " + trace);
            }
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(Tag, "onSwitchAccount onSuccess");
                // A switch sends the same login JSON as a normal login, but to onSwitchAccount.
                callLoginResult("onSwitchAccount", userInfo);
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onFailed(String message, String trace) {
                Log.i(Tag, "onExit onFailed > message: " + message + "   trace: " + trace);
            }
            @Override
            public void onSuccess() {
                Log.i(Tag, "onExit onSuccess");
                GameInterface.callJSFunction("onExit");
            }
        }).setInitNotifier(new InitNotifier() {
            @Override
            public void onFailed(String message, String trace) {
                Log.i(Tag, "init onFailed > message: " + message + "   trace: " + trace);
                // Clearing the flag on failure lets the next init call start a fresh SDK init.
                initDoing = false;
                callInitResult(false, message);
            }
            @Override
            public void onSuccess() {
                Log.i(Tag, "init onSuccess");
                // Success sets initDone as well, so later init calls answer immediately.
                initDone = true;
                initDoing = false;
                callInitResult(true, null);
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onCancel() {
                Log.i(Tag, "login onCancel ");
                GameInterface.callJSFunction("onLoginCancel");
            }
            @Override
            public void onFailed(String message, String trace) {
                Log.i(Tag, "login onFailed > message: " + message + "   trace: " + trace);
                // Only the message goes to JS; the trace is logged.
                GameInterface.callJSFunction("onLoginFailed", message);
            }
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(Tag, "login onSuccess");
                callLoginResult("onLoginSucc", userInfo);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onFailed(String message, String trace) {
                Log.i(Tag, "logout onFailed > message: " + message + "   trace: " + trace);
                // A failed logout sends false and the message, while success sends true alone.
                GameInterface.callJSFunction("onLogoutResult", false, message);
            }
            @Override
            public void onSuccess() {
                Log.i(Tag, "logout onSuccess");
                GameInterface.callJSFunction("onLogoutResult", true);
            }
        }).setPayNotifier(new PayNotifier() {
            // Every pay outcome goes to onPayResult with a status string first. Cancel sends only
            // the game order ID, fail adds the message, and succ drops the SDK order ID and the
            // extras.
            @Override
            public void onCancel(String cpOrderID) {
                Log.i(Tag, "pay onCancel >  cpOrderID: " + cpOrderID);
                GameInterface.callJSFunction("onPayResult", "cancel", cpOrderID);
            }
            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                Log.i(Tag, "pay onFailed >  cpOrderID: " + cpOrderID + "  message: " + message+ "   trace: " + trace);
                GameInterface.callJSFunction("onPayResult", "fail", cpOrderID, message);
            }
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                Log.i(Tag, "pay onSuccess > sdkOrderID: " + sdkOrderID +  "  cpOrderID: " + cpOrderID + " extrasParams: " + extrasParams);
                GameInterface.callJSFunction("onPayResult", "succ", cpOrderID);
            }
        });
    }

    /**
     * Lets JS check that a numbered extension function exists before calling one of the
     * callFunction methods.
     */
    public static boolean isFunctionSupported(int i) {
        return Extend.getInstance().isFunctionSupported(i);
    }

    /**
     * Reads the stored hotfix test flag that setHotfixTest writes.
     */
    public static boolean isHotfixTest() {
        return AppUtils.getHotfixStatus(AppActivity.instance);
    }

    /**
     * Always reports sharing as unavailable to JS.
     */
    public static boolean isShareEnable() {
        return false;
    }

    /**
     * Both checks compare the exact platType config string: "tap" here and "tt" below.
     */
    public static boolean isTapApp() {
        return getPlatType().equals("tap");
    }

    public static boolean isTouTiaoApp() {
        return getPlatType().equals("tt");
    }

    /**
     * True means JS asked to play while no ad was ready, so the next successful load plays it.
     * playAd sets it, and playback start or a reported load failure clears it.
     */
    private static boolean mRewardCanPlay = false;
    /**
     * One reward ad object is created lazily by loadAd and reused for every later load and show.
     */
    private static ATRewardVideoAd mRewardVideoAd;
    /**
     * The ad and its listener are built once, on the UI thread, with the current AdPlacementID,
     * and every call requests a new load. The listener drives the play flow: a load that succeeds
     * while a play is pending calls playAd, and each playback start clears the pending flag and
     * preloads the next ad.
     */
    public static void loadAd() {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(Tag, "调用广告加载接口 > play: " + mRewardCanPlay);
                if (mRewardVideoAd == null) {
                    Log.i(Tag, "广告位未创建，先创建广告位");
                    mRewardVideoAd = new ATRewardVideoAd(AppActivity.instance, AdPlacementID);
                    mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                        @Override
                        public void onReward(ATAdInfo atAdInfo) {
                            Log.i(Tag, "广告播放完毕，发放奖励");
                            // Closing is reported separately as close, so one watched ad can give
                            // JS both a succ call and a close call.
                            callAdPlayResult(true, "succ", "");
                        }

                        @Override
                        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                            Log.i(Tag, "已关闭广告");
                            callAdPlayResult(false, "close", "");
                        }

                        @Override
                        public void onRewardedVideoAdFailed(AdError adError) {
                            Log.e(Tag, "广告加载失败: " + adError.getFullErrorInfo());
                            // Load failures while no play is pending are only logged. A reported
                            // failure ends the pending play, so a later preload does not play.
                            if (mRewardCanPlay) {
                                mRewardCanPlay = false;
                                callAdPlayResult(false, "loadFail", getAdErrorJsonStr(adError));
                            }
                        }

                        @Override
                        public void onRewardedVideoAdLoaded() {

                            Log.i(Tag, "广告加载成功回调 > play: " + mRewardCanPlay);
                            if (mRewardCanPlay) {
                                // playAd checks isAdReady again before showing, and starts another
                                // load if the ad is still not ready.
                                playAd();
                            }
                        }

                        @Override
                        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                            Log.i(Tag, "点击了广告");
                        }

                        @Override
                        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                            Log.i(Tag, "广告播放结束回调");
                        }

                        @Override
                        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                            Log.e(Tag, "广告播放失败:" + adError.getFullErrorInfo());
                            // Playback failures are always reported, whether or not a play was
                            // pending.
                            callAdPlayResult(false, "playFail", getAdErrorJsonStr(adError));
                        }

                        @Override
                        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                            if (atAdInfo != null) {
                                Log.i(Tag, "广告开始播放，同时去加载下一个广告" +
                                        "   广告来源: " + atAdInfo.getNetworkName() +
                                        "  广告来源id: " + atAdInfo.getNetworkFirmId()
                                );
                            }
                            // Clearing the flag before loadAd keeps the preloaded next ad from
                            // playing on its own when it finishes loading.
                            mRewardCanPlay = false;
                            loadAd();
                        }
                    });
                }
                Log.i(Tag, "调用load接口");
                mRewardVideoAd.load();
            }
        });
    }

    public static void login() {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The outcome reaches JS through the LoginNotifier as onLoginSucc, onLoginFailed
                // or onLoginCancel.
                User.getInstance().login(AppActivity.instance);
            }
        });
    }

    public static void logout() {
        // Unlike login, this runs on the calling thread. The result comes back as onLogoutResult.
        User.getInstance().logout(AppActivity.instance);
    }

    public static void openTapReview() {

    }

    /**
     * orderData must hold orderID, productName (used as both name and description), buyCount,
     * price, productID and extension, and may hold callbackUrl. Bad JSON or a missing required
     * field throws JSONException, which is only printed, so JS gets no onPayResult.
     */
    public static void pay(String orderData) {
        if (roleInfo != null) {
            try {
                JSONObject orderJson = new JSONObject(orderData);
                final OrderInfo orderInfo = new OrderInfo();
                orderInfo.setCpOrderID(orderJson.getString("orderID"));
                orderInfo.setGoodsName(orderJson.getString("productName"));
                orderInfo.setGoodsDesc(orderJson.getString("productName"));
                orderInfo.setCount(orderJson.getInt("buyCount"));//购买数量
                // The amount is price times count. For example, buyCount 2 and price 6 give
                // amount 12 and price 6.
                orderInfo.setAmount(orderJson.getDouble("price") * orderJson.getInt("buyCount"));//充值金额
                orderInfo.setPrice(orderJson.getDouble("price"));//商品单价
                orderInfo.setGoodsID(orderJson.getString("productID"));//商品ID
                orderInfo.setExtrasParams(orderJson.getString("extension"));

                if (orderJson.has("callbackUrl")) {
                    orderInfo.setCallbackUrl(orderJson.getString("callbackUrl"));
                }


                // The order is built on the caller's thread, but the SDK call runs on the UI
                // thread. roleInfo is read when the runnable runs, so a later updateUserInfo that
                // lands first supplies the role.
                AppActivity.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Payment.getInstance().pay(AppActivity.instance, orderInfo, roleInfo);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Log.e(Tag, "pay > roleInfo = null");
        }
    }

    /**
     * Shows the ad if it is ready. Otherwise it marks a pending play and loads, and
     * onRewardedVideoAdLoaded then calls back here to show it. If no ad object exists yet, loadAd
     * creates one.
     */
    public static void playAd() {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardVideoAd != null) {
                    Log.i(Tag, "调用广告播放接口 > 广告是否已准备好 : " + mRewardVideoAd.isAdReady());
                }
                if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
                    Log.i(Tag, "广告已准备好，开始展示");
                    mRewardVideoAd.show(AppActivity.instance);
                } else {
                    Log.i(Tag, "广告未加载，去加载广告");
                    mRewardCanPlay = true;
                    GameInterface.loadAd();
                }
            }
        });

    }

    public static void reportBuglyLog(String tag, String message) {
        // Logs at info level through BuglyLog, so the line is kept with later crash reports.
        BuglyLog.i(tag, message);
    }
    public static void setBuglyUser(String uid) {
        // callLoginResult also sets this, using uid_channel after every login or switch.
        CrashReport.setUserId(uid);
    }

    public static void setHotfixRequest(String requestUrl, String rsaKey) {
        d.a.D(requestUrl, rsaKey);
    }

    public static boolean setHotfixTest(boolean test) {
        // Stores the flag read by isHotfixTest and always returns true.
        AppUtils.setHotfixStatus(AppActivity.instance, test);
        return true;
    }

    public static void share(String shareData) {

    }

    /**
     * Reads the role JSON from JS, keeps it for pay and reports it to the SDK, with isRegister
     * marking role creation. The server name is serverID plus 服; for example, "12" gives "12服".
     * Fields JS does not send get fixed values: balance "0", empty party, gender, power and
     * profession, and friend list 无. A missing key throws before roleInfo is assigned, so the
     * previous role stays in use and the SDK is not updated.
     */
    public static void updateUserInfo(String roleInfoJson) {
        try {
            JSONObject roleInfoData = new JSONObject(roleInfoJson);
            GameRoleInfo roleData = new GameRoleInfo();
            boolean isCreateRole = roleInfoData.getBoolean("isRegister");

            roleData.setServerID(roleInfoData.getString("serverID"));
            roleData.setServerName(roleInfoData.getString("serverID") + "服");
            roleData.setGameRoleName(roleInfoData.getString("nickName"));  //角色名
            roleData.setGameRoleID(roleInfoData.getString("userID"));     //角色ID
            roleData.setGameUserLevel(roleInfoData.getString("level"));      //角色等级
            roleData.setVipLevel(roleInfoData.getString("vipLevel"));    //vip等级
            roleData.setRoleCreateTime(roleInfoData.getString("registerTime"));     //创建角色时间
            roleData.setGameBalance("0"); //默认0
            roleData.setPartyName("");    //工会名称
            roleData.setPartyId("");
            roleData.setGameRoleGender("");  //性别
            roleData.setGameRolePower("");   //角色战力
            roleData.setPartyRoleId("");
            roleData.setPartyRoleName("");
            roleData.setProfessionId("");      //职业ID
            roleData.setProfession("");       //职业名称
            roleData.setFriendlist("无"); //好友关系
            roleInfo = roleData;

            User.getInstance().setGameRoleInfo(AppActivity.instance, roleData, isCreateRole);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
