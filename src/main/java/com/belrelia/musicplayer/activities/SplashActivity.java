/*
 * Entry screen that starts two interstitial loaders, waits on a Handler, then either shows one
 * entry ad or moves to the intro or account screen. The delayed runnable reads the loaders and
 * TrueColorApplication's static network list and entry response. The Vungle and Mintegral
 * callbacks and the custom dialog's close() all funnel into openNextScreen, which picks the next
 * screen from the stored first-time flag and finishes this one.
 */
package com.belrelia.musicplayer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrelia.musicplayer.EntryCustomDialog;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.utils.Ads.MintegralInterstitialAds;
import com.belrelia.musicplayer.utils.Ads.VungleInterstitialAds;
import com.belrelia.musicplayer.utils.ApplicationUtils;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.vungle.warren.Vungle;

/**
 * Splash screen. It waits five seconds, then shows at most one entry ad or goes straight on. Every
 * ad close callback ends in openNextScreen, so each path leaves this screen exactly once.
 */
public class SplashActivity extends AppCompatActivity implements
        MintegralInterstitialAds.MintegralInterstitialAdListener, VungleInterstitialAds.AdListener,
        EntryCustomDialog.DialogListener {


    /**
     * Kept as fields because the delayed runnable reads
     * mintegralInterstitialAds.mtgInterstitialVideoHandler directly, so both objects must exist
     * before showEntryAdAfterDelay posts.
     */
    public MintegralInterstitialAds mintegralInterstitialAds;
    public VungleInterstitialAds vungleInterstitialAds;

    @BindView(R.id.txtLoginText)
    TextViewDrawableSize txtLoginText;
    @BindView(R.id.imageView)
    ImageView imageView;
    EntryCustomDialog customDialog;
    /**
     * Created during activity construction on the main thread, so the posted runnable runs on the
     * UI thread, where startActivity and dialog.show are allowed.
     */
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must come before the setText call below, or txtLoginText would still be null.
        ButterKnife.bind(this);
        // Both ad loaders start here so they have the five-second wait in showEntryAdAfterDelay to
        // become ready.
        mintegralInterstitialAds = new MintegralInterstitialAds(this, this);
        vungleInterstitialAds = new VungleInterstitialAds(this, this);
        mintegralInterstitialAds.loadCouponMintegralInterstitialAds();
        vungleInterstitialAds.loadVungleInterstitialAds();
        XRadioSettingManager.setIsVPN(this, false);
        txtLoginText.setText(Html.fromHtml(getString(R.string.cash)));
        showEntryAdAfterDelay();
    }

    public void showEntryAdAfterDelay() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The order of ad_network_strings sets priority, and the first network with a ready
                // ad wins. Each return skips openNextScreen here because that ad's close callback
                // calls it later.
                if (TrueColorApplication.ENTRY_AD) {
                    // Show the first ready ad in network priority order; otherwise continue to the app
                    for (int i = 0; i < TrueColorApplication.ad_network_strings.size(); i++) {
                        // The code is compared as text: "2" checks Vungle, "3" checks Mintegral,
                        // "4" shows the custom image dialog, and any other value is passed over.
                        // For example, with ["3","2"], Mintegral not ready and Vungle ready, i=0
                        // is skipped and i=1 shows Vungle.
                        if ((TextUtils.equals(TrueColorApplication.ad_network_strings.get(i), "2"))) {
                            if (Vungle.canPlayAd("YOUR_VUNGLE_INTERSTITIAL_PLACEMENT_ID")) {
                                vungleInterstitialAds.showVungleInterstitialAd();
                                return;
                            }
                        } else if ((TextUtils.equals(TrueColorApplication.ad_network_strings.get(i), "3"))) {
                            // The null check covers a loader that has not set up its video handler
                            // yet; in that case the loop moves on to the next network.
                            if (mintegralInterstitialAds.mtgInterstitialVideoHandler != null && mintegralInterstitialAds.mtgInterstitialVideoHandler.isReady()) {
                                mintegralInterstitialAds.mtgInterstitialVideoHandler.show();
                                return;
                            }
                        } else if ((TextUtils.equals(TrueColorApplication.ad_network_strings.get(i), "4"))) {
                            // Showing a dialog on a finishing activity can throw a window error,
                            // so this step is skipped then and the loop continues.
                            if (!isFinishing()) {
                                if (TrueColorApplication.entryExitAdResponse != null) {
                                    customDialog = new EntryCustomDialog(SplashActivity.this, TrueColorApplication.entryExitAdResponse.getEntryImagePath(),
                                            TrueColorApplication.entryExitAdResponse.getEntryClickURL(), SplashActivity.this);
                                    // A transparent window background leaves only the dialog's own
                                    // layout visible, without the default frame.
                                    customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    customDialog.show();
                                    return;
                                }
                            }
                        }
                    }
                    // Reached when no listed network had something to show, including an empty
                    // list.
                    openNextScreen();
                } else {
                    openNextScreen();
                }
            }
        }, 5000);
    }

    /**
     * The first-time flag sends a new user to IntroActivity and others to MyAccountActivity.
     * finish() takes the splash off the back stack, so Back from the next screen does not return
     * here.
     */
    public void openNextScreen() {
        if (XRadioSettingManager.getFirstTime(this)) {
            Intent intent = new Intent(SplashActivity.this, IntroActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MyAccountActivity.class);
            startActivity(intent);
        }
        finish();
    }


    @Override
    public void onMintegralInterstitialClosed() {
        openNextScreen();
    }

    @Override
    public void onVungleInterstitialEnd() {
        openNextScreen();
    }


    /**
     * Builds a full-screen dialog that ignores outside touches. Disable continues only when
     * ApplicationUtils.devOptions returns 0; otherwise it opens the system developer settings and
     * leaves the dialog up, so the user can return and tap again.
     */
    public void showDevOptDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.devoption_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtDisableDialog = dialog.findViewById(R.id.txtDisable);
        TextView txtReadTerms = dialog.findViewById(R.id.txtReadTerms);

        txtDisableDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApplicationUtils.devOptions(getApplicationContext()) == 0) {
                    openNextScreen();
                } else {
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                }
            }
        });
        txtReadTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash during the wait drops the pending check.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * EntryCustomDialog's close path continues to the next screen, the same as the ad close
     * callbacks.
     */
    @Override
    public void close() {
        openNextScreen();
    }

    @Override
    public void onClick() {

    }

}
