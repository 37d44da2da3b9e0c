/*
 * Connects Authentication's annotated fields and click handler to the views of its layout, and
 * undoes the connection on unbind. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the activity. Six of those views also get a debouncing click
 * listener that forwards to onViewClicked, and references to them are kept here so unbind can
 * detach their listeners.
 */
package com.belrelia.musicplayer.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;

public class Authentication_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run; a second unbind then throws.
     */
    private Authentication target;

    private View txtPrivacyView;

    private View llReferralCodeView;

    private View txtNotNowView;

    private View txtGoogleView;

    private View txtFbView;

    private View txtserviceView;

    public Authentication_ViewBinding(Authentication target) {
        // Searches from the activity window's decor view, so the content view must already be set
        // before binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public Authentication_ViewBinding(final Authentication target, View source) {
        this.target = target;

        View view;
        // Fails when the id is absent or the view has another type; the quoted text names the
        // field in that error message.
        target.txtLoginText = Utils.findRequiredViewAsType(source, R.id.txtLoginText, "field 'txtLoginText'", TextViewDrawableSize.class);
        // Views with a click handler are first fetched untyped, so the same reference can be cast
        // for the field and also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.txtGoogle, "field 'txtGoogle' and method 'onViewClicked'");
        target.txtGoogle = Utils.castView(view, R.id.txtGoogle, "field 'txtGoogle'", TextViewDrawableSize.class);
        txtGoogleView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not start sign-in twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtFb, "field 'txtFb' and method 'onViewClicked'");
        target.txtFb = Utils.castView(view, R.id.txtFb, "field 'txtFb'", TextViewDrawableSize.class);
        txtFbView = view;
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
        view = Utils.findRequiredView(source, R.id.txtservice, "field 'txtservice' and method 'onViewClicked'");
        target.txtservice = Utils.castView(view, R.id.txtservice, "field 'txtservice'", TextView.class);
        txtserviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtPrivacy, "field 'txtPrivacy' and method 'onViewClicked'");
        target.txtPrivacy = Utils.castView(view, R.id.txtPrivacy, "field 'txtPrivacy'", TextView.class);
        txtPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNotice = Utils.findRequiredViewAsType(source, R.id.llNotice, "field 'llNotice'", LinearLayout.class);
        target.txtNoticeTitle = Utils.findRequiredViewAsType(source, R.id.txtNoticeTitle, "field 'txtNoticeTitle'", TextView.class);
        target.txtNoticeSubTitle = Utils.findRequiredViewAsType(source, R.id.txtNoticeSubTitle, "field 'txtNoticeSubTitle'", TextView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", RelativeLayout.class);
        target.chkCaptcha = Utils.findRequiredViewAsType(source, R.id.chkCaptcha, "field 'chkCaptcha'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llReferralCode, "field 'llReferralCode' and method 'onViewClicked'");
        target.llReferralCode = Utils.castView(view, R.id.llReferralCode, "field 'llReferralCode'", LinearLayout.class);
        llReferralCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtReferralCode = Utils.findRequiredViewAsType(source, R.id.txtReferralCode, "field 'txtReferralCode'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        Authentication target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtLoginText = null;
        target.txtGoogle = null;
        target.txtFb = null;
        target.txtNotNow = null;
        target.txtservice = null;
        target.txtPrivacy = null;
        target.llNotice = null;
        target.txtNoticeTitle = null;
        target.txtNoticeSubTitle = null;
        target.imgBg = null;
        target.progressBar = null;
        target.chkCaptcha = null;
        target.llReferralCode = null;
        target.txtReferralCode = null;
        target.checkbox = null;

        txtGoogleView.setOnClickListener(null);
        txtGoogleView = null;
        txtFbView.setOnClickListener(null);
        txtFbView = null;
        txtNotNowView.setOnClickListener(null);
        txtNotNowView = null;
        txtserviceView.setOnClickListener(null);
        txtserviceView = null;
        txtPrivacyView.setOnClickListener(null);
        txtPrivacyView = null;
        llReferralCodeView.setOnClickListener(null);
        llReferralCodeView = null;
    }
}
