/*
 * Redeems a coupon code through NetworkClient and reports the returned CouponData or the failure
 * to a CouponActivityView. The public redeem_coupon starts the call and subscribes a new observer
 * built by the private method of the same name. It keeps that subscription in a
 * CompositeDisposable, which stop() clears.
 */
package com.belrelia.musicplayer.presenter;

import android.content.Context;
import android.util.Log;

import com.belrelia.musicplayer.model.CouponData;
import com.belrelia.musicplayer.utils.NetworkClient;
import com.belrelia.musicplayer.view.CouponActivityView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class CouponActivityPresenter {

    Context context;
    CouponActivityView view;
    CompositeDisposable disposables = new CompositeDisposable();

    public CouponActivityPresenter(Context context, CouponActivityView view) {
        this.view = view;
        this.context = context;
    }

    /**
     * The public and private redeem_coupon differ only by parameters. The no-argument one builds
     * the observer, a new one each call, since a DisposableObserver may be subscribed only once.
     */
    public void redeem_coupon(String token, String couponCode, String userId) {
        disposables.add(NetworkClient.redeem_coupon(token, couponCode, userId).subscribeWith(redeem_coupon()));
    }

    private DisposableObserver<CouponData> redeem_coupon() {
        return new DisposableObserver<CouponData>() {

            @Override
            public void onNext(CouponData response) {
                Log.d("TAG", "OnNext" + response);

                view.response(response);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);
                // A failed redemption reaches the view as the raw Throwable, and onComplete does
                // not follow it.
                view.errorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    /**
     * Clearing disposes any pending redemption, so its result is dropped instead of reaching the
     * view, while later redemptions can still be started.
     */
    public void stop() {
        disposables.clear();
    }
}
