/*
 * Binds the fields of CouponActivity to views found by id, and routes taps on five of those views
 * to the activity's onViewClicked(View). The constructor looks up every view and stores it in the
 * activity's fields. For each clickable view it also keeps its own reference and attaches a
 * listener. unbind clears the activity's fields and removes those listeners, and it can run only
 * once. Every view is required, so the layout must contain each id with a matching view class.
 */
package com.belrelia.musicplayer.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * These five references are kept only so that unbind can remove the listeners after the
   * activity's fields have been cleared.
   */
  private View imgCopyClick;
  private View rlRedeemCouponClick;
  private View txtCouponTextClick;
  private View imgCopy1Click;
  private View txtShareClick;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // This form uses the activity's decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.imgProfilePic = Utils.findRequiredViewAsType(source, R.id.imgProfilePic, "field 'imgProfilePic'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txtMobile, "field 'txtMobile'", TextView.class);
    target.txtRefferalCode = Utils.findRequiredViewAsType(source, R.id.txtRefferalCode, "field 'txtRefferalCode'", TextView.class);
    // The view is found first without a type check, so the same instance can be cast into the
    // field and also given the listener. The description string names both the field and the
    // method, and it appears in the exception if the id is missing.
    View view = Utils.findRequiredView(source, R.id.imgCopy, "field 'imgCopy' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.imgCopy = Utils.castView(view, R.id.imgCopy, "field 'imgCopy'", ImageView.class);
    imgCopyClick = view;
    // DebouncingOnClickListener passes a click on to doClick only while no other click is being
    // handled, which drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onViewClicked can use its id to tell the five clickable
        // views apart.
        target.onViewClicked(p0);
      }
    });
    target.imgCoin = Utils.findRequiredViewAsType(source, R.id.imgCoin, "field 'imgCoin'", ImageView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.txtRupees = Utils.findRequiredViewAsType(source, R.id.txtRupees, "field 'txtRupees'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.etCoupon, "field 'etCoupon'", EditText.class);
    target.txtRedeem = Utils.findRequiredViewAsType(source, R.id.txtRedeem, "field 'txtRedeem'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The variable view is reused for each clickable view, and the matching field of this class
    // keeps the reference needed in unbind.
    view = Utils.findRequiredView(source, R.id.rlRedeemCoupon, "field 'rlRedeemCoupon' and method 'onViewClicked'");
    target.rlRedeemCoupon = Utils.castView(view, R.id.rlRedeemCoupon, "field 'rlRedeemCoupon'", RelativeLayout.class);
    rlRedeemCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCouponText, "field 'txtCouponText' and method 'onViewClicked'");
    target.txtCouponText = Utils.castView(view, R.id.txtCouponText, "field 'txtCouponText'", TextView.class);
    txtCouponTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must use the custom TextViewDrawableSize class for this id, or the typed lookup
    // throws.
    target.txtRefferalCode1 = Utils.findRequiredViewAsType(source, R.id.txtRefferalCode1, "field 'txtRefferalCode1'", TextViewDrawableSize.class);
    view = Utils.findRequiredView(source, R.id.imgCopy1, "field 'imgCopy1' and method 'onViewClicked'");
    target.imgCopy1 = Utils.castView(view, R.id.imgCopy1, "field 'imgCopy1'", ImageView.class);
    imgCopy1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtReferralCoins = Utils.findRequiredViewAsType(source, R.id.txtReferralCoins, "field 'txtReferralCoins'", TextView.class);
    // The last clickable view is wired the same way as the others and goes to the same handler.
    view = Utils.findRequiredView(source, R.id.txtShare, "field 'txtShare' and method 'onViewClicked'");
    target.txtShare = Utils.castView(view, R.id.txtShare, "field 'txtShare'", TextView.class);
    txtShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners.
    target.rvQuickLinks = Utils.findRequiredViewAsType(source, R.id.rvQuickLinks, "field 'rvQuickLinks'", RecyclerView.class);
    target.rvRecommendedApps = Utils.findRequiredViewAsType(source, R.id.rvRecommendedApps, "field 'rvRecommendedApps'", RecyclerView.class);
    target.llRecommendedApps = Utils.findRequiredViewAsType(source, R.id.llRecommendedApps, "field 'llRecommendedApps'", LinearLayout.class);
    target.llQuickLinks = Utils.findRequiredViewAsType(source, R.id.llQuickLinks, "field 'llQuickLinks'", LinearLayout.class);
    target.txtRecommendedApps = Utils.findRequiredViewAsType(source, R.id.txtRecommendedApps, "field 'txtRecommendedApps'", TextViewDrawableSize.class);
    target.txtRecommended = Utils.findRequiredViewAsType(source, R.id.txtRecommended, "field 'txtRecommended'", TextView.class);
    target.txtAd = Utils.findRequiredViewAsType(source, R.id.txtAd, "field 'txtAd'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    // The ViewPager is looked up with the androidx ViewPager class, so the layout view must be
    // that class or a subclass of it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Guards against a second unbind; target becomes null below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard holds even if a later line throws.
    this.target = null;

    // Setting each field to null lets the activity drop its references to the views it no longer
    // shows.
    target.myToolbar = null;
    target.imgProfilePic = null;
    target.txtName = null;
    target.txtMobile = null;
    target.txtRefferalCode = null;
    target.imgCopy = null;
    target.imgCoin = null;
    target.txtBalance = null;
    target.txtRupees = null;
    target.frameLayout = null;
    target.etCoupon = null;
    target.txtRedeem = null;
    target.progressBar = null;
    target.rlRedeemCoupon = null;
    target.txtCouponText = null;
    target.txtRefferalCode1 = null;
    target.imgCopy1 = null;
    target.txtReferralCoins = null;
    target.txtShare = null;
    target.rvQuickLinks = null;
    target.rvRecommendedApps = null;
    target.llRecommendedApps = null;
    target.llQuickLinks = null;
    target.txtRecommendedApps = null;
    target.txtRecommended = null;
    target.txtAd = null;
    target.progressBar1 = null;
    target.viewPager = null;

    // Removing each listener frees the anonymous listener, which holds the activity. Without this,
    // the views would keep the activity in memory.
    imgCopyClick.setOnClickListener(null);
    imgCopyClick = null;
    rlRedeemCouponClick.setOnClickListener(null);
    rlRedeemCouponClick = null;
    txtCouponTextClick.setOnClickListener(null);
    txtCouponTextClick = null;
    imgCopy1Click.setOnClickListener(null);
    imgCopy1Click = null;
    txtShareClick.setOnClickListener(null);
    txtShareClick = null;
  }
}
