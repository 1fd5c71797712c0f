/*
 * Binds StoreMapFragment's map view and store list label from the source, with the Finder failing
 * when a required view is missing. unbind clears both fields and drops the target, so a second
 * unbind throws.
 */
package com.valmenix.meifabao.ui.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps2d.MapView;
import com.valmenix.meifabao.R;

public class StoreMapFragment_ViewBinding<T extends StoreMapFragment> implements Unbinder {
  protected T target;

  public StoreMapFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.storeTileList = finder.findRequiredViewAsType(source, R.id.store_tile_list, "field 'storeTileList'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.storeTileList = null;

    this.target = null;
  }
}
