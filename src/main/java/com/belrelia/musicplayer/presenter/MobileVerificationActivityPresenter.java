/*
 * Submits a registration that includes a mobile number through NetworkClient.register. It reports
 * the LoginResponse or the error to an AuthenticationActivityView, the same view type the
 * authentication presenter drives. The single request method subscribes a new observer and stores
 * the subscription in a CompositeDisposable that stop() clears.
 */
package com.belrelia.musicplayer.presenter;

import android.content.Context;
import android.util.Log;

import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.utils.NetworkClient;
import com.belrelia.musicplayer.view.AuthenticationActivityView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class MobileVerificationActivityPresenter {
    Context context;
    AuthenticationActivityView view;
    CompositeDisposable disposables = new CompositeDisposable();

    public MobileVerificationActivityPresenter(Context context, AuthenticationActivityView view) {
        this.view = view;
        this.context = context;
    }


    /**
     * Arguments reach NetworkClient.register in declared order. All eleven are Strings, so two
     * swapped at a call site compile without complaint and are sent in the wrong fields.
     */
    public void register(String token, String name, String email, String provider, String accountId,
                         String mobile, String referralCode, String avatarURL, String paypalEmail, String deviceId, String countryCode) {
        disposables.add(NetworkClient.register(token, name, email, provider, accountId, mobile, referralCode, avatarURL, paypalEmail, deviceId, countryCode).subscribeWith(register()));
    }


    /**
     * A new observer per call, since a DisposableObserver may be subscribed only once.
     */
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

                // The error is forwarded unchanged, and onComplete does not run after it.
                view.errorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }


    /**
     * Clears rather than disposes, so register can be called again after stop.
     */
    public void stop() {
        disposables.clear();
    }
}
