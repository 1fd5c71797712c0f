/*
 * Fills the seven view fields of a hairstyle list card and nulls them again in unbind. The
 * constructor runs each lookup through findRequiredViewAsType on the source view, so a missing id
 * or a wrong view type stops binding. HairstyleAdapter.ViewHolder reaches this class through
 * ButterKnife.bind. No listeners are set here, so unbind clears only the fields and then the
 * target, which makes a second call throw.
 */
package com.valmenix.meifabao.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmenix.meifabao.R;

public class HairstyleAdapter$ViewHolder_ViewBinding<T extends HairstyleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HairstyleAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.hairstyleImageView = finder.findRequiredViewAsType(source, R.id.hairstyle_imageView, "field 'hairstyleImageView'", ImageView.class);
    target.hairstyleNameTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_name_textView, "field 'hairstyleNameTextView'", TextView.class);
    target.hairstyleLikeNumberTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_like_number_textView, "field 'hairstyleLikeNumberTextView'", TextView.class);
    target.hairstyleStylistAvatarImageView = finder.findRequiredViewAsType(source, R.id.hairstyle_stylist_avatar_imageView, "field 'hairstyleStylistAvatarImageView'", ImageView.class);
    target.hairstyleStylistNicknameTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_stylist_nickname_textView, "field 'hairstyleStylistNicknameTextView'", TextView.class);
    target.hairstyleStylistPriceTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_stylist_price_textView, "field 'hairstyleStylistPriceTextView'", TextView.class);
    target.hairstyleStylistPositionTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_stylist_position_textView, "field 'hairstyleStylistPositionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null, a repeat call throws here instead of writing to a cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hairstyleImageView = null;
    target.hairstyleNameTextView = null;
    target.hairstyleLikeNumberTextView = null;
    target.hairstyleStylistAvatarImageView = null;
    target.hairstyleStylistNicknameTextView = null;
    target.hairstyleStylistPriceTextView = null;
    target.hairstyleStylistPositionTextView = null;

    this.target = null;
  }
}
