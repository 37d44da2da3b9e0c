/*
 * Keeps app and account settings as strings in one private SharedPreferences file, with typed
 * getters and setters built on three generic helpers. Every value is written through saveSetting
 * and read through getSetting. Numbers and booleans are turned into text with String.valueOf on
 * the way in and parsed on the way out, and a list of longs is stored as JSON text using Gson.
 * Writes use commit, so each one is synchronous and done by the time the setter returns. clearData
 * removes a fixed set of account keys and leaves all other keys in place.
 */
package com.belrelia.musicplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class XRadioSettingManager {

    public static final String TAG = "XRadioSettingManager";

    /**
     * Every accessor reads and writes this one file, so renaming it would hide all values saved
     * earlier.
     */
    public static final String PREFS_NAME = "app_prefs";

    /**
     * Does nothing when the context is null. Exceptions are printed and swallowed, so the caller
     * gets no sign that a write failed. commit writes synchronously on the calling thread.
     */
    public static void saveSetting(Context appContext, String key, String value) {
        if (appContext != null) {
            try {
                SharedPreferences prefs = appContext.getSharedPreferences(
                        PREFS_NAME, Context.MODE_PRIVATE);
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(key, value);
                    editor.commit();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns defValue when the context is null, when the preferences are unavailable or when an
     * exception is thrown. Otherwise it returns the stored string, or defValue if the key is
     * absent.
     */
    public static String getSetting(Context appContext, String key,
                                    String defValue) {
        if (appContext != null) {
            try {
                SharedPreferences prefs = appContext.getSharedPreferences(
                        PREFS_NAME, Context.MODE_PRIVATE);
                if (prefs != null) {
                    return prefs.getString(key, defValue);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return defValue;
    }


    /**
     * Unlike saveSetting, this has no null check or try/catch, so any exception from the context
     * or the editor reaches the caller.
     */
    public static void removeSetting(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Boolean.parseBoolean returns true only for "true", ignoring case, so any other stored text
     * reads as false.
     */
    public static boolean getShowAccountScreen(Context context) {
        String data = getSetting(context, "account_screen", "false");
        return Boolean.parseBoolean(data);
    }

    public static void setShowAccountScreen(Context context, boolean showAccountScreen) {
        saveSetting(context, "account_screen", String.valueOf(showAccountScreen));
    }

    /**
     * The stored text must be a decimal number. The default "0" gives 0 when the key is absent,
     * while non-numeric text makes parseLong throw NumberFormatException.
     */
    public static Long getLocalReward(Context context) {
        String data = getSetting(context, "local_reward", "0");
        return Long.parseLong(data);
    }

    /**
     * String.valueOf writes the Long's decimal digits, for example 250 becomes "250", which
     * getLocalReward parses back.
     */
    public static void setLocalReward(Context context, Long reward) {
        saveSetting(context, "local_reward", String.valueOf(reward));
    }

    public static Long getReward(Context context) {
        String data = getSetting(context, "reward", "0");
        return Long.parseLong(data);
    }

    public static void setReward(Context context, Long reward) {
        saveSetting(context, "reward", String.valueOf(reward));
    }

    public static void setName(Context context, String name) {
        saveSetting(context, "name", name);
    }

    /**
     * Text fields default to the empty string, so a value that was never set comes back as ""
     * rather than null.
     */
    public static String getName(Context context) {
        return getSetting(context, "name", "");
    }

    public static void setAvatar(Context context, String avatar) {
        saveSetting(context, "avatar", avatar);
    }

    public static String getAvatar(Context context) {
        return getSetting(context, "avatar", "");
    }

    public static void setId(Context context, String id) {
        saveSetting(context, "id", id);
    }

    public static String getId(Context context) {
        return getSetting(context, "id", "");
    }

    public static void setEmail(Context context, String email) {
        saveSetting(context, "email", email);
    }

    public static String getEmail(Context context) {
        return getSetting(context, "email", "");
    }

    public static void setUserID(Context context, String userID) {
        saveSetting(context, "user_id", userID);
    }

    public static String getUserID(Context context) {
        return getSetting(context, "user_id", "");
    }

    public static void setPaypalEmail(Context context, String email) {
        saveSetting(context, "paypal_email", email);
    }

    public static String getPaypalEmail(Context context) {
        return getSetting(context, "paypal_email", "");
    }

    public static void setPaypalPhoneNumber(Context context, String phoneNumber) {
        saveSetting(context, "paypal_phone_number", phoneNumber);
    }

    public static String getPaypalPhoneNumber(Context context) {
        return getSetting(context, "paypal_phone_number", "");
    }

    public static void setCountryCode(Context context, String code) {
        saveSetting(context, "country_code", code);
    }

    public static String getCountryCode(Context context) {
        return getSetting(context, "country_code", "");
    }

    public static void setCountryFlag(Context context, String flag) {
        saveSetting(context, "country_flag", flag);
    }

    /**
     * Unlike the other text fields, this one defaults to "in" when no flag is stored.
     */
    public static String getCountryFlag(Context context) {
        return getSetting(context, "country_flag", "in");
    }

    public static void setAdJoeID(Context context, String id) {
        saveSetting(context, "adjoe_id", id);
    }

    public static String getAdJoeID(Context context) {
        return getSetting(context, "adjoe_id", "");
    }

    public static void setReferralCode(Context context, String code) {
        saveSetting(context, "referral_code", code);
    }

    public static String getReferralCode(Context context) {
        return getSetting(context, "referral_code", "");
    }

    public static void setPhoneNumber(Context context, String phoneNumber) {
        saveSetting(context, "phone_number", phoneNumber);
    }

    public static String getPhoneNumber(Context context) {
        return getSetting(context, "phone_number", "");
    }

    /**
     * The key is "daily_logincount", which differs from the method name, and the value is read
     * back with Integer.parseInt.
     */
    public static void setLoginCount(Context context, int count) {
        saveSetting(context, "daily_logincount", String.valueOf(count));
    }

    public static int getLoginCount(Context context) {
        String data =  getSetting(context, "daily_logincount", "0");
        return Integer.parseInt(data);
    }

    public static void setReferralBonus(Context context, Long value) {
        saveSetting(context, "referral_bonus", String.valueOf(value));
    }

    public static Long getReferralBonus(Context context) {
        String data =  getSetting(context, "referral_bonus", "0");
        return Long.parseLong(data);
    }

    public static void setRewardValue(Context context, Long value) {
        saveSetting(context, "reward_value", String.valueOf(value));
    }

    public static Long getRewardValue(Context context) {
        String data =  getSetting(context, "reward_value", "0");
        return Long.parseLong(data);
    }

    public static void setRewardTimer(Context context, Long value) {
        saveSetting(context, "reward_timer", String.valueOf(value));
    }

    public static Long getRewardTimer(Context context) {
        String data =  getSetting(context, "reward_timer", "0");
        return Long.parseLong(data);
    }

    public static void setJoiningBonus(Context context, boolean value) {
        saveSetting(context, "joining_bonus", String.valueOf(value));
    }

    public static boolean getJoiningBonus(Context context) {
        String data =  getSetting(context, "joining_bonus", "false");
        return Boolean.parseBoolean(data);
    }

    public static void setJoiningReward(Context context, Long value) {
        saveSetting(context, "joining_reward", String.valueOf(value));
    }

    public static Long getJoiningReward(Context context) {
        String data =  getSetting(context, "joining_reward", "0");
        return Long.parseLong(data);
    }

    public static void setDate(Context context, String date) {
        saveSetting(context, "date", date);
    }

    public static String getDate(Context context) {
        return getSetting(context, "date", "");
    }

    public static int getVideoAdCount(Context context) {
        String data =  getSetting(context,"video_ad_count","0");
        return Integer.parseInt(data);
    }

    public static void setVideoAdCount(Context context, int number) {
        saveSetting(context, "video_ad_count", String.valueOf(number));
    }

    /**
     * Gson writes the list as a JSON array, so [5, 10, 20] is stored as "[5,10,20]" under
     * "daily_bonus".
     */
    public  static void saveArrayList(Context context, List<Long> list){
        Gson gson = new Gson();
        String json = gson.toJson(list);
        saveSetting(context, "daily_bonus", json);
    }

    /**
     * When nothing is stored, the default empty string makes Gson return null, so callers must
     * handle null. The TypeToken passes the full List<Long> type to Gson, so elements are parsed
     * as Long rather than as Double.
     */
    public  static List<Long> getArrayList(Context context){
        String json = getSetting(context,"daily_bonus", "");
        Gson gson = new Gson();
        Type type = new TypeToken<List<Long>>() {}.getType();
        return gson.fromJson(json, type);
    }

    public static boolean getIsVPN(Context context) {
        String data = getSetting(context, "isVPN", "false");
        return Boolean.parseBoolean(data);
    }

    public static void setIsVPN(Context context, boolean isVPN) {
        saveSetting(context, "isVPN", String.valueOf(isVPN));
    }

    /**
     * The default "true" means this reads as true until setFirstTime(false) has been saved under
     * "isFirstTym".
     */
    public static boolean getFirstTime(Context context) {
        String data = getSetting(context, "isFirstTym", "true");
        return Boolean.parseBoolean(data);
    }

    public static void setFirstTime(Context context, boolean isFirstTime) {
        saveSetting(context, "isFirstTym", String.valueOf(isFirstTime));
    }

    /**
     * Only these ten keys are removed, and each removal commits on its own. Keys such as
     * local_reward, joining_bonus, daily_bonus, isVPN and isFirstTym keep their values.
     */
    public static void clearData(Context context) {
        removeSetting(context, "id");
        removeSetting(context, "email");
        removeSetting(context, "name");
        removeSetting(context, "avatar");
        removeSetting(context, "user_id");
        removeSetting(context, "referral_code");
        removeSetting(context, "reward");
        removeSetting(context, "phone_number");
        removeSetting(context, "paypal_email");
        removeSetting(context, "paypal_phone_number");
    }
}
