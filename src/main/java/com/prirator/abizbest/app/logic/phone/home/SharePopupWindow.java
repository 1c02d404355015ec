/*
 * Shows the share board as a bottom popup over the activity and sends one ShareContent to WeChat,
 * WeChat Moments, QQ or Qzone through the Umeng social service. Callers register platform handlers
 * with the chainable set methods, call setShareContent, then call show, which anchors the popup to
 * the decor view and dims the window to half opacity. A tap builds the platform's own content
 * object, using the launcher image when no bitmap is set, and performShare starts a direct share.
 * Completion reaches SharePopupPostListener, which dismisses the popup, and dismissal reaches
 * SharePopupDismissListener, which restores full opacity.
 */
package com.prirator.abizbest.app.logic.phone.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.prirator.abizbest.app.moblie.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 *  分享弹出窗
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener{

	/**
	 * Key passed to the Umeng factory; CustomShareBoardLayout passes the same string.
	 */
	private static final String DESCRIPTOR = "com.umeng.share";

	private Activity activity;

	/**
	 * Created by the field initialiser, which runs before the constructor body, so initView can
	 * already configure it.
	 */
	private UMSocialService socialService = UMServiceFactory.getUMSocialService(DESCRIPTOR);

	/**
	 * Null until setShareContent is called; onClick reads its fields without a null check, so
	 * content must be set before show.
	 */
	private ShareContent shareContent;

	public SharePopupWindow(Activity context) {
		super(context);
		this.activity = context;
		initView(context);
	}

	// 设置屏幕背景透明效果
	void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		activity.getWindow().setAttributes(lp);
	}

	@SuppressLint("InflateParams")
	private void initView(Context context) {
		// Inflated without a parent, hence the lint suppression; the view becomes the popup's
		// content.
		View boardView = LayoutInflater.from(context).inflate(R.layout.custom_board, null);
		boardView.findViewById(R.id.wechat).setOnClickListener(this);
		boardView.findViewById(R.id.wechat_circle).setOnClickListener(this);
		boardView.findViewById(R.id.qq).setOnClickListener(this);
		boardView.findViewById(R.id.qzone).setOnClickListener(this);
		setContentView(boardView);
		// The popup spans the full screen width and is only as tall as the board's content.
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// Focusable so the popup takes key events, which lets the back key dismiss it.
		setFocusable(true);
		// Fully transparent background, so only the board layout is visible.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		setTouchable(true);
		// If a soft keyboard appears while the popup is open, the window resizes rather than pans.
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Every close, whether after a completed share or by the user, restores opacity through
		// this listener.
		setOnDismissListener(new SharePopupDismissListener(this));
		// Applied once at construction, so the config change holds for every later share from this
		// popup.
		socialService.getConfig().closeToast();
	}

	private void performShare(SHARE_MEDIA platform, UMediaObject sharePlatform){
		// The media goes on the service first because directShare takes no content argument.
		socialService.setShareMedia(sharePlatform);
		// When this share completes, SharePopupPostListener dismisses the popup.
		socialService.directShare(activity, platform, new SharePopupPostListener(this));
	}

	@Override
	public void onClick(View v) {
		// Each case builds a platform-specific object from the same four ShareContent fields; a
		// click from any other view id does nothing.
		switch (v.getId()) {
		case R.id.wechat_circle:
		{
			CircleShareContent circleShareContent = new CircleShareContent();
			circleShareContent.setTitle(shareContent.title);
			circleShareContent.setShareContent(shareContent.content);
			UMImage circleImage;
			// A missing bitmap falls back to the bundled launcher drawable, so every share carries
			// an image.
			if (shareContent.image != null) {
				circleImage = new UMImage(activity, shareContent.image);
			} else {
				circleImage = new UMImage(activity, R.drawable.ic_launcher_200_200);
			}
			circleShareContent.setShareImage(circleImage);
			circleShareContent.setTargetUrl(shareContent.targetUrl);
			performShare(SHARE_MEDIA.WEIXIN_CIRCLE, circleShareContent);
		}
			break;
		case R.id.wechat:
		{
			// This local shadows the field, so in this case the field is reached as
			// this.shareContent.
			WeiXinShareContent shareContent = new WeiXinShareContent();
			shareContent.setTitle(this.shareContent.title);
			shareContent.setShareContent(this.shareContent.content);
			UMImage wxImage;
			if (this.shareContent.image != null) {
				wxImage = new UMImage(activity, this.shareContent.image);
			} else {
				wxImage = new UMImage(activity, R.drawable.ic_launcher_200_200);
			}
			shareContent.setShareImage(wxImage);
			shareContent.setTargetUrl(this.shareContent.getTargetUrl());
			performShare(SHARE_MEDIA.WEIXIN, shareContent);
		}
			break;
		case R.id.qzone:
		{
			QZoneShareContent qzoneShareContent = new QZoneShareContent();
			qzoneShareContent.setTitle(shareContent.title);
			qzoneShareContent.setShareContent(shareContent.content);
			UMImage qzoneImage;
			if (shareContent.image != null) {
				qzoneImage = new UMImage(activity, shareContent.image);
			} else {
				qzoneImage = new UMImage(activity, R.drawable.ic_launcher_200_200);
			}
			qzoneShareContent.setShareImage(qzoneImage);
			qzoneShareContent.setTargetUrl(shareContent.targetUrl);
			performShare(SHARE_MEDIA.QZONE, qzoneShareContent);
		}
			break;
		case R.id.qq:
		{
			QQShareContent qqShareContent = new QQShareContent();
			qqShareContent.setTitle(shareContent.title);
			qqShareContent.setShareContent(shareContent.content);
			UMImage qqImage;
			if (shareContent.image != null) {
				qqImage = new UMImage(activity, shareContent.image);
			} else {
				qqImage = new UMImage(activity, R.drawable.ic_launcher_200_200);
			}
			qqShareContent.setShareImage(qqImage);
			qqShareContent.setTargetUrl(shareContent.targetUrl);
			performShare(SHARE_MEDIA.QQ, qqShareContent);
		}
			break;

		default:
			break;
		}
	}

	/**
	 * Places the popup along the bottom of the activity's decor view with zero offsets, then dims
	 * the window; the dimming lasts until dismissal.
	 */
	public void show() {
		//显示窗口
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		backgroundAlpha(0.5f);
	}

	public void setShareContent(ShareContent shareContent){
		this.shareContent = shareContent;
	}

	/**
	 * A separate type from CustomShareBoardLayout.ShareContent with the same fields, so content
	 * built for one class cannot be passed to the other. Setters return this so calls chain, and
	 * the outer class reads the private fields directly.
	 */
	public static class ShareContent {

		private String title;

		private String content;

		private Bitmap image;

		private String targetUrl;

		public String getTitle() {
			return title;
		}

		public ShareContent setTitle(String title) {
			this.title = title;
			return this;
		}

		public String getContent() {
			return content;
		}

		public ShareContent setContent(String content) {
			this.content = content;
			return this;
		}

		public Bitmap getImage() {
			return image;
		}

		public ShareContent setImage(Bitmap image) {
			this.image = image;
			return this;
		}

		public String getTargetUrl() {
			return targetUrl;
		}

		public ShareContent setTargetUrl(String targetUrl) {
			this.targetUrl = targetUrl;
			return this;
		}

	}

	/**
	 * Returns the same service instance this popup shares through, for callers that need to work
	 * with it.
	 */
	public UMSocialService getUMSocialService() {
		return socialService;
	}

	/**
	 * @功能描述 : 添加微信平台分享
	 */
	public SharePopupWindow setWeChat(String appId, String appSecret) {
		// Registers a WeChat handler with the SDK; this must run before a WeChat tap, and it
		// returns this so registrations chain.
		UMWXHandler wxHandler = new UMWXHandler(activity, appId, appSecret);
		wxHandler.showCompressToast(false);
		wxHandler.addToSocialSDK();
		return this;
	}

	/**
	 * @功能描述 : 添加微信朋友圈
	 */
	public SharePopupWindow setWeChatFriendFeed(String appId, String appSecret) {
		UMWXHandler wxCircleHandler = new UMWXHandler(activity, appId, appSecret);
		wxCircleHandler.showCompressToast(false);
		// This is the only step that differs from setWeChat: it points the handler at Moments.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		return this;
	}

	/**
	 * @功能描述 : 添加QQ平台分享
	 */
	public SharePopupWindow setQQ(String appId, String appSecret) {
		// Registers a QQ SSO handler built from the given id and secret; it returns this for
		// chaining.
		UMQQSsoHandler qqHandler = new UMQQSsoHandler(activity, appId, appSecret);
		qqHandler.addToSocialSDK();
		return this;
	}

	/**
	 * @功能描述 : 添加QQ空间平台分享
	 */
	public SharePopupWindow setQQZone(String appId, String appSecret) {
		// Registers a Qzone SSO handler the same way setQQ registers the QQ one.
		QZoneSsoHandler qZoneSsoHandler=new QZoneSsoHandler(activity, appId, appSecret);
		qZoneSsoHandler.addToSocialSDK();
		return this;
	}
}
