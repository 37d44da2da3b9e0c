/*
 * Binds FragmentHome's view fields to the views of its inflated layout, and routes clicks on
 * eleven containers to the fragment's single onViewClicked method. The constructor runs once per
 * inflated view. For each clickable container it finds the view, casts it into the fragment field
 * and keeps a private reference. It then attaches a debouncing listener that forwards the click to
 * onViewClicked. unbind undoes this: it clears the target, nulls every fragment field, and removes
 * each listener through the kept references. Calling unbind a second time throws.
 */
package com.belrelia.musicplayer.fragment;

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

public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields the constructor fills. unbind sets it to null, which lets a second
   * unbind be detected and stops the binding from holding the fragment.
   */
  private FragmentHome target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener. They are needed
   * even where the fragment has its own typed field, because llDialyBonus has no fragment field at
   * all.
   */
  private View llGameView;
  private View llCouponsView;
  private View llNewsView;
  private View llAdView;
  private View llReferView;
  private View llChannelView;
  private View llSurveyView;
  private View llTheoremSurveyView;
  private View llAdgemView;
  private View llInBrainView;
  private View llDialyBonusView;

  /**
   * Looks up every view in source by id and assigns it to the matching fragment field. If an id is
   * missing or the view has the wrong type, the ButterKnife Utils calls throw
   * IllegalStateException naming the field from the description string. So the layout and the
   * fragment's fields must agree before the fragment's view can be built.
   */
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // Clickable views are first found as a plain View. The same reference can then be cast into
    // the typed fragment field and also kept in llGameView for unbind.
    view = Utils.findRequiredView(source, R.id.llGame, "field 'llGame' and method 'onViewClicked'");
    target.llGame = Utils.castView(view, R.id.llGame, "field 'llGame'", LinearLayout.class);
    llGameView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches onViewClicked once. Every clickable container here forwards to that one
    // method, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCoupons, "field 'llCoupons' and method 'onViewClicked'");
    target.llCoupons = Utils.castView(view, R.id.llCoupons, "field 'llCoupons'", LinearLayout.class);
    llCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNews, "field 'llNews' and method 'onViewClicked'");
    target.llNews = Utils.castView(view, R.id.llNews, "field 'llNews'", LinearLayout.class);
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAd, "field 'llAd' and method 'onViewClicked'");
    target.llAd = Utils.castView(view, R.id.llAd, "field 'llAd'", LinearLayout.class);
    llAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRefer, "field 'llRefer' and method 'onViewClicked'");
    target.llRefer = Utils.castView(view, R.id.llRefer, "field 'llRefer'", LinearLayout.class);
    llReferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChannel, "field 'llChannel' and method 'onViewClicked'");
    target.llChannel = Utils.castView(view, R.id.llChannel, "field 'llChannel'", LinearLayout.class);
    llChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no private reference,
    // because unbind only has to null the fragment field.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.imgSurvey = Utils.findRequiredViewAsType(source, R.id.imgSurvey, "field 'imgSurvey'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llSurvey, "field 'llSurvey' and method 'onViewClicked'");
    target.llSurvey = Utils.castView(view, R.id.llSurvey, "field 'llSurvey'", LinearLayout.class);
    llSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtExplore = Utils.findRequiredViewAsType(source, R.id.txtExplore, "field 'txtExplore'", TextView.class);
    target.txtAd = Utils.findRequiredViewAsType(source, R.id.txtAd, "field 'txtAd'", TextView.class);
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
    target.txtTheoremSurveyTitle = Utils.findRequiredViewAsType(source, R.id.txt_TheoremSurvey_Title, "field 'txtTheoremSurveyTitle'", TextView.class);
    target.txtTheoremSurveySubTitle = Utils.findRequiredViewAsType(source, R.id.txt_TheoremSurvey_subTitle, "field 'txtTheoremSurveySubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTheoremSurvey, "field 'llTheoremSurvey' and method 'onViewClicked'");
    target.llTheoremSurvey = Utils.castView(view, R.id.llTheoremSurvey, "field 'llTheoremSurvey'", LinearLayout.class);
    llTheoremSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both ad and layout_ad are cast to RelativeLayout. If the layout changes either to another
    // type, the failure happens here at bind time rather than later inside the fragment.
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", RelativeLayout.class);
    target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", RelativeLayout.class);
    target.imgAdgem = Utils.findRequiredViewAsType(source, R.id.imgAdgem, "field 'imgAdgem'", ImageView.class);
    target.txtAdgemTitle = Utils.findRequiredViewAsType(source, R.id.txtAdgemTitle, "field 'txtAdgemTitle'", TextView.class);
    target.txtAdgemSubTitle = Utils.findRequiredViewAsType(source, R.id.txtAdgemSubTitle, "field 'txtAdgemSubTitle'", TextView.class);
    target.imgAdgemLive = Utils.findRequiredViewAsType(source, R.id.imgAdgemLive, "field 'imgAdgemLive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llAdgem, "field 'llAdgem' and method 'onViewClicked'");
    target.llAdgem = Utils.castView(view, R.id.llAdgem, "field 'llAdgem'", LinearLayout.class);
    llAdgemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgGameLive = Utils.findRequiredViewAsType(source, R.id.imgGameLive, "field 'imgGameLive'", ImageView.class);
    target.imgSurveyLive = Utils.findRequiredViewAsType(source, R.id.imgSurveyLive, "field 'imgSurveyLive'", ImageView.class);
    target.imgTheoremLive = Utils.findRequiredViewAsType(source, R.id.imgTheoremLive, "field 'imgTheoremLive'", ImageView.class);
    target.imgDialyBonus = Utils.findRequiredViewAsType(source, R.id.imgDialyBonus, "field 'imgDialyBonus'", ImageView.class);
    target.txtDialyBonusTitle = Utils.findRequiredViewAsType(source, R.id.txtDialyBonusTitle, "field 'txtDialyBonusTitle'", TextView.class);
    target.txtDialyBonusSubTitle = Utils.findRequiredViewAsType(source, R.id.txtDialyBonusSubTitle, "field 'txtDialyBonusSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llInBrain, "field 'llInBrain' and method 'onViewClicked'");
    target.llInBrain = Utils.castView(view, R.id.llInBrain, "field 'llInBrain'", LinearLayout.class);
    llInBrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgInBrain = Utils.findRequiredViewAsType(source, R.id.imgInBrain, "field 'imgInBrain'", ImageView.class);
    target.txtInBrainTitle = Utils.findRequiredViewAsType(source, R.id.txtInBrainTitle, "field 'txtInBrainTitle'", TextView.class);
    target.txtInBrainSubTitle = Utils.findRequiredViewAsType(source, R.id.txtInBrainSubTitle, "field 'txtInBrainSubTitle'", TextView.class);
    target.imgInBrainLive = Utils.findRequiredViewAsType(source, R.id.imgInBrainLive, "field 'imgInBrainLive'", ImageView.class);
    // llDialyBonus is bound only for its click. The fragment gets no field for it, so the
    // description names just the method, and the view is held only in llDialyBonusView.
    view = Utils.findRequiredView(source, R.id.llDialyBonus, "method 'onViewClicked'");
    llDialyBonusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // null the fragment's views. Because of the null check, a second unbind throws instead of
    // silently doing nothing.
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields lets the old view hierarchy be collected while the fragment
    // instance lives on. Any later use of these fields then fails with a NullPointerException
    // instead of touching stale views.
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
    target.imgDialyBonus = null;
    target.txtDialyBonusTitle = null;
    target.txtDialyBonusSubTitle = null;
    target.llInBrain = null;
    target.imgInBrain = null;
    target.txtInBrainTitle = null;
    target.txtInBrainSubTitle = null;
    target.imgInBrainLive = null;

    // Each anonymous listener captured target, so removing the listeners breaks the link from the
    // views back to the fragment. Clearing this.target alone would not remove it. The order of
    // these pairs does not matter.
    llGameView.setOnClickListener(null);
    llGameView = null;
    llCouponsView.setOnClickListener(null);
    llCouponsView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
    llAdView.setOnClickListener(null);
    llAdView = null;
    llReferView.setOnClickListener(null);
    llReferView = null;
    llChannelView.setOnClickListener(null);
    llChannelView = null;
    llSurveyView.setOnClickListener(null);
    llSurveyView = null;
    llTheoremSurveyView.setOnClickListener(null);
    llTheoremSurveyView = null;
    llAdgemView.setOnClickListener(null);
    llAdgemView = null;
    llInBrainView.setOnClickListener(null);
    llInBrainView = null;
    llDialyBonusView.setOnClickListener(null);
    llDialyBonusView = null;
  }
}
