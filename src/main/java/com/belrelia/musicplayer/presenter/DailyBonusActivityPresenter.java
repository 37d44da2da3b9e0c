/*
 * Runs two NetworkClient calls, update and checkin, and routes each reply to its own view
 * callback. Both calls return a LoginResponse. The presenter keeps them apart by calling
 * responseUpdate or responseCheckin on success, and by passing a distinct integer to the shared
 * errorcode on failure. Subscriptions share one CompositeDisposable that stop() clears.
 */
package com.belrelia.musicplayer.presenter;

import android.content.Context;
import android.util.Log;

import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.utils.NetworkClient;
import com.belrelia.musicplayer.view.DailyBonusActivityView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class DailyBonusActivityPresenter {

    Context context;
    DailyBonusActivityView view;
    CompositeDisposable disposables = new CompositeDisposable();

    public DailyBonusActivityPresenter(Context context, DailyBonusActivityView view) {
        this.view = view;
        this.context = context;
    }

    /**
     * Nothing here orders update and checkin. If both are started, each result reaches its own
     * callback whenever its stream emits, and neither overwrites the other.
     */
    public void update(String token, String userId) {
        disposables.add(NetworkClient.update(token, userId).subscribeWith(update()));
    }

    public void checkin(String token, String userId) {
        disposables.add(NetworkClient.checkin(token, userId).subscribeWith(checkin()));
    }

    /**
     * Builds a new observer per call, because a DisposableObserver may be subscribed only once.
     */
    private DisposableObserver<LoginResponse> update() {
        return new DisposableObserver<LoginResponse>() {

            @Override
            public void onNext(LoginResponse response) {
                Log.d("TAG", "OnNext" + response);

                view.responseUpdate(response);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);

                // 1 identifies a failed update request
                view.errorcode(1, e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    /**
     * Mirrors update() but feeds responseCheckin and error id 2. A view that handles errorcode
     * must branch on that id to know which request failed.
     */
    private DisposableObserver<LoginResponse> checkin() {
        return new DisposableObserver<LoginResponse>() {

            @Override
            public void onNext(LoginResponse response) {
                Log.d("TAG", "OnNext" + response);

                view.responseCheckin(response);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);

                // 2 identifies a failed check-in request
                view.errorcode(2, e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    /**
     * After clear, neither call's result nor its error reaches the view, but the presenter stays
     * usable for new requests.
     */
    public void stop() {
        disposables.clear();
    }
}
