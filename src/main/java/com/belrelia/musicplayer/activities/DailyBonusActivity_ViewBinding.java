/*
 * Binds the fields of DailyBonusActivity to views found by id, and routes taps on the bonus row to
 * the activity's onViewClicked(). The constructor fills every field with a required lookup, so a
 * missing id or a view of the wrong class throws. unbind sets the same fields back to null and
 * removes the single click listener. A second call to unbind throws.
 */
package com.belrelia.musicplayer.activities;

import android.view.View;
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

public class DailyBonusActivity_ViewBinding implements Unbinder {
  private DailyBonusActivity target;

  /**
   * This reference is kept only so that unbind can remove the listener after the activity's
   * rlBonus field has been cleared.
   */
  private View rlBonusClick;

  public DailyBonusActivity_ViewBinding(DailyBonusActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listener below captures it.
   */
  public DailyBonusActivity_ViewBinding(final DailyBonusActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.imgProfilePic = Utils.findRequiredViewAsType(source, R.id.imgProfilePic, "field 'imgProfilePic'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txtMobile, "field 'txtMobile'", TextView.class);
    target.txtRefferalCode = Utils.findRequiredViewAsType(source, R.id.txtRefferalCode, "field 'txtRefferalCode'", TextView.class);
    // imgCopy is bound here as a plain field, with no click handler attached.
    target.imgCopy = Utils.findRequiredViewAsType(source, R.id.imgCopy, "field 'imgCopy'", ImageView.class);
    target.imgCoin = Utils.findRequiredViewAsType(source, R.id.imgCoin, "field 'imgCoin'", ImageView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.txtRupees = Utils.findRequiredViewAsType(source, R.id.txtRupees, "field 'txtRupees'", TextView.class);
    // Seven tick image and bonus text pairs are bound in the order 1 to 7, and each pair needs its
    // own ids in the layout.
    target.imgTick1 = Utils.findRequiredViewAsType(source, R.id.imgTick1, "field 'imgTick1'", ImageView.class);
    target.txtBonus1 = Utils.findRequiredViewAsType(source, R.id.txtBonus1, "field 'txtBonus1'", TextView.class);
    target.imgTick2 = Utils.findRequiredViewAsType(source, R.id.imgTick2, "field 'imgTick2'", ImageView.class);
    target.txtBonus2 = Utils.findRequiredViewAsType(source, R.id.txtBonus2, "field 'txtBonus2'", TextView.class);
    target.imgTick3 = Utils.findRequiredViewAsType(source, R.id.imgTick3, "field 'imgTick3'", ImageView.class);
    target.txtBonus3 = Utils.findRequiredViewAsType(source, R.id.txtBonus3, "field 'txtBonus3'", TextView.class);
    target.imgTick4 = Utils.findRequiredViewAsType(source, R.id.imgTick4, "field 'imgTick4'", ImageView.class);
    target.txtBonus4 = Utils.findRequiredViewAsType(source, R.id.txtBonus4, "field 'txtBonus4'", TextView.class);
    target.imgTick5 = Utils.findRequiredViewAsType(source, R.id.imgTick5, "field 'imgTick5'", ImageView.class);
    target.txtBonus5 = Utils.findRequiredViewAsType(source, R.id.txtBonus5, "field 'txtBonus5'", TextView.class);
    target.imgTick6 = Utils.findRequiredViewAsType(source, R.id.imgTick6, "field 'imgTick6'", ImageView.class);
    target.txtBonus6 = Utils.findRequiredViewAsType(source, R.id.txtBonus6, "field 'txtBonus6'", TextView.class);
    target.imgTick7 = Utils.findRequiredViewAsType(source, R.id.imgTick7, "field 'imgTick7'", ImageView.class);
    target.txtBonus7 = Utils.findRequiredViewAsType(source, R.id.txtBonus7, "field 'txtBonus7'", TextView.class);
    target.txtDailyBonus = Utils.findRequiredViewAsType(source, R.id.txtDailyBonus, "field 'txtDailyBonus'", TextView.class);
    // The view is found untyped, so the same instance can be cast into rlBonus and also keep the
    // listener. The description string appears in the exception if the id is missing.
    View view = Utils.findRequiredView(source, R.id.rlBonus, "field 'rlBonus' and method 'onViewClicked'");
    target.rlBonus = Utils.castView(view, R.id.rlBonus, "field 'rlBonus'", RelativeLayout.class);
    rlBonusClick = view;
    // The debouncing listener drops a tap that arrives while a previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, because only this one view routes to it.
        target.onViewClicked();
      }
    });
    // RlprogressBar is a RelativeLayout, while progressBar below is the ProgressBar itself, so the
    // layout needs both ids with these classes.
    target.RlprogressBar = Utils.findRequiredViewAsType(source, R.id.RlprogressBar, "field 'RlprogressBar'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rvRecommendedApps = Utils.findRequiredViewAsType(source, R.id.rvRecommendedApps, "field 'rvRecommendedApps'", RecyclerView.class);
    target.llRecommendedApps = Utils.findRequiredViewAsType(source, R.id.llRecommendedApps, "field 'llRecommendedApps'", LinearLayout.class);
    // The layout must use the custom TextViewDrawableSize class for this id, or the typed lookup
    // throws.
    target.txtRecommendedApps = Utils.findRequiredViewAsType(source, R.id.txtRecommendedApps, "field 'txtRecommendedApps'", TextViewDrawableSize.class);
    target.txtRecommended = Utils.findRequiredViewAsType(source, R.id.txtRecommended, "field 'txtRecommended'", TextView.class);
  }

  @Override
  public void unbind() {
    DailyBonusActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null, in the same order used for binding, so the activity no
    // longer refers to its views.
    target.myToolbar = null;
    target.imgProfilePic = null;
    target.txtName = null;
    target.txtMobile = null;
    target.txtRefferalCode = null;
    target.imgCopy = null;
    target.imgCoin = null;
    target.txtBalance = null;
    target.txtRupees = null;
    target.imgTick1 = null;
    target.txtBonus1 = null;
    target.imgTick2 = null;
    target.txtBonus2 = null;
    target.imgTick3 = null;
    target.txtBonus3 = null;
    target.imgTick4 = null;
    target.txtBonus4 = null;
    target.imgTick5 = null;
    target.txtBonus5 = null;
    target.imgTick6 = null;
    target.txtBonus6 = null;
    target.imgTick7 = null;
    target.txtBonus7 = null;
    target.txtDailyBonus = null;
    target.rlBonus = null;
    target.RlprogressBar = null;
    target.progressBar = null;
    target.viewPager = null;
    target.rvRecommendedApps = null;
    target.llRecommendedApps = null;
    target.txtRecommendedApps = null;
    target.txtRecommended = null;

    // Removing the listener frees the anonymous listener, which holds the activity.
    rlBonusClick.setOnClickListener(null);
    rlBonusClick = null;
  }
}
