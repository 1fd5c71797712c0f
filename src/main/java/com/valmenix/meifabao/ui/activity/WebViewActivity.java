/*
 * Hosts one web page in a WebView with a JavaScript bridge and answers the requests that the
 * page's script sends through it. Each request reaches proxy, which switches on its request code
 * to open another instance of this activity, pick and crop a photo, get the location, pay, share,
 * scan a code, or change login and push state. Answers go back in one of three ways: at once
 * through the request's callback, later through callbacks kept in App data and read in
 * onActivityResult or the location listener, or through sendDataToBridge. A child page opened for
 * a result hands its JSON to the parent's "resume" handler. A local FINISH_ALL broadcast closes
 * every open instance.
 */
package com.valmenix.meifabao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baoyz.actionsheet.ActionSheet;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmenix.meifabao.Constants.JumpType;
import com.valmenix.meifabao.MainActivity;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.base.App;
import com.valmenix.meifabao.base.BaseWebActivity;
import com.valmenix.meifabao.mvp.entity.CallBackIsDelRp;
import com.valmenix.meifabao.mvp.entity.HairStyleBarcodeRp;
import com.valmenix.meifabao.mvp.entity.HairStyleFinishAllRequest;
import com.valmenix.meifabao.mvp.entity.HairStyleImageBrowserReq;
import com.valmenix.meifabao.mvp.entity.HairStyleImageDataEntity;
import com.valmenix.meifabao.mvp.entity.HairStyleImageReq;
import com.valmenix.meifabao.mvp.entity.HairStyleImageRp;
import com.valmenix.meifabao.mvp.entity.HairStyleLocationDataEntityRp;
import com.valmenix.meifabao.mvp.entity.HairStyleLocationRp;
import com.valmenix.meifabao.mvp.entity.HairStyleLoginDataEntity;
import com.valmenix.meifabao.mvp.entity.HairStyleLoginReq;
import com.valmenix.meifabao.mvp.entity.HairStylePayDataEntity;
import com.valmenix.meifabao.mvp.entity.HairStylePayRp;
import com.valmenix.meifabao.mvp.entity.HairStylePublishDataEntity;
import com.valmenix.meifabao.mvp.entity.HairStylePublishRp;
import com.valmenix.meifabao.mvp.entity.HairStylePushDateEntity;
import com.valmenix.meifabao.mvp.entity.HairStylePushRp;
import com.valmenix.meifabao.mvp.entity.HairStyleShareInfoEntity;
import com.valmenix.meifabao.mvp.entity.HairStyleShareReq;
import com.valmenix.meifabao.mvp.entity.HairStyleTitleReq;
import com.valmenix.meifabao.mvp.entity.HairStyleVersionRequest;
import com.valmenix.meifabao.mvp.entity.JSRequest;
import com.valmenix.meifabao.mvp.entity.JumpPageRequest;
import com.valmenix.meifabao.mvp.entity.MessageCountDataEntityRp;
import com.valmenix.meifabao.mvp.entity.MessageCountRp;
import com.valmenix.meifabao.mvp.entity.PayResult;
import com.valmenix.meifabao.util.ActivityManager;
import com.valmenix.meifabao.util.FileUtils;
import com.valmenix.meifabao.util.GeneralUtil;
import com.valmenix.meifabao.util.GsonUtils;
import com.valmenix.meifabao.util.ImageUtils;
import com.valmenix.meifabao.util.LocalUtils;
import com.valmenix.meifabao.util.LocationService;
import com.valmenix.meifabao.util.StringUtil;
import com.valmenix.meifabao.util.qiqiu.utils.QiniuUploadUtils;
import com.valmenix.meifabao.view.WVJBWebViewClient;
import com.valmenix.meifabao.view.imagepick.CustomGalleryActivity;
import com.valmenix.meifabao.view.zbar.CaptureActivity;
import com.soundcloud.android.crop.Crop;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebViewActivity 加载webview，处理与JS交互数据
 */

public class WebViewActivity extends BaseWebActivity implements View.OnClickListener {
	private static final String TAG = WebViewActivity.class.getSimpleName();

	/**
	 * Intent and saved-state keys. URL and COLOR are read back in onCreate, and DATA carries a
	 * closing page's JSON to its parent in onActivityResult.
	 */
	public static final String URL = "URL";
	public static final String COLOR = "COLOR";
	public static final String DATA = "DATA";

	/**
	 * Request codes for startActivityForResult, told apart in onActivityResult. Crop.REQUEST_CROP
	 * comes from the crop library and is handled next to these.
	 */
	private static final int REQUEST_JUMP = 100;
	public static final int REQUEST_LOCAL_PIC = 101;
	public static final int CAPTURE_PHOTO_REQUEST_CODE = 102;
	public static final int REQUEST_CROPIMAGE = 103;
	public static final int REQUEST_PUBLISH = 104;
	public static final int REQUEST_SCAN = 105;

	/**
	 * Set to a MyWebViewClient in onCreate. onActivityResult uses it to call the page's "resume"
	 * handler.
	 */
	protected WVJBWebViewClient webViewClient;
	@BindView(R.id.web_webview_web)
	protected BridgeWebView webView;
	@BindView(R.id.layout_webview_title)
	View titleLayout;
	@BindView(R.id.image_commontitle_left)
	ImageView leftView;
	@BindView(R.id.layout_commontitle_right)
	View rightLayoutView;
	@BindView(R.id.txt_commontitle_right)
	TextView rightView;
	@BindView(R.id.image_commontitle_icon)
	ImageView iconView;
	@BindView(R.id.txt_commontitle_title)
	TextView titleView;

	/**
	 * rootUrl is the URL the page was opened with. curUrl is the URL actually loaded, and it falls
	 * back to rootUrl when no "cur_url" extra was given. The tap-to-retry handler reloads curUrl.
	 */
	private String rootUrl = null, curUrl = null;
	private boolean isModal = false;
	private int color = 0;
	/**
	 * When set, sendDataToBridge answers through this function instead of webView.send.
	 */
	private CallBackFunction lastFunction = null;
	/**
	 * Width-to-height ratio for the next crop, taken from the image-picker request.
	 * onActivityResult turns it into an aspect of (int)(ratio*10):10.
	 */
	private double ratio = 1.0;
	/**
	 * Callback from the latest JumpTypeTitle request. The right title area reports clicks back
	 * through it.
	 */
	private WVJBWebViewClient.WVJBResponseCallback clickCallback;
	private String rightCallbackData = null;
	/**
	 * Token from the most recent request that carried one. sendDataToBridge attaches it to exactly
	 * one outgoing message and then clears it.
	 */
	private String token = null;
	private IWXAPI api;//微信支付

	private String title;//页面标题
	private boolean isSetTitle;//是否进行了标题修改

	/**
	 * Together with lastClickTime, this stops one normal-page jump from opening twice. The same
	 * URL is opened again only after more than MIN_CLICK_DELAY_TIME milliseconds.
	 */
	private String lastOpenedUrl = "";
	private long lastClickTime = 0;
	public static final int MIN_CLICK_DELAY_TIME = 3000;

	/**
	 * The keys written here match the ones onCreate reads, so a recreated activity reloads the
	 * same page, mode, color and title.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(URL, rootUrl);
		outState.putString("cur_url", curUrl);
		outState.putBoolean("is_model", isModal);
		outState.putInt(COLOR, color);
		outState.putString("url_title", title);
	}

	/**
	 * Listens for the local FINISH_ALL action. It is registered in onCreate and unregistered in
	 * onDestroy.
	 */
	private FinishReceiver mReceiver;
	// 通知关闭接口监听
	private static final String FINISH_ALL = "FINISH_ALL";

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		// The activity is registered under a weak reference, so this entry alone does not keep a
		// finished activity in memory.
		ActivityManager.getInstance().addActivity(new WeakReference<>(this));
		mReceiver = new FinishReceiver();
		IntentFilter filter = new IntentFilter(FINISH_ALL);
		LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);

		// The WeChat API object is created once here. doWechatPay sends its pay request through
		// it.
		api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
		// Bridge messages that no registered handler takes fall through to this handler, which
		// logs them.
		webView.setDefaultHandler(new DefaultHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				super.handler(data, function);
				Log.d(TAG, "receive data = " + data);
			}
		});

		rightLayoutView = findViewById(R.id.layout_commontitle_right);
		// Clicking the right title area answers the page's last title request with isDel set to 0.
		// Nothing is sent until a JumpTypeTitle request has stored clickCallback.
		rightLayoutView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickCallback != null) {
					CallBackIsDelRp callBackIsDelRp = new CallBackIsDelRp();
					CallBackIsDelRp.CallBackIsDelDataEntityRp dataEntityRp = new CallBackIsDelRp.CallBackIsDelDataEntityRp();
					dataEntityRp.setIsDel(0);
					callBackIsDelRp.setData(dataEntityRp);
					clickCallback.callback(GsonUtils.objToJsonObject(callBackIsDelRp));
				}
			}
		});

		// Before KitKat, images start switched off so text appears first. onPageFinished switches
		// them back on once the page has loaded.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			webView.getSettings().setLoadsImagesAutomatically(false);
		}
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setJavaScriptEnabled(true);

		webView.getSettings().setDomStorageEnabled(true);// 开启 DOM storage API 功能
		webView.getSettings().setDatabaseEnabled(true);//开启 database storage API 功能
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSaveFormData(false);

		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);

		webView.getSettings().setGeolocationEnabled(true);

		// Every origin that asks for geolocation is granted it without a prompt, and the grant is
		// not retained (the last argument is false). A JavaScript alert is confirmed at once and
		// shown as a toast, so the page's script goes on without a dialog.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
														   GeolocationPermissions.Callback callback) {
				// 允许网页获取定位
				callback.invoke(origin, true, false);

			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				result.confirm();
				showToast(message);
				return true;
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
				return super.onJsConfirm(view, url, message, result);
			}
		});

		try {
			// 不允许混合内容：https 页面不加载 http 脚本
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
			}
		} catch (Exception e) {

		}

		// MyWebViewClient passes every bridge request to proxy, so this client must be installed
		// before the first page load below.
		webViewClient = new MyWebViewClient(webView);
		webViewClient.enableLogging();
		webView.setWebViewClient(webViewClient);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Software rendering is forced on Honeycomb and later, where layer types exist.
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		// A saved state takes priority over the launching intent. The fresh-launch path reads the
		// same key names that onSaveInstanceState writes.
		if (savedInstanceState != null) {
			rootUrl = savedInstanceState.getString(URL, null);
			curUrl = savedInstanceState.getString("cur_url", rootUrl);
			title = savedInstanceState.getString("url_title");
			isModal = savedInstanceState.getBoolean("is_model", false);
			color = savedInstanceState.getInt(COLOR);
		} else {
			Intent intent = getIntent();
			rootUrl = intent.getStringExtra(URL);
			curUrl = intent.getStringExtra("cur_url");
			//先取curUrl，为空时，再用rootUrl
			if (curUrl == null) {
				curUrl = rootUrl;
			}
			title = intent.getStringExtra("url_title");
			isModal = intent.getBooleanExtra("is_model", false);
			color = intent.getIntExtra(COLOR, 0);
		}

		// A modal page hides the whole title bar. The setup below still runs, so leftView keeps
		// its listener.
		if (isModal) {
			titleLayout.setVisibility(View.GONE);
		}

		titleLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		leftView.setImageResource(R.drawable.back_black);
		leftView.setOnClickListener(this);

		//加载页面的cookie
		SharedPreferences preferences = this.getSharedPreferences("cookie", Activity.MODE_PRIVATE);
		String cookieString = preferences.getString("cookie", "");
		GeneralUtil.syncCookie(cookieString);

		webView.loadUrl(curUrl);

		// After onReceivedError has shown the error page, the next finger lift reloads curUrl and
		// clears the flag. Returning false leaves normal touch handling to the WebView.
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (isReceivedError) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_UP:
							isReceivedError = false;
							webView.loadUrl(curUrl);
							break;
						case MotionEvent.ACTION_DOWN:
							break;
					}
				}
				return false;
			}
		});
	}

	/**
	 * Set by onReceivedError and cleared by the touch listener when a reload starts.
	 */
	public boolean isReceivedError = false;

	/**
	 * Data arrives as an org.json JSONObject. It is converted to JSON text once for each typed
	 * model parsed below. A token in any request is kept for the next message sendDataToBridge
	 * sends. Request codes that are not handled fall to the default case, which shows a "not yet
	 * available" toast.
	 */
	private void proxy(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
		JSONObject jsonData = (JSONObject) data;
		// 格式化回传数据
		JSRequest request = GsonUtils.jsonToObj(jsonData.toString(), JSRequest.class);
		if (request.getToken() != null) {
			token = request.getToken();
		}
		// 打印传入数据
		Log.i(TAG, jsonData.toString());

		// 对异步操作的数据进行判断
		switch (request.getRequestCode()) {
			case JumpType.JumpTypeNormalPage: {// 访问路口0
				long currentTime = Calendar.getInstance().getTimeInMillis();
				JumpPageRequest rp = GsonUtils.jsonToObj(jsonData.toString(), JumpPageRequest.class);
				// A page opens if more than 3000 ms have passed or the URL differs from the last
				// one opened. Example: the same URL tapped at t=1000 opens, at t=2500 it is
				// skipped (1500 is not over 3000), and at t=4500 it opens (3500).
				if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME || !rp.getData().getUrl().equals(lastOpenedUrl)) {
					lastClickTime = currentTime;
					lastOpenedUrl = rp.getData().getUrl();
					Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
					intent.putExtra(COLOR, rp.getData().getColor());
					intent.putExtra(URL, rp.getData().getUrl());
					intent.putExtra("is_model", false);
					startActivityForResult(intent, REQUEST_JUMP);
				}
				break;
			}
			// Modal pages skip the double-tap check and open every time. The child hides its title
			// bar because is_model is true.
			case JumpType.JumpTypeModelPage: {//访问路口1（模态）
				JumpPageRequest rp = GsonUtils.jsonToObj(jsonData.toString(), JumpPageRequest.class);
				Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
				intent.putExtra(COLOR, rp.getData().getColor());
				intent.putExtra(URL, rp.getData().getUrl());
				intent.putExtra("is_model", true);
				startActivityForResult(intent, REQUEST_JUMP);
				break;
			}

			case JumpType.JumpTypeNormalFinish:
			// The whole request JSON, with "result" set to 0, goes back to the parent as DATA,
			// where onActivityResult passes it to "resume". finish runs in finally, so the page
			// closes even when "data" is missing and getJSONObject throws.
			case JumpType.JumpTypeModelFinish://关闭当前页面并回传数据
				try {
					JSONObject dataObj = jsonData.getJSONObject("data");
					if (dataObj != null) {
						jsonData.put("result", 0);
						Intent intentBack = new Intent();
						intentBack.putExtra(DATA, jsonData.toString());
						setResult(RESULT_OK, intentBack);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} finally {
					finish();
				}
				break;

			// The title text and icon are set only when present. The callback is kept so that
			// later clicks on the right title area can answer this request.
			case JumpType.JumpTypeTitle: {
				HairStyleTitleReq titleRequest = GsonUtils.jsonToObj(jsonData.toString(), HairStyleTitleReq.class);
				rightCallbackData = jsonData.toString();
				if (titleRequest.getData().getTitle() != null) {
					rightView.setText(titleRequest.getData().getTitle());
				}
				if (titleRequest.getData().getIcon() != null) {
					iconView.setVisibility(View.VISIBLE);
					ImageUtils.loadImage(titleRequest.getData().getIcon(), iconView);
				}
				clickCallback = callback;
			}
			break;
			// 拍照或从相册选择图片
			case JumpType.JumpTypeImagePicker: {
				HairStyleImageReq jsRequest = GsonUtils.jsonToObj(jsonData.toString(), HairStyleImageReq.class);
				ratio = jsRequest.getData().getRatio();
				App.setData("callback5", callback);
				ActionSheet.createBuilder(this, getSupportFragmentManager())
						.setCancelButtonTitle("取消")
						.setOtherButtonTitles("拍照", "相册")
						.setListener(new ActionSheet.ActionSheetListener() {
							@Override
							public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
							}

							@Override
							public void onOtherButtonClick(ActionSheet actionSheet, int index) {
								switch (index) {
									case 0:
										Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
										Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), "temp.jpg"));
										openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
										startActivityForResult(openCameraIntent, CAPTURE_PHOTO_REQUEST_CODE);
										break;
									case 1:
										//本地图片选择
										Intent intent = new Intent(WebViewActivity.this, CustomGalleryActivity.class);
										startActivityForResult(intent, REQUEST_LOCAL_PIC);
										break;
									default:
										break;
								}
							}
						}).show();
			}
			break;

			// locationService is assigned in onStart, where mListener is also registered. The
			// first usable fix answers the callback kept under "callback6".
			case JumpType.JumpTypeLocation: {//定位
				App.setData("callback6", callback);
				locationService.start();
			}
			break;

			case JumpType.JumpTypePay:
				//根据payType判断是否调用支付宝
				HairStylePayRp payRequest = GsonUtils.jsonToObj(jsonData.toString(), HairStylePayRp.class);
				// A payType of 0 pays with the Alipay order string, and any other value uses the
				// WeChat pay data. Both routes report back through sendDataToBridge, not through
				// this callback.
				if (payRequest.getData().getPayType() == 0) {
					doPay(payRequest.getData().getPayData().getAlipayData());
				} else {
					doWechatPay(payRequest.getData());
				}
				break;

			case JumpType.JumpTypeImageBrowser: {//图片浏览
				HairStyleImageBrowserReq browserRequest = GsonUtils.jsonToObj(jsonData.toString(), HairStyleImageBrowserReq.class);
				Intent browserIntent = new Intent(WebViewActivity.this, ImagePagerActivity.class);

				browserIntent.putExtra("image_urls", browserRequest.getData().getImages());
				browserIntent.putExtra("image_index", browserRequest.getData().getCurIndex());
				startActivity(browserIntent);
			}
			break;

			case JumpType.JumpTypeLoginInfo:
			case JumpType.JumpTypeSync:
				break;

			case JumpType.JumpTypePublishPhoto: {//发布
				Intent publishIntent = new Intent(WebViewActivity.this, PublishActivity.class);
				startActivityForResult(publishIntent, REQUEST_PUBLISH);
			}
			break;

			case JumpType.JumpTypeShare: {//分享
				HairStyleShareInfoEntity shareInfo = GsonUtils.jsonToObj(jsonData.toString(), HairStyleShareReq.class).getData();
				if (shareInfo != null) {
					new ShareAction(WebViewActivity.this).setDisplayList(
							SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
							SHARE_MEDIA.QQ)
							.setShareboardclickCallback(new ShareBoardlistener() {
								@Override
								public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
									new ShareAction(WebViewActivity.this)
											.withTitle(shareInfo.getTitle())
											.withText(shareInfo.getContent())
											.setPlatform(share_media)
											.withMedia(new UMImage(WebViewActivity.this, R.drawable.common_logo))
											.withTargetUrl(shareInfo.getShareUrl()).share();
								}
							}).open();
				}
			}
			break;

			// The push alias is removed only when the page says the user is logged out and gives a
			// user id. The USER_CHANGE broadcast is sent through the system, not the local
			// manager. The login screen is then shown and this page closes.
			case JumpType.JumpTypeLoginInfoEx://退出登录
				HairStyleLoginDataEntity dataOut = GsonUtils.jsonToObj(jsonData.toString(), HairStyleLoginReq.class).getData();
				if (dataOut.getIsLogin() == 0 && dataOut.getUserId() != null) {
					try {
						PushAgent.getInstance(WebViewActivity.this).removeAlias(dataOut.getUserId().toString(), "SINA_WEIBO");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//发送广播
				Intent intent = new Intent("USER_CHANGE");
				sendBroadcast(intent);

				GeneralUtil.clearLoginInfo();
				GeneralUtil.showLoginActivity(WebViewActivity.this);
				finish();
				break;

			case JumpType.JumpTypeCity:
			case JumpType.JumpTypeCityEx://保存城市
				HairStyleLoginDataEntity cityData = GsonUtils.jsonToObj(jsonData.toString(), HairStyleLoginReq.class).getData();
				LocalUtils.saveCity(cityData.getCity());
				break;

			//登录：回传推送token并设置推送别名
			case JumpType.JumpTypePushToken:
				String deviceToken = UmengRegistrar.getRegistrationId(WebViewActivity.this);
				HairStylePushRp pushResponse = new HairStylePushRp();
				HairStylePushDateEntity pushData = new HairStylePushDateEntity();
				pushData.setToken(deviceToken);
				pushResponse.setData(pushData);
				pushResponse.setRequestCode(JumpType.JumpTypePushToken);
				sendDataToBridge(GsonUtils.objToJson(pushResponse));
				HairStyleLoginDataEntity loginData = GsonUtils.jsonToObj(jsonData.toString(), HairStyleLoginReq.class).getData();

				final PushAgent mPushAgent = PushAgent.getInstance(this);
				if (loginData.getUserId() != null) {
					try {
						mPushAgent.setAlias(loginData.getUserId().toString(), "SINA_WEIBO");
						if (loginData.getRoleId() != null) {
							mPushAgent.getTagManager().add("role_" + loginData.getRoleId());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				break;
            case JumpType.JumpTypeClearCache:
                webView.clearCache(true);
                break;
			case JumpType.JumpTypeZBar://跳转到二维码扫描界面
				Intent scanIntent = new Intent(WebViewActivity.this, CaptureActivity.class);
				startActivityForResult(scanIntent, REQUEST_SCAN);
				break;

			// Each instance registered for FINISH_ALL, this one included, receives the broadcast
			// and finishes. The request's data travels as the NEXT_URL extra.
			case JumpType.JumpTypeFinishAll://通知并关闭之前页面
				HairStyleFinishAllRequest finishRq = GsonUtils.jsonToObj(jsonData.toString(), HairStyleFinishAllRequest.class);
				Intent sender = new Intent(FINISH_ALL);
				sender.putExtra(MainActivity.NEXT_URL, finishRq.getData());
				LocalBroadcastManager.getInstance(this).sendBroadcast(sender);
				break;

			// The answer always has data set to 1.
			case JumpType.JumpTypeVersion://检查更新
				HairStyleVersionRequest versionRq = new HairStyleVersionRequest();
				versionRq.setData(1);
				versionRq.setRequestCode(JumpType.JumpTypeVersion);
				callback.callback(GsonUtils.objToJsonObject(versionRq));//通知前端去更新
				break;
			case JumpType.JumpTypeHideHud://隐藏进度条
				hideLoading();
				break;
			case JumpType.JumpTypeShowHud://显示进度条
				showLoading();
				break;

			case JumpType.JumpTypeWxLogin:
			case JumpType.JumpTypeLive:
				showToast("暂未开通，敬请期待");
				break;
			case JumpType.JumpTypeChatList:
				showToast("暂未开通，敬请期待");
				break;
			case JumpType.JumpTypeHuanxin:
				showToast("暂未开通，敬请期待");
				break;
			case JumpType.JumpTypeCreateLiveRoom:
				showToast("暂未开通，敬请期待");
				break;
			//未登录时跳转登录页
			case JumpType.JumpTypeCheckLogin:
				if (GeneralUtil.isLogin()) {//已登录
					JSRequest checkLoginResponse = new JSRequest();
					checkLoginResponse.setRequestCode(JumpType.JumpTypeCheckLogin);
					callback.callback(GsonUtils.objToJsonObject(checkLoginResponse));//通知前端去更新
				} else {//未登录
					App.setData("callback35", callback);
					startActivity(new Intent(WebViewActivity.this, LoginActivity.class));
				}
				break;

			// The unread count sent back is always 0.
			case JumpType.JumpTypeMessage:
				//返回未读消息条数
				MessageCountRp messageCountRp = new MessageCountRp();
				MessageCountDataEntityRp messageCountDataEntityRp = new MessageCountDataEntityRp();
				messageCountDataEntityRp.setCount((double) 0);
				messageCountRp.setData(messageCountDataEntityRp);
				messageCountRp.setRequestCode(JumpType.JumpTypeMessage);
				callback.callback(GsonUtils.objToJsonObject(messageCountRp));
				break;

			//跳转到作品页面
			case JumpType.JumpTypeMap:
			case JumpType.JumpTypeOneCard:
			case JumpType.JumpTypeWorksDetail:
				try {
					JSONObject dataObj = jsonData.getJSONObject("data");
					if (dataObj != null) {
						int id = jsonData.getJSONObject("data").getInt("id");
						Intent worksIntent = new Intent(this, HairstyleDetailActivity.class);
						worksIntent.putExtra("works_Id", id);
						this.startActivity(worksIntent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			//设置标题
			case JumpType.JumpTypeSetTitle:
				try {
					JSONObject dataObj = jsonData.getJSONObject("data");
					titleView.setText(dataObj.getString("title"));
					isSetTitle = true;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			default:
				showToast("暂未开通，敬请期待");
				break;
		}
	}

	/**
	 * The result listener is set on WXPayEntryActivity before the request goes out, so the result
	 * activity can report back here. A result of 0 becomes 0 and any other value becomes 1, and
	 * the error text is passed through unchanged.
	 */
	private void doWechatPay(HairStylePayDataEntity data) {
		WXPayEntryActivity.payListener = new WXPayEntryActivity.OnWXPayListener() {
			@Override
			public void onWXPayResult(int result, String errStr) {
				hideLoading();
				JSRequest request = new JSRequest();
				request.setRequestCode(JumpType.JumpTypePay);
				if (result == 0) {
					request.setResult(0);
				} else {
					request.setResult(1);
				}
				request.setErr(errStr);
				sendDataToBridge(GsonUtils.objToJson(request));
			}
		};
		PayReq req = new PayReq();
		req.appId = data.getPayData().getAppid();
		req.partnerId = data.getPayData().getPartnerid();
		req.prepayId = data.getPayData().getPrepayid();
		req.nonceStr = data.getPayData().getNoncestr();
		req.timeStamp = data.getPayData().getTimestamp();
		req.packageValue = data.getPayData().getPackageStr();
		req.sign = data.getPayData().getPaySign();
		showLoading();
		api.sendReq(req);
	}

	/**
	 * Message code for mHandler. It is separate from request codes, so sharing the value 101 with
	 * REQUEST_LOCAL_PIC causes no clash.
	 */
	private static final int SDK_PAY_FLAG = 101;

	/**
	 * PayTask.pay blocks until the payment finishes, so it runs on a new thread and posts its
	 * result string to mHandler. Each '^' in the order string is turned back into a double quote
	 * before it is sent.
	 */
	private void doPay(final String orderInfo) {
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(WebViewActivity.this);
				// 调用支付接口，获取支付结果
				String params = orderInfo.replace("^", "\"");
				String result = alipay.pay(params, true);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;

				mHandler.sendMessage(msg);
			}
		};
		// 在子线程中调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Created as a field with the no-argument constructor, so it handles messages on the thread
	 * that built the activity. A status of "9000" gives result 0, "8000" gives result 0 with a
	 * pending message, and any other status gives -1 with a failure message.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					PayResult payResult = new PayResult((String) msg.obj);
					payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					JSRequest request = new JSRequest();
					request.setRequestCode(JumpType.JumpTypePay);
					if (TextUtils.equals(resultStatus, "9000")) {
						request.setResult(0);
					} else if (TextUtils.equals(resultStatus, "8000")) {
						request.setErr("支付结果确认中");
						request.setResult(0);
					} else {
						request.setErr("支付失败");
						request.setResult(-1);
					}
					sendDataToBridge(GsonUtils.objToJson(request));
					break;
				}
				default:
					break;
			}
		}
	};

	/**
	 * Closes the page when the back arrow is tapped. A tap on the icon or right text answers the
	 * stored title callback with null.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.image_commontitle_left:
				finish();
				break;

			case R.id.image_commontitle_icon:
			case R.id.txt_commontitle_right:
				if (clickCallback != null)
					clickCallback.callback(null);
				break;
		}
	}

	//与js交互
	class MyWebViewClient extends WVJBWebViewClient {
		public MyWebViewClient(WebView webView) {
			super(webView, new WVJBWebViewClient.WVJBHandler() {
				@Override
				public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
					WebViewActivity.this.proxy(data, callback);
				}
			});
			this.enableLogging();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			hideLoading();
			if (!webView.getSettings().getLoadsImagesAutomatically()) {
				webView.getSettings().setLoadsImagesAutomatically(true);
			}
			if (!StringUtil.isEmpty(title)) {
				titleView.setText(title);
			} else if (!isSetTitle) {
				if (!(StringUtil.isNotEmpty(view.getTitle()) && view.getTitle().contains("https"))) {
					titleView.setText(view.getTitle());
				}
			}
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Each navigation shows the loading indicator and a placeholder title. onPageFinished
			// replaces that title and hides the indicator.
			super.onPageStarted(view, url, favicon);
			showLoading();
			titleView.setText("正在加载");
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// The bundled error page replaces the failed one. The flag makes the next tap reload
			// curUrl.
			view.loadUrl("file:///android_asset/error.html");
			isReceivedError = true;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean isOverRide = false;
			if (url.startsWith("tel:")) {
				String phoneNumber = url.replace("tel:", "");
				phoneNumber = phoneNumber.replace("\\", "");
				phoneNumber = phoneNumber.replace("/", "");

				final Intent intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:" + phoneNumber));
				startActivity(intent);
				view.reload(); // 刷新
				isOverRide = true;
			} else {
				isOverRide = super.shouldOverrideUrlLoading(view, url);
			}
			return isOverRide;
		}
	}

	/**
	 * The data string must be a JSON object, because getAsJsonObject fails on anything else. A
	 * pending token is added and then cleared, so only the first message after a request carries
	 * it.
	 */
	private void sendDataToBridge(String data) {//发消息给JS
		if (webView != null) {
			JsonParser parser = new JsonParser();
			JsonObject obj = parser.parse(data).getAsJsonObject();
			if (token != null) {
				obj.addProperty("token", token);
				token = null;
			}

			if (lastFunction != null) {
				lastFunction.onCallBack(GsonUtils.objToJson(obj));
			} else {

				webView.send(GsonUtils.objToJson(obj));
			}

		}
	}

	private Uri tempUri;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a cancelled camera or crop, are ignored. A pending
		// callback5 stays in App data until a later successful upload.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_JUMP:
					if (data != null) {
						String callbackData = data.getStringExtra(DATA);
						webViewClient.callHandler("resume", GsonUtils.stringToJsonObject(callbackData), null);
					}
					break;
				case REQUEST_LOCAL_PIC://剪切本地图片
					String single_path = data.getStringExtra("single_path");//选定的图片地址
					Uri input = Uri.parse("file:///" + single_path);
					Uri output = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "temp2.jpg");

					// The aspect is (int)(ratio*10) to 10. A ratio of 1.5 gives 15:10, and 0.75
					// gives 7:10 because the cast drops the fraction.
					Crop.of(input, output).withAspect((int) (ratio * 10), 10).start(this);
					break;
				case CAPTURE_PHOTO_REQUEST_CODE://相机拍照
					Uri input1 = Uri.fromFile((new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), "temp.jpg")));

					Uri output1 = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "temp2.jpg");
					Crop.of(input1, output1).withAspect((int) (ratio * 10), 10).start(this);
					break;
				// The bitmap comes from the result's file path, or from the "data" extra if the
				// path cannot be read. It is saved under the external cache dir with a generated
				// name, then uploaded, and its URL goes out through sendDataToBridge.
				case REQUEST_CROPIMAGE:
					Bitmap bitmap = null;
					Uri photoUri = data.getData();
					if (photoUri != null) {
						bitmap = BitmapFactory.decodeFile(photoUri.getPath());
					}
					if (bitmap == null) {
						Bundle bundle = data.getExtras();
						if (bundle != null) {
							bitmap = (Bitmap) bundle.get("data");
							ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
							bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
						}
					}

					//存文件到本地
					String picPath = getExternalCacheDir().getAbsolutePath() + File.separator + FileUtils.genPicFileName();
					ImageUtils.saveBitmapToDisk(bitmap, picPath, this);
					showLoading();
					QiniuUploadUtils.getInstance().uploadImage(bitmap, new QiniuUploadUtils.QiniuUploadUtilsListener() {
						@Override
						public void onSuccess(String fileUrl) {
							hideLoading();
							HairStyleImageRp rp = new HairStyleImageRp();
							HairStyleImageDataEntity dataEntity = new HairStyleImageDataEntity();
							dataEntity.setPhoto(fileUrl);
							rp.setData(dataEntity);
							rp.setRequestCode(JumpType.JumpTypeImagePicker);
							sendDataToBridge(GsonUtils.objToJson(rp));
						}

						@Override
						public void onProgress(int percent) {

						}

						@Override
						public void onError(int errorCode, String errorMsg) {
							hideLoading();
							showToast("图片上传失败");
						}
					});
					break;
				// The JSON that PublishActivity returns is wrapped under the JumpTypePublishPhoto
				// code and pushed to the page.
				case REQUEST_PUBLISH://从发布回调
					HairStylePublishDataEntity dataEntity = GsonUtils.jsonToObj(data.getStringExtra(PublishActivity.PUBLISH_DATA), HairStylePublishDataEntity.class);
					HairStylePublishRp request = new HairStylePublishRp();
					request.setData(dataEntity);
					request.setRequestCode(JumpType.JumpTypePublishPhoto);
					sendDataToBridge(GsonUtils.objToJson(request));
					break;


				// The scanned text from the "ZBARCODE" extra is pushed to the page under
				// JumpTypeZBar.
				case REQUEST_SCAN://二维码扫描回调
					String codeData = data.getStringExtra("ZBARCODE");
					HairStyleBarcodeRp codeRp = new HairStyleBarcodeRp();
					HairStyleBarcodeRp.HairStyleBarcodeEntity codeDataEntity = new HairStyleBarcodeRp.HairStyleBarcodeEntity();
					codeDataEntity.setBarcode(codeData);
					codeRp.setData(codeDataEntity);
					codeRp.setRequestCode(JumpType.JumpTypeZBar);
					sendDataToBridge(GsonUtils.objToJson(codeRp));
					break;
				case Crop.REQUEST_CROP://剪切完毕的回调
					// Upload runs only while the picker's callback is still kept. The callback is
					// removed only on success, so after a failed upload a later crop can still
					// answer it.
					Object object = App.getData("callback5");
					if (object != null) {
						showLoading();
						Bitmap bitmap2 = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + File.separator + "temp2.jpg");
						QiniuUploadUtils.getInstance().uploadImage(bitmap2, new QiniuUploadUtils.QiniuUploadUtilsListener() {
							@Override
							public void onSuccess(String fileUrl) {
								hideLoading();
								WVJBWebViewClient.WVJBResponseCallback callback = (WVJBWebViewClient.WVJBResponseCallback) object;
								HairStyleImageRp rp = new HairStyleImageRp();
								HairStyleImageDataEntity dataEntity = new HairStyleImageDataEntity();
								dataEntity.setPhoto(fileUrl);
								rp.setData(dataEntity);
								rp.setRequestCode(JumpType.JumpTypeImagePicker);
								callback.callback(GsonUtils.objToJsonObject(rp));//通知前端去更新
								App.removeData("callback5");
							}

							@Override
							public void onProgress(int percent) {

							}

							@Override
							public void onError(int errorCode, String errorMsg) {
								hideLoading();
								showToast("图片上传失败");
							}
						});
					}
					break;
				default:
					break;
			}
		}
	}

	protected LocationService locationService;

	/**
	 * Fixes that are null or have the server-error type are dropped. The first usable fix answers
	 * the callback kept under "callback6" and removes it. Later fixes are ignored until another
	 * location request arrives.
	 */
	protected BDLocationListener mListener = new BDLocationListener() {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null || location.getLocType() == BDLocation.TypeServerError) {
				return;
			}
			final Object object = App.getData("callback6");
			if (object != null) {
				WVJBWebViewClient.WVJBResponseCallback callback = (WVJBWebViewClient.WVJBResponseCallback) object;
				HairStyleLocationRp rp = new HairStyleLocationRp();
				HairStyleLocationDataEntityRp dataEntityRp = new HairStyleLocationDataEntityRp();
				dataEntityRp.setLatitude(location.getLatitude());
				dataEntityRp.setLongitude(location.getLongitude());
				rp.setData(dataEntityRp);
				rp.setRequestCode(JumpType.JumpTypeLocation);
				callback.callback(GsonUtils.objToJsonObject(rp));//通知前端去更新
				App.removeData("callback6");
			}
		}

	};

	/**
	 * The listener is unregistered and the shared service stopped whenever the page leaves the
	 * screen. A location request that is still open is answered only after onStart registers the
	 * listener again.
	 */
	@Override
	protected void onStop() {
		locationService.unregisterListener(mListener);
		//注销掉监听
		locationService.stop();
		//停止定位服务
		super.onStop();
	}


	/**
	 * The shared LocationService from App is taken on each start. It must be set before proxy
	 * handles a location request.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		locationService = App.getInstance().locationService;
		locationService.registerListener(mListener);
		//注册监听
		locationService.setLocationOption(locationService.getDefaultLocationClientOption());
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulling the receiver after unregistering it means a repeated call does not unregister it
		// twice.
		if (mReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}

	/**
	 * The receiver is registered only for FINISH_ALL, and each broadcast it receives finishes this
	 * page.
	 */
	private class FinishReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (FINISH_ALL.equals(WebViewActivity.FINISH_ALL)) {
				finish();
			}
		}
	}

	@Override
	protected void onResume() {
		// Logs the push registration id each time the page resumes.
		super.onResume();
		String deviceToken = UmengRegistrar.getRegistrationId(this);
		Log.i(getClass().getSimpleName(), "deviceToken" + ":" + deviceToken);
	}
}
