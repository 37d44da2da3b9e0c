/*
 * Loads the app-wide configuration once per process and offers small shared helpers. onCreate
 * stores the device's Android ID and then calls readSettings, which parses the bundled JSON asset
 * with Gson and copies each value into a public static field or into XRadioSettingManager. Screens
 * then read those fields directly, with no further loading. The cipher key is read here too and is
 * kept private for encryptData, so encryptData returns "" until readSettings has stored a key.
 * numberFormat, DateTime and startCountAnimation depend on no loaded state.
 */
package com.belrelia.musicplayer;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Application;
import android.provider.Settings;
import android.widget.TextView;

import com.belrelia.musicplayer.model.BonusResponse;
import com.belrelia.musicplayer.model.CountryData;
import com.belrelia.musicplayer.model.EntryExitAdResponse;
import com.belrelia.musicplayer.model.EntryExitResponse;
import com.belrelia.musicplayer.model.InviteResponse;
import com.belrelia.musicplayer.model.MoreAppsResponse;
import com.belrelia.musicplayer.model.NewhomeResponse;
import com.belrelia.musicplayer.model.NoticeResponse;
import com.belrelia.musicplayer.model.QuickLinksResponse;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The application. At start it reads assets/settings.json once into the static fields below, which
 * the screens read directly.
 */
public class TrueColorApplication extends Application {

    public static final String SETTINGS_FILE = "settings.json";

    /**
     * These stay null (Coupon and Device_ID keep "") when the settings asset cannot be read,
     * because readSettings then returns before assigning anything.
     */
    public static String BASE_URL;
    public static String Device_ID = "";
    public static String Policy;
    public static String Service;
    public static String TELEGRAM_CHANNEL;
    public static String Coupon = "";
    public static boolean ENTRY_AD;
    public static boolean SHOW_BANNER;
    public static int BANNER_PROVIDER;
    /**
     * Ad networks in priority order: "2" Vungle, "3" Mintegral, "4" the entry dialog.
     */
    public static List<String> ad_network_strings = new ArrayList<>();
    /**
     * The lists start empty so readers never see null before readSettings runs. If the file lacks
     * one of these keys, the list becomes null, because Gson returns null for a null element.
     */
    public static List<String> ad_network_strings_video = new ArrayList<>();
    public static List<CountryData> countryDataList = new ArrayList<>();
    public static BonusResponse bonusResponse;
    public static NewhomeResponse newhomeResponse;
    public static EntryExitAdResponse entryExitAdResponse;
    public static EntryExitResponse bonusBanners;
    public static EntryExitResponse couponBanners;
    public static QuickLinksResponse quickLinksData;
    public static MoreAppsResponse appsData;
    public static NoticeResponse noticeResponse;
    public static InviteResponse inviteResponse;

    /**
     * 16 ASCII characters from the settings; the server holds the same key.
     */
    private static String cipherKey;

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate() {
        super.onCreate();
        // Device_ID is set before readSettings, so it is filled even when the settings asset fails
        // to load.
        Device_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        readSettings();
    }

    /**
     * Fills the static fields from the bundled settings file. The bonus and home blocks are read
     * from the whole file, as their wrappers hold the top-level "bonus" and "newhomeblocks" keys.
     */
    public void readSettings() {
        String text;
        // A read failure only logs the error. Every static field keeps its initial value and the
        // app runs without settings.
        try {
            text = readAsset(SETTINGS_FILE);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Gson gson = new Gson();
        // The text must be a JSON object. Each key read below with a getAs call must be present:
        // get returns null for an absent key, the call on it throws, and the fields after it stay
        // unassigned.
        JsonObject root = gson.fromJson(text, JsonObject.class);

        BASE_URL = root.get("base_url").getAsString();
        cipherKey = root.get("cipher_key").getAsString();
        // The reward value is handed to XRadioSettingManager instead of a static field.
        XRadioSettingManager.setRewardValue(this, root.get("reward_value").getAsLong());
        Policy = root.get("Policy").getAsString();
        Service = root.get("Service").getAsString();
        TELEGRAM_CHANNEL = root.get("TELEGRAM_CHANNEL").getAsString();
        Coupon = root.get("Coupon").getAsString();
        ENTRY_AD = root.get("ENTRY_AD").getAsBoolean();
        SHOW_BANNER = root.get("SHOW_BANNER").getAsBoolean();
        BANNER_PROVIDER = root.get("BANNER_PROVIDER").getAsInt();
        // The anonymous TypeToken subclasses keep the generic element type at runtime, so Gson
        // builds String and CountryData lists instead of lists of raw maps.
        ad_network_strings = gson.fromJson(root.get("ad_network_strings"), new TypeToken<List<String>>() {
        }.getType());
        ad_network_strings_video = gson.fromJson(root.get("ad_network_strings_video"), new TypeToken<List<String>>() {
        }.getType());
        countryDataList = gson.fromJson(root.get("countries"), new TypeToken<List<CountryData>>() {
        }.getType());
        bonusResponse = gson.fromJson(root, BonusResponse.class);
        newhomeResponse = gson.fromJson(root, NewhomeResponse.class);
        // For these blocks an absent key yields a null field rather than an exception, so readers
        // have to check them for null.
        entryExitAdResponse = gson.fromJson(root.get("entry_exit_ad"), EntryExitAdResponse.class);
        bonusBanners = gson.fromJson(root.get("bonus_banners"), EntryExitResponse.class);
        couponBanners = gson.fromJson(root.get("coupon_banners"), EntryExitResponse.class);
        quickLinksData = gson.fromJson(root.get("quick_links"), QuickLinksResponse.class);
        appsData = gson.fromJson(root.get("more_apps"), MoreAppsResponse.class);
        noticeResponse = gson.fromJson(root.get("notice"), NoticeResponse.class);
        inviteResponse = gson.fromJson(root.get("invite"), InviteResponse.class);
    }

    private String readAsset(String name) throws IOException {
        StringBuilder builder = new StringBuilder();
        // The asset is decoded as UTF-8 whatever the device's default charset is.
        // try-with-resources closes the stream even when a read fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(name), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line gets '\n' back. For example, the
                // lines "{" and "}" become "{\n}\n", which parses the same way.
                builder.append(line).append('\n');
            }
        }
        return builder.toString();
    }

    /**
     * Grouped digits, e.g. 1250 gives "1,250".
     */
    public static String numberFormat(Long value) {
        // Locale.US fixes the comma as the group separator on every device. A null value makes
        // format throw.
        return NumberFormat.getInstance(Locale.US).format(value);
    }

    /**
     * The current date-time, e.g. "2024-05-01 13:45:00", in the default time zone.
     */
    public static String DateTime() {
        // A new formatter is built on each call. Callers pass the result to encryptData to stamp
        // each request.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * AES/ECB/PKCS5Padding with the settings key, as Base64 text. Returns "" when encryption fails.
     */
    public static String encryptData(String data) {
        try {
            // For AES the key bytes must be 16, 24 or 32 long; any other length makes init throw,
            // and the method returns "". A null cipherKey, as before readSettings, also ends in
            // the catch.
            SecretKeySpec key = new SecretKeySpec(cipherKey.getBytes(StandardCharsets.UTF_8), "AES");
            // With PKCS5 padding, the 19-character DateTime text pads to 32 bytes, which encode to
            // 44 Base64 characters.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Counts the text of the view from start to end over one second, in the numberFormat form.
     */
    public static void startCountAnimation(final TextView textView, int start, int end) {
        // ofInt yields Integer values, which the listener widens to long for numberFormat, over
        // 1000 ms. A start above the end counts down, for example from 500 to 0.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(numberFormat(((Integer) animation.getAnimatedValue()).longValue()));
            }
        });
        animator.start();
    }
}
