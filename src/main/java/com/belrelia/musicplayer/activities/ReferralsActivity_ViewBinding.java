/*
 * Binds the referrals screen's toolbar, list, progress bar and empty-state text into
 * ReferralsActivity's fields, and clears them again. The one-argument constructor searches from
 * the window's decor view; the two-argument one looks up each id and casts it to its field type.
 * unbind nulls the same four fields.
 */
package com.belrelia.musicplayer.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelia.musicplayer.R;

public class ReferralsActivity_ViewBinding implements Unbinder {
  private ReferralsActivity target;

  public ReferralsActivity_ViewBinding(ReferralsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReferralsActivity_ViewBinding(ReferralsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when an id is absent from the layout or has
    // another type, so a layout change shows up here rather than at first use.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.rvTopLeadingList = Utils.findRequiredViewAsType(source, R.id.rvTopLeadingList, "field 'rvTopLeadingList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtNoReferral = Utils.findRequiredViewAsType(source, R.id.txtNoReferral, "field 'txtNoReferral'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferralsActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.rvTopLeadingList = null;
    target.progressBar = null;
    target.txtNoReferral = null;
  }
}
