/*
 * Looks up the MobileVerification views by id in a root view, assigns them to its bound fields,
 * and sends clicks on the submit, Not Now and country-code views to its onViewClicked. A missing
 * view or one of the wrong type makes a lookup throw. unbind reverses this work by clearing the
 * fields and the click listeners, and it can succeed only once.
 */
package com.belrelia.musicplayer.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;

public class MobileVerification_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null marks the bindings as already released.
   */
  private MobileVerification target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View txtSubmitView;

  private View txtNotNowView;

  private View txtCountryCodeView;

  @UiThread
  public MobileVerification_ViewBinding(MobileVerification target) {
    // Uses the activity's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileVerification_ViewBinding(final MobileVerification target, View source) {
    this.target = target;

    target.txtLoginText = Utils.findRequiredViewAsType(source, R.id.txtLoginText, "field 'txtLoginText'", TextViewDrawableSize.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txtMobile, "field 'txtMobile'", EditText.class);
    target.txtReferralCode = Utils.findRequiredViewAsType(source, R.id.txtReferralCode, "field 'txtReferralCode'", EditText.class);
    target.txtPaypalAddress = Utils.findRequiredViewAsType(source, R.id.txtPaypalAddress, "field 'txtPaypalAddress'", EditText.class);
    View view;
    // A clickable view is first found as a plain View and then cast, so the same object is both
    // stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.txtSubmit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
    txtSubmitView = view;
    // After an accepted click, DebouncingOnClickListener ignores further clicks on any such
    // listener until the main thread has run its next queued task. Fast double taps therefore
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNotNow, "field 'txtNotNow' and method 'onViewClicked'");
    target.txtNotNow = Utils.castView(view, R.id.txtNotNow, "field 'txtNotNow'", TextView.class);
    txtNotNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtCountryCode, "field 'txtCountryCode' and method 'onViewClicked'");
    target.txtCountryCode = Utils.castView(view, R.id.txtCountryCode, "field 'txtCountryCode'", TextView.class);
    txtCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileVerification target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoginText = null;
    target.txtMobile = null;
    target.txtReferralCode = null;
    target.txtPaypalAddress = null;
    target.txtSubmit = null;
    target.txtNotNow = null;
    target.progressBar1 = null;
    target.imgBg = null;
    target.txtCountryCode = null;

    // Detaching the listeners stops the views from keeping the activity reachable through target.
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
    txtNotNowView.setOnClickListener(null);
    txtNotNowView = null;
    txtCountryCodeView.setOnClickListener(null);
    txtCountryCodeView = null;
  }
}
