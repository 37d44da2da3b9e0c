/*
 * Shows the account screen's referral, recommended-app, quick-link and daily-bonus sections,
 * filling bound views from values in XRadioSettingManager and from static data on
 * TrueColorApplication. After onCreateView binds the layout, onViewCreated runs init, which
 * creates the presenter, sets up the horizontal lists and then calls showDailyBonus. Clicks arrive
 * through the adapter listener interfaces and the bound onViewClicked handler, and most of them
 * open an activity or a link. Of the presenter callbacks, only errorcode acts: it hides the
 * progress bar and reports errors or handles an authorization failure. onDestroyView stops the
 * presenter that init created, so init must have run first.
 */
package com.belrelia.musicplayer.fragment;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.activities.CouponActivity;
import com.belrelia.musicplayer.activities.MyAccountActivity;
import com.belrelia.musicplayer.activities.NewsDetailActivity;
import com.belrelia.musicplayer.adapter.DailyBonusAdapter;
import com.belrelia.musicplayer.adapter.MoreAppsAdapter;
import com.belrelia.musicplayer.adapter.QuickLinksAdapter;
import com.belrelia.musicplayer.adapter.VeveAdapter;
import com.belrelia.musicplayer.model.Configuration;
import com.belrelia.musicplayer.model.DailyBonusData;
import com.belrelia.musicplayer.model.Datum;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.model.MoreAppsImage;
import com.belrelia.musicplayer.model.NewWithdrawalResponse;
import com.belrelia.musicplayer.model.ReferralsResponse;
import com.belrelia.musicplayer.model.TransactionHistoryResponse;
import com.belrelia.musicplayer.presenter.MyAccountActivityPresenter;
import com.belrelia.musicplayer.utils.ApplicationUtils;
import com.belrelia.musicplayer.utils.IDBCallback;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.belrelia.musicplayer.view.MyAccountActivityView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/**
 * Acts as the listener for four adapters and as the presenter's view, so each interface method
 * below is a callback that an adapter or the presenter invokes; several are empty because this
 * screen has nothing to show for them.
 */
public class FragmentMyAccount extends Fragment implements DailyBonusAdapter.ClickListener, MyAccountActivityView, MoreAppsAdapter.ClickListener, QuickLinksAdapter.ClickListener, VeveAdapter.ClickListener {

    /**
     * Host activity, set in init by casting getActivity; used for toasts, for starting
     * CouponActivity, for the VeveAdapter and for finishing the host after a 401.
     */
    public MyAccountActivity context;

    @BindView(R.id.rvDaliyBonus)
    RecyclerView rvDaliyBonus;
    @BindView(R.id.txtRefferalCode)
    TextViewDrawableSize txtRefferalCode;
    @BindView(R.id.txtRecommendedApps)
    TextViewDrawableSize txtRecommendedApps;
    @BindView(R.id.txtRecommended)
    TextView txtRecommended;
    @BindView(R.id.rvMoreApps)
    RecyclerView rvMoreApps;
    @BindView(R.id.imgTick1)
    ImageView imgTick1;
    @BindView(R.id.txtBonus1)
    TextView txtBonus1;
    @BindView(R.id.imgTick2)
    ImageView imgTick2;
    @BindView(R.id.txtBonus2)
    TextView txtBonus2;
    @BindView(R.id.imgTick3)
    ImageView imgTick3;
    @BindView(R.id.txtBonus3)
    TextView txtBonus3;
    @BindView(R.id.imgTick4)
    ImageView imgTick4;
    @BindView(R.id.txtBonus4)
    TextView txtBonus4;
    @BindView(R.id.imgTick5)
    ImageView imgTick5;
    @BindView(R.id.txtBonus5)
    TextView txtBonus5;
    @BindView(R.id.imgTick6)
    ImageView imgTick6;
    @BindView(R.id.txtBonus6)
    TextView txtBonus6;
    @BindView(R.id.imgTick7)
    ImageView imgTick7;
    @BindView(R.id.txtBonus7)
    TextView txtBonus7;
    @BindView(R.id.txtShare)
    TextView txtShare;
    /**
     * Replaced in showDailyBonus by the list read from settings; the initial empty list is only a
     * placeholder until then.
     */
    private List<Long> dailyBonusDataList = new ArrayList<>();
    private DailyBonusAdapter bonusAdapter;
    @BindView(R.id.txtReferralCoins)
    TextView txtReferralCoins;
    @BindView(R.id.llRecommendedApps)
    LinearLayout llRecommendedApps;
    @BindView(R.id.rvQuickLinks)
    RecyclerView rvQuickLinks;
    @BindView(R.id.llQuickLinks)
    LinearLayout llQuickLinks;
    @BindView(R.id.txtAd)
    TextView txtAd;
    /**
     * Created anew on each init call and stopped in onDestroyView.
     */
    public MyAccountActivityPresenter presenter;
    private LinearLayoutManager dailyBonusLayoutManager;
    private LinearLayoutManager moreAppsLayoutManager;
    private MoreAppsAdapter moreAppsAdapter;
    private VeveAdapter veveAdapter;
    /**
     * Shared with veveAdapter: init clears and refills this same list object, so the adapter shows
     * the new tiles after notifyDataSetChanged.
     */
    public List<Datum> veveList = new ArrayList<>();
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_myaccount, container, false);
        // Binding here fills the @BindView fields before onViewCreated calls init, which reads
        // them.
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Taps on a daily bonus item are ignored.
     */
    @Override
    public void onItemClick(DailyBonusData dailyBonusData) {

    }

    /**
     * Called from onViewCreated, because the bound views exist only after onCreateView has run the
     * binding. The cast below requires the host returned by getActivity to be a
     * MyAccountActivity.
     */
    public void init() {
        context = ((MyAccountActivity) getActivity());
        presenter = new MyAccountActivityPresenter(getContext(), this);
        txtRefferalCode.setText(XRadioSettingManager.getReferralCode(getContext()));
        // The bonus value is formatted by TrueColorApplication.numberFormat and placed in a fixed
        // English sentence.
        txtReferralCoins.setText("Get upto " + TrueColorApplication.numberFormat(XRadioSettingManager.getReferralBonus(getContext())) + " coins on every referral.");
        moreAppsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvMoreApps.setLayoutManager(moreAppsLayoutManager);
        rvMoreApps.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager quickLinksManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvQuickLinks.setLayoutManager(quickLinksManager);
        rvQuickLinks.setItemAnimator(new DefaultItemAnimator());
        // Quick links show only when the shared configuration exists and is enabled; otherwise the
        // whole section is hidden.
        if (TrueColorApplication.quickLinksData != null && TrueColorApplication.quickLinksData.isEnable()) {
            // The adapter is built on veveList, emptied of the tiles a previous view added. The loop
            // below fills that same list and then notifies the adapter.
            veveList.clear();
            veveAdapter = new VeveAdapter(context, veveList, this, 2);
            rvQuickLinks.setAdapter(veveAdapter);
            llQuickLinks.setVisibility(View.VISIBLE);
            // The ad label follows isText_ad_tiles whether or not any tiles end up in the list.
            if (TrueColorApplication.quickLinksData.isText_ad_tiles()) {
                txtAd.setVisibility(View.VISIBLE);
            } else {
                txtAd.setVisibility(View.GONE);
            }
            // Each configured image becomes a Datum: image to iurl, type to type, name to brand
            // and link to rurl; type and rurl are the fields onVeveItemClick reads.
            if (TrueColorApplication.quickLinksData.getImages() != null && TrueColorApplication.quickLinksData.getImages().size() > 0) {
                for (int i = 0; i < TrueColorApplication.quickLinksData.getImages().size(); i++) {
                    Datum datum = new Datum();
                    datum.setIurl(TrueColorApplication.quickLinksData.getImages().get(i).getImage());
                    datum.setType(TrueColorApplication.quickLinksData.getImages().get(i).getType());
                    datum.setBrand(TrueColorApplication.quickLinksData.getImages().get(i).getName());
                    datum.setRurl(TrueColorApplication.quickLinksData.getImages().get(i).getLink());
                    veveList.add(datum);
                }
                veveAdapter.notifyDataSetChanged();
            }

            // When getVeveAPI is false, visibility follows the list, and an empty list hides the
            // section. When it is true, the section stays visible even with no tiles. Example:
            // enabled, veveAPI false and zero images gives GONE; the same with veveAPI true gives
            // VISIBLE.
            if (!TrueColorApplication.quickLinksData.getVeveAPI()) {
                if (!veveList.isEmpty()) {
                    llQuickLinks.setVisibility(View.VISIBLE);
                } else {
                    llQuickLinks.setVisibility(View.GONE);
                }
            }
        } else {
            llQuickLinks.setVisibility(View.GONE);
        }
        // Recommended apps appear only when the configuration is enabled and has at least one
        // image; a null or empty image list hides the section, though the title and subtitle have
        // already been set.
        if (TrueColorApplication.appsData != null && TrueColorApplication.appsData.isEnable()) {
            txtRecommendedApps.setText(TrueColorApplication.appsData.getTitle());
            txtRecommended.setText(TrueColorApplication.appsData.getSub_title());
            if (TrueColorApplication.appsData.getImages() != null && TrueColorApplication.appsData.getImages().size() > 0) {
                // The adapter receives the image list from the application data directly.
                moreAppsAdapter = new MoreAppsAdapter(getContext(), TrueColorApplication.appsData.getImages(), this);
                rvMoreApps.setAdapter(moreAppsAdapter);
                moreAppsAdapter.notifyDataSetChanged();
                llRecommendedApps.setVisibility(View.VISIBLE);
            } else {
                llRecommendedApps.setVisibility(View.GONE);
            }
        } else {
            llRecommendedApps.setVisibility(View.GONE);
        }
        showDailyBonus();
    }

    /**
     * Does nothing when the stored list is null or empty, leaving the bonus labels and ticks
     * untouched.
     */
    public void showDailyBonus() {
        if (XRadioSettingManager.getArrayList(getContext()) != null && XRadioSettingManager.getArrayList(getContext()).size() > 0) {
            dailyBonusDataList = XRadioSettingManager.getArrayList(getContext());
            // The layout manager and adapter are rebuilt on each call, so calling this again
            // replaces the previous adapter with one over the freshly read list.
            dailyBonusLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvDaliyBonus.setLayoutManager(dailyBonusLayoutManager);
            rvDaliyBonus.setItemAnimator(new DefaultItemAnimator());
            bonusAdapter = new DailyBonusAdapter(getContext(), dailyBonusDataList, this);
            rvDaliyBonus.setAdapter(bonusAdapter);
            bonusAdapter.notifyDataSetChanged();

            // Labels 1 to 7 read indexes 0 to 6, so a non-empty stored list must hold at least
            // seven values; a shorter one throws IndexOutOfBoundsException here.
            txtBonus1.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(0)));
            txtBonus2.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(1)));
            txtBonus3.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(2)));
            txtBonus4.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(3)));
            txtBonus5.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(4)));
            txtBonus6.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(5)));
            txtBonus7.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(6)));
            // A login count n from 1 to 7 shows ticks 1 through n and hides the rest; for example,
            // 3 shows ticks 1, 2 and 3. Any other count, such as 0 or 8, hides all seven.
            if (XRadioSettingManager.getLoginCount(getContext()) == 1) {
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.GONE);
                imgTick3.setVisibility(View.GONE);
                imgTick4.setVisibility(View.GONE);
                imgTick5.setVisibility(View.GONE);
                imgTick6.setVisibility(View.GONE);
                imgTick7.setVisibility(View.GONE);
            } else if (XRadioSettingManager.getLoginCount(getContext()) == 2) {
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.VISIBLE);
                imgTick3.setVisibility(View.GONE);
                imgTick4.setVisibility(View.GONE);
                imgTick5.setVisibility(View.GONE);
                imgTick6.setVisibility(View.GONE);
                imgTick7.setVisibility(View.GONE);
            } else if (XRadioSettingManager.getLoginCount(getContext()) == 3) {
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.VISIBLE);
                imgTick3.setVisibility(View.VISIBLE);
                imgTick4.setVisibility(View.GONE);
                imgTick5.setVisibility(View.GONE);
                imgTick6.setVisibility(View.GONE);
                imgTick7.setVisibility(View.GONE);
            } else if (XRadioSettingManager.getLoginCount(getContext()) == 4) {
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.VISIBLE);
                imgTick3.setVisibility(View.VISIBLE);
                imgTick4.setVisibility(View.VISIBLE);
                imgTick5.setVisibility(View.GONE);
                imgTick6.setVisibility(View.GONE);
                imgTick7.setVisibility(View.GONE);
            } else if (XRadioSettingManager.getLoginCount(getContext()) == 5) {
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.VISIBLE);
                imgTick3.setVisibility(View.VISIBLE);
                imgTick4.setVisibility(View.VISIBLE);
                imgTick5.setVisibility(View.VISIBLE);
                imgTick6.setVisibility(View.GONE);
                imgTick7.setVisibility(View.GONE);
            } else if (XRadioSettingManager.getLoginCount(getContext()) == 6) {
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.VISIBLE);
                imgTick3.setVisibility(View.VISIBLE);
                imgTick4.setVisibility(View.VISIBLE);
                imgTick5.setVisibility(View.VISIBLE);
                imgTick6.setVisibility(View.VISIBLE);
                imgTick7.setVisibility(View.GONE);
            } else if (XRadioSettingManager.getLoginCount(getContext()) == 7) {
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.VISIBLE);
                imgTick3.setVisibility(View.VISIBLE);
                imgTick4.setVisibility(View.VISIBLE);
                imgTick5.setVisibility(View.VISIBLE);
                imgTick6.setVisibility(View.VISIBLE);
                imgTick7.setVisibility(View.VISIBLE);
            } else {
                imgTick1.setVisibility(View.GONE);
                imgTick2.setVisibility(View.GONE);
                imgTick3.setVisibility(View.GONE);
                imgTick4.setVisibility(View.GONE);
                imgTick5.setVisibility(View.GONE);
                imgTick6.setVisibility(View.GONE);
                imgTick7.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onMoreAppsItemClick(MoreAppsImage moreAppsImage) {
        // Opens the app's link with ACTION_VIEW, so the system picks the handling activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsImage.getLink()));
        startActivity(intent);
    }

    /**
     * One handler serves the three bound views and dispatches on the clicked view's ID.
     */
    @OnClick({R.id.txtShare, R.id.imgCopy, R.id.txtCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtShare:
                ApplicationUtils.shareApp(getContext());
                break;
            case R.id.imgCopy:
                // Copies the trimmed text currently shown in txtRefferalCode, rather than reading
                // settings again, and then confirms with a toast.
                ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData data = ClipData.newPlainText("Referral Code", txtRefferalCode.getText().toString().trim());
                manager.setPrimaryClip(data);
                Toast.makeText(context, getString(R.string.copied), Toast.LENGTH_SHORT).show();
                break;
            case R.id.txtCoupon:
                // Launched through the host activity rather than through the fragment.
                Intent couponIntent = new Intent(context, CouponActivity.class);
                context.startActivity(couponIntent);
                break;
        }
    }

    /**
     * This and the following presenter callbacks, through transaction_response, are left empty, so
     * the screen ignores those results.
     */
    @Override
    public void referrals_response(List<ReferralsResponse> referralsResponse) {

    }

    @Override
    public void response(JsonObject jsonObject) {

    }

    @Override
    public void response(Configuration configuration) {

    }

    @Override
    public void responsePaypal(JsonObject jsonObject) {

    }

    @Override
    public void response(LoginResponse loginResponse) {

    }

    @Override
    public void withdrawal_response(List<NewWithdrawalResponse> withdrawalResponse) {

    }

    @Override
    public void transaction_response(List<TransactionHistoryResponse> historyResponse) {

    }

    /**
     * Every path hides progressBar1 if it is showing. An HTTP 401 opens a dialog, other HTTP codes
     * do nothing more, and any non-HTTP throwable shows a retry toast and prints its stack trace.
     */
    @Override
    public void errorcode(Throwable throwable) {
        try {
            if (throwable instanceof HttpException) {
                if (progressBar1.getVisibility() == View.VISIBLE) {
                    progressBar1.setVisibility(View.GONE);
                }
                if (((HttpException) throwable).code() == 401) {
                    // Confirming the dialog clears stored settings, restarts MyAccountActivity and
                    // finishes the current host; the second callback does nothing.
                    ApplicationUtils.showFullDialog(context, R.string.authorization_failed, getString(R.string.request_error), R.string.title_ok, R.string.title_empty, new IDBCallback() {
                        @Override
                        public void onAction() {
                            XRadioSettingManager.clearData(getContext());
                            Intent restartIntent = new Intent(getContext(), MyAccountActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes the existing activities,
                            // so the restarted screen is the only one left in its task.
                            restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(restartIntent);
                            context.finish();
                        }
                    }, new IDBCallback() {
                        @Override
                        public void onAction() {

                        }
                    });
                }
            } else {
                if (progressBar1.getVisibility() == View.VISIBLE) {
                    progressBar1.setVisibility(View.GONE);
                }
                Toast.makeText(context, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQuickItemClick(MoreAppsImage moreAppsImage) {
        // Type "IN" opens the link inside NewsDetailActivity with an empty title, "OUT" opens it
        // through ACTION_VIEW, and any other type, null included, does nothing.
        if (TextUtils.equals(moreAppsImage.getType(), "IN")) {
            Intent i = new Intent(getContext(), NewsDetailActivity.class);
            i.putExtra("URL", moreAppsImage.getLink());
            i.putExtra("TITLE", "");
            startActivity(i);
        } else if (TextUtils.equals(moreAppsImage.getType(), "OUT")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsImage.getLink()));
            startActivity(intent);
        }
    }

    @Override
    public void onVeveItemClick(Datum datum) {
        try {
            if (TextUtils.equals(datum.getType(), "IN")) {
                Intent i = new Intent(getContext(), NewsDetailActivity.class);
                i.putExtra("URL", datum.getRurl());
                i.putExtra("TITLE", "");
                startActivity(i);
            } else if (TextUtils.equals(datum.getType(), "OUT")||TextUtils.equals(datum.getType(), "")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(datum.getRurl()));
                startActivity(intent);
            }
        } catch (ActivityNotFoundException exception) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is assigned only in init, so this relies on init having run for this view.
        presenter.stop();
    }
}
