/*
 * Looks up every view of one hairstyle detail row in the given source and stores it in the
 * matching view holder field, then clears those fields again on unbind. The constructor does all
 * lookups at once, so the holder is fully filled before it is returned. Unbind can run only once
 * per binding, because it drops its own reference to the holder after nulling the fields. Field
 * names, ids and types here must stay in step with the holder's declared fields and the row
 * layout.
 */
package com.valmenix.meifabao.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmenix.meifabao.R;
import com.valmenix.meifabao.view.ClearEditText;
import com.stx.xhb.xbanner.XBanner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The holder stays referenced only until unbind. A null target marks a binding that has already
 * been cleared.
 */
public class HairstyleDetailAdapter$ViewHolder_ViewBinding<T extends HairstyleDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is a required find. A view missing from the source layout, or one of the wrong
   * type, stops construction with an exception whose message names the field.
   */
  public HairstyleDetailAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.hairstyleDetailPhotoViewPager = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_photoViewPager, "field 'hairstyleDetailPhotoViewPager'", XBanner.class);
    target.hairstyleDetailPhotoViewNumberTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_photo_view_number_textView, "field 'hairstyleDetailPhotoViewNumberTextView'", TextView.class);
    target.hairstyleDetailPhotoNumberIndicatorTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_photo_number_indicator_textView, "field 'hairstyleDetailPhotoNumberIndicatorTextView'", TextView.class);
    target.hairstyleDetailNameTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_name_textView, "field 'hairstyleDetailNameTextView'", TextView.class);
    target.hairstyleDetailPriceTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_price_textView, "field 'hairstyleDetailPriceTextView'", TextView.class);
    target.hairstyleDetailOriginalTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_original_textView, "field 'hairstyleDetailOriginalTextView'", TextView.class);
    target.hairstyleDetailDescriptionTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_description_textView, "field 'hairstyleDetailDescriptionTextView'", TextView.class);
    target.hairstyleDetailTagFlowlayout = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_tag_flowlayout, "field 'hairstyleDetailTagFlowlayout'", TagFlowLayout.class);
    // The divider is fetched without a type check because the holder field is a plain View, which
    // is only shown or hidden.
    target.hairstyleDetailReferenceDivider = finder.findRequiredView(source, R.id.hairstyle_detail_reference_divider, "field 'hairstyleDetailReferenceDivider'");
    target.hairstyleDetailReferenceLinearLayout = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_reference_linearLayout, "field 'hairstyleDetailReferenceLinearLayout'", LinearLayout.class);
    target.hairstyleDetailReferenceTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_reference_textView, "field 'hairstyleDetailReferenceTextView'", TextView.class);
    target.hairstyleDetailStylistRelativeLayout = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_stylist_relativeLayout, "field 'hairstyleDetailStylistRelativeLayout'", RelativeLayout.class);
    target.hairstyleDetailStylistImageView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_stylist_imageView, "field 'hairstyleDetailStylistImageView'", ImageView.class);
    target.hairstyleDetailStylistTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_stylist_textView, "field 'hairstyleDetailStylistTextView'", TextView.class);
    target.hairstyleDetailShopTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_shop_textView, "field 'hairstyleDetailShopTextView'", TextView.class);
    target.hairstyleDetailSaleTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_sale_textView, "field 'hairstyleDetailSaleTextView'", TextView.class);
    target.hairstyleDetailRatingBar = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_ratingBar, "field 'hairstyleDetailRatingBar'", RatingBar.class);
    target.hairstyleDetailLocationTextView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_location_textView, "field 'hairstyleDetailLocationTextView'", TextView.class);
    // The comment box is looked up as the app's ClearEditText class, so the layout must use that
    // view type and not a plain EditText.
    target.hairstyleDetailCommentEditView = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_comment_editView, "field 'hairstyleDetailCommentEditView'", ClearEditText.class);
    target.hairstyleDetailCommentButton = finder.findRequiredViewAsType(source, R.id.hairstyle_detail_comment_button, "field 'hairstyleDetailCommentButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the holder no longer points at any of the row's views after unbind.
    target.hairstyleDetailPhotoViewPager = null;
    target.hairstyleDetailPhotoViewNumberTextView = null;
    target.hairstyleDetailPhotoNumberIndicatorTextView = null;
    target.hairstyleDetailNameTextView = null;
    target.hairstyleDetailPriceTextView = null;
    target.hairstyleDetailOriginalTextView = null;
    target.hairstyleDetailDescriptionTextView = null;
    target.hairstyleDetailTagFlowlayout = null;
    target.hairstyleDetailReferenceDivider = null;
    target.hairstyleDetailReferenceLinearLayout = null;
    target.hairstyleDetailReferenceTextView = null;
    target.hairstyleDetailStylistRelativeLayout = null;
    target.hairstyleDetailStylistImageView = null;
    target.hairstyleDetailStylistTextView = null;
    target.hairstyleDetailShopTextView = null;
    target.hairstyleDetailSaleTextView = null;
    target.hairstyleDetailRatingBar = null;
    target.hairstyleDetailLocationTextView = null;
    target.hairstyleDetailCommentEditView = null;
    target.hairstyleDetailCommentButton = null;

    // This is cleared last, after the fields, so the null check above catches any later call.
    this.target = null;
  }
}
