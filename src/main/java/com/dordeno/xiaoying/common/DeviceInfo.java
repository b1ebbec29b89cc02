package com.dordeno.xiaoying.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Device facts read from the platform. Where the platform refuses an id (a permission the app
 * lacks, or a newer release that keeps it from apps), the result is what it does give, or "".
 */
public class DeviceInfo {

    /** The Android release, e.g. "15". */
    public static String getSDKVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The API level, e.g. "35". */
    public static String getSDK() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getModule() {
        return Build.MODEL;
    }

    public static String getPhoneIMEI(Context context) {
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager != null ? telephonyManager.getDeviceId() : null;
            return imei != null ? imei : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getLocalMacAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
            String mac = info != null ? info.getMacAddress() : null;
            return mac != null ? mac : "";
        } catch (SecurityException e) {
            return "";
        }
    }
}
