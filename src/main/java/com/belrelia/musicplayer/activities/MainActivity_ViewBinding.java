/*
 * Connects views of the main layout to fields of a MainActivity and sends taps on ten clickable
 * views to the activity's single onViewClicked method, which receives the tapped view. The
 * constructor must run after the layout is in place: each lookup is by resource id and required,
 * so a missing id or wrong view type stops binding with an exception. Clickable views are kept in
 * this object's own fields so that unbind, which may run only once, can detach their listeners
 * after nulling the activity's view fields.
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

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as released and makes any further unbind
   * call throw.
   */
  private MainActivity target;

  /**
   * Each of these holds a view that received a listener. They are kept apart from the activity's
   * fields so unbind can still reach the views after those fields are nulled.
   */
  private View llGameClick;
  private View llCouponsClick;
  private View llNewsClick;
  private View llAdClick;
  private View llReferClick;
  private View llChannelClick;
  private View llSurveyClick;
  private View llTheoremSurveyClick;
  private View llAdgemClick;
  /**
   * No activity field is assigned for the daily bonus view here, so this is the only reference
   * this class keeps to it.
   */
  private View llDialyBonusClick;

  /**
   * Searches the activity's whole window decor view, so the content view must already be set
   * before this call.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Uses source as the root for every lookup. The target parameter is final because the anonymous
   * listeners below capture it and call back into it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is fetched once, cast for the field, stored for
    // unbinding, then given its listener.
    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The description string mentions both the field and the handler, so if R.id.llGame is absent
    // the library's error names both uses.
    view = Utils.findRequiredView(source, R.id.llGame, "field 'llGame' and method 'onViewClicked'");
    target.llGame = Utils.castView(view, R.id.llGame, "field 'llGame'", LinearLayout.class);
    llGameClick = view;
    // The debouncing listener drops extra clicks that arrive before its posted reset runs, so a
    // quick double tap reaches onViewClicked once; the activity tells the views apart by the
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCoupons, "field 'llCoupons' and method 'onViewClicked'");
    target.llCoupons = Utils.castView(view, R.id.llCoupons, "field 'llCoupons'", LinearLayout.class);
    llCouponsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNews, "field 'llNews' and method 'onViewClicked'");
    target.llNews = Utils.castView(view, R.id.llNews, "field 'llNews'", LinearLayout.class);
    llNewsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAd, "field 'llAd' and method 'onViewClicked'");
    target.llAd = Utils.castView(view, R.id.llAd, "field 'llAd'", LinearLayout.class);
    llAdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRefer, "field 'llRefer' and method 'onViewClicked'");
    target.llRefer = Utils.castView(view, R.id.llRefer, "field 'llRefer'", LinearLayout.class);
    llReferClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChannel, "field 'llChannel' and method 'onViewClicked'");
    target.llChannel = Utils.castView(view, R.id.llChannel, "field 'llChannel'", LinearLayout.class);
    llChannelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings are interleaved with click bindings. Lookup order does not matter,
    // because each id is resolved on its own against source.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.imgSurvey = Utils.findRequiredViewAsType(source, R.id.imgSurvey, "field 'imgSurvey'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llSurvey, "field 'llSurvey' and method 'onViewClicked'");
    target.llSurvey = Utils.castView(view, R.id.llSurvey, "field 'llSurvey'", LinearLayout.class);
    llSurveyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtExplore = Utils.findRequiredViewAsType(source, R.id.txtExplore, "field 'txtExplore'", TextView.class);
    target.txtAd = Utils.findRequiredViewAsType(source, R.id.txtAd, "field 'txtAd'", TextView.class);
    // Both RecyclerViews, this one and rvListing, are only found and typed here; this class sets
    // no adapter or layout manager on them.
    target.rvQuickLinks = Utils.findRequiredViewAsType(source, R.id.rvQuickLinks, "field 'rvQuickLinks'", RecyclerView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.llQuickLinks = Utils.findRequiredViewAsType(source, R.id.llQuickLinks, "field 'llQuickLinks'", LinearLayout.class);
    target.imgGames = Utils.findRequiredViewAsType(source, R.id.imgGames, "field 'imgGames'", ImageView.class);
    target.txtGamesTitle = Utils.findRequiredViewAsType(source, R.id.txtGamesTitle, "field 'txtGamesTitle'", TextView.class);
    target.txtGamesSubTitle = Utils.findRequiredViewAsType(source, R.id.txtGamesSubTitle, "field 'txtGamesSubTitle'", TextView.class);
    target.txtSurveyTitle = Utils.findRequiredViewAsType(source, R.id.txtSurveyTitle, "field 'txtSurveyTitle'", TextView.class);
    target.txtSurveySubTitle = Utils.findRequiredViewAsType(source, R.id.txtSurveySubTitle, "field 'txtSurveySubTitle'", TextView.class);
    target.imgCoupon = Utils.findRequiredViewAsType(source, R.id.imgCoupon, "field 'imgCoupon'", ImageView.class);
    target.txtCouponTitle = Utils.findRequiredViewAsType(source, R.id.txtCouponTitle, "field 'txtCouponTitle'", TextView.class);
    target.txtCouponSubTitle = Utils.findRequiredViewAsType(source, R.id.txtCouponSubTitle, "field 'txtCouponSubTitle'", TextView.class);
    target.txtVideoAd = Utils.findRequiredViewAsType(source, R.id.txtVideoAd, "field 'txtVideoAd'", TextView.class);
    target.rvListing = Utils.findRequiredViewAsType(source, R.id.rvListing, "field 'rvListing'", RecyclerView.class);
    target.imgTheoremSurvey = Utils.findRequiredViewAsType(source, R.id.imgTheoremSurvey, "field 'imgTheoremSurvey'", ImageView.class);
    // These resource ids use underscores and differ in form from the field names, so renaming
    // either side means updating this line.
    target.txtTheoremSurveyTitle = Utils.findRequiredViewAsType(source, R.id.txt_TheoremSurvey_Title, "field 'txtTheoremSurveyTitle'", TextView.class);
    target.txtTheoremSurveySubTitle = Utils.findRequiredViewAsType(source, R.id.txt_TheoremSurvey_subTitle, "field 'txtTheoremSurveySubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTheoremSurvey, "field 'llTheoremSurvey' and method 'onViewClicked'");
    target.llTheoremSurvey = Utils.castView(view, R.id.llTheoremSurvey, "field 'llTheoremSurvey'", LinearLayout.class);
    llTheoremSurveyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both ad and layout_ad are required RelativeLayouts; a layout lacking either id fails the
    // whole binding.
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", RelativeLayout.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", RelativeLayout.class);
    target.imgAdgem = Utils.findRequiredViewAsType(source, R.id.imgAdgem, "field 'imgAdgem'", ImageView.class);
    target.txtAdgemTitle = Utils.findRequiredViewAsType(source, R.id.txtAdgemTitle, "field 'txtAdgemTitle'", TextView.class);
    target.txtAdgemSubTitle = Utils.findRequiredViewAsType(source, R.id.txtAdgemSubTitle, "field 'txtAdgemSubTitle'", TextView.class);
    target.imgAdgemLive = Utils.findRequiredViewAsType(source, R.id.imgAdgemLive, "field 'imgAdgemLive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAdgem, "field 'llAdgem' and method 'onViewClicked'");
    target.llAdgem = Utils.castView(view, R.id.llAdgem, "field 'llAdgem'", LinearLayout.class);
    llAdgemClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgGameLive = Utils.findRequiredViewAsType(source, R.id.imgGameLive, "field 'imgGameLive'", ImageView.class);
    target.imgSurveyLive = Utils.findRequiredViewAsType(source, R.id.imgSurveyLive, "field 'imgSurveyLive'", ImageView.class);
    target.imgTheoremLive = Utils.findRequiredViewAsType(source, R.id.imgTheoremLive, "field 'imgTheoremLive'", ImageView.class);
    // Unlike the other clickable views, llDialyBonus is not stored on the activity. Its
    // description names only the method, and llDialyBonusClick is its sole reference for detaching
    // later.
    view = Utils.findRequiredView(source, R.id.llDialyBonus, "method 'onViewClicked'");
    llDialyBonusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a double unbind. The local copy lets the fields below be cleared after the
    // instance field is already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity drop its references to the view hierarchy.
    // Activity code that runs after unbind sees null in these fields.
    target.viewPager = null;
    target.llGame = null;
    target.llCoupons = null;
    target.llNews = null;
    target.llAd = null;
    target.llRefer = null;
    target.llChannel = null;
    target.myToolbar = null;
    target.imgSurvey = null;
    target.llSurvey = null;
    target.txtExplore = null;
    target.txtAd = null;
    target.rvQuickLinks = null;
    target.progressBar1 = null;
    target.llQuickLinks = null;
    target.imgGames = null;
    target.txtGamesTitle = null;
    target.txtGamesSubTitle = null;
    target.txtSurveyTitle = null;
    target.txtSurveySubTitle = null;
    target.imgCoupon = null;
    target.txtCouponTitle = null;
    target.txtCouponSubTitle = null;
    target.txtVideoAd = null;
    target.rvListing = null;
    target.imgTheoremSurvey = null;
    target.txtTheoremSurveyTitle = null;
    target.txtTheoremSurveySubTitle = null;
    target.llTheoremSurvey = null;
    target.ad = null;
    target.layout_ad = null;
    target.imgAdgem = null;
    target.txtAdgemTitle = null;
    target.txtAdgemSubTitle = null;
    target.imgAdgemLive = null;
    target.llAdgem = null;
    target.imgGameLive = null;
    target.imgSurveyLive = null;
    target.imgTheoremLive = null;

    // Detaching listeners removes the anonymous objects that capture the activity, so the views no
    // longer reach the activity or this binding through them.
    llGameClick.setOnClickListener(null);
    llGameClick = null;
    llCouponsClick.setOnClickListener(null);
    llCouponsClick = null;
    llNewsClick.setOnClickListener(null);
    llNewsClick = null;
    llAdClick.setOnClickListener(null);
    llAdClick = null;
    llReferClick.setOnClickListener(null);
    llReferClick = null;
    llChannelClick.setOnClickListener(null);
    llChannelClick = null;
    llSurveyClick.setOnClickListener(null);
    llSurveyClick = null;
    llTheoremSurveyClick.setOnClickListener(null);
    llTheoremSurveyClick = null;
    llAdgemClick.setOnClickListener(null);
    llAdgemClick = null;
    // llDialyBonus has no activity field to null above, so this is the only cleanup done for it.
    llDialyBonusClick.setOnClickListener(null);
    llDialyBonusClick = null;
  }
}
