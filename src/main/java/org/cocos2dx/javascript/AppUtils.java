/*
 * Package helpers for the app's package name, an MD5 fingerprint of the first signing certificate,
 * and a hotfix-test flag. The flag is kept as a boolean in a private SharedPreferences file, so it
 * survives activity restarts.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class AppUtils {
    private static final String PREFS_NAME = "app_utils";
    private static final String KEY_HOTFIX_TEST = "hotfix_test";

    public static String appPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The hex MD5 of the package's signing certificate, or "" when it has none.
     */
    public static String getPackageSign(Context context) {
        try {
            // GET_SIGNATURES fills info.signatures, which this method needs for the hash.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            StringBuilder hex = new StringBuilder();
            // Only the first signature is hashed. Each digest byte becomes two lowercase hex
            // digits, so the result always has 32 characters; byte 0x0a gives "0a".
            for (byte b : MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean getHotfixStatus(Context context) {
        // Gives false until setHotfixStatus has stored a value.
        return prefs(context).getBoolean(KEY_HOTFIX_TEST, false);
    }

    public static void setHotfixStatus(Context context, boolean test) {
        // apply() writes to disk in the background, but getHotfixStatus sees the new value at
        // once.
        prefs(context).edit().putBoolean(KEY_HOTFIX_TEST, test).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
