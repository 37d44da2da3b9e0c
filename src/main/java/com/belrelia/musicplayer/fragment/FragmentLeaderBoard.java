/*
 * Shows the referral leaderboard inside MyAccountActivity. After the layout is inflated and bound,
 * init creates a presenter. If the device is online, showTopLeadingList attaches an adapter over
 * allLeaderBoardDataList and requests referrals for the stored user ID. Replies arrive through the
 * MyAccountActivityView callbacks: referrals_response refills the shared list and refreshes the
 * adapter, while errorcode hides the spinner and reports failures; the other callbacks do nothing
 * here. onDestroyView stops the presenter and releases the bindings, after which the bound view
 * fields are null.
 */
package com.belrelia.musicplayer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.activities.MyAccountActivity;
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

public class FragmentLeaderBoard extends Fragment implements LeaderBoardAdapter.ClickListener, MyAccountActivityView {

    /**
     * Host activity, cast in onViewCreated; the cast throws ClassCastException if the fragment is
     * attached to any other activity type.
     */
    public MyAccountActivity context;
    @BindView(R.id.rvTopLeadingList)
    RecyclerView rvTopLeadingList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtNoReferral)
    TextView txtNoReferral;
    private LeaderBoardAdapter leaderBoardAdapter;
    private MyAccountActivityPresenter presenter;
    /**
     * Handed to the adapter by reference and refilled in place, so the adapter always reads this
     * same list object.
     */
    private ArrayList<ReferralsResponse> allLeaderBoardDataList = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        // Fills the @BindView fields from this layout; the Unbinder is kept so onDestroyView can
        // release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before init runs, because init, the presenter and the adapter all use this activity.
        context = (MyAccountActivity) getActivity();
        init();
    }

    public void init() {
        presenter = new MyAccountActivityPresenter(context, this);
        context.showHideHeader(true);
        // When offline, no request is sent and no adapter is attached; only a short toast is
        // shown.
        if (ApplicationUtils.isOnline(context)) {
            if (!TextUtils.isEmpty(XRadioSettingManager.getUserID(context))) {
                progressBar.setVisibility(View.VISIBLE);
            }

            showTopLeadingList();
        } else {
            Toast.makeText(context, getString(R.string.info_lose_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(ReferralsResponse model) {

    }

    @Override
    public void response(JsonObject jsonObject) {

    }

    @Override
    public void response(Configuration configuration) {

    }

    public void showTopLeadingList() {
        // Builds a new layout manager and adapter on each call, then shows the spinner until
        // referrals_response or errorcode hides it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvTopLeadingList.setLayoutManager(layoutManager);
        rvTopLeadingList.setItemAnimator(new DefaultItemAnimator());
        leaderBoardAdapter = new LeaderBoardAdapter(context, allLeaderBoardDataList, this);
        rvTopLeadingList.setAdapter(leaderBoardAdapter);

        progressBar.setVisibility(View.VISIBLE);
        // The first argument is the encrypted result of TrueColorApplication.DateTime(). The user
        // ID is sent even when empty, and the spinner is shown either way.
        presenter.referrals(TrueColorApplication.encryptData(TrueColorApplication.DateTime()), XRadioSettingManager.getUserID(context));
    }

    @Override
    public void response(LoginResponse loginResponse) {

    }

    @Override
    public void referrals_response(List<ReferralsResponse> referralsResponse) {
        progressBar.setVisibility(View.GONE);
        // An empty reply leaves any earlier rows in place and only reveals the no-referral text;
        // for example, three rows from an earlier load stay listed after a zero-size reply.
        if (referralsResponse.size() > 0) {
            allLeaderBoardDataList.clear();
            allLeaderBoardDataList.addAll(referralsResponse);
            leaderBoardAdapter.notifyDataSetChanged();
            txtNoReferral.setVisibility(View.GONE);
        } else {
            txtNoReferral.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void transaction_response(List<TransactionHistoryResponse> transactionHistoryResponseList) {

    }

    @Override
    public void withdrawal_response(List<NewWithdrawalResponse> newWithdrawalResponseList) {

    }

    @Override
    public void responsePaypal(JsonObject jsonObject) {

    }

    /**
     * Every failed request ends here, and both branches hide the spinner if it is showing.
     */
    @Override
    public void errorcode(Throwable e) {
        try {
            if (e instanceof HttpException) {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                HttpException exception = (HttpException) e;

                // Only code 401 opens a dialog; any other HTTP code just hides the spinner without
                // a message.
                if (exception.code() == 401) { // auth failed
                    ApplicationUtils.showFullDialog(context, R.string.authorization_failed,
                            getString(R.string.request_error), R.string.title_ok, R.string.title_empty, new IDBCallback() {
                                @Override
                                public void onAction() {
                                    // Clears stored settings, then restarts MyAccountActivity as
                                    // the root of a new, cleared task and finishes the current
                                    // activity.
                                    XRadioSettingManager.clearData(context);
                                    Intent intent = new Intent(context, MyAccountActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    context.finish();
                                }
                            }, new IDBCallback() {
                                @Override
                                public void onAction() {
                                }
                            });
                }
            } else {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
                Toast.makeText(context, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
        // Sets the bound view fields to null; calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
