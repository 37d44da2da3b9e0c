/*
 * Connects FragmentLeaderBoard's three view fields to views found by ID in the inflated layout,
 * and clears them later. The constructor looks up each view and casts it to its field's type,
 * failing if the view is missing. unbind drops the references and may run only once per binding.
 */
package com.belrelia.musicplayer.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelia.musicplayer.R;

public class FragmentLeaderBoard_ViewBinding implements Unbinder {
    private FragmentLeaderBoard target;

    public FragmentLeaderBoard_ViewBinding(FragmentLeaderBoard target, View source) {
        this.target = target;

        target.rvTopLeadingList = Utils.findRequiredViewAsType(source, R.id.rvTopLeadingList, "field 'rvTopLeadingList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.txtNoReferral = Utils.findRequiredViewAsType(source, R.id.txtNoReferral, "field 'txtNoReferral'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentLeaderBoard target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTopLeadingList = null;
        target.progressBar = null;
        target.txtNoReferral = null;
    }
}
