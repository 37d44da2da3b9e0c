/*
 * Static helpers for an Android rewards music app: network and device checks, themed message
 * dialogs, full-screen bonus and reward dialogs, share intents, a delayed banner hide and browser
 * custom tabs. The bonus dialogs read the shared static TrueColorApplication.bonusResponse and
 * MyAccountActivity.adgem, so what they show depends on those being filled before the call. The
 * bonus and reward dialogs report the user's choice through a passed IDBCallback. When no game or
 * offer is ready, the bonus dialogs fall back to the message dialog that createFullDialog builds
 * and showFullDialog shows. The sharing helpers read the referral code from XRadioSettingManager
 * to pick their message text.
 */
package com.belrelia.musicplayer.utils;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.activities.MyAccountActivity;
import com.belrelia.musicplayer.activities.NewsDetailActivity;
import com.belrelia.musicplayer.adapter.BonusListAdapter;
import com.belrelia.musicplayer.model.BonusDatum;

import in.myinnos.androidscratchcard.ScratchCard;

import java.io.File;
import java.io.FileOutputStream;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class ApplicationUtils {
    /* Checking if internet is available or not */
    public static boolean isOnline(Context mContext) {
        // Uses the older NetworkInfo API. A null active network means no connection, and a network
        // that is still connecting already counts as online, so true does not promise that data
        // can flow yet.
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    /**
     * Walks the network interfaces and returns true as soon as the remembered name contains tun,
     * ppp or pptp anywhere in it; for example, an up interface named tun0 gives true at once. The
     * name is updated only for interfaces that are up. A down interface re-checks the last up
     * name, or the empty start value, which matches nothing, so it cannot trigger a result by
     * itself. Any of the caught exceptions ends the scan with false.
     */
    public static boolean vpn() {
        try {
            String iface = "";
            // Collections.list copies the enumeration into a list so that the for-each loop can
            // run over it.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    iface = networkInterface.getName();

                // Logs once per interface, down ones included, with whichever name is currently
                // remembered.
                Log.d("DEBUG", "IFACE NAME: " + iface);
                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    return true;
                }

            }
        } catch (SocketException | NullPointerException | IllegalStateException e1) {
            e1.printStackTrace();
        }

        return false;
    }
    /**
     * Reads the global developer-options flag from the secure settings table. The default 0 is
     * returned when the setting is missing, so 0 covers both off and unset.
     */
    public static int devOptions(Context mContext){
      return Settings.Secure.getInt(
                mContext.getContentResolver(),
                Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED , 0);

    }
    /**
     * Builds the dialog through createFullDialog and shows it at once. Note that createFullDialog
     * takes the message after the int title ids, so the arguments are reordered here.
     */
    public static void showFullDialog(Context mContext, int title, String message, int positiveTitle,
                                      int negativeTitle, IDBCallback positiveCallback, final IDBCallback negativeCallback) {
        MaterialDialog dialog = createFullDialog(mContext, title, positiveTitle,
                negativeTitle, message, positiveCallback, negativeCallback);
        dialog.show();
    }
    /* Creating a dialog with Title, Message, positive Action title and negative action title */
    public static MaterialDialog createFullDialog(Context mContext, int title, int positiveTitle,
                                                  int negativeTitle, String message, IDBCallback positiveCallback,
                                                  final IDBCallback negativeCallback) {
        // The title and button labels are string resource ids, while the message is HTML passed
        // through Html.fromHtml, so tags in it render as styling. autoDismiss makes either button
        // close the dialog, so the callbacks never need to dismiss it, and a null callback means
        // the button only closes it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext);
        // Same fixed hex theme color as the custom tab toolbar in openChromeCustomTabUrl.
        builder.backgroundColor(Color.parseColor("#d46960"));
        builder.title(title);
        builder.iconRes(R.mipmap.ic_launcher);
        builder.titleColor(Color.WHITE);
        builder.content(Html.fromHtml(message));
        builder.contentColor(Color.WHITE);
        builder.positiveColor(Color.WHITE);
        builder.negativeColor(Color.WHITE);
        builder.negativeText(negativeTitle);
        builder.positiveText(positiveTitle);
        builder.autoDismiss(true);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // Calls the base ButtonCallback first, then runs the optional positive action.
                super.onPositive(dialog);
                if (positiveCallback != null)
                    positiveCallback.onAction();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                if (negativeCallback != null)
                    negativeCallback.onAction();
            }
        });
        // Returned without being shown so the caller decides when to show it; showFullDialog shows
        // it right away.
        return builder.build();
    }



    /**
     * Full-screen bonus dialog built from layout bonus_dialog1. playHasGame must be non-null
     * because it is unboxed when the play box is tapped. When bonus data is present, mContext must
     * be an Activity because of the cast before the adapter is set. If
     * TrueColorApplication.bonusResponse or its bonus is null, the title, subtitle, both boxes and
     * the list keep what the layout declares, and the list gets no adapter. mCallback is called
     * only from the play box, when playHasGame is true.
     */
    public static void showBonusDialog(Context mContext, Boolean playHasGame, String note, IDBCallback mCallback) {
        final Dialog mBonusDialog = new Dialog(mContext);
        mBonusDialog.setContentView(R.layout.bonus_dialog1);
        // Touching outside does not cancel the dialog, so it closes only through the close icon, a
        // box or list tap, or the back key.
        mBonusDialog.setCanceledOnTouchOutside(false);
        // Stretches the window to the screen and clears its default background, so only what the
        // layout draws is seen.
        mBonusDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        mBonusDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imgClose = mBonusDialog.findViewById(R.id.imgClose);
        ImageView imgRibbion = mBonusDialog.findViewById(R.id.imgRibbion);
        Glide.with(mContext).asBitmap().load(R.drawable.ic_ribbon_new).into(imgRibbion);
        TextView txtReward = mBonusDialog.findViewById(R.id.txtReward);
        TextView txt1 = mBonusDialog.findViewById(R.id.txt1);
        LinearLayout llGift = mBonusDialog.findViewById(R.id.llGift);
        TextView txt2 = mBonusDialog.findViewById(R.id.txt2);
        View view = mBonusDialog.findViewById(R.id.view);
        // The note is set even when empty. The check below then hides the gift row and the divider
        // view: a note of "" or null hides both, while a note of "x" shows both.
        txt2.setText(note);

        if (!TextUtils.isEmpty(note)) {
            view.setVisibility(View.VISIBLE);
            llGift.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            llGift.setVisibility(View.GONE);
        }
        LinearLayout llPlay = mBonusDialog.findViewById(R.id.llPlayTime);
        ImageView imgView = mBonusDialog.findViewById(R.id.imgView);
        TextView txtName = mBonusDialog.findViewById(R.id.txtName);
        LinearLayout llAdgem = mBonusDialog.findViewById(R.id.llAdgem);
        ImageView imgAdgem = mBonusDialog.findViewById(R.id.imgAdgem);
        TextView txtNameAdgem = mBonusDialog.findViewById(R.id.txtNameAdgem);
        RecyclerView rvList = mBonusDialog.findViewById(R.id.rvList);
        // The list needs a layout manager before the adapter can lay out items; a vertical
        // LinearLayoutManager gives one row per bonus entry.
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setItemAnimator(new DefaultItemAnimator());
        // Both the response and its bonus must be non-null. Everything bonus-specific, including
        // the list adapter, is set up only inside this branch.
        if (TrueColorApplication.bonusResponse != null && TrueColorApplication.bonusResponse.getBonus() != null) {
            txtReward.setText(TrueColorApplication.bonusResponse.getBonus().getBonusTitle());
            txt1.setText(TrueColorApplication.bonusResponse.getBonus().getBonusSubtitle());
            if (TrueColorApplication.bonusResponse.getBonus().getShowbox()) {
                llPlay.setVisibility(View.VISIBLE);
                // The icon URL is loaded as an animated GIF whenever it contains gif anywhere, for
                // example a path ending in .gif; otherwise it is loaded as a still bitmap. The
                // bundled game drawable shows while loading. getPlayIcon must be non-null whenever
                // showbox is true.
                if (TrueColorApplication.bonusResponse.getBonus().getPlayIcon().contains("gif")) {
                    Glide.with(mContext).asGif().load(TrueColorApplication.bonusResponse.getBonus().getPlayIcon()).placeholder(R.drawable.game).into(imgView);
                } else
                    Glide.with(mContext).asBitmap().load(TrueColorApplication.bonusResponse.getBonus().getPlayIcon()).placeholder(R.drawable.game).into(imgView);
                txtName.setText(TrueColorApplication.bonusResponse.getBonus().getPlayTitle());
            } else
                llPlay.setVisibility(View.GONE);
            // Same GIF-or-bitmap rule for the offer box icon, with its own placeholder.
            // getAdgem_icon must be non-null whenever getAdgem_showbox is true.
            if (TrueColorApplication.bonusResponse.getBonus().getAdgem_showbox()) {
                llAdgem.setVisibility(View.VISIBLE);
                if (TrueColorApplication.bonusResponse.getBonus().getAdgem_icon().contains("gif")) {
                    Glide.with(mContext).asGif().load(TrueColorApplication.bonusResponse.getBonus().getAdgem_icon()).placeholder(R.drawable.adgem_default).into(imgAdgem);
                } else
                    Glide.with(mContext).asBitmap().load(TrueColorApplication.bonusResponse.getBonus().getAdgem_icon()).placeholder(R.drawable.adgem_default).into(imgAdgem);
                txtNameAdgem.setText(TrueColorApplication.bonusResponse.getBonus().getAdgem_title());
            } else
                llAdgem.setVisibility(View.GONE);

            // A finishing Activity gets no list adapter, but the rest of the dialog is still wired
            // and shown below.
            if (!((Activity) mContext).isFinishing())
                rvList.setAdapter(new BonusListAdapter(mContext, TrueColorApplication.bonusResponse.getBonus().getBonusData(), new BonusListAdapter.ClickListener() {
                    @Override
                    public void onItemClick(BonusDatum bonusDatum) {
                        // Type IN opens the URL inside NewsDetailActivity with an empty TITLE
                        // extra. OUT hands the URL to any app that handles ACTION_VIEW, and any
                        // other type opens nothing. If no app can handle the intent, the exception
                        // is dropped. In every case the dialog is dismissed afterwards.
                        try {
                            if (TextUtils.equals(bonusDatum.getType(), "IN")) {
                                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                                intent.putExtra("URL", bonusDatum.getUrl());
                                intent.putExtra("TITLE", "");
                                mContext.startActivity(intent);
                            } else if (TextUtils.equals(bonusDatum.getType(), "OUT")) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bonusDatum.getUrl()));
                                mContext.startActivity(browserIntent);
                            }
                        } catch (ActivityNotFoundException exception) {
                        }
                        mBonusDialog.dismiss();
                    }
                }));
        }

        // Close only dismisses the dialog; no callback runs.
        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mBonusDialog.dismiss();
            }
        });

        // When a game is available, the caller's callback runs. Otherwise a message dialog with
        // the R.string.game_error text appears, and both its actions are empty callbacks, so
        // either button just closes it. Either way the bonus dialog is then dismissed, while the
        // new message dialog stays open.
        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playHasGame)
                    mCallback.onAction();
                else {
                    String message = mContext.getString(R.string.game_error);
                    showFullDialog(mContext, R.string.no_games, message, R.string.title_ok, R.string.title_empty, new IDBCallback() {
                        @Override
                        public void onAction() {
                        }
                    }, new IDBCallback() {
                        @Override
                        public void onAction() {
                        }
                    });
                }
                mBonusDialog.dismiss();

            }
        });

        // Opens the offer wall from the static MyAccountActivity.adgem when that field has been
        // set. While it is null, a fixed English message dialog is shown instead. The bonus dialog
        // closes in both cases.
        llAdgem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyAccountActivity.adgem != null) {
                    MyAccountActivity.adgem.showOfferWall(mContext);
                } else {
                    String message = "Offers not available at this moment. Please try again in sometime";
                    showFullDialog(mContext, R.string.no_games, message, R.string.title_ok, R.string.title_empty, new IDBCallback() {
                        @Override
                        public void onAction() {
                        }
                    }, new IDBCallback() {
                        @Override
                        public void onAction() {
                        }
                    });
                }
                mBonusDialog.dismiss();
            }
        });

        // show comes last so that every view, adapter and listener is in place before the dialog
        // appears.
        mBonusDialog.show();
    }
    /**
     * Same layout, preconditions and flow as showBonusDialog, except that the heading is always
     * the fixed text Daily Bonus and the bonus title from the response is never used.
     */
    public static void showDailyBonusDialog(Context mContext, Boolean playHasGame, String note, IDBCallback mCallback) {
        final Dialog mBonusDialog = new Dialog(mContext);
        mBonusDialog.setContentView(R.layout.bonus_dialog1);
        mBonusDialog.setCanceledOnTouchOutside(false);
        mBonusDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        mBonusDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imgClose = mBonusDialog.findViewById(R.id.imgClose);
        ImageView imgRibbion = mBonusDialog.findViewById(R.id.imgRibbion);
        Glide.with(mContext).asBitmap().load(R.drawable.ic_ribbon_new).into(imgRibbion);
        TextView txtReward = mBonusDialog.findViewById(R.id.txtReward);
        TextView txt1 = mBonusDialog.findViewById(R.id.txt1);
        LinearLayout llGift = mBonusDialog.findViewById(R.id.llGift);
        TextView txt2 = mBonusDialog.findViewById(R.id.txt2);
        View view = mBonusDialog.findViewById(R.id.view);
        txt2.setText(note);

        if (!TextUtils.isEmpty(note)) {
            view.setVisibility(View.VISIBLE);
            llGift.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            llGift.setVisibility(View.GONE);
        }
        LinearLayout llPlay = mBonusDialog.findViewById(R.id.llPlayTime);
        ImageView imgView = mBonusDialog.findViewById(R.id.imgView);
        TextView txtName = mBonusDialog.findViewById(R.id.txtName);
        LinearLayout llAdgem = mBonusDialog.findViewById(R.id.llAdgem);
        ImageView imgAdgem = mBonusDialog.findViewById(R.id.imgAdgem);
        TextView txtNameAdgem = mBonusDialog.findViewById(R.id.txtNameAdgem);
        RecyclerView rvList = mBonusDialog.findViewById(R.id.rvList);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setItemAnimator(new DefaultItemAnimator());
        // Set before the null check, unlike in showBonusDialog, so the heading appears even when
        // TrueColorApplication.bonusResponse is null.
        txtReward.setText("Daily Bonus");
        if (TrueColorApplication.bonusResponse != null && TrueColorApplication.bonusResponse.getBonus() != null) {
            txt1.setText(TrueColorApplication.bonusResponse.getBonus().getBonusSubtitle());
            if (TrueColorApplication.bonusResponse.getBonus().getShowbox()) {
                llPlay.setVisibility(View.VISIBLE);
                if (TrueColorApplication.bonusResponse.getBonus().getPlayIcon().contains("gif")) {
                    Glide.with(mContext).asGif().load(TrueColorApplication.bonusResponse.getBonus().getPlayIcon()).placeholder(R.drawable.game).into(imgView);
                } else
                    Glide.with(mContext).asBitmap().load(TrueColorApplication.bonusResponse.getBonus().getPlayIcon()).placeholder(R.drawable.game).into(imgView);
                txtName.setText(TrueColorApplication.bonusResponse.getBonus().getPlayTitle());
            } else
                llPlay.setVisibility(View.GONE);
            if (TrueColorApplication.bonusResponse.getBonus().getAdgem_showbox()) {
                llAdgem.setVisibility(View.VISIBLE);
                if (TrueColorApplication.bonusResponse.getBonus().getAdgem_icon().contains("gif")) {
                    Glide.with(mContext).asGif().load(TrueColorApplication.bonusResponse.getBonus().getAdgem_icon()).placeholder(R.drawable.adgem_default).into(imgAdgem);
                } else
                    Glide.with(mContext).asBitmap().load(TrueColorApplication.bonusResponse.getBonus().getAdgem_icon()).placeholder(R.drawable.adgem_default).into(imgAdgem);
                txtNameAdgem.setText(TrueColorApplication.bonusResponse.getBonus().getAdgem_title());
            } else
                llAdgem.setVisibility(View.GONE);

            // As in showBonusDialog, mContext must be an Activity here, and a finishing one gets
            // no adapter.
            if (!((Activity) mContext).isFinishing())
                rvList.setAdapter(new BonusListAdapter(mContext, TrueColorApplication.bonusResponse.getBonus().getBonusData(), new BonusListAdapter.ClickListener() {
                    @Override
                    public void onItemClick(BonusDatum bonusDatum) {
                        try {
                            if (TextUtils.equals(bonusDatum.getType(), "IN")) {
                                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                                intent.putExtra("URL", bonusDatum.getUrl());
                                intent.putExtra("TITLE", "");
                                mContext.startActivity(intent);
                            } else if (TextUtils.equals(bonusDatum.getType(), "OUT")) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(bonusDatum.getUrl()));
                                mContext.startActivity(browserIntent);
                            }
                        } catch (ActivityNotFoundException exception) {
                        }
                        mBonusDialog.dismiss();
                    }
                }));
        }

        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mBonusDialog.dismiss();
            }
        });

        // Same play-box behavior as showBonusDialog: the callback runs when a game is ready,
        // otherwise a message dialog appears, and then the dialog is dismissed.
        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playHasGame)
                    mCallback.onAction();
                else {
                    String message = mContext.getString(R.string.game_error);
                    showFullDialog(mContext, R.string.no_games, message, R.string.title_ok, R.string.title_empty, new IDBCallback() {
                        @Override
                        public void onAction() {
                        }
                    }, new IDBCallback() {
                        @Override
                        public void onAction() {
                        }
                    });
                }
                mBonusDialog.dismiss();

            }
        });

        // Same offer-box behavior as showBonusDialog, relying on the static
        // MyAccountActivity.adgem.
        llAdgem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyAccountActivity.adgem != null) {
                    MyAccountActivity.adgem.showOfferWall(mContext);
                } else {
                    String message = "Offers not available at this moment. Please try again in sometime";
                    showFullDialog(mContext, R.string.no_games, message, R.string.title_ok, R.string.title_empty, new IDBCallback() {
                        @Override
                        public void onAction() {
                        }
                    }, new IDBCallback() {
                        @Override
                        public void onAction() {
                        }
                    });
                }
                mBonusDialog.dismiss();
            }
        });

        mBonusDialog.show();
    }

    /**
     * Reward dialog built from layout bonus_dialog. It shows either a gift GIF with the note, or,
     * when isScratchCard is true, a scratch card over the reward. rewardType picks the icon shown
     * beside the coins text. mCallback runs on close and on a successful collect, so it must be
     * non-null.
     */
    public static void showRewardDialog(Context mContext,String reward, String subtitle, String note, String message,
                                        String coins, String rewardType, boolean isScratchCard, IDBCallback mCallback) {
        final Dialog mBonusDialog = new Dialog(mContext);
        mBonusDialog.setContentView(R.layout.bonus_dialog);
        mBonusDialog.setCanceledOnTouchOutside(false);
        mBonusDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        mBonusDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imgClose = mBonusDialog.findViewById(R.id.imgClose);
        ImageView imgRibbion = mBonusDialog.findViewById(R.id.imgRibbion);
        Glide.with(mContext).asBitmap().load(R.drawable.ic_ribbon_new).into(imgRibbion);
        TextView txtReward = mBonusDialog.findViewById(R.id.txtReward);
        txtReward.setText(reward);
        TextView txt1 = mBonusDialog.findViewById(R.id.txt1);
        txt1.setText(subtitle);
        ImageView imgGift = mBonusDialog.findViewById(R.id.imgReward);
        Glide.with(mContext).asGif().load(R.drawable.bonus).into(imgGift);
        TextView txt2 = mBonusDialog.findViewById(R.id.txt2);
        txt2.setText(note);
        TextView txtQuickTips = mBonusDialog.findViewById(R.id.txtQuickTips);
        // The message is rendered as HTML. Tapping it opens the URL constant from
        // TrueColorApplication only in scratch-card mode and does nothing otherwise.
        txtQuickTips.setText(Html.fromHtml(message));
        txtQuickTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isScratchCard){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(TrueColorApplication.TELEGRAM_CHANNEL));
                    mContext.startActivity(browserIntent);
                }
            }
        });
        TextView txtCollect = mBonusDialog.findViewById(R.id.txtCollect);
        TextView txt3 = mBonusDialog.findViewById(R.id.txt3);
        RelativeLayout rlScratchCard = mBonusDialog.findViewById(R.id.rlScratchCard);
        // Exactly one of the two presentations is visible. Scratch mode hides the gift image and
        // note and shows the scratch area, and the other mode does the reverse. The collect check
        // below relies on rlScratchCard being GONE outside scratch mode.
        if (isScratchCard){
            imgGift.setVisibility(View.GONE);
            txt2.setVisibility(View.GONE);
            rlScratchCard.setVisibility(View.VISIBLE);
        } else {
            rlScratchCard.setVisibility(View.GONE);
            imgGift.setVisibility(View.VISIBLE);
            txt2.setVisibility(View.VISIBLE);
        }
        TextView txtCoins = mBonusDialog.findViewById(R.id.txtCoins);
        txtCoins.setText(coins);
        ImageView imgPayTm = mBonusDialog.findViewById(R.id.image_paytm);
        ImageView imgcoin = mBonusDialog.findViewById(R.id.image);
        // TextUtils.equals accepts null, so a null rewardType takes the coin branch, like any
        // value other than the one literal compared here. txt3 is shown only with the alternative
        // image, and exactly one of the two icons is visible.
        if (TextUtils.equals(rewardType, "paytm_cash")){
            txt3.setVisibility(View.VISIBLE);
            imgPayTm.setVisibility(View.VISIBLE);
            imgcoin.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.ic_paytmsquare).into(imgPayTm);
        } else {
            txt3.setVisibility(View.GONE);
            imgcoin.setVisibility(View.VISIBLE);
            imgPayTm.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.coinstatic).into(imgcoin);
        }
        ScratchCard scratchCard = mBonusDialog.findViewById(R.id.scratchCard);
        scratchCard.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard scratchCard, float visibility) {
                // Once the value the library reports passes 0.3, the whole card is hidden: 0.35
                // hides it, while exactly 0.3 does not. Hiding the card is what unlocks the
                // collect button below.
                if (visibility > 0.3) {
                    scratchCard.setVisibility(View.GONE);
                }
            }
        });

        // Closing still runs mCallback before dismissing, so the callback fires even if the card
        // was never scratched.
        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mCallback.onAction();
                mBonusDialog.dismiss();
            }
        });

        txtCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collect is blocked only while both the scratch area and the card itself are
                // visible; in that case a short toast is shown. Outside scratch mode the area is
                // GONE, so collect runs the callback and dismisses at once.
                if (rlScratchCard.getVisibility() == View.VISIBLE && scratchCard.getVisibility() == View.VISIBLE){
                    Toast.makeText(mContext, "Scratch card", Toast.LENGTH_SHORT).show();
                } else {
                    mCallback.onAction();
                    mBonusDialog.dismiss();
                }
            }
        });

        mBonusDialog.show();
    }
    /* Returns true if device build version is marshmallow or higher */
    @SuppressLint("ObsoleteSdkInt")
    public static boolean hasMarshmallow() {
        // The level is read from the running device, not from the build target.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Writes the round logo as a JPEG into a folder named after the app on external storage, then
     * opens a chooser with a plain-text invite. The file name is the current time in milliseconds,
     * so 12345 gives 12345.jpg, and repeated calls add new files. A write failure is only printed,
     * and sharing continues.
     */
    public static void shareApp(Context mContext){
        Bitmap mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.newlogoround);
        File myDir = android.os.Environment.getExternalStorageDirectory();
        File appDir = new File(myDir.getAbsolutePath() + File.separator + mContext.getString(R.string.app_name));
        // mkdirs also creates any missing parent folders. If creation fails, opening the stream
        // below throws, and the catch handles it.
        if (!appDir.exists())
            appDir.mkdirs();
        String fname = String.format("%d.jpg", System.currentTimeMillis());

        File file = new File(appDir, fname);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting, so the logo keeps as much detail as
            // the format allows.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // TextUtils.isEmpty treats null and "" alike, so a user with no stored code gets the
        // generic invite. Any other code is put at the front of a text that mentions it.
        if (TextUtils.isEmpty(XRadioSettingManager.getReferralCode(mContext)))
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Install Player - Earn Cash Rewards App & Register to get Bonus Coins as Welcome Gift.\n\nClick to Install from Google Play - https://play.google.com/store/apps/details?id=com.belrelia.musicplayer");
        else {
            sendIntent.putExtra(Intent.EXTRA_TEXT, "My Referral Code - " + XRadioSettingManager.getReferralCode(mContext) + "\n\nInstall Player - Earn Cash Rewards App & Register using my referral code to get Bonus Coins as Welcome Gift.\n\nClick to Install from Google Play - https://play.google.com/store/apps/details?id=com.belrelia.musicplayer");

        }
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser always shows the app picker, titled send, instead of using a saved default
        // app.
        mContext.startActivity(Intent.createChooser(sendIntent, "send"));
    }


    /**
     * Writes the same logo file and picks the same invite text as shareApp. setPackage limits the
     * send to the one messaging package, so no chooser appears.
     */
    public static void shareAppWhatsApp(Context mContext){
        Bitmap mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.newlogoround);
        File myDir = android.os.Environment.getExternalStorageDirectory();
        File appDir = new File(myDir.getAbsolutePath() + File.separator + mContext.getString(R.string.app_name));
        if (!appDir.exists())
            appDir.mkdirs();
        String fname = String.format("%d.jpg", System.currentTimeMillis());

        File file = new File(appDir, fname);
        try {
            FileOutputStream out = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        if (TextUtils.isEmpty(XRadioSettingManager.getReferralCode(mContext)))
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Install Player - Earn Cash Rewards App & Register to get Bonus Coins as Welcome Gift.\n\nClick to Install from Google Play - https://play.google.com/store/apps/details?id=com.belrelia.musicplayer");
        else {
            sendIntent.putExtra(Intent.EXTRA_TEXT, "My Referral Code - " + XRadioSettingManager.getReferralCode(mContext) + "\n\nInstall Player - Earn Cash Rewards App & Register using my referral code to get Bonus Coins as Welcome Gift.\n\nClick to Install from Google Play - https://play.google.com/store/apps/details?id=com.belrelia.musicplayer");

        }
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // When that package is missing, startActivity throws ActivityNotFoundException, and
            // the catch opens the package's store page through ACTION_VIEW instead.
            mContext.startActivity(sendIntent);
        }catch (ActivityNotFoundException e) {
            mContext.startActivity(new   Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));
        }
    }


    /* Setting up the bottom banner layout */
    public static void setUpLayoutBottomBanner(Context mContext,final RelativeLayout mLayout, final RelativeLayout mLayoutAds) {
        // Four outcomes are possible. A null mLayout, or one that already has children, hides both
        // views at once, with mLayout hidden only when non-null. An empty mLayout while offline
        // hides both. An empty mLayout that is online with TrueColorApplication.SHOW_BANNER set
        // hides both after 2000 ms, unless BANNER_PROVIDER is 1 at that moment. Online with
        // SHOW_BANNER off leaves both untouched. mLayoutAds must be non-null on every path that
        // hides it.
        if (mLayout != null && mLayout.getChildCount() == 0) {
            if (isOnline(mContext)) {
                if (TrueColorApplication.SHOW_BANNER) {
                    // The no-argument Handler binds to the calling thread's Looper, so this must
                    // run on a thread that has one, normally the main thread, where views may be
                    // changed. BANNER_PROVIDER is read when the delay ends, not when the call is
                    // made.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (TrueColorApplication.BANNER_PROVIDER != 1){
                                mLayout.setVisibility(View.GONE);
                                mLayoutAds.setVisibility(View.GONE);
                            }

                        }
                    }, 2000);
                }
            } else {
                mLayout.setVisibility(View.GONE);
                mLayoutAds.setVisibility(View.GONE);
            }

        } else {
            if (mLayout != null)
                mLayout.setVisibility(View.GONE);
            mLayoutAds.setVisibility(View.GONE);
        }
    }

    /**
     * Checks only the fixed browser package held in uri. getPackageInfo succeeds when that package
     * is installed; when it is not, it throws NameNotFoundException, which leads to false.
     */
    public static boolean appInstalledOrNot(Context mContext) {
        String uri = "com.android.chrome";
        PackageManager pm = mContext.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Opens url in a custom tab with the themed toolbar, pinned to the same browser package that
     * appInstalledOrNot checks. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context launch it. Any
     * exception, such as that browser being absent, is printed and nothing opens.
     */
    public static void openChromeCustomTabUrl(Context mContext, String url){
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                    .setToolbarColor(Color.parseColor("#d46960"));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customTabsIntent.launchUrl(mContext, Uri.parse(url));
        } catch (Exception e){
            e.printStackTrace();
        }
    }


}
