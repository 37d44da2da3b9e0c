/*
 * Connects FragmentMyAccount to its inflated layout: the constructor looks up each required view
 * by ID, casts it to the field's type and assigns it to the fragment, and it attaches click
 * listeners to the share, copy and coupon views that forward to onViewClicked. unbind reverses
 * this by nulling every assigned field and removing those three listeners. The fragment and the
 * three clickable views are kept so that unbind can reach them, and a second unbind finds the
 * target null and throws.
 */
package com.belrelia.musicplayer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;

public class FragmentMyAccount_ViewBinding implements Unbinder {
    private FragmentMyAccount target;

    /**
     * Held only so that unbind can remove their listeners; imgCopy and txtCoupon have no field on
     * the fragment.
     */
    private View txtShareView;
    private View imgCopyView;
    private View txtCouponView;

    public FragmentMyAccount_ViewBinding(final FragmentMyAccount target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when source has no view with that ID or the view has another type,
        // and the quoted description names the field in the error message.
        target.rvDaliyBonus = Utils.findRequiredViewAsType(source, R.id.rvDaliyBonus, "field 'rvDaliyBonus'", RecyclerView.class);
        target.txtRefferalCode = Utils.findRequiredViewAsType(source, R.id.txtRefferalCode, "field 'txtRefferalCode'", TextViewDrawableSize.class);
        target.txtRecommendedApps = Utils.findRequiredViewAsType(source, R.id.txtRecommendedApps, "field 'txtRecommendedApps'", TextViewDrawableSize.class);
        target.txtRecommended = Utils.findRequiredViewAsType(source, R.id.txtRecommended, "field 'txtRecommended'", TextView.class);
        target.rvMoreApps = Utils.findRequiredViewAsType(source, R.id.rvMoreApps, "field 'rvMoreApps'", RecyclerView.class);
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
        // txtShare is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.txtShare, "field 'txtShare' and method 'onViewClicked'");
        target.txtShare = Utils.castView(view, R.id.txtShare, "field 'txtShare'", TextView.class);
        txtShareView = view;
        // DebouncingOnClickListener drops a click that follows the previous one too closely, so a
        // quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtReferralCoins = Utils.findRequiredViewAsType(source, R.id.txtReferralCoins, "field 'txtReferralCoins'", TextView.class);
        target.llRecommendedApps = Utils.findRequiredViewAsType(source, R.id.llRecommendedApps, "field 'llRecommendedApps'", LinearLayout.class);
        target.rvQuickLinks = Utils.findRequiredViewAsType(source, R.id.rvQuickLinks, "field 'rvQuickLinks'", RecyclerView.class);
        target.llQuickLinks = Utils.findRequiredViewAsType(source, R.id.llQuickLinks, "field 'llQuickLinks'", LinearLayout.class);
        target.txtAd = Utils.findRequiredViewAsType(source, R.id.txtAd, "field 'txtAd'", TextView.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
        // imgCopy is looked up only for its click.
        view = Utils.findRequiredView(source, R.id.imgCopy, "method 'onViewClicked'");
        imgCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtCoupon, "method 'onViewClicked'");
        txtCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentMyAccount target = this.target;
        // target serves as the bound flag: it is nulled before the fields, so a repeat call throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDaliyBonus = null;
        target.txtRefferalCode = null;
        target.txtRecommendedApps = null;
        target.txtRecommended = null;
        target.rvMoreApps = null;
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
        target.txtShare = null;
        target.txtReferralCoins = null;
        target.llRecommendedApps = null;
        target.rvQuickLinks = null;
        target.llQuickLinks = null;
        target.txtAd = null;
        target.progressBar1 = null;

        // Removing the listeners releases the anonymous listener objects, which hold the fragment
        // through target.
        txtShareView.setOnClickListener(null);
        txtShareView = null;
        imgCopyView.setOnClickListener(null);
        imgCopyView = null;
        txtCouponView.setOnClickListener(null);
        txtCouponView = null;
    }
}
