/*
 * Binds eighteen MyAccountActivity view fields from a root view and routes clicks on the copy
 * icon, the refresh text and the home button to its onViewClicked. fabHome receives only a
 * listener and no field, so the activity keeps no reference to it. unbind nulls every bound field
 * and detaches the three listeners. A second call to unbind throws.
 */
package com.belrelia.musicplayer.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belrelia.musicplayer.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as released.
   */
  private MyAccountActivity target;

  /**
   * The three views that have click listeners are kept so unbind can detach those listeners.
   */
  private View imgCopyView;

  private View txtRefreshView;

  private View fabHomeView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the activity's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the stated type, so a layout
    // without one of these views fails at bind time.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.imgProfilePic = Utils.findRequiredViewAsType(source, R.id.imgProfilePic, "field 'imgProfilePic'", ImageView.class);
    target.imgCoin = Utils.findRequiredViewAsType(source, R.id.imgCoin, "field 'imgCoin'", ImageView.class);
    View view;
    // The copy icon is stored as a field and also given a listener, so it is found as a plain View
    // first and then cast.
    view = Utils.findRequiredView(source, R.id.imgCopy, "field 'imgCopy' and method 'onViewClicked'");
    target.imgCopy = Utils.castView(view, R.id.imgCopy, "field 'imgCopy'", ImageView.class);
    imgCopyView = view;
    // After an accepted click, further clicks on any debouncing listener are ignored until the
    // main thread has run its next queued task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txtMobile, "field 'txtMobile'", TextView.class);
    target.txtRefferalCode = Utils.findRequiredViewAsType(source, R.id.txtRefferalCode, "field 'txtRefferalCode'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.txtRupees = Utils.findRequiredViewAsType(source, R.id.txtRupees, "field 'txtRupees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtRefresh, "field 'txtRefresh' and method 'onViewClicked'");
    target.txtRefresh = Utils.castView(view, R.id.txtRefresh, "field 'txtRefresh'", TextView.class);
    txtRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", RelativeLayout.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", RelativeLayout.class);
    target.RlprogressBar = Utils.findRequiredViewAsType(source, R.id.RlprogressBar, "field 'RlprogressBar'", RelativeLayout.class);
    target.pbBalanace = Utils.findRequiredViewAsType(source, R.id.pbBalanace, "field 'pbBalanace'", ProgressBar.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.llBalance, "field 'llBalance'", LinearLayout.class);
    // Found only to attach the click handler; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.fabHome, "method 'onViewClicked'");
    fabHomeView = view;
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
    MyAccountActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field, so the activity must not touch these fields after unbind.
    target.myToolbar = null;
    target.frameLayout = null;
    target.bottomNavigation = null;
    target.llHeader = null;
    target.imgProfilePic = null;
    target.imgCoin = null;
    target.imgCopy = null;
    target.txtName = null;
    target.txtMobile = null;
    target.txtRefferalCode = null;
    target.txtBalance = null;
    target.txtRupees = null;
    target.txtRefresh = null;
    target.ad = null;
    target.layout_ad = null;
    target.RlprogressBar = null;
    target.pbBalanace = null;
    target.llBalance = null;

    // Detaching the listeners stops these views from keeping the activity reachable through their
    // click handlers.
    imgCopyView.setOnClickListener(null);
    imgCopyView = null;
    txtRefreshView.setOnClickListener(null);
    txtRefreshView = null;
    fabHomeView.setOnClickListener(null);
    fabHomeView = null;
  }
}
