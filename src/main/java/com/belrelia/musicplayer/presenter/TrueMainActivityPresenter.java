/*
 * Runs the configuration and update calls through NetworkClient and hands each reply to a
 * TrueMainActivityView. Both calls report success through view.response, told apart only by
 * argument type (Configuration or LoginResponse), and report failure through the single
 * view.errorcode. Each request subscribes a new observer and keeps the subscription in a
 * CompositeDisposable that stop() clears.
 */
package com.belrelia.musicplayer.presenter;

import android.content.Context;
import android.util.Log;

import com.belrelia.musicplayer.model.Configuration;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.utils.NetworkClient;
import com.belrelia.musicplayer.view.TrueMainActivityView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class TrueMainActivityPresenter {
    Context context;
    TrueMainActivityView view;
    CompositeDisposable disposables = new CompositeDisposable();

    public TrueMainActivityPresenter(Context context, TrueMainActivityView view) {
        this.view = view;
        this.context = context;
    }

    /**
     * Configuration and update are independent. Nothing here waits for one before starting the
     * other, so their replies may reach the view in either order.
     */
    public void configuration(String token, String userId) {
        disposables.add(NetworkClient.configuration(token, userId).subscribeWith(configuration()));
    }

    public void update(String token, String userId) {
        disposables.add(NetworkClient.update(token, userId).subscribeWith(update()));
    }

    /**
     * A new observer per call, since a DisposableObserver may be subscribed only once.
     */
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
                // A failure of either call lands in the same errorcode with only the Throwable to
                // show which call failed, and onComplete does not follow it.
                view.errorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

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
                view.errorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }


    /**
     * Clear stops any reply still pending from reaching the view but keeps the container open, so
     * configuration and update can be called again.
     */
    public void stop() {
        disposables.clear();
    }
}
