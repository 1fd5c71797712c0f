/*
 * Finds the four comment views under source by id and stores them in the holder's fields, then
 * clears those fields again when unbind is called.
 */
package com.valmenix.meifabao.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmenix.meifabao.R;

public class HairstyleCommentAdapter$ViewHolder_ViewBinding<T extends HairstyleCommentAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks this binding as cleared.
   */
  protected T target;

  public HairstyleCommentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the error
    // names the quoted field.
    target.hairstyleDetailCommentAvatarImageView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_comment_avatar_imageView, "field 'hairstyleDetailCommentAvatarImageView'", ImageView.class);
    target.hairstyleDetailCommentNicknameTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_comment_nickname_textView, "field 'hairstyleDetailCommentNicknameTextView'", TextView.class);
    target.hairstyleDetailCommentTimeTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_comment_time_textView, "field 'hairstyleDetailCommentTimeTextView'", TextView.class);
    target.hairstyleDetailCommentContentTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_comment_content_textView, "field 'hairstyleDetailCommentContentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hairstyleDetailCommentAvatarImageView = null;
    target.hairstyleDetailCommentNicknameTextView = null;
    target.hairstyleDetailCommentTimeTextView = null;
    target.hairstyleDetailCommentContentTextView = null;

    this.target = null;
  }
}
