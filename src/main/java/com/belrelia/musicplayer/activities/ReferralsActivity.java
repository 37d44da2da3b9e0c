/*
 * Lists the signed-in user's recent referrals, fetched once through MyAccountActivityPresenter
 * when the screen opens online. The view interface it implements is shared with the account
 * screen, so only referrals_response and errorcode do work here. A result replaces the list
 * contents or, when empty, shows a no-referral label. An HTTP 401 lets the user clear stored data
 * and restart at MyAccountActivity.
 */
package com.belrelia.musicplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.adapter.LeaderBoardAdapter;
import com.belrelia.musicplayer.model.Configuration;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.model.NewWithdrawalResponse;
import com.belrelia.musicplayer.model.ReferralsResponse;
import com.belrelia.musicplayer.model.TransactionHistoryResponse;
import com.belrelia.musicplayer.presenter.MyAccountActivityPresenter;
import com.belrelia.musicplayer.utils.ApplicationUtils;
import com.belrelia.musicplayer.utils.IDBCallback;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.belrelia.musicplayer.view.MyAccountActivityView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class ReferralsActivity extends AppCompatActivity implements LeaderBoardAdapter.ClickListener,
        MyAccountActivityView {
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.rvTopLeadingList)
    RecyclerView rvTopLeadingList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtNoReferral)
    TextView txtNoReferral;

    private LeaderBoardAdapter leaderBoardAdapter;
    private MyAccountActivityPresenter presenter;
    /**
     * Filled only by referrals_response. It starts empty, and the adapter is built on it in
     * showTopLeadingList.
     */
    private ArrayList<ReferralsResponse> allLeaderBoardDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referrals);
        ButterKnife.bind(this);

        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("Recent Referrals");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        init();
    }

    public void init() {
        presenter = new MyAccountActivityPresenter(this, this);
        // Offline, only a toast appears: the list and adapter are never set up and no request is
        // sent.
        if (ApplicationUtils.isOnline(this)) {
            // showTopLeadingList shows the bar again either way, and it sends the request even
            // when the user ID is empty.
            if (!TextUtils.isEmpty(XRadioSettingManager.getUserID(this))) {
                progressBar.setVisibility(View.VISIBLE);
            }
            showTopLeadingList();
        } else {
            Toast.makeText(this, getString(R.string.info_lose_internet), Toast.LENGTH_SHORT).show();
        }
    }

    public void showTopLeadingList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTopLeadingList.setLayoutManager(layoutManager);
        rvTopLeadingList.setItemAnimator(new DefaultItemAnimator());

        leaderBoardAdapter = new LeaderBoardAdapter(this, allLeaderBoardDataList, this);
        rvTopLeadingList.setAdapter(leaderBoardAdapter);
        progressBar.setVisibility(View.VISIBLE);
        // The first argument is the current date-time passed through
        // TrueColorApplication.encryptData. The answer arrives in referrals_response or errorcode.
        presenter.referrals(TrueColorApplication.encryptData(TrueColorApplication.DateTime()),
                XRadioSettingManager.getUserID(this));
    }

    /**
     * Tapping a referral row does nothing.
     */
    @Override
    public void onItemClick(ReferralsResponse leaderBoardData) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Login, configuration, transaction, withdrawal and payment callbacks stay empty, because
     * referrals is the only request this screen makes.
     */
    @Override
    public void response(LoginResponse response) {

    }

    @Override
    public void response(Configuration configuration) {

    }

    @Override
    public void transaction_response(List<TransactionHistoryResponse> transactionList) {

    }

    @Override
    public void withdrawal_response(List<NewWithdrawalResponse> transactionList) {

    }

    @Override
    public void responsePaypal(JsonObject paymentDetails) {

    }

    @Override
    public void response(JsonObject object) {

    }

    @Override
    public void referrals_response(List<ReferralsResponse> response) {
        progressBar.setVisibility(View.GONE);
        // A non-empty result replaces the old rows. An empty one only shows the label and leaves
        // any earlier rows in place.
        if (response.size() > 0) {
            allLeaderBoardDataList.clear();
            allLeaderBoardDataList.addAll(response);
            leaderBoardAdapter.notifyDataSetChanged();
            txtNoReferral.setVisibility(View.GONE);
        } else {
            txtNoReferral.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void errorcode(Throwable e) {
        try {
            // Only HTTP code 401 gets a dialog; other HTTP codes just hide the progress bar
            // without any message.
            if (e instanceof HttpException) {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                if (((HttpException) e).code() == 401) {
                    ApplicationUtils.showFullDialog(this, R.string.authorization_failed,
                            getString(R.string.request_error), R.string.title_ok, R.string.title_empty, new IDBCallback() {
                                @Override
                                public void onAction() {
                                    // Clearing stored data signs the user out. CLEAR_TASK together
                                    // with NEW_TASK starts MyAccountActivity as the only activity
                                    // of a new task, so back cannot return here.
                                    XRadioSettingManager.clearData(ReferralsActivity.this);
                                    Intent intent = new Intent(ReferralsActivity.this, MyAccountActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }, new IDBCallback() {
                                // The second button's action is empty, so dismissing the dialog
                                // leaves the screen as it is.
                                @Override
                                public void onAction() {

                                }
                            });
                }
            } else {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                Toast.makeText(this, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // init always creates the presenter before its online check, so it is set here.
        presenter.stop();
    }
}
