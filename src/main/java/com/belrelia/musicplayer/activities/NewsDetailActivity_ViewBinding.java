/*
 * Assigns NewsDetailActivity's toolbar, WebView and two ad layouts from the given view, or from
 * the window's decor view. It fails immediately if any id is missing or has the wrong type. unbind
 * nulls these fields and the stored target, and a second call throws IllegalStateException.
 */
package com.belrelia.musicplayer.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelia.musicplayer.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        this.target = target;

        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", RelativeLayout.class);
        target.layout_ad = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layout_ad'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myToolbar = null;
        target.webView = null;
        target.ad = null;
        target.layout_ad = null;
    }
}
