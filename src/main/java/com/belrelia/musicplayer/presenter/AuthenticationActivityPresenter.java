/*
 * Sends login, registration and captcha requests through NetworkClient and hands each result or
 * error back to an AuthenticationActivityView. Each public request method subscribes a newly built
 * DisposableObserver to the call's stream. The returned subscription goes into one shared
 * CompositeDisposable. The observers log every event under the tag "TAG", pass onNext values to
 * view.response and errors to view.errorcode, and only log on completion. stop() clears the
 * container and disposes every pending subscription, so a reply still in flight after that never
 * reaches the view, yet new requests can still be started.
 */
package com.belrelia.musicplayer.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.utils.NetworkClient;
import com.belrelia.musicplayer.view.AuthenticationActivityView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class AuthenticationActivityPresenter {
    Context context;
    AuthenticationActivityView view;
    /**
     * Holds the subscription of every request this presenter starts. Nothing removes a finished
     * call's entry, so stop() is the only place the container is emptied.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    public AuthenticationActivityPresenter(Context context, AuthenticationActivityView view) {
        this.view = view;
        this.context = context;
    }

    /**
     * subscribeWith returns the same observer it subscribes, which lets this one expression start
     * the call and register its subscription in disposables.
     */
    public void login(String token, String name, String email, String provider, String accountId) {
        disposables.add(NetworkClient.login(token, name, email, provider, accountId).subscribeWith(login()));
    }

    /**
     * All eleven String arguments go to NetworkClient.register in declared order. Because every
     * parameter is a String, swapping two of them at a call site still compiles. The result
     * reaches the same view.response and view.errorcode callbacks as login, so the view cannot
     * tell the two replies apart by callback or type.
     */
    public void register(String token, String name, String email, String provider, String accountId,
                         String mobile, String referralCode, String avatarURL, String paypalEmail, String deviceId, String countryCode) {
        disposables.add(NetworkClient.register(token, name, email, provider, accountId, mobile, referralCode, avatarURL, paypalEmail, deviceId, countryCode).subscribeWith(register()));
    }

    /**
     * The captcha reply arrives as a raw JsonObject rather than a LoginResponse and is handed to
     * view.response with that type.
     */
    public void captcha(String secret, String response) {
        disposables.add(NetworkClient.captcha(secret, response).subscribeWith(captcha()));
    }

    /**
     * A new observer is built for every call because a DisposableObserver may be subscribed only
     * once.
     */
    private DisposableObserver<LoginResponse> login() {
        return new DisposableObserver<LoginResponse>() {

            @Override
            public void onNext(LoginResponse response) {
                Log.d("TAG", "OnNext" + response);

                view.response(response);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);

                // The Throwable is passed on as is, with no retry or mapping. onError ends the
                // stream, so onComplete does not also run afterwards.
                view.errorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }


    private DisposableObserver<LoginResponse> register() {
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


    private DisposableObserver<JsonObject> captcha() {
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

    /**
     * Uses clear rather than dispose, so login, register and captcha can still be called after
     * stop.
     */
    public void stop() {
        disposables.clear();
    }
}
