/*
 * Hosts the account sections under a shared header and drives the account requests. onCreate binds
 * the views and fills the header from XRadioSettingManager. It wires bottom_navigation so every
 * selection runs showSection, selects the first section, and for a stored user requests the
 * profile and the configuration. The presenter answers through the MyAccountActivityView
 * callbacks. Profile and configuration answers are written to XRadioSettingManager, after which
 * setHeader and refreshSection redraw from that store. The logout answer and 401 errors go through
 * restartHub, which clears the store and starts a fresh hub in a new task.
 */
package com.belrelia.musicplayer.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adgem.android.AdGem;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.fragment.FragmentHome;
import com.belrelia.musicplayer.fragment.FragmentInvitenEarn;
import com.belrelia.musicplayer.fragment.FragmentLeaderBoard;
import com.belrelia.musicplayer.fragment.FragmentMyAccount;
import com.belrelia.musicplayer.fragment.FragmentWithdraw;
import com.belrelia.musicplayer.model.Configuration;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.model.NewWithdrawalResponse;
import com.belrelia.musicplayer.model.ReferralsResponse;
import com.belrelia.musicplayer.model.TransactionHistoryResponse;
import com.belrelia.musicplayer.presenter.MyAccountActivityPresenter;
import com.belrelia.musicplayer.utils.ApplicationUtils;
import com.belrelia.musicplayer.utils.GmailLogin;
import com.belrelia.musicplayer.utils.IDBCallback;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.belrelia.musicplayer.view.MyAccountActivityView;

import java.util.List;

import retrofit2.HttpException;

/**
 * The account hub: a header with the profile and balance above the sections that bottom_navigation
 * switches in frameLayout. The "WITHDRAW" extra opens it on the withdraw section.
 */
public class MyAccountActivity extends AppCompatActivity implements MyAccountActivityView {

    /**
     * Offer wall read by the banners and the bonus dialog. No SDK sets it here, so it stays null.
     */
    public static AdGem adgem;

    /**
     * ButterKnife fills these in onCreate. Each id must exist in activity_my_account, or bind
     * throws.
     */
    @BindView(R.id.my_toolbar)
    public Toolbar myToolbar;
    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;
    @BindView(R.id.bottom_navigation)
    public BottomNavigationView bottomNavigation;
    @BindView(R.id.llHeader)
    public LinearLayout llHeader;
    @BindView(R.id.imgProfilePic)
    public ImageView imgProfilePic;
    @BindView(R.id.imgCoin)
    public ImageView imgCoin;
    @BindView(R.id.imgCopy)
    public ImageView imgCopy;
    @BindView(R.id.txtName)
    public TextView txtName;
    @BindView(R.id.txtMobile)
    public TextView txtMobile;
    @BindView(R.id.txtRefferalCode)
    public TextView txtRefferalCode;
    @BindView(R.id.txtBalance)
    public TextView txtBalance;
    @BindView(R.id.txtRupees)
    public TextView txtRupees;
    @BindView(R.id.txtRefresh)
    public TextView txtRefresh;
    @BindView(R.id.ad)
    public RelativeLayout ad;
    @BindView(R.id.layout_ad)
    public RelativeLayout layout_ad;
    @BindView(R.id.RlprogressBar)
    public RelativeLayout RlprogressBar;
    @BindView(R.id.pbBalanace)
    public ProgressBar pbBalanace;
    @BindView(R.id.llBalance)
    public LinearLayout llBalance;

    /**
     * The presenter is created in onCreate before any request is made and is stopped in onDestroy.
     */
    public MyAccountActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        setSupportActionBar(myToolbar);

        presenter = new MyAccountActivityPresenter(this, this);
        Glide.with(getApplicationContext()).load(R.drawable.coinsmall).into(imgCoin);
        setHeader();
        ApplicationUtils.setUpLayoutBottomBanner(this, layout_ad, ad);

        // The listener is set before setSelectedItemId below, so that call already runs
        // showSection and loads the first section. Returning true marks the tapped item as
        // selected.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                showSection(item.getItemId());
                return true;
            }
        });
        // Any "WITHDRAW" extra opens the withdraw section, whatever its value; without it, home
        // opens.
        bottomNavigation.setSelectedItemId(getIntent().hasExtra("WITHDRAW") ? R.id.nav_withdraw : R.id.nav_home);

        // Only a stored user triggers the profile and configuration requests. With no user, the
        // header stays as filled from the empty store.
        if (!TextUtils.isEmpty(XRadioSettingManager.getUserID(this))) {
            refreshBalance();
            presenter.configuration(TrueColorApplication.encryptData(TrueColorApplication.DateTime()), XRadioSettingManager.getUserID(this));
        }
    }

    /**
     * Replaces the section in frameLayout; each section shows the header itself.
     */
    public void showSection(int itemId) {
        Fragment fragment;
        // nav_home and any unknown id fall to the default case and load FragmentHome. Each call
        // creates a new fragment instance.
        switch (itemId) {
            case R.id.nav_account:
                fragment = new FragmentMyAccount();
                break;
            case R.id.nav_leaderboard:
                fragment = new FragmentLeaderBoard();
                break;
            case R.id.nav_invite:
                fragment = new FragmentInvitenEarn();
                break;
            case R.id.nav_withdraw:
                fragment = new FragmentWithdraw();
                break;
            default:
                fragment = new FragmentHome();
                break;
        }
        // replace is not added to the back stack, so Back leaves the activity instead of returning
        // to the previous section. commit is asynchronous, so the new fragment's view does not
        // exist yet when this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    public void showHideHeader(boolean show) {
        // GONE removes the header from the layout, so the section can use its space.
        llHeader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the header from the stored profile; an empty store leaves it empty.
     */
    public void setHeader() {
        // An empty stored avatar loads the profile_pric drawable, which is also the placeholder
        // while a URL loads. circleCrop makes the image round.
        Glide
                .with(getApplicationContext())
                .load(TextUtils.isEmpty(XRadioSettingManager.getAvatar(this)) ? R.drawable.profile_pric :
                        XRadioSettingManager.getAvatar(this))
                .circleCrop()
                .placeholder(R.drawable.profile_pric)
                .into(imgProfilePic);

        // An empty stored name falls back to the stored email.
        txtName.setText(TextUtils.isEmpty(XRadioSettingManager.getName(this)) ? XRadioSettingManager.getEmail(this) :
                XRadioSettingManager.getName(this));
        if (TextUtils.isEmpty(XRadioSettingManager.getPhoneNumber(this)))
            txtMobile.setVisibility(View.GONE);
        else {
            txtMobile.setVisibility(View.VISIBLE);
            // With country code "44" and number "2071234567" the line reads "+44-2071234567".
            // Without a code, only the number shows.
            if (TextUtils.isEmpty(XRadioSettingManager.getCountryCode(this)))
                txtMobile.setText(XRadioSettingManager.getPhoneNumber(this));
            else
                txtMobile.setText("+" + XRadioSettingManager.getCountryCode(this) + "-" + XRadioSettingManager.getPhoneNumber(this));
        }
        txtRefferalCode.setText(XRadioSettingManager.getReferralCode(this));
        // The balance is the stored server reward plus the locally kept reward; for example, 1200
        // and 50 show as "1,250".
        txtBalance.setText(TrueColorApplication.numberFormat(XRadioSettingManager.getReward(this) + XRadioSettingManager.getLocalReward(this)));
    }

    /**
     * Asks the server for the profile again; the answer arrives in response(LoginResponse).
     */
    public void refreshBalance() {
        // pbBalanace stays visible until response(LoginResponse) or errorcode hides it.
        pbBalanace.setVisibility(View.VISIBLE);
        presenter.update(TrueColorApplication.encryptData(TrueColorApplication.DateTime()), XRadioSettingManager.getUserID(this));
    }

    @OnClick({R.id.imgCopy, R.id.txtRefresh, R.id.fabHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgCopy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The code is trimmed before copying, so surrounding spaces are not copied. The
                // label only describes the clip.
                ClipData clip = ClipData.newPlainText("Referral Code", txtRefferalCode.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
                break;
            case R.id.txtRefresh:
                // Refresh does nothing without a stored user.
                if (!TextUtils.isEmpty(XRadioSettingManager.getUserID(this)))
                    refreshBalance();
                break;
            case R.id.fabHome:
                // Selecting home runs the navigation listener again, so a new FragmentHome
                // replaces the current section even when home is already shown.
                bottomNavigation.setSelectedItemId(R.id.nav_home);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_account, menu);
        // Logout is shown only for a stored user. restartHub creates a new activity, so the menu
        // is built again after a logout.
        menu.findItem(R.id.action_logout).setVisible(!TextUtils.isEmpty(XRadioSettingManager.getUserID(this)));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            // RlprogressBar stays visible until the logout answer or errorcode hides it.
            RlprogressBar.setVisibility(View.VISIBLE);
            presenter.logout(TrueColorApplication.encryptData(TrueColorApplication.DateTime()), XRadioSettingManager.getUserID(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Answer of update: stores the profile as DailyBonusActivity.responseUpdate does and refreshes
     * the header and the shown section.
     */
    @Override
    public void response(LoginResponse loginResponse) {
        pbBalanace.setVisibility(View.GONE);
        // Null or empty strings are stored as "", so the TextUtils.isEmpty checks in setHeader
        // treat them as absent. The user ID is stored a second time through setAdJoeID.
        XRadioSettingManager.setUserID(this, TextUtils.isEmpty(loginResponse.getUserId()) ? "" : loginResponse.getUserId());
        XRadioSettingManager.setAdJoeID(this, TextUtils.isEmpty(loginResponse.getUserId()) ? "" : loginResponse.getUserId());
        XRadioSettingManager.setName(this, TextUtils.isEmpty(loginResponse.getName()) ? "" : loginResponse.getName());
        XRadioSettingManager.setEmail(this, TextUtils.isEmpty(loginResponse.getEmailId()) ? "" : loginResponse.getEmailId());
        XRadioSettingManager.setAvatar(this, TextUtils.isEmpty(loginResponse.getAvatarURL()) ? "" : loginResponse.getAvatarURL());
        XRadioSettingManager.setReferralCode(this, TextUtils.isEmpty(loginResponse.getReferralCode()) ? "" : loginResponse.getReferralCode());
        // A null coin total stores a reward of 0, replacing the earlier balance.
        XRadioSettingManager.setReward(this, loginResponse.getTotalAvailableCoins() == null ? 0 : loginResponse.getTotalAvailableCoins());
        // A phone number or country code of 0 means none and is stored as ""; any other value is
        // stored as its digits, so 44 becomes "44". The phone number is stored again through
        // setPaypalPhoneNumber.
        XRadioSettingManager.setPhoneNumber(this, loginResponse.getPhoneNumber() == 0 ? "" : loginResponse.getPhoneNumber() + "");
        XRadioSettingManager.setCountryCode(this, loginResponse.getCountryCode() == 0 ? "" : loginResponse.getCountryCode() + "");
        XRadioSettingManager.setPaypalPhoneNumber(this, loginResponse.getPhoneNumber() == 0 ? "" : loginResponse.getPhoneNumber() + "");
        XRadioSettingManager.setLoginCount(this, loginResponse.getConsecutiveLoginCount() == null ? 0 : loginResponse.getConsecutiveLoginCount());
        XRadioSettingManager.setJoiningBonus(this, loginResponse.getJoiningBonus());
        // setHeader reads back the values just stored, and refreshSection then updates the section
        // on screen.
        setHeader();
        refreshSection();
    }

    /**
     * Answer of configuration: stores what the daily-bonus strips and the referral texts read.
     */
    @Override
    public void response(Configuration configuration) {
        // A null daily-bonus list keeps the list stored earlier. A null referral or joining value
        // stores 0.
        if (configuration.getDailyBonus() != null)
            XRadioSettingManager.saveArrayList(this, configuration.getDailyBonus());
        XRadioSettingManager.setReferralBonus(this, configuration.getReferralBonus() == null ? 0 : configuration.getReferralBonus());
        XRadioSettingManager.setJoiningReward(this, configuration.getJoiningBonus() == null ? 0 : configuration.getJoiningBonus());
        refreshSection();
    }

    /**
     * Lets the shown section redraw what depends on the stored balance, login count and bonuses.
     */
    private void refreshSection() {
        // findFragmentById returns the section currently in frameLayout. Other section types are
        // not refreshed.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The getView check skips a fragment whose view is not created yet, as happens when its
        // commit has not run.
        if (fragment instanceof FragmentMyAccount && fragment.getView() != null)
            ((FragmentMyAccount) fragment).showDailyBonus();
        else if (fragment instanceof FragmentWithdraw && fragment.getView() != null)
            ((FragmentWithdraw) fragment).balanceChanged();
    }

    /**
     * Answer of logout: signs out, clears the stored user and reopens the hub.
     */
    @Override
    public void response(JsonObject jsonObject) {
        // The content of the answer is not read; any logout answer signs the user out.
        RlprogressBar.setVisibility(View.GONE);
        // Both sign-out callbacks are empty, and restartHub is called right after signOut returns.
        new GmailLogin(this, new GmailLogin.Gmail_Login() {
            @Override
            public void onGmailLogin() {
            }

            @Override
            public void onGmailError() {
            }
        }).signOut();
        restartHub(this);
    }

    /**
     * Clears the stored user and reopens the hub in place of the given screen.
     */
    public static void restartHub(Activity activity) {
        // clearData runs before the new hub starts. Its onCreate therefore finds no user ID, skips
        // the requests and hides logout.
        XRadioSettingManager.clearData(activity);
        Intent intent = new Intent(activity, MyAccountActivity.class);
        // NEW_TASK together with CLEAR_TASK ends every activity in the task, so Back cannot return
        // to the old user's screens. finish also ends the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The body is empty, so this activity ignores withdrawal answers.
     */
    @Override
    public void withdrawal_response(List<NewWithdrawalResponse> response) {

    }

    @Override
    public void referrals_response(List<ReferralsResponse> response) {

    }

    @Override
    public void transaction_response(List<TransactionHistoryResponse> response) {

    }

    @Override
    public void responsePaypal(JsonObject response) {

    }

    /**
     * A 401 asks to sign in again and restarts the hub without the stored user; other failures
     * show a toast. The withdraw section passes its failures on to here.
     */
    @Override
    public void errorcode(Throwable e) {
        // Both progress views are hidden for any error, whichever request failed.
        pbBalanace.setVisibility(View.GONE);
        RlprogressBar.setVisibility(View.GONE);
        // A 401 opens a dialog whose OK restarts the hub. Other HTTP codes show nothing further.
        // Errors that are not HttpException show a toast and log the stack trace.
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 401)
                ApplicationUtils.showFullDialog(this, R.string.authorization_failed,
                        getString(R.string.request_error), R.string.title_ok, R.string.title_empty, new IDBCallback() {
                            @Override
                            public void onAction() {
                                restartHub(MyAccountActivity.this);
                            }
                        }, null);
        } else {
            Toast.makeText(this, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop runs after the activity's own teardown, on the presenter created in onCreate.
        presenter.stop();
    }
}
