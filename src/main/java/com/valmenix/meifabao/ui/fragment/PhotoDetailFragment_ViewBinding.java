/*
 * Binds PhotoDetailFragment's views. The constructor finds the photo view, the circle, the label
 * text and the label layout in the source and stores them in the fragment's fields. A missing view
 * or a wrong type makes the binding fail. unbind nulls those four fields so the fragment holds no
 * views afterwards. No click listeners are set up.
 */
package com.valmenix.meifabao.ui.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmenix.meifabao.R;

public class PhotoDetailFragment_ViewBinding<T extends PhotoDetailFragment> implements Unbinder {
  protected T target;

  public PhotoDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.photoImageView = finder.findRequiredViewAsType(source, R.id.photo_imageView, "field 'photoImageView'", ImageView.class);
    target.whiteCircleImageView = finder.findRequiredViewAsType(source, R.id.white_circle_right_imageView, "field 'whiteCircleImageView'", ImageView.class);
    target.photoLabelTextView = finder.findRequiredViewAsType(source, R.id.photo_label_right_textView, "field 'photoLabelTextView'", TextView.class);
    target.photoLabelRelativeLayout = finder.findRequiredViewAsType(source, R.id.photo_label_right_relativeLayout, "field 'photoLabelRelativeLayout'", RelativeLayout.class);
  }

  /**
   * May be called only once. A second call throws, because target was already cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoImageView = null;
    target.whiteCircleImageView = null;
    target.photoLabelTextView = null;
    target.photoLabelRelativeLayout = null;

    this.target = null;
  }
}
