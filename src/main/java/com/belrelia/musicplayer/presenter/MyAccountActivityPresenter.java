/*
 * Drives eight server calls through NetworkClient: update, configuration, transaction history,
 * logout, PayPal details, withdrawal listing, coin withdrawal and referrals. Each public method
 * calls the NetworkClient method of the same name and subscribes a new observer from the matching
 * private factory. It then adds the subscription to one shared CompositeDisposable. Replies fan
 * out by kind. Single objects go to view.response, the PayPal reply goes to responsePaypal, and
 * the three lists go to transaction_response, withdrawal_response and referrals_response. Every
 * failure, whichever call made it, goes to the same view.errorcode, so that callback alone does
 * not say which request failed.
 */
package com.belrelia.musicplayer.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.belrelia.musicplayer.model.Configuration;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.model.NewWithdrawalResponse;
import com.belrelia.musicplayer.model.ReferralsResponse;
import com.belrelia.musicplayer.model.TransactionHistoryResponse;
import com.belrelia.musicplayer.utils.NetworkClient;
import com.belrelia.musicplayer.view.MyAccountActivityView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class MyAccountActivityPresenter {
    Context context;
    MyAccountActivityView view;
    /**
     * Shared by all eight request methods. Finished calls are never removed from it, so entries
     * accumulate until stop() clears them.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    public MyAccountActivityPresenter(Context context, MyAccountActivityView view) {
        this.view = view;
        this.context = context;
    }

    /**
     * The update reply goes to view.response as a LoginResponse, while configuration sends a
     * Configuration to view.response, so the view tells them apart only by argument type.
     */
    public void update(String token, String userId) {
        disposables.add(NetworkClient.update(token, userId).subscribeWith(update()));
    }

    public void configuration(String token, String userId) {
        disposables.add(NetworkClient.configuration(token, userId).subscribeWith(configuration()));
    }

    /**
     * The whole history arrives as one List in a single onNext and is passed on as received, empty
     * or not.
     */
    public void transactionHistory(String token, String userId) {
        disposables.add(NetworkClient.transactionHistory(token, userId).subscribeWith(transactionHistory()));
    }

    /**
     * Logout and withdrawcoins both deliver a JsonObject to view.response, so the view cannot tell
     * their replies apart by callback or type.
     */
    public void logout(String token, String userId) {
        disposables.add(NetworkClient.logout(token, userId).subscribeWith(logout()));
    }

    /**
     * The PayPal reply gets its own callback, responsePaypal, instead of the shared JsonObject
     * path used by logout and withdrawcoins.
     */
    public void paypal(String token, String userId, String paypalEmail, String name, String phone) {
        disposables.add(NetworkClient.paypal(token, userId, paypalEmail, name, phone).subscribeWith(paypal()));
    }

    /**
     * Takes only the token and the user id and yields a list of withdrawal records, unlike
     * withdrawcoins, which carries amounts and contact details.
     */
    public void withdraw(String token, String userId) {
        disposables.add(NetworkClient.withdraw(token, userId).subscribeWith(withdraw()));
    }

    /**
     * coins, amount and phone are boxed Longs and are passed on unchanged, so a null here
     * reaches NetworkClient as null.
     */
    public void withdrawcoins(String token, String userId, Long coins, String type, Long amount, String name, String email, Long phone, String country) {
        // Several neighbouring parameters share a type (Strings name, email and country; Longs
        // coins, amount and phone), so the order here must match NetworkClient.withdrawcoins
        // exactly. A mix-up would still compile.
        disposables.add(NetworkClient.withdrawcoins(token, userId, coins, type, amount, name, email, phone, country).subscribeWith(withdrawcoins()));
    }

    /**
     * Referrals come back as one list handed whole to referrals_response.
     */
    public void referrals(String token, String userId) {
        disposables.add(NetworkClient.referrals(token, userId).subscribeWith(referrals()));
    }

    /**
     * Each private factory below returns a new observer per call, because a DisposableObserver may
     * be subscribed only once. The factories differ only in element type and in which view method
     * receives the value.
     */
    private DisposableObserver<LoginResponse> update() {
        return new DisposableObserver<LoginResponse>() {

            @Override
            public void onNext(LoginResponse response) {
                Log.d("TAG", "OnNext" + response);
                view.response(response);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);
                // onError ends the stream, so onComplete never runs after this for the same call.
                view.errorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<Configuration> configuration() {
        return new DisposableObserver<Configuration>() {

            @Override
            public void onNext(Configuration response) {
                Log.d("TAG", "OnNext" + response);
                view.response(response);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);
                view.errorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<List<TransactionHistoryResponse>> transactionHistory() {
        return new DisposableObserver<List<TransactionHistoryResponse>>() {
            @Override
            public void onNext(List<TransactionHistoryResponse> transactionHistoryResponse) {
                Log.d("TAG", "OnNext" + transactionHistoryResponse);
                view.transaction_response(transactionHistoryResponse);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);
                view.errorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<JsonObject> logout() {
        return new DisposableObserver<JsonObject>() {

            @Override
            public void onNext(JsonObject jsonObject) {
                Log.d("TAG", "OnNext" + jsonObject);
                view.response(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);
                view.errorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<JsonObject> paypal() {
        return new DisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject response) {
                Log.d("TAG", "OnNext" + response);
                view.responsePaypal(response);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);
                view.errorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<List<NewWithdrawalResponse>> withdraw() {
        return new DisposableObserver<List<NewWithdrawalResponse>>() {
            @Override
            public void onNext(List<NewWithdrawalResponse> withdrawalResponse) {
                Log.d("TAG", "OnNext" + withdrawalResponse);
                view.withdrawal_response(withdrawalResponse);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);
                view.errorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<JsonObject> withdrawcoins() {
        return new DisposableObserver<JsonObject>() {

            @Override
            public void onNext(JsonObject jsonObject) {
                Log.d("TAG", "OnNext" + jsonObject);
                view.response(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);
                // A failed coin withdrawal reports through the same errorcode as every other call
                // here, with only the Throwable to identify it.
                view.errorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<List<ReferralsResponse>> referrals() {
        return new DisposableObserver<List<ReferralsResponse>>() {

            @Override
            public void onNext(List<ReferralsResponse> referralsResponse) {
                Log.d("TAG", "OnNext" + referralsResponse);
                view.referrals_response(referralsResponse);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);
                view.errorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    /**
     * clear disposes every pending call at once, so no reply still in flight reaches the view, yet
     * the presenter can start new calls afterwards.
     */
    public void stop() {
        disposables.clear();
    }
}
