/*
 * Shows one hairstyle work and its comments in a single pull-to-refresh list, and lets the user
 * like it, share it, open the stylist's booking page and see the distance to the stylist. onStart
 * binds the app-wide location service and calls loadData, which reads the work id from the intent
 * and asks the presenter for the detail and a page of comments. Results come back through
 * showSuccess, loadMoreComments, refreshComments or showError. showSuccess keeps the detail,
 * stores the stylist's coordinates, starts location and rebuilds the list with the detail first
 * and the comments after it. The location listener then compares the device fix with those
 * coordinates, while page, rows, modelList and adapter are shared by the reload and append paths.
 */
package com.valmenix.meifabao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.liaoinstan.springview.widget.SpringView;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.base.BaseViewStateActivity;
import com.valmenix.meifabao.mvp.model.HairstyleComment;
import com.valmenix.meifabao.mvp.model.HairstyleDetail;
import com.valmenix.meifabao.mvp.presenter.HairstyleDetailPresenter;
import com.valmenix.meifabao.mvp.view.HairstyleDetailView;
import com.valmenix.meifabao.mvp.viewstate.HairstyleDetailViewState;
import com.valmenix.meifabao.ui.adapter.HairstyleCommentAdapter;
import com.valmenix.meifabao.ui.adapter.HairstyleDetailAdapter;
import com.valmenix.meifabao.util.ActivityManager;
import com.valmenix.meifabao.util.GeneralUtil;
import com.valmenix.meifabao.util.LocationService;
import com.valmenix.meifabao.util.RecyclerViewScrollListener;
import com.valmenix.meifabao.util.StringUtil;
import com.valmenix.meifabao.util.http.HttpMethods;
import com.valmenix.meifabao.view.ClearEditText;
import com.valmenix.meifabao.view.RabbitFooter;
import com.valmenix.meifabao.view.RabbitHeader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;

/**
 * 发型作品详情页面
 */
public class HairstyleDetailActivity extends BaseViewStateActivity<HairstyleDetailView, HairstyleDetailPresenter> implements HairstyleDetailView {

	@BindView(R.id.common_nav_back_imageView)
	ImageView commonBackImageView;
	@BindView(R.id.common_back_relativeLayout)
	RelativeLayout commonBackRelativeLayout;
	@BindView(R.id.common_nav_bar_relativeLayout)
	RelativeLayout commonNavBarRelativeLayout;
	@BindView(R.id.hairstyle_detail_title_textView)
	TextView hairstyleDetailTitleTextView;
	@BindView(R.id.hairstyle_detail_like_imageView)
	ImageView hairstyleDetailLikeImageView;
	@BindView(R.id.hairstyle_detail_like_count_textView)
	TextView hairstyleDetailLikeCountTextView;
	@BindView(R.id.hairstyle_detail_like_frameLayout)
	FrameLayout hairstyleDetailLikeFrameLayout;
	@BindView(R.id.hairstyle_detail_share_relativeLayout)
	RelativeLayout hairstyleDetailShareRelativeLayout;
	@BindView(R.id.hairstyle_detail_recyclerView)
	RecyclerView hairstyleDetailRecyclerView;
	@BindView(R.id.springView)
	SpringView springView;
	@BindView(R.id.hairstyle_detail_consult_imageView)
	ImageView hairstyleDetailConsultImageView;
	@BindView(R.id.hairstyle_detail_consult_textView)
	TextView hairstyleDetailConsultTextView;
	@BindView(R.id.hairstyle_detail_consult_relativeLayout)
	RelativeLayout hairstyleDetailConsultRelativeLayout;
	@BindView(R.id.hairstyle_detail_appoint_button)
	Button hairstyleDetailAppointButton;
	@BindView(R.id.hairstyle_detail_bottom_linearLayout)
	LinearLayout hairstyleDetailBottomLinearLayout;

	/**
	 * Set by showSuccess and null until the first detail arrives, which is why the like, share and
	 * booking handlers check it first.
	 */
	private HairstyleDetail hairstyleDetail;
	private MultiTypeAdapter adapter;
	private ClearEditText clearEditText;
	/**
	 * Format string for the share link, filled with the work id and the current user id from
	 * GeneralUtil; each %d needs an integer argument.
	 */
	private String baseShareUrl = "http://m.hairsalon.example/wap/hairstyleDetails.action?id=%d&promoter=%d";
	/**
	 * Format string for the booking page, filled with the stylist's shop id, the stylist id and
	 * the current user id.
	 */
	private String baseBookUrl = "https://app.hairsalon.example/app/customer_center/hairbook.action?shopId=%d&stylistId=%d&promoter=%d";
	/**
	 * Holds the subscriber of the latest like request; each tap that passes the checks replaces
	 * it.
	 */
	private Subscriber<String> subscriber;
	/**
	 * Comment paging is 1-based and each request asks for rows comments, so page 3 with rows 5
	 * covers comments 11 to 15.
	 */
	private int page = 1;
	private int rows = 5;
	private int worksId;
	/**
	 * Backing list of the adapter: index 0 is the HairstyleDetail and the rest are
	 * HairstyleComment items; loadMoreComments appends, and refreshComments inserts at index 1,
	 * right under the detail.
	 */
	private List<Item> modelList;
	private LocationService locationService;
	/**
	 * Stylist coordinates as strings, null until showSuccess sets them from a stylist, and parsed
	 * to double only when a fix arrives.
	 */
	private String latitude;
	private String longitude;
	private TextView distanceTextView;

	/**
	 * Share result callbacks; each one shows a short toast naming the platform.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(HairstyleDetailActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(HairstyleDetailActivity.this, platform + " 分享失败啦" + t.getMessage(), Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(HairstyleDetailActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Receives fixes from the location service, which showSuccess starts; the listener is
	 * registered in onStart and removed in onStop.
	 */
	private BDLocationListener mListener = new BDLocationListener() {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (null != location && location.getLocType() != BDLocation.TypeServerError) {
				Log.i("loaction", latitude + "," + longitude);
				Log.i("baidu", location.getLatitude() + "," + location.getLongitude());
				// One fix is enough, so the service is stopped before the distance is shown.
				locationService.stop(); //定位SDK
				// This view is looked up when the callback runs rather than bound with the other
				// views. It is absent while the detail item is scrolled away, and then the fix is
				// not shown.
				distanceTextView = (TextView) findViewById(R.id.hairstyle_detail_location_textView);
				if (distanceTextView == null) {
					return;
				}
				// With no stylist coordinates (no stylist, or empty values) the view shows the
				// still-locating text instead of a distance.
				if(TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)){
					distanceTextView.setText("定位中");
				}else{
					// DistanceUtil gives metres; dividing by 1000 gives kilometres, e.g. 2345.6 m
					// becomes 2.3456 before formatting to two decimals with a KM suffix.
					Double distance = DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
					distanceTextView.setText(StringUtil.formatDecimal(distance / 1000, 2) + "KM");
				}
			} else {
				// A null fix or a server-error type shows the failure text, if the view is on
				// screen.
				distanceTextView = (TextView) findViewById(R.id.hairstyle_detail_location_textView);
				if (distanceTextView != null) {
					distanceTextView.setText("定位失败");
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setSpringView and initEvents, which use the bound views.
		setContentView(R.layout.activity_hairstyle_detail);
		// Registered through a weak reference, so the manager's entry does not keep this activity
		// reachable.
		ActivityManager.getInstance().addActivity(new WeakReference<Activity>(this));
		setRetainInstance(true);
		setSpringView();
		initEvents();
	}

	private void setSpringView() {
		// Pull-down goes back to page 1 and reloads detail and comments; pull-up advances page and
		// appends, and loadMoreComments undoes the increment when the page comes back empty.
		springView.setType(SpringView.Type.FOLLOW);
		springView.setListener(new SpringView.OnFreshListener() {

			@Override
			public void onRefresh() {
				page = 1;
				loadData(false);
			}

			@Override
			public void onLoadmore() {
				page++;
				loadData(true);
			}
		});
		springView.setHeader(new RabbitHeader(this));
		springView.setFooter(new RabbitFooter(this));
	}

	private void initEvents() {

		hairstyleDetailRecyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
			@Override
			public void setAlpha(int alpha, int totalScrollDistance) {
				// Fades the nav bar toward white and the title toward black as the list scrolls;
				// alpha 0 leaves both transparent and 255 fully opaque.
				commonNavBarRelativeLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
				hairstyleDetailTitleTextView.setTextColor(Color.argb(alpha, 0, 0, 0));
			}

			@Override
			public void onHide() {
			}

			@Override
			public void onShow() {
			}
		});

	}

	private void loadData(boolean isMore) {
		// The work id is read from the intent on every call, and is -1 when the extra is missing.
		worksId = getIntent().getIntExtra("works_Id",-1);
		// Only a first-page load asks for the detail again; isMore is passed on so the presenter
		// can tell an appended page from a fresh one.
		if (!isMore) {
			presenter.getHairstyleDetail(worksId, GeneralUtil.getUserId());
		}
		presenter.getHairstyleComments(worksId, page, rows, isMore);
	}

	@OnClick(R.id.common_nav_back_imageView)
	public void onBackClicked() {
		finish();
	}

	@OnClick(R.id.hairstyle_detail_like_imageView)
	public void onLikeClicked() {
		// Liking only goes one way: an already-selected heart does nothing, and so does a tap
		// before the detail has loaded.
		if (!hairstyleDetailLikeImageView.isSelected() && hairstyleDetail != null) {
			// Only onCompleted updates the screen: it selects the heart and shows the loaded count
			// plus one, e.g. 12 becomes 13; errors and emitted values are ignored.
			subscriber = new Subscriber<String>() {
				@Override
				public void onCompleted() {
					hairstyleDetailLikeImageView.setSelected(true);
					hairstyleDetailLikeCountTextView.setText("" + (hairstyleDetail.getDetail().getLikeCount() + 1));
				}

				@Override
				public void onError(Throwable e) {
				}

				@Override
				public void onNext(String s) {
				}
			};
			HttpMethods.getInstance().followOrLikeStylist(subscriber, 8003, hairstyleDetail.getDetail().getId(), GeneralUtil.getRoleId(), 3, GeneralUtil.getUserId());
		}
	}

	@OnClick(R.id.hairstyle_detail_share_relativeLayout)
	public void onShareClicked() {
		// The link needs the loaded detail's id.
		if (hairstyleDetail == null) {
			return;
		}

		// The board offers four platforms; picking one starts a second ShareAction for that
		// platform with fixed title, text, logo image and a link built from baseShareUrl, and
		// reports through umShareListener.
		new ShareAction(this)
			.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
			.setShareboardclickCallback(new ShareBoardlistener() {
				@Override
				public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
					new ShareAction(HairstyleDetailActivity.this)
						.withTitle("我的新发型，你们打几分？")
						.withText("发现更美发型，预约我的御用造型师!")
						.setPlatform(share_media)
						.withMedia(new UMImage(HairstyleDetailActivity.this, R.drawable.common_logo))
						.withTargetUrl(String.format(Locale.CHINA, baseShareUrl, hairstyleDetail.getDetail().getId(), GeneralUtil.getUserId()))
						.setCallback(umShareListener)
						.share();
				}
			}).open();
	}

	@OnClick(R.id.hairstyle_detail_consult_relativeLayout)
	public void onConsultClicked() {
		Toast.makeText(this, "尚未开通，敬请期待", Toast.LENGTH_SHORT).show();
	}

	@OnClick(R.id.hairstyle_detail_appoint_button)
	public void onAppointClicked() {
		// Booking needs the stylist's shop id and id, so nothing happens while the detail or its
		// stylist is missing.
		if (hairstyleDetail == null || hairstyleDetail.getStylist() == null) {
			return;
		}
		Bundle bundle = new Bundle();
		// The booking page address is handed to WebViewActivity under cur_url, with is_model set
		// to false.
		bundle.putString("cur_url", String.format(Locale.CHINA, baseBookUrl, hairstyleDetail.getStylist().getShopId(), hairstyleDetail.getStylist().getId(), GeneralUtil.getUserId()));
		bundle.putBoolean("is_model", false);
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@NonNull
	@Override
	public ViewState<HairstyleDetailView> createViewState() {
		return new HairstyleDetailViewState();
	}

	/**
	 * Nothing is restored here; data arrives through the load started in onStart.
	 */
	@Override
	public void onNewViewStateInstance() {

	}

	@NonNull
	@Override
	public HairstyleDetailPresenter createPresenter() {
		return new HairstyleDetailPresenter();
	}


	@Override
	public void showSuccess(HairstyleDetail hairstyleDetailBean, List<HairstyleComment> hairstyleCommentList) {
		hairstyleDetail = hairstyleDetailBean;
		if (hairstyleDetail.getStylist() != null) {
			latitude = hairstyleDetail.getStylist().getLatitude();
			longitude = hairstyleDetail.getStylist().getLongitude();
		}
		// Location starts once the detail is in, so the fix is compared against this detail's
		// stylist.
		locationService.start(); //显式开启定位SDK
		// The title comes from the first position entry when there is one; otherwise the current
		// title stays.
		if (hairstyleDetail.getDetail().getPosition() != null && hairstyleDetail.getDetail().getPosition().size() > 0) {
			hairstyleDetailTitleTextView.setText(hairstyleDetail.getDetail().getPosition().get(0).getTitle());
		}
		// A non-zero likeId selects the heart, which then makes onLikeClicked do nothing.
		if (hairstyleDetail.getDetail().getLikeId() != 0) {
			hairstyleDetailLikeImageView.setSelected(true);
		} else {
			hairstyleDetailLikeImageView.setSelected(false);
		}
		// A count of 0 shows an empty label rather than "0".
		hairstyleDetailLikeCountTextView.setText(hairstyleDetail.getDetail().getLikeCount() == 0 ? "" : String.valueOf(hairstyleDetail.getDetail().getLikeCount()));

		HairstyleDetail.StylistBean stylistBean = hairstyleDetail.getStylist();
		if (stylistBean != null) {
			// isLive 0 picks the message icon and label; any other value picks the video-consult
			// pair.
			if (stylistBean.getIsLive() == 0) {
				hairstyleDetailConsultImageView.setImageResource(R.drawable.hairstyle_detail_message);
				hairstyleDetailConsultTextView.setText("留言咨询");
			} else {
				hairstyleDetailConsultImageView.setImageResource(R.drawable.hairstyle_detail_consult);
				hairstyleDetailConsultTextView.setText("视频咨询");
			}
		}

		// focus is true only when the intent's from extra equals home_comment, and it is handed to
		// the detail item's adapter.
		boolean focus = "home_comment".equals(getIntent().getStringExtra("from"));
		// Each success rebuilds modelList and attaches a new adapter, so a reload replaces the
		// list instead of merging into it; both item types are registered before the adapter is
		// set.
		assembleModelList(hairstyleDetail, hairstyleCommentList);
		adapter = new MultiTypeAdapter(modelList);
		adapter.applyGlobalMultiTypePool();
		adapter.register(HairstyleDetail.class, new HairstyleDetailAdapter(presenter, focus));
		adapter.register(HairstyleComment.class, new HairstyleCommentAdapter());
		hairstyleDetailRecyclerView.setAdapter(adapter);

		springView.onFinishFreshAndLoad();
		// An empty first comment page turns off the pull gestures.
		if (hairstyleCommentList.size() == 0) {
			springView.setGive(SpringView.Give.NONE);
		}
	}

	@Override
	public void loadMoreComments(List<HairstyleComment> hairstyleCommentList) {
		if (hairstyleCommentList != null && hairstyleCommentList.size() > 0) {
			// New comments go after the current end, e.g. the detail plus 5 comments is 6 items,
			// so a page of 5 fills indices 6 to 10.
			int startPosition = modelList.size();
			modelList.addAll(hairstyleCommentList);
			adapter.notifyItemRangeInserted(startPosition, hairstyleCommentList.size());
			hairstyleDetailRecyclerView.smoothScrollBy(0, 200);
			// A page shorter than rows is taken as the last one and shows the all-loaded message;
			// a full page shows nothing.
			if (hairstyleCommentList.size() < rows) {
				Snackbar.make(hairstyleDetailRecyclerView, "已加载全部评论", Snackbar.LENGTH_SHORT).show();
			}
		} else {
			// An empty page rolls page back, so the next pull-up asks for the same page again.
			page--;
			Snackbar.make(hairstyleDetailRecyclerView, "没有更多评论了", Snackbar.LENGTH_SHORT).show();
		}
		// Ends the footer animation in both branches.
		springView.onFinishFreshAndLoad();
	}

	@Override
	public void refreshComments(List<HairstyleComment> hairstyleCommentList) {
		GeneralUtil.hideKeyboard(this);
		// Takes the first comment of the list, which comes from a page 1, 1 row request, and
		// inserts it right under the detail; the list must not be empty.
		modelList.add(1,hairstyleCommentList.get(0));
		adapter.notifyItemInserted(1);
	}

	private List<Item> assembleModelList(HairstyleDetail hairstyleDetail, List<HairstyleComment> hairstyleCommentList) {
		modelList = new ArrayList<>();
		modelList.add(hairstyleDetail);
		modelList.addAll(hairstyleCommentList);
		return modelList;
	}

	@Override
	public void showError() {
		// Only stops the refresh or load animation; the list is left as it was.
		springView.onFinishFreshAndLoad();
	}

	//评论提交成功后 需要重新刷新一下列表数据(目前只取最新评论添加于头部)
	@Override
	public void submitCommentSuccess() {
		Snackbar.make(hairstyleDetailRecyclerView, "评论成功", Snackbar.LENGTH_SHORT).show();
		// The comment box is inside a list item, so it is looked up here; once it is cleared, only
		// the newest comment is requested and refreshComments inserts it.
		clearEditText = (ClearEditText) findViewById(R.id.hairstyle_detail_comment_editView);
		clearEditText.clearFocus();
		clearEditText.setText("");
		presenter.refreshComments(worksId, 1, 1);
	}

	@Override
	protected void onStop() {
		// 取消监听 SDK
		locationService.unregisterListener(mListener);
		//停止定位服务
		locationService.stop();
		// Pairs with the registration in onStart, so no fix reaches the screen while the activity
		// is stopped.
		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 绑定定位SDK
		locationService = App.getInstance().locationService;
		// The shared service comes from App, and its default client option is set again on each
		// start.
		locationService.registerListener(mListener);
		locationService.setLocationOption(locationService.getDefaultLocationClientOption());

		// Every return to the foreground reloads the detail and the first page of comments.
		page = 1;
		loadData(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every activity result to UMShareAPI after the base handling.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
