/*
 * Fills one hairstyle detail row in a multi-type list. The row shows a photo banner with a page
 * counter, the name, a current and a struck-through price, a description, the visible tags, a list
 * of service names, a stylist card and a comment box. onCreateViewHolder inflates the row and
 * keeps the inflater, which the tag adapter reuses later, so it must run before any bind.
 * onBindViewHolder passes the bound HairstyleDetail through the init helpers in turn and wires two
 * clicks. The stylist card opens a web page screen, and the comment button either shakes an empty
 * box or passes the text to the presenter.
 */
package com.valmenix.meifabao.ui.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.mvp.model.HairstyleDetail;
import com.valmenix.meifabao.mvp.presenter.HairstyleDetailPresenter;
import com.valmenix.meifabao.ui.activity.WebViewActivity;
import com.valmenix.meifabao.util.DeviceInfoUtil;
import com.valmenix.meifabao.util.GeneralUtil;
import com.valmenix.meifabao.view.ClearEditText;
import com.stx.xhb.xbanner.XBanner;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class HairstyleDetailAdapter extends ItemViewProvider<HairstyleDetail, HairstyleDetailAdapter.ViewHolder> {
    /**
     * Receives comment submissions. It is called only from the comment button handler, never
     * during binding.
     */
    private HairstyleDetailPresenter hairstyleDetailPresenter;
    /**
     * Set on each onCreateViewHolder and read later, when the tag flow layout asks for tag views.
     * It is null until the first row is created.
     */
    private LayoutInflater layoutInflater;
    /**
     * When true, every bind of a row moves input focus to the comment box.
     */
    private boolean focus;
    /**
     * Holds the text of the most recent comment click. All rows of this adapter share it, and it
     * is rewritten before each use.
     */
    private String comment;

    public HairstyleDetailAdapter(HairstyleDetailPresenter hairstyleDetailPresenter, boolean focus) {
        this.hairstyleDetailPresenter = hairstyleDetailPresenter;
        this.focus = focus;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        layoutInflater = inflater;
        View root = inflater.inflate(R.layout.hairstyle_detail_main_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final HairstyleDetail hairstyleDetail) {
        // The name comes from the first position entry only. With a null or empty position list,
        // the name view is left as it was.
        if (hairstyleDetail.getDetail().getPosition() != null && hairstyleDetail.getDetail().getPosition().size() > 0) {
            holder.hairstyleDetailNameTextView.setText(hairstyleDetail.getDetail().getPosition().get(0).getTitle());
        }
        // A detail with no stylist leaves the prices and the stylist card unfilled.
        if (hairstyleDetail.getStylist() != null) {
            holder.hairstyleDetailPriceTextView.setText("￥" + hairstyleDetail.getStylist().getPrice());
            holder.hairstyleDetailOriginalTextView.setText("￥" + hairstyleDetail.getStylist().getStdprice());
        }
        // OR-ing the strike-through flag into the current flags does no harm on recycled rows,
        // since setting it again changes nothing.
        holder.hairstyleDetailOriginalTextView.setPaintFlags(holder.hairstyleDetailOriginalTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.hairstyleDetailDescriptionTextView.setText(hairstyleDetail.getDetail().getTitle());
        // The detail and the service list are passed on unguarded, so getDetail() and
        // getServiceItem() must be non-null here, unlike the stylist.
        initPhotoViewPager(holder, hairstyleDetail.getDetail());
        initTags(holder, hairstyleDetail.getDetail());
        initReferences(holder, hairstyleDetail.getServiceItem());
        if (hairstyleDetail.getStylist() != null) {
            initStylist(holder, hairstyleDetail.getStylist());
        }
        initClickEvents(holder, hairstyleDetail);
        if (focus) {
            holder.hairstyleDetailCommentEditView.requestFocus();
        }
        // The listener captures this row's detail and checks the stylist again at click time, so a
        // card with no stylist does nothing. For a stylist, the extras carry a page URL built from
        // the stylist id and a title of nickname and grade joined by a hyphen. is_model is set to
        // false.
        holder.hairstyleDetailStylistRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hairstyleDetail.getStylist() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("cur_url", "https://app.example/app/stylist.action?id=" + hairstyleDetail.getStylist().getId());
                bundle.putString("url_title", hairstyleDetail.getStylist().getNickname() + "-" + hairstyleDetail.getStylist().getGrade());
                bundle.putBoolean("is_model", false);
                Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                intent.putExtras(bundle);
                v.getContext().startActivity(intent);
            }
        });
    }

    /**
     * The list must be non-null. An empty list hides the divider and the section. Otherwise they
     * are shown and the service names go one per line, e.g. [A, B, C] becomes "A\nB\nC" with no
     * trailing newline.
     */
    private void initReferences(final ViewHolder holder, final List<HairstyleDetail.ServiceItemBean> serviceItemBeanList) {
        if (serviceItemBeanList.size() == 0) {
            holder.hairstyleDetailReferenceDivider.setVisibility(View.GONE);
            holder.hairstyleDetailReferenceLinearLayout.setVisibility(View.GONE);
        } else {
            holder.hairstyleDetailReferenceDivider.setVisibility(View.VISIBLE);
            holder.hairstyleDetailReferenceLinearLayout.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            int i = 1;
            for (HairstyleDetail.ServiceItemBean serviceItemBean : serviceItemBeanList) {
                stringBuilder.append(serviceItemBean.getSname());
                if (i < serviceItemBeanList.size()) {
                    stringBuilder.append("\n");
                }
                i++;
            }
            holder.hairstyleDetailReferenceTextView.setText(stringBuilder.toString());
        }
    }

    /**
     * Builds the photo list once and shares it between the banner adapter and the page listener,
     * so both index the same list. The banner is as wide as the screen and four thirds as tall.
     * For example, a width of 1080 gives 1080 by 1440, because the multiplication runs before the
     * integer division.
     */
    private void initPhotoViewPager(final ViewHolder holder, final HairstyleDetail.DetailBean detailBean) {
        final List<String> photoList = getPhotoList(detailBean);
        holder.hairstyleDetailPhotoViewNumberTextView.setText("" + detailBean.getHits());
        holder.hairstyleDetailPhotoNumberIndicatorTextView.setText("" + detailBean.getHits());
        // This setText replaces the one just above, so the indicator starts at 1 over the photo
        // count, e.g. 1/3 for three photos.
        holder.hairstyleDetailPhotoNumberIndicatorTextView.setText("1/" + photoList.size());
        holder.hairstyleDetailPhotoViewPager.setLayoutParams(new FrameLayout.LayoutParams(DeviceInfoUtil.SCREEN_WIDTH, DeviceInfoUtil.SCREEN_WIDTH * 4 / 3));
        holder.hairstyleDetailPhotoViewPager.setData(photoList, null);//第二个参数为提示语的集合
        holder.hairstyleDetailPhotoViewPager.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                // The position indexes photoList directly. A fixed thumbnail-size query is
                // appended to each URL, and the image loads into the page's ImageView with a
                // placeholder shown meanwhile.
                Glide.with(view.getContext()).load(photoList.get(position) + "?imageMogr2/thumbnail/960x1280>")
                        .placeholder(R.drawable.big_image_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) view);
            }
        });
        holder.hairstyleDetailPhotoViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based while the counter is one-based, so selecting position 2 of
                // three photos shows 3/3.
                holder.hairstyleDetailPhotoNumberIndicatorTextView.setText((position + 1) + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Splits the comma-joined photo field and puts the cover URL first. For example, a field of
     * a,b with cover c gives [c, a, b], and an empty or null field gives just [c]. The asList
     * result is copied into an ArrayList because a fixed-size list would throw on the insert at
     * index 0. split also drops trailing empty parts, so a,b, still yields two entries.
     */
    private List<String> getPhotoList(HairstyleDetail.DetailBean detailBean) {
        List<String> photoUrlList = new ArrayList<>();
        String photoUrls = detailBean.getPhotoList();
        if (!TextUtils.isEmpty(photoUrls)) {
            if (photoUrls.contains(",")) {
                photoUrlList = new ArrayList<>(Arrays.asList(photoUrls.split(",")));
            } else {
                photoUrlList.add(detailBean.getPhotoList());
            }
        }
        photoUrlList.add(0, detailBean.getPhotourl());
        return photoUrlList;
    }

    private void initTags(final ViewHolder holder, HairstyleDetail.DetailBean detailBean) {
        List<HairstyleDetail.DetailBean.TagsBean> tagsBeanList = detailBean.getTags();
        List<String> tagNameList = new ArrayList<>();
        // Only tags whose isShow equals 1 become chips. The tag list must be non-null, because the
        // loop dereferences it. Each bind sets a new adapter, replacing the one on a recycled row.
        for (HairstyleDetail.DetailBean.TagsBean tagsBean : tagsBeanList) {
            if (tagsBean.getIsShow() == 1) {
                tagNameList.add(tagsBean.getTagName());
            }
        }
        holder.hairstyleDetailTagFlowlayout.setAdapter(new TagAdapter<String>(tagNameList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Passing the flow layout as parent gives the inflated root its layout params,
                // while false leaves it unattached for the caller of getView to place.
                TextView tv = (TextView) layoutInflater.inflate(R.layout.flow_tag_layout,
                        holder.hairstyleDetailTagFlowlayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    private void initStylist(ViewHolder holder, HairstyleDetail.StylistBean stylist) {
        Glide.with(holder.hairstyleDetailStylistImageView.getContext())
                .load(stylist.getUserimg() + "?imageMogr2/thumbnail/180x180>")
                .placeholder(R.drawable.small_image_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.hairstyleDetailStylistImageView);
        // The stylist line reads nickname/grade. The sale line is a fixed prefix followed by the
        // rating count.
        holder.hairstyleDetailStylistTextView.setText(stylist.getNickname() + "/" + stylist.getGrade());
        holder.hairstyleDetailShopTextView.setText(stylist.getMainShopName());
        holder.hairstyleDetailSaleTextView.setText("已售" + stylist.getRatingCount());
        // The maximum is reset on every bind, before the overall score is applied as a float
        // rating.
        holder.hairstyleDetailRatingBar.setMax(10);
        holder.hairstyleDetailRatingBar.setRating((float) stylist.getOverall());
    }

    private void initClickEvents(final ViewHolder holder, final HairstyleDetail hairstyleDetail) {
        holder.hairstyleDetailCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, not at bind time, so it holds what the user has
                // typed.
                comment = holder.hairstyleDetailCommentEditView.getText().toString();
                // An empty box only shakes and sends nothing. Any non-empty text, including
                // whitespace alone, goes to the presenter with this detail's id and the current
                // user and role ids.
                if (TextUtils.isEmpty(comment)) {
                    Animation shake = AnimationUtils.loadAnimation(holder.hairstyleDetailCommentEditView.getContext(), R.anim.shake);
                    holder.hairstyleDetailCommentEditView.startAnimation(shake);
                } else {
                    hairstyleDetailPresenter.submitHairstyleComment(
                            hairstyleDetail.getDetail().getId(), GeneralUtil.getUserId(), GeneralUtil.getRoleId(), comment);
                }
            }
        });
    }

    /**
     * Fields are package-visible so the binding class can assign them directly. The constructor
     * binds them all at once and throws if any id is missing from the row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hairstyle_detail_photoViewPager)
        XBanner hairstyleDetailPhotoViewPager;
        @BindView(R.id.hairstyle_detail_photo_view_number_textView)
        TextView hairstyleDetailPhotoViewNumberTextView;
        @BindView(R.id.hairstyle_detail_photo_number_indicator_textView)
        TextView hairstyleDetailPhotoNumberIndicatorTextView;
        @BindView(R.id.hairstyle_detail_name_textView)
        TextView hairstyleDetailNameTextView;
        @BindView(R.id.hairstyle_detail_price_textView)
        TextView hairstyleDetailPriceTextView;
        @BindView(R.id.hairstyle_detail_original_textView)
        TextView hairstyleDetailOriginalTextView;
        @BindView(R.id.hairstyle_detail_description_textView)
        TextView hairstyleDetailDescriptionTextView;
        @BindView(R.id.hairstyle_detail_tag_flowlayout)
        TagFlowLayout hairstyleDetailTagFlowlayout;
        @BindView(R.id.hairstyle_detail_reference_divider)
        View hairstyleDetailReferenceDivider;
        @BindView(R.id.hairstyle_detail_reference_linearLayout)
        LinearLayout hairstyleDetailReferenceLinearLayout;
        @BindView(R.id.hairstyle_detail_reference_textView)
        TextView hairstyleDetailReferenceTextView;
        @BindView(R.id.hairstyle_detail_stylist_relativeLayout)
        RelativeLayout hairstyleDetailStylistRelativeLayout;
        @BindView(R.id.hairstyle_detail_stylist_imageView)
        ImageView hairstyleDetailStylistImageView;
        @BindView(R.id.hairstyle_detail_stylist_textView)
        TextView hairstyleDetailStylistTextView;
        @BindView(R.id.hairstyle_detail_shop_textView)
        TextView hairstyleDetailShopTextView;
        @BindView(R.id.hairstyle_detail_sale_textView)
        TextView hairstyleDetailSaleTextView;
        @BindView(R.id.hairstyle_detail_ratingBar)
        RatingBar hairstyleDetailRatingBar;
        @BindView(R.id.hairstyle_detail_location_textView)
        TextView hairstyleDetailLocationTextView;
        @BindView(R.id.hairstyle_detail_comment_editView)
        ClearEditText hairstyleDetailCommentEditView;
        @BindView(R.id.hairstyle_detail_comment_button)
        Button hairstyleDetailCommentButton;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
