/*
 * Reads the subscriber ids of up to two SIMs once, in the static factory, and holds them as
 * strings that the getters return unchanged. The factory fills the first id from the default
 * TelephonyManager. On Android N and later, it fills the second from the second entry of the
 * active subscription list. A missing telephony service, a null id or a SecurityException each
 * leave the affected id empty.
 */
package com.belrelia.musicplayer.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Subscriber ids (IMSI) of the first and second SIM, read from TelephonyManager. A value is "" when
 * it is missing or the app is not allowed to read it.
 */
public class TelephonyInfo {

    /**
     * Both ids start empty, so an early return or a skipped step still leaves the getters a
     * non-null value.
     */
    private String imsiSIM1 = "";
    private String imsiSIM2 = "";

    /**
     * Private, so instances come only from getInstance.
     */
    private TelephonyInfo() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static TelephonyInfo getInstance(Context context) {
        TelephonyInfo telephonyInfo = new TelephonyInfo();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            // Without a telephony service both ids stay empty.
            return telephonyInfo;
        }
        try {
            telephonyInfo.imsiSIM1 = emptyIfNull(telephonyManager.getSubscriberId());
        } catch (SecurityException e) {
            telephonyInfo.imsiSIM1 = "";
        }
        // createForSubscriptionId exists only from API level N, so below it the second id stays
        // empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                List<SubscriptionInfo> subscriptions = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
                // Index 1 is taken as the second SIM. With zero or one active subscription the
                // second id is not read.
                if (subscriptions != null && subscriptions.size() > 1) {
                    telephonyInfo.imsiSIM2 = emptyIfNull(telephonyManager
                            .createForSubscriptionId(subscriptions.get(1).getSubscriptionId()).getSubscriberId());
                }
            } catch (SecurityException e) {
                telephonyInfo.imsiSIM2 = "";
            }
        }
        return telephonyInfo;
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    public String getImsiSIM1() {
        return imsiSIM1;
    }

    public String getImsiSIM2() {
        return imsiSIM2;
    }
}
