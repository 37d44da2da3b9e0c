/*
 * Lists withdrawal options with the user's transaction history and runs a withdrawal. init wires
 * both lists to fragment-owned ArrayLists and, when online with a stored user, asks the presenter
 * for both. Results return through the MyAccountActivityView callbacks, which refill those lists
 * in place. A tap either withdraws at once or, for an EMAIL option with no stored email, goes
 * dialog, presenter.paypal, responsePaypal, withdraw, with pendingOption carrying the option
 * between the steps. A finished withdrawal refreshes the host's balance and requests the history
 * again, and errorcode clears all spinners and the pending option.
 */
package com.belrelia.musicplayer.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.activities.MyAccountActivity;
import com.belrelia.musicplayer.adapter.TransactionHistoryAdapter;
import com.belrelia.musicplayer.adapter.WithDrawAdapter;
import com.belrelia.musicplayer.model.Configuration;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.model.NewWithdrawalResponse;
import com.belrelia.musicplayer.model.ReferralsResponse;
import com.belrelia.musicplayer.model.TransactionHistoryResponse;
import com.belrelia.musicplayer.presenter.MyAccountActivityPresenter;
import com.belrelia.musicplayer.utils.ApplicationUtils;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.belrelia.musicplayer.view.MyAccountActivityView;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdraw section of MyAccountActivity: the withdrawal options, each withdrawn with the stored
 * payment details, and the transaction history below them. An option whose infoType is "EMAIL"
 * needs a PayPal email, asked for once when none is stored.
 */
public class FragmentWithdraw extends Fragment implements WithDrawAdapter.ClickListener, MyAccountActivityView {

    /**
     * Cast from the host, so this fragment only works inside MyAccountActivity.
     */
    public MyAccountActivity context;
    RecyclerView rvWithdraw;
    RecyclerView rvTransactionHistory;
    ProgressBar progressBar;
    private MyAccountActivityPresenter presenter;
    private WithDrawAdapter withDrawAdapter;
    private TransactionHistoryAdapter transactionHistoryAdapter;
    /**
     * The adapters hold these exact list objects, so callbacks clear and refill them instead of
     * replacing them.
     */
    private List<NewWithdrawalResponse> withdrawList = new ArrayList<>();
    private List<TransactionHistoryResponse> historyList = new ArrayList<>();
    /**
     * The option waiting for the PayPal email to be saved, and that email.
     */
    private NewWithdrawalResponse pendingOption;
    private String pendingEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw, container, false);
        rvWithdraw = view.findViewById(R.id.rvWithdraw);
        rvTransactionHistory = view.findViewById(R.id.rvTransactionHistory);
        progressBar = view.findViewById(R.id.progressBar);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = (MyAccountActivity) getActivity();
        init();
    }

    public void init() {
        // The presenter must exist before any request below, and it reports back to this fragment.
        presenter = new MyAccountActivityPresenter(context, this);
        context.showHideHeader(true);

        rvWithdraw.setLayoutManager(new LinearLayoutManager(context));
        rvWithdraw.setItemAnimator(new DefaultItemAnimator());
        withDrawAdapter = new WithDrawAdapter(context, withdrawList, this);
        rvWithdraw.setAdapter(withDrawAdapter);

        rvTransactionHistory.setLayoutManager(new LinearLayoutManager(context));
        rvTransactionHistory.setItemAnimator(new DefaultItemAnimator());
        transactionHistoryAdapter = new TransactionHistoryAdapter(context, historyList);
        rvTransactionHistory.setAdapter(transactionHistoryAdapter);

        // Offline, no request is made and both lists stay empty; without a stored user, nothing is
        // requested and no spinner shows.
        if (ApplicationUtils.isOnline(context)) {
            if (!TextUtils.isEmpty(XRadioSettingManager.getUserID(context))) {
                // This spinner is hidden by hideProgress, on the withdrawal response or on an
                // error, not by the history response.
                progressBar.setVisibility(View.VISIBLE);
                presenter.withdraw(token(), XRadioSettingManager.getUserID(context));
                presenter.transactionHistory(token(), XRadioSettingManager.getUserID(context));
            }
        } else {
            Toast.makeText(context, getString(R.string.info_lose_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private String token() {
        // A fresh token, the encrypted current date-time, is built for each request.
        return TrueColorApplication.encryptData(TrueColorApplication.DateTime());
    }

    /**
     * Called by the host when the stored balance changed, so the options re-check what is
     * affordable.
     */
    public void balanceChanged() {
        withDrawAdapter.notifyDataSetChanged();
    }

    /**
     * Reached only for affordable options (the adapter disables the others).
     */
    @Override
    public void onItemClick(NewWithdrawalResponse data) {
        // The match ignores case, so "email" also counts, and a null infoType does not match. A
        // stored email skips the dialog.
        if ("EMAIL".equalsIgnoreCase(data.getInfoType()) && TextUtils.isEmpty(XRadioSettingManager.getPaypalEmail(context)))
            askPaypalEmail(data);
        else
            withdraw(data);
    }

    private void askPaypalEmail(final NewWithdrawalResponse data) {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_paypal, null);
        new AlertDialog.Builder(context)
                .setTitle(R.string.hub_paypal_title)
                .setView(dialogView)
                .setPositiveButton(R.string.hub_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String email = ((EditText) dialogView.findViewById(R.id.edtPaypalEmail)).getText().toString().trim();
                        // On an invalid address only a toast shows; the dialog still closes after
                        // the button handler returns, so the user must tap the option again.
                        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            Toast.makeText(context, getString(R.string.enter_valid_paypal_email_address), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Kept before the request so responsePaypal knows which option to withdraw
                        // and which email to store.
                        pendingOption = data;
                        pendingEmail = email;
                        presenter.paypal(token(), XRadioSettingManager.getUserID(context), email,
                                XRadioSettingManager.getName(context), XRadioSettingManager.getPaypalPhoneNumber(context));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void withdraw(NewWithdrawalResponse data) {
        // Shows the row's own spinner until hideProgress clears every row.
        data.setProgressVisible(true);
        withDrawAdapter.notifyDataSetChanged();
        String phone = XRadioSettingManager.getPaypalPhoneNumber(context);
        // An empty phone is sent as null; stored text must be plain digits such as "12345",
        // because Long.valueOf throws NumberFormatException on anything else.
        presenter.withdrawcoins(token(), XRadioSettingManager.getUserID(context),
                data.getPrice(),
                data.getPaymentMode(), data.getPaymentAmount(),
                XRadioSettingManager.getName(context), XRadioSettingManager.getPaypalEmail(context),
                TextUtils.isEmpty(phone) ? null : Long.valueOf(phone),
                XRadioSettingManager.getCountryCode(context));
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
        for (NewWithdrawalResponse option : withdrawList)
            option.setProgressVisible(false);
        withDrawAdapter.notifyDataSetChanged();
    }

    @Override
    public void withdrawal_response(List<NewWithdrawalResponse> response) {
        // withdrawal_response replaces the options, and hideProgress then clears their spinners
        // and the page spinner and redraws.
        withdrawList.clear();
        withdrawList.addAll(response);
        hideProgress();
    }

    @Override
    public void transaction_response(List<TransactionHistoryResponse> response) {
        historyList.clear();
        historyList.addAll(response);
        transactionHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * The PayPal email is saved: store it and go on with the option that needed it.
     */
    @Override
    public void responsePaypal(JsonObject response) {
        // The email is stored only once the server has accepted it. With no pending option it is
        // simply saved.
        XRadioSettingManager.setPaypalEmail(context, pendingEmail);
        if (pendingOption != null)
            withdraw(pendingOption);
        pendingOption = null;
    }

    /**
     * Withdrawal done: the host refreshes the balance, and the history is asked for again.
     */
    @Override
    public void response(JsonObject response) {
        hideProgress();
        Toast.makeText(context, context.getString(R.string.hub_withdraw_done), Toast.LENGTH_SHORT).show();
        context.refreshBalance();
        // Asked for again so the new withdrawal appears in the history.
        presenter.transactionHistory(token(), XRadioSettingManager.getUserID(context));
    }

    /**
     * These responses from the shared view interface change nothing on this screen.
     */
    @Override
    public void response(LoginResponse response) {

    }

    @Override
    public void response(Configuration response) {

    }

    @Override
    public void referrals_response(List<ReferralsResponse> response) {

    }

    @Override
    public void errorcode(Throwable e) {
        hideProgress();
        // Cleared so a later PayPal success only stores the email and starts no withdrawal.
        pendingOption = null;
        context.errorcode(e);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
    }
}
