/*
 * Binds Works items into list cards for a multitype RecyclerView: onCreateViewHolder inflates the
 * card, and onBindViewHolder fills the stylist header, the counts and the follow and like states,
 * then sets up a photo pager and the click handlers. Pager pages are built on demand from
 * getPhotoList, which always puts the cover photo first, and only page 0 can carry a breathing
 * label placed from the works' first position entry. Like and follow taps go through HttpMethods
 * and, on completion, write the new state back into the Works so the next bind shows it. Share,
 * stylist and comment taps leave the list through the activity given to the constructor.
 */
package com.valmenix.meifabao.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.mvp.model.Works;
import com.valmenix.meifabao.ui.activity.HairstyleDetailActivity;
import com.valmenix.meifabao.ui.activity.WebViewActivity;
import com.valmenix.meifabao.ui.fragment.PhotoDetailFragment;
import com.valmenix.meifabao.util.DeviceInfoUtil;
import com.valmenix.meifabao.util.GeneralUtil;
import com.valmenix.meifabao.util.http.HttpMethods;
import com.valmenix.meifabao.view.GlideCircleImage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.ItemViewProvider;

import rx.Subscriber;

/**
 * One instance serves every card of this type, so fields such as intent, subscriber and title are
 * shared by all cards and hold whatever the latest click or page wrote.
 */
public class WorksAdapter extends ItemViewProvider<Works, WorksAdapter.ViewHolder> {

    private FragmentManager fragmentManager;
    public Activity activity;
    /**
     * Reused by the comment button and the photo page clicks. Each click builds a new Intent here
     * before starting it.
     */
    public Intent intent;
    /**
     * The Subscriber of the latest like or follow request. Each tap replaces it before the request
     * is made.
     */
    private Subscriber<String> subscriber;
    /**
     * Label text of the first position entry. instantiateItem writes it for page 0 just before
     * that same call reads it.
     */
    private String title;
    /**
     * Share target template whose two %d slots take the works id and the current user id.
     */
    private String baseShareUrl = "http://m.hairapp.example/wap/hairstyleDetails.action?id=%d&promoter=%d";
    /**
     * Pager width in pixels: the screen width less 8dp, computed once when the adapter is built,
     * from DeviceInfoUtil's values at that time.
     */
    private int width = DeviceInfoUtil.SCREEN_WIDTH - DeviceInfoUtil.dip2px(8);
    /**
     * Height is four thirds of the width by integer division, e.g. a width of 1072 gives 1072 * 4
     * / 3 = 1429.
     */
    private int height = width * 4 / 3;
    /**
     * Optional. It is read at bind time, so a listener set later reaches only cards bound after
     * that.
     */
    private OnItemClickListener onItemClickListener;
    
    
    public WorksAdapter(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }
    
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With attachToRoot false the parent's layout params apply, and RecyclerView attaches the
        // view itself.
        View view = inflater.inflate(R.layout.home_works_item, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Works works) {
        
        // Only the card at adapter position 2 shows the title bar. Every other card hides it,
        // which also resets a reused card that showed it before.
        if (holder.getAdapterPosition() == 2) {
            holder.homeWorksTitleRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.homeWorksTitleRelativeLayout.setVisibility(View.GONE);
        }
        
        // The avatar URL gets a thumbnail size suffix and is passed through GlideCircleImage. The
        // same default drawable shows while loading and on failure.
        Glide.with(holder.homeWorksPhotoViewPager.getContext())
                .load(works.getUserimg() + "?imageMogr2/thumbnail/120x120>")
                .transform(new GlideCircleImage(holder.homeWorksPhotoViewPager.getContext()))
                .placeholder(R.drawable.small_image_default_circle)
                .error(R.drawable.small_image_default_circle)
                .into(holder.homeWorksStylistAvatarImageView);
        
        holder.homeWorksStylistNicknameTextView.setText(works.getNickName());
        holder.homeWorksStylistPriceTextView.setText("￥" + works.getPrice());
        holder.homeWorksStylistPositionTextView.setText(works.getMainShopName());
        holder.homeWorksPhotoViewNumberTextView.setText(String.valueOf(works.getHits()));
        holder.homeWorksDescriptionTextView.setText(works.getTitle());
        // A like count of zero shows as blank text rather than as 0.
        holder.homeWorksLikeNumberTextView.setText(
                works.getLikeCount() == 0 ? "" : String.valueOf(works.getLikeCount()));
        
        // A non-zero collectId marks the stylist as followed, and the selected state and the
        // button text change together.
        if (works.getCollectId() != 0) {
            holder.homeWorksFollowButton.setSelected(true);
            holder.homeWorksFollowButton.setText("已关注");
        } else {
            holder.homeWorksFollowButton.setSelected(false);
            holder.homeWorksFollowButton.setText("+关注");
        }
        
        // With no comments the count text is blank and a different icon is shown than when
        // comments exist.
        if (works.getCommentCount() == 0) {
            holder.homeWorksCommentNumberTextView.setText("");
            holder.homeWorksCommentImageButton.setImageResource(R.drawable.hairstyle_detail_comment);
        } else {
            holder.homeWorksCommentNumberTextView.setText(String.valueOf(works.getCommentCount()));
            holder.homeWorksCommentImageButton.setImageResource(R.drawable.home_works_comment);
        }
        
        
        // A non-zero likeId marks the works as liked. The like click checks this selected state
        // before it sends any request.
        if (works.getLikeId() != 0) {
            holder.homeWorksLikeImageButton.setSelected(true);
        } else {
            holder.homeWorksLikeImageButton.setSelected(false);
        }
        
        // Both capture this holder and works, which is why they run on every bind rather than once
        // per holder.
        initPhotoViewPager(holder, works);
        initClickEvents(holder, works);
        
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(holder.itemView, works);
                }
            });
        }
        
    }
    
    /**
     * On every bind, attaches a fresh listener to each of five controls, replacing the listener
     * left from the card's previous works. Each listener captures this holder and works.
     */
    private void initClickEvents(final ViewHolder holder, final Works works) {
        
        //初始化Stylist点击事件
        holder.homeWorksStylistRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens WebViewActivity on the stylist page for this works' stylist id. The title
                // joins nickname and grade with a dash, e.g. nickname N and grade G give "N-G".
                Bundle bundle = new Bundle();
                bundle.putString("cur_url", "https://app.hairapp.example/app/stylist.action?id=" + works.getStylistId());
                bundle.putString("url_title", works.getNickName() + "-" + works.getGrade());
                bundle.putBoolean("is_model", false);
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        
        //初始化分享按钮点击事件
        holder.homeWorksShareImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing takes two stages. The first ShareAction only opens a board listing four
                // platforms; its callback builds a second ShareAction for the platform picked,
                // carrying the title, text, logo and target URL, and umShareListener reports the
                // result.
                new ShareAction(activity)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                                SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // The target URL fills baseShareUrl with Locale.CHINA, e.g. works
                                // id 42 and user id 7 give id=42&promoter=7 in its query.
                                new ShareAction(activity)
                                .withTitle("我的新发型，你们打几分？")
                                .withText("发现更美发型，预约我的御用造型师!")
                                .setPlatform(share_media)
                                .withMedia(new UMImage(activity, R.drawable.common_logo))
                                .withTargetUrl(String.format(Locale.CHINA,
                                        baseShareUrl, works.getId(), GeneralUtil.getUserId()))
                                .setCallback(umShareListener).share();
                            }
                        }).open();
                
            }
        });
        
        //初始化喜欢按钮点击事件
        holder.homeWorksLikeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an unliked button sends a request. Tapping a works that is already liked
                // does nothing, so this handler never removes a like.
                if (!holder.homeWorksLikeImageButton.isSelected()) {
                    //尚未点赞该作品
                    subscriber = new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // works takes the new count and a likeId, so the next bind shows the
                            // like; the answer holds no id, and any non-zero one counts as liked.
                            // If the request errors, the button stays unselected and can be tapped
                            // again.
                            works.setLikeCount(works.getLikeCount() + 1);
                            works.setLikeId(-1);
                            holder.homeWorksLikeImageButton.setSelected(true);
                            holder.homeWorksLikeNumberTextView.setText(works.getLikeCount() + "");
                        }
                        
                        @Override
                        public void onError(Throwable e) {
                        
                        }
                        
                        @Override
                        public void onNext(String s) {
                        
                        }
                    };
                    // Sends the works id with 3 as the fourth argument. The follow request below
                    // sends the stylist id with 1 instead.
                    HttpMethods.getInstance().followOrLikeStylist(subscriber, 8003, works.getId(),
                            GeneralUtil.getRoleId(), 3, GeneralUtil.getUserId());
                }
            }
        });
        
        //初始化关注点击事件
        holder.homeWorksFollowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as for the like: only an unfollowed stylist sends a request, and
                // nothing here removes a follow.
                if (!holder.homeWorksFollowButton.isSelected()) {
                    //未关注该造型师
                    subscriber = new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // As with a like, the model keeps the follow for the next bind.
                            works.setCollectId(-1);
                            // The button changes only after the request completes. An error leaves
                            // it unselected so it can be tapped again.
                            holder.homeWorksFollowButton.setSelected(true);
                            holder.homeWorksFollowButton.setText("已关注");
                        }
                        
                        @Override
                        public void onError(Throwable e) {
                        
                        }
                        
                        @Override
                        public void onNext(String s) {
                        
                        }
                    };
                    HttpMethods.getInstance().followOrLikeStylist(subscriber, 8003, works.getStylistId(),
                            GeneralUtil.getRoleId(), 1, GeneralUtil.getUserId());
                }
            }
        });
        
        //初始化评论按钮点击事件
        holder.homeWorksCommentImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens HairstyleDetailActivity for this works with "from" set to home_comment, an
                // extra that the photo page click does not set.
                intent = new Intent(activity, HairstyleDetailActivity.class);
                intent.putExtra("works_Id", works.getId());
                intent.putExtra("from", "home_comment");//评论列表请求方式
                activity.startActivity(intent);
            }
        });
        
    }
    
    /**
     * Rebuilds the pager on every bind. It sets the "1/N" indicator, installs a new PagerAdapter
     * whose pages are inflated on demand, sizes the pager to width by height, and swaps in a page
     * listener that keeps the indicator current.
     */
    private void initPhotoViewPager(final ViewHolder holder, final Works works) {
        
        //初始化当前第一张图片编号指示
        holder.homeWorksPhotoNumberIndicatorTextView.setText("1" + "/" + getPhotoList(works).size());
        
        new PhotoPagerAdapter(fragmentManager, getPhotoDetailFragmentList(works));
        
        // Pages are plain views, not fragments. getCount rebuilds the photo list on every call.
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return getPhotoList(works).size();
            }
            
            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // match.
                return view == object;
            }
            
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                
                //获取造型标签内容
                if (position == 0 && works.getPosition() != null && works.getPosition().size() > 0) {
                    title = works.getPosition().get(0).getTitle();
                }
                
                final LayoutInflater inflater = LayoutInflater.from(holder.homeWorksPhotoViewPager.getContext());
                // Inflated without a parent and added to container below. A tap anywhere on the
                // page opens the works' detail screen.
                View view = inflater.inflate(R.layout.fragment_photo_list, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent = new Intent(activity, HairstyleDetailActivity.class);
                        intent.putExtra("works_Id", works.getId());
                        activity.startActivity(intent);
                    }
                });
                
                ImageView photoImageView = (ImageView) view.findViewById(R.id.photo_imageView);
                ImageView whiteCircleLeftImageView = (ImageView) view.findViewById(R.id.white_circle_left_imageView);
                ImageView whiteCircleRightImageView = (ImageView) view.findViewById(R.id.white_circle_right_imageView);
                TextView photoLabelLeftTextView = (TextView) view.findViewById(R.id.photo_label_left_textView);
                TextView photoLabelRightTextView = (TextView) view.findViewById(R.id.photo_label_right_textView);
                RelativeLayout photoLabelLeftRelativeLayout = (RelativeLayout) view.findViewById(R.id.photo_label_left_relativeLayout);
                RelativeLayout photoLabelRightRelativeLayout = (RelativeLayout) view.findViewById(R.id.photo_label_right_relativeLayout);
                float left, top;
                
                if (position == 0 && works.getPosition() != null && works.getPosition().size() > 0) {
                    // The coordinates are parsed from strings, so a value that is not a number
                    // throws NumberFormatException here.
                    left = Float.parseFloat(works.getPosition().get(0).getLeft());
                    top = Float.parseFloat(works.getPosition().get(0).getTop());
                    // One breathing animation per page. It is started on the dot on the label's
                    // side, after clearAnimation resets that dot.
                    Animation animation = AnimationUtils.loadAnimation(holder.homeWorksPhotoViewPager.getContext(), R.anim.breathe);
                    //初始化造型标签位置
                    if (works.getPosition().get(0).getDirection() == 1) {
                        photoLabelRightTextView.setText(title);
                        photoLabelRightRelativeLayout.setVisibility(View.VISIBLE);
                        photoLabelLeftRelativeLayout.setVisibility(View.GONE);
                        // Coordinates scale with screen size: on a 1080-wide screen, left 100
                        // gives 100 * 2.5 * 1080 / 1080 = 250 px, and on a 720-wide screen about
                        // 166.7 px. Top 100 on a 1812-high screen gives 240 px.
                        photoLabelRightRelativeLayout.setTranslationX(left * 2.5f * DeviceInfoUtil.SCREEN_WIDTH / 1080);
                        photoLabelRightRelativeLayout.setTranslationY(top * 2.4f * DeviceInfoUtil.SCREEN_HEIGHT / 1812);

                        //初始化呼吸效果
                        whiteCircleRightImageView.clearAnimation();
                        whiteCircleRightImageView.startAnimation(animation);
                    } else {
                        photoLabelLeftTextView.setText(title);
                        float textWidth = photoLabelLeftTextView.getPaint().measureText(title);
                        photoLabelRightRelativeLayout.setVisibility(View.GONE);
                        photoLabelLeftRelativeLayout.setVisibility(View.VISIBLE);
                        // The left label is shifted left by its own text width plus 14dp so that
                        // it ends near the point. For example, left 100 on a 1080-wide screen,
                        // with text 120 px wide and 14dp as 42 px, gives 250 - 120 - 42 = 88.
                        photoLabelLeftRelativeLayout.setTranslationX(Float.parseFloat(works.getPosition().get(0).getLeft()) * 2.5f * DeviceInfoUtil.SCREEN_WIDTH / 1080 - textWidth - DeviceInfoUtil.dip2px(14));

                        //初始化呼吸效果
                        whiteCircleLeftImageView.clearAnimation();
                        whiteCircleLeftImageView.startAnimation(animation);
                    }
                    // The left layout's Y is set for either direction. In the right-hand case that
                    // layout is hidden, and the right layout already got its Y above.
                    photoLabelLeftRelativeLayout.setTranslationY(top * 2.4f * DeviceInfoUtil.SCREEN_HEIGHT / 1812);
                } else {
                    photoLabelLeftRelativeLayout.setVisibility(View.GONE);
                    photoLabelRightRelativeLayout.setVisibility(View.GONE);
                }
                
                container.addView(view);
                // The photo comes from getPhotoList, so page 0 is the cover. The load is cached on
                // disk with DiskCacheStrategy.ALL and center-cropped into the frame.
                Glide.with(holder.homeWorksPhotoViewPager.getContext())
                        .load(getPhotoList(works).get(position) + "?imageMogr2/thumbnail/960x1280>")
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.big_image_default)
                        .error(R.drawable.big_image_default)
                        .centerCrop()
                        .into(photoImageView);
                
                return view;
            }
            
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, so only the pages ViewPager keeps
                // around stay in the container.
                container.removeView((View) object);
            }
        };
        
        // For example, on a screen 1080 px wide where 8dp is 24 px, the pager is 1056 by 1408.
        holder.homeWorksPhotoViewPager.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        holder.homeWorksPhotoViewPager.setAdapter(mPagerAdapter);
        // A reused card drops the listener of the works it showed before.
        holder.homeWorksPhotoViewPager.clearOnPageChangeListeners();
        holder.homeWorksPhotoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            
            }
            
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so position 1 of three photos shows 2/3.
                holder.homeWorksPhotoNumberIndicatorTextView.setText((position + 1) + "/" + getPhotoList(works).size());
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            
            }
        });
        
    }
    
    /**
     * Builds a new list on each call: the cover photourl first, then the comma-separated photoList
     * entries in order. For example, cover c and photoList "a,b" give [c, a, b], and an empty or
     * null photoList gives just [c].
     */
    private List<String> getPhotoList(Works works) {
        List<String> photoUrlList = new ArrayList<>();
        String photoUrls = works.getPhotoList();
        if (!TextUtils.isEmpty(photoUrls)) {
            if (photoUrls.contains(",")) {
                // split drops trailing empty strings, so "a,b," yields [a, b]. The copy into an
                // ArrayList is needed because Arrays.asList has a fixed size and the cover is
                // inserted below.
                photoUrlList = new ArrayList<>(Arrays.asList(photoUrls.split(",")));
            } else {
                photoUrlList.add(works.getPhotoList());
            }
        }
        // The cover is inserted even when photourl is null, so the list always has at least one
        // element.
        photoUrlList.add(0, works.getPhotourl());//把封面添加进第一位
        return photoUrlList;
    }
    
    /**
     * Makes one PhotoDetailFragment for each URL from getPhotoList and passes it the URL and a
     * 0-based index, e.g. three photos give indexes 0, 1 and 2.
     */
    private List<PhotoDetailFragment> getPhotoDetailFragmentList(Works works) {
        
        List<PhotoDetailFragment> photoDetailFragmentList = new ArrayList<>();
        List<String> photoList = getPhotoList(works);
        
        int index = 0;
        for (String photoUrl : photoList) {
            PhotoDetailFragment photoDetailFragment = new PhotoDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("photo_url", photoUrl);
            bundle.putInt("photo_index", index);
            
            // Only the first fragment gets label arguments, taken from the first position entry,
            // and only when such an entry exists.
            if (index == 0) {//找到每套发型的第一张图片去加载标签
                if (works.getPosition() != null && works.getPosition().size() > 0) {
                    bundle.putString("photo_label", works.getPosition().get(0).getTitle());
                    bundle.putString("position_top", works.getPosition().get(0).getTop());
                    bundle.putString("position_left", works.getPosition().get(0).getLeft());
                }
            }
            
            photoDetailFragment.setArguments(bundle);
            photoDetailFragmentList.add(photoDetailFragment);
            
            index++;
        }
        
        return photoDetailFragmentList;
    }
    
    /**
     * A fragment pager over a list built up front. getItem returns the prebuilt fragment rather
     * than creating a new one.
     */
    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        
        private List<PhotoDetailFragment> mFragmentList;
        
        public PhotoPagerAdapter(FragmentManager fm, List<PhotoDetailFragment> fragmentList) {
            super(fm);
            mFragmentList = fragmentList;
        }
        
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        
        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁已创建的页面
        }
    }
    
    /**
     * Shared by shares from every card. Each outcome shows a short toast naming the platform, and
     * a failure also appends the error message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }
        
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity, platform + " 分享失败啦" + t.getMessage(), Toast.LENGTH_SHORT).show();
        }
        
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    
    /**
     * Receives the card's root view and its Works when the card itself is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Works works);
    }
    
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_works_title_relativeLayout)
        RelativeLayout homeWorksTitleRelativeLayout;
        @BindView(R.id.home_works_stylist_relativeLayout)
        RelativeLayout homeWorksStylistRelativeLayout;
        @BindView(R.id.home_works_stylist_avatar_imageView)
        ImageView homeWorksStylistAvatarImageView;
        @BindView(R.id.home_works_stylist_nickname_textView)
        TextView homeWorksStylistNicknameTextView;
        @BindView(R.id.home_works_stylist_price_textView)
        TextView homeWorksStylistPriceTextView;
        @BindView(R.id.home_works_stylist_position_textView)
        TextView homeWorksStylistPositionTextView;
        @BindView(R.id.home_works_follow_button)
        Button homeWorksFollowButton;
        @BindView(R.id.home_works_photoViewPager)
        ViewPager homeWorksPhotoViewPager;
        @BindView(R.id.home_works_photo_view_number_textView)
        TextView homeWorksPhotoViewNumberTextView;
        @BindView(R.id.home_works_photo_number_indicator_textView)
        TextView homeWorksPhotoNumberIndicatorTextView;
        @BindView(R.id.home_works_description_textView)
        TextView homeWorksDescriptionTextView;
        @BindView(R.id.home_works_share_imageButton)
        ImageButton homeWorksShareImageButton;
        @BindView(R.id.home_works_comment_imageButton)
        ImageButton homeWorksCommentImageButton;
        @BindView(R.id.home_works_comment_number_textView)
        TextView homeWorksCommentNumberTextView;
        @BindView(R.id.home_works_like_imageButton)
        ImageButton homeWorksLikeImageButton;
        @BindView(R.id.home_works_like_number_textView)
        TextView homeWorksLikeNumberTextView;
        
        ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
