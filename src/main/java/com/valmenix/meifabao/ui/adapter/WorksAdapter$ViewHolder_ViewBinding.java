/*
 * Copies a card's child views into the fields of a WorksAdapter.ViewHolder and later clears them.
 * The constructor looks up each view by its id in source, checked against the expected class, and
 * keeps the holder so that unbind can null the same sixteen fields. After unbind has run, target
 * is null and a second call throws.
 */
package com.valmenix.meifabao.ui.adapter;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmenix.meifabao.R;

public class WorksAdapter$ViewHolder_ViewBinding<T extends WorksAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields this binding sets. It becomes null after unbind, and that null is how
   * a repeated unbind is caught.
   */
  protected T target;

  /**
   * Every lookup is required: findRequiredViewAsType fails with an exception when source lacks the
   * id or the view has another type, and the quoted field text names the field in that message.
   * The fields are assigned one after another, so the holder is complete only after all sixteen
   * lookups succeed.
   */
  public WorksAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.homeWorksTitleRelativeLayout = finder.findRequiredViewAsType(source, R.id.home_works_title_relativeLayout, "field 'homeWorksTitleRelativeLayout'", RelativeLayout.class);
    target.homeWorksStylistRelativeLayout = finder.findRequiredViewAsType(source, R.id.home_works_stylist_relativeLayout, "field 'homeWorksStylistRelativeLayout'", RelativeLayout.class);
    target.homeWorksStylistAvatarImageView = finder.findRequiredViewAsType(source, R.id.home_works_stylist_avatar_imageView, "field 'homeWorksStylistAvatarImageView'", ImageView.class);
    target.homeWorksStylistNicknameTextView = finder.findRequiredViewAsType(source, R.id.home_works_stylist_nickname_textView, "field 'homeWorksStylistNicknameTextView'", TextView.class);
    target.homeWorksStylistPriceTextView = finder.findRequiredViewAsType(source, R.id.home_works_stylist_price_textView, "field 'homeWorksStylistPriceTextView'", TextView.class);
    target.homeWorksStylistPositionTextView = finder.findRequiredViewAsType(source, R.id.home_works_stylist_position_textView, "field 'homeWorksStylistPositionTextView'", TextView.class);
    target.homeWorksFollowButton = finder.findRequiredViewAsType(source, R.id.home_works_follow_button, "field 'homeWorksFollowButton'", Button.class);
    target.homeWorksPhotoViewPager = finder.findRequiredViewAsType(source, R.id.home_works_photoViewPager, "field 'homeWorksPhotoViewPager'", ViewPager.class);
    target.homeWorksPhotoViewNumberTextView = finder.findRequiredViewAsType(source, R.id.home_works_photo_view_number_textView, "field 'homeWorksPhotoViewNumberTextView'", TextView.class);
    target.homeWorksPhotoNumberIndicatorTextView = finder.findRequiredViewAsType(source, R.id.home_works_photo_number_indicator_textView, "field 'homeWorksPhotoNumberIndicatorTextView'", TextView.class);
    target.homeWorksDescriptionTextView = finder.findRequiredViewAsType(source, R.id.home_works_description_textView, "field 'homeWorksDescriptionTextView'", TextView.class);
    target.homeWorksShareImageButton = finder.findRequiredViewAsType(source, R.id.home_works_share_imageButton, "field 'homeWorksShareImageButton'", ImageButton.class);
    target.homeWorksCommentImageButton = finder.findRequiredViewAsType(source, R.id.home_works_comment_imageButton, "field 'homeWorksCommentImageButton'", ImageButton.class);
    target.homeWorksCommentNumberTextView = finder.findRequiredViewAsType(source, R.id.home_works_comment_number_textView, "field 'homeWorksCommentNumberTextView'", TextView.class);
    target.homeWorksLikeImageButton = finder.findRequiredViewAsType(source, R.id.home_works_like_imageButton, "field 'homeWorksLikeImageButton'", ImageButton.class);
    target.homeWorksLikeNumberTextView = finder.findRequiredViewAsType(source, R.id.home_works_like_number_textView, "field 'homeWorksLikeNumberTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the holder into a local once. A null value means unbind has already run for this
    // binding.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same sixteen fields the constructor set, in the same order, so the holder keeps no
    // reference to the card's views.
    target.homeWorksTitleRelativeLayout = null;
    target.homeWorksStylistRelativeLayout = null;
    target.homeWorksStylistAvatarImageView = null;
    target.homeWorksStylistNicknameTextView = null;
    target.homeWorksStylistPriceTextView = null;
    target.homeWorksStylistPositionTextView = null;
    target.homeWorksFollowButton = null;
    target.homeWorksPhotoViewPager = null;
    target.homeWorksPhotoViewNumberTextView = null;
    target.homeWorksPhotoNumberIndicatorTextView = null;
    target.homeWorksDescriptionTextView = null;
    target.homeWorksShareImageButton = null;
    target.homeWorksCommentImageButton = null;
    target.homeWorksCommentNumberTextView = null;
    target.homeWorksLikeImageButton = null;
    target.homeWorksLikeNumberTextView = null;

    // The holder is dropped last, so any later unbind call reaches the exception above instead of
    // clearing the fields again.
    this.target = null;
  }
}
