/*
 * Binds FragmentInvitenEarn's fields to its inflated layout and sends clicks on four of those
 * views to the fragment's onViewClicked. The constructor finds and casts each view; for clickable
 * ones it also keeps a reference and attaches a debouncing listener. unbind reverses this: it
 * clears the target, nulls the fragment fields and detaches the listeners. A repeated call throws.
 */
package com.belrelia.musicplayer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;

public class FragmentInvitenEarn_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It is set to null by unbind, so a second call is detected and the
   * binding no longer holds the fragment.
   */
  private FragmentInvitenEarn target;

  /**
   * Kept only so unbind can remove the listeners from these four views.
   */
  private View imgCopyView;
  private View txtWhatsAppView;
  private View txtShareView;
  private View txtKnowMoreView;

  /**
   * If any id is missing from source or has the wrong view type, the Utils lookups throw
   * IllegalStateException naming the field. The fragment then cannot finish onCreateView.
   */
  public FragmentInvitenEarn_ViewBinding(final FragmentInvitenEarn target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txtSubTitle, "field 'txtSubTitle'", TextView.class);
    target.txtSubTitle1 = Utils.findRequiredViewAsType(source, R.id.txtSubTitle1, "field 'txtSubTitle1'", TextView.class);
    target.txtReferralCode = Utils.findRequiredViewAsType(source, R.id.txtReferralCode, "field 'txtReferralCode'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgCopy, "field 'imgCopy' and method 'onViewClicked'");
    target.imgCopy = Utils.castView(view, R.id.imgCopy, "field 'imgCopy'", ImageView.class);
    imgCopyView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so one quick
    // double tap copies and toasts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtWhatsApp, "field 'txtWhatsApp' and method 'onViewClicked'");
    target.txtWhatsApp = Utils.castView(view, R.id.txtWhatsApp, "field 'txtWhatsApp'", TextViewDrawableSize.class);
    txtWhatsAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtShare, "field 'txtShare' and method 'onViewClicked'");
    target.txtShare = Utils.castView(view, R.id.txtShare, "field 'txtShare'", TextViewDrawableSize.class);
    txtShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtKnowMore, "field 'txtKnowMore' and method 'onViewClicked'");
    target.txtKnowMore = Utils.castView(view, R.id.txtKnowMore, "field 'txtKnowMore'", TextView.class);
    txtKnowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtRecentReferral gets no listener here; the fragment attaches one itself in
    // onActivityCreated.
    target.txtRecentReferral = Utils.findRequiredViewAsType(source, R.id.txtRecentReferral, "field 'txtRecentReferral'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentInvitenEarn target = this.target;
    // After the first unbind, target is null, so calling again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment object survives.
    target.txtTitle = null;
    target.txtSubTitle = null;
    target.txtSubTitle1 = null;
    target.txtReferralCode = null;
    target.imgCopy = null;
    target.txtWhatsApp = null;
    target.txtShare = null;
    target.txtKnowMore = null;
    target.txtRecentReferral = null;

    // Removing the listeners drops the captured reference from each view back to the fragment.
    // txtKnowMore's listener may already be the fragment's own one, which this also clears.
    imgCopyView.setOnClickListener(null);
    imgCopyView = null;
    txtWhatsAppView.setOnClickListener(null);
    txtWhatsAppView = null;
    txtShareView.setOnClickListener(null);
    txtShareView = null;
    txtKnowMoreView.setOnClickListener(null);
    txtKnowMoreView = null;
  }
}
