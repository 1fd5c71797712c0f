/*
 * Fills and later clears the six @BindView fields of a PublishActivity. The constructor looks up
 * each view by id in source and casts it. unbind sets those fields and the stored target to null.
 */
package com.valmenix.meifabao.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meetme.android.horizontallistview.HorizontalListView;
import com.valmenix.meifabao.R;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
  protected T target;

  public PublishActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of another type makes binding fail, with
    // the quoted field name in the message.
    target.closeView = finder.findRequiredViewAsType(source, R.id.txt_publish_close, "field 'closeView'", TextView.class);
    target.coverView = finder.findRequiredViewAsType(source, R.id.image_publish_cover, "field 'coverView'", ImageView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.list_publish_main, "field 'listView'", HorizontalListView.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.grid_publish_grid, "field 'gridView'", GridView.class);
    target.inputView = finder.findRequiredViewAsType(source, R.id.edit_publish_input, "field 'inputView'", EditText.class);
    target.confirmView = finder.findRequiredViewAsType(source, R.id.btn_publish_confirm, "field 'confirmView'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeView = null;
    target.coverView = null;
    target.listView = null;
    target.gridView = null;
    target.inputView = null;
    target.confirmView = null;

    this.target = null;
  }
}
