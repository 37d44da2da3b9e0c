/*
 * Binds the Country activity's toolbar, search box and list to the views in its content. It clears
 * those bindings again on unbind. It keeps the target activity until unbind is called.
 */
package com.belrelia.musicplayer.activities;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrelia.musicplayer.R;

public class Country_ViewBinding implements Unbinder {
  private Country target;

  public Country_ViewBinding(Country target) {
    // Without an explicit root view, lookups start at the window's decor view, so they search the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public Country_ViewBinding(Country target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.recyclerViewCountry = Utils.findRequiredViewAsType(source, R.id.recyclerViewCountry, "field 'recyclerViewCountry'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    Country target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.recyclerViewCountry = null;
    target.searchView = null;
  }
}
