/*
 * Binds the splash screen's login text and image into SplashActivity's fields and clears them on
 * unbind. ButterKnife.bind(this) in the activity uses this class, with the decor view as the
 * search root.
 */
package com.belrelia.musicplayer.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // The view under this id must be the app's TextViewDrawableSize class, not a plain TextView,
    // or the typed lookup fails.
    target.txtLoginText = Utils.findRequiredViewAsType(source, R.id.txtLoginText, "field 'txtLoginText'", TextViewDrawableSize.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLoginText = null;
    target.imageView = null;
  }
}
