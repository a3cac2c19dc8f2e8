/*
 * Hosts the Unity game view as the app's main screen and places the platform's ads, analytics and
 * account login around it. onCreate builds the Unity view, starts analytics (after 3 s) and login,
 * shows a banner and schedules its 30-second rebuild, and opens the interval-gated native ad slot
 * after 90 s. Public ADShow* methods move to the UI thread, build a fresh ad object, load it, and
 * show it from the ready callback. Failures fall back from native ad to interstitial video to the
 * older interstitial. Reward results go back to Unity by name, and lifecycle and input events are
 * forwarded to the UnityPlayer.
 */
package com.garnetor.gccmnjz.vivo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garnetor.gccmnjz.vivo.util.SettingSp;
import com.garnetor.gccmnjz.vivo.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UnityPlayerActivity extends Activity {

	private static final String TAG = "InterstitialActivity";

	/**
	 * Set to this in onCreate; the public ADShow* methods and the banner builder use it for
	 * runOnUiThread and views, so they need onCreate to have run first.
	 */
	public UnityPlayerActivity act;
	protected UnityPlayer mUnityPlayer;

	/**
	 * App key and channel passed to UMConfigure.init when InitUM's delayed task runs.
	 */
	public static String Umkey = "YOUR_UMENG_APP_KEY";
	public static String QuDao = "Vivo";

	/**
	 * Created with the activity on the main thread, so its posts run there; onDestroy clears every
	 * pending post on it, which ends the banner reload chain.
	 */
	private Handler handler_delayBanner = new Handler();
	private Runnable task_delayBanner = new Runnable() {
		public void run() {
			handler_delayBanner.postDelayed(this, 5000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before any content view is set, so this comes ahead of
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// The UnityPlayer view fills the content area, and ad layouts are later added above it
		// with addContentView; requestFocus lets it receive key input.
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		act = this;

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

		//延迟init友盟
		InitUM();

		// Login is started here, but storage permissions are only asked for once the login
		// callback reports success.
		vivoLogin();

		//进来便显示Banner广告 - 30秒请求一次
		ADShowBanner();
		// The first banner is built right away by ADShowBanner; delayShowBanner only begins
		// rebuilding it 30 s from now.
		delayShowBanner();
		//新插屏Native广告
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// Until this flag flips, 90 s after start, ADShowNative_IntervalTime does nothing.
				isShowNative_IntervalTime = true;
			}
		}, delay_ShowNative_IntervalTime * 1000);
	}

	//申请权限
	public void SetPermissions(){
		//安卓6.0才开始动态权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			String[] permissionList = new String[]{
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS
			};
			// The whole list is requested whenever an entry is missing, and this happens once per
			// missing entry, each time with request code 101.
			for(int i = 0; i<permissionList.length; i++)
			{
				if (checkSelfPermission(permissionList[i]) != PackageManager.PERMISSION_GRANTED) {
					//申请
					this.requestPermissions(permissionList, 101);
					Log.e("zzz", "申请权限");
				}
			}
		}
	}

	private void InitUM(){
		// This Handler is built on the UI thread inside onCreate, so analytics setup runs there
		// 3000 ms later, with act already set.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// 初始化友盟
				UMConfigure.init(act, Umkey, QuDao, UMConfigure.DEVICE_TYPE_PHONE, null);
				MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
				UMConfigure.setProcessEvent(true);//支持多进程打点
			}
		}, 3000);
	}

	//vivo登录
	public void vivoLogin(){
		//注册账户回调接口
		VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
			@Override
			public void onVivoAccountLogin(String openId, String authToken, String userName) {
				Log.e("zzz", "登录成功");
				// Reached only on a successful login; logout and cancel do nothing.
				SetPermissions();
			}

			@Override
			public void onVivoAccountLogout(int result) {

			}

			@Override
			public void onVivoAccountLoginCancel() {
			}
		});

		//登录调用
		VivoUnionSDK.login(this);
	}

	//金币不足提示
	public void nocash(){
		// Shows the toast via the UI thread, so callers on other threads can use it.
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(act, "金币不足", Toast.LENGTH_SHORT).show();
			}
		});
	}

	//退出游戏
	public void ADShowQuit(){
		// Opens the SDK's exit prompt; the activity finishes only on confirm, and cancel leaves it
		// running.
		VivoUnionSDK.exit(this, new VivoExitCallback() {
			@Override
			public void onExitConfirm() {
				finish();
			}

			@Override
			public void onExitCancel() {

			}
		});
	}

	private final String BANNER_TAG = "BANNER_TAG";

	//banner广告
	private LinearLayout bannerAdLayout;
	/**
	 * Hops to the UI thread because ShowBanner creates and attaches views.
	 */
	public void ADShowBanner() {
		Log.e(BANNER_TAG, "ADShowBanner() ----------");
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShowBanner();
			}
		});
	}

	//每30秒重新请求一次banner
	private void delayShowBanner() {
		// Each run schedules the next one, so after the first call the banner is rebuilt every 30
		// seconds, until onDestroy cancels it.
		handler_delayBanner.postDelayed(new Runnable() {
			@Override
			public void run() {
				ADShowBanner();
				delayShowBanner();
			}
		}, 30 * 1000);
	}

	private BannerAdParams bannerAdParams;
	private VivoBannerAd vivoBannerAd;
	/**
	 * Read from SettingSp once, when the activity is constructed, with a default of 15 seconds; it
	 * sets the SDK's own rotation interval and is separate from the 30-second full rebuild.
	 */
	private int refreshInterval = SettingSp.getInstance().getInt("banner_ad_time", 15);
	private void ShowBanner(){
		// Detaches the previous banner container so repeated rebuilds don't stack layouts on
		// screen.
		if (bannerAdLayout != null) {
			bannerAdLayout.removeAllViews();
			((ViewGroup) bannerAdLayout.getParent()).removeView(bannerAdLayout);
		}

		BannerAdParams.Builder builder =
				new BannerAdParams.Builder("YOUR_BANNER_POSITION_ID");
		builder.setRefreshIntervalSeconds(refreshInterval);
		builder.setBackUrlInfo(new BackUrlInfo("", "我是Banner的 btn_Name"));
		bannerAdParams = builder.build();

		// The old ad is destroyed before the new one is made, so only one banner ad object is
		// alive at a time.
		if (vivoBannerAd != null) {
			vivoBannerAd.destroy();
			vivoBannerAd = null;
		}

		bannerAdLayout = new LinearLayout(act);
		bannerAdLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Height is a fixed 120 pixels, not dp, anchored bottom-centre over the Unity view.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 120);
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		act.addContentView(bannerAdLayout, layoutParams);
		// Stays hidden until onAdReady, so no empty strip shows while the ad loads or after it
		// fails.
		bannerAdLayout.setVisibility(View.GONE);

		vivoBannerAd = new VivoBannerAd(this, bannerAdParams, new IAdListener() {
			@Override
			public void onAdReady() {
				Log.e(BANNER_TAG, "横幅广告准备");
				bannerAdLayout.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdShow() {
				Log.e(BANNER_TAG, "横幅广告展示");
			}
			@Override
			public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
				Log.e(BANNER_TAG, "横幅广告失败,:" + vivoAdError.getErrorCode());
			}
			@Override
			public void onAdClick() {
				Log.e(BANNER_TAG, "横幅广告点击");
			}
			@Override
			public void onAdClosed() {
				Log.e(BANNER_TAG, "横幅广告关闭");
			}
		});
		// If the SDK returns no view, the container is left empty.
		View adView = vivoBannerAd.getAdView();
		if(adView != null) {
			Log.e(BANNER_TAG, "banneradFrameLayout.addView(adView)执行该方法.. ");
			bannerAdLayout.addView(adView);
		}else{
			Log.e(BANNER_TAG, "adView对象为空..");
		}
	}

	//Vivo开屏广告
	private final String KAIPING_TAG = "KAIPING_TAG";
	/**
	 * Waits 5 s and then opens the splash screen on the UI thread; ADShowKaiPing does the same
	 * with no delay.
	 */
	private void delayShowKaiPing() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ShowKaiPing();
					}
				});
			}
		}, 5 * 1000);
	}

	public void ADShowKaiPing() {
		Log.e(KAIPING_TAG, "ADShowKaiPing()");
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShowKaiPing();
			}
		});
	}

	private void ShowKaiPing() {
		// The splash ad runs in its own activity, stacked on top of this one.
		Intent intent = new Intent(this, SplashDetailsLandscapeActivity.class);
		startActivity(intent);
	}

	//Vivo  激励视频广告
	public UnifiedVivoRewardVideoAd vivoRewardVideoAd;
	private final String REWARD_TAG = "REWARD_TAG";
	/**
	 * Read only when the reward is verified, so the most recent ADShowReward call decides which
	 * reward is sent.
	 */
	public String rewardTypeDex = ""; //奖励类型
	public void ADShowReward(String rewardType) {
		rewardTypeDex = rewardType;
		Log.e(REWARD_TAG, "ADShowReward() ----------" + rewardTypeDex );
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShowReward();
			}
		});
	}

	private void ShowReward(){
		// The position id comes from SettingSp, with a placeholder default when the key is absent.
		String positionId = SettingSp.getInstance().getStringValue("video_position_id", "YOUR_REWARD_VIDEO_POSITION_ID");
		AdParams adParams = new AdParams.Builder(positionId).build();
		// A new reward ad is built for every request, and the field is replaced; the ready
		// callback shows whatever it currently holds.
		vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this, adParams, adRewardVideoListener);
		vivoRewardVideoAd.setMediaListener(rewardMediaListener);
		vivoRewardVideoAd.loadAd();
	}

	//激励视频回调监听
	private UnifiedVivoRewardVideoAdListener adRewardVideoListener = new UnifiedVivoRewardVideoAdListener() {
		@Override
		public void onAdReady() {
			//此时才能正常展示广告
			Log.e(REWARD_TAG, "onAdReady 广告加载成功，正式展示广告");

			// Showing is delayed until the load completes, so each request plays as soon as it is
			// ready.
			if (vivoRewardVideoAd != null){
				vivoRewardVideoAd.showAd(act);
			}
		}
		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			Log.e(REWARD_TAG, "onAdFailed:广告加载失败" + vivoAdError.toString());
		}
		@Override
		public void onAdClick() {
			Log.e(REWARD_TAG, "onAdClick 广告被点击");
		}
		@Override
		public void onAdShow() {
			Log.e(REWARD_TAG, "onAdShow 广告展示成功");
		}
		@Override
		public void onAdClose() {
			Log.e(REWARD_TAG, "onAdClose 广告被关闭");
		}
		//奖励发放
		@Override
		public void onRewardVerify() {
			// Maps the stored type to a method on the Unity object "_Manager": "1" sends
			// AddLevelTime with "120", "2" UnlockLevelFromAndroid, and "3" ToNextLevel; any other
			// value only logs.
			if(rewardTypeDex.equals("1")){
				//播放完毕 - 发放奖励回调给玩家
				UnityPlayer.UnitySendMessage("_Manager", "AddLevelTime", "120");
			}else if(rewardTypeDex.equals("2")){
				//播放完毕 - 发放奖励回调给玩家
				UnityPlayer.UnitySendMessage("_Manager", "UnlockLevelFromAndroid", "解锁关卡");
			}else if(rewardTypeDex.equals("3")){
				//播放完毕 - 发放奖励回调给玩家
				UnityPlayer.UnitySendMessage("_Manager", "ToNextLevel", "跳过本关");
			}else{
				Log.e(REWARD_TAG, "奖励类型设置错误，请返回Unity端查看是否传入错误参数----------" + rewardTypeDex);
			}
			Log.e(REWARD_TAG, "激励视频播放完毕 - 发送奖励回调给玩家: " + rewardTypeDex);
		}
	};

	private MediaListener rewardMediaListener = new MediaListener() {
		@Override
		public void onVideoStart() {
			Log.e(REWARD_TAG, "onVideoStart");
		}
		@Override
		public void onVideoPause() {
			Log.e(REWARD_TAG, "onVideoPause....");
		}
		@Override
		public void onVideoPlay() {
			Log.e(REWARD_TAG, "onVideoPlay....");
		}
		@Override
		public void onVideoError(VivoAdError vivoAdError) {
			Log.e(REWARD_TAG, "onVideoError:" + vivoAdError.toString());
		}
		@Override
		public void onVideoCompletion() {
			Log.e(REWARD_TAG, "onVideoCompletion - 激励视频播放完毕");
		}
		@Override
		public void onVideoCached() {
			Log.e(REWARD_TAG, "onVideoCached ");
		}
	};


	//Vivo  插屏广告
	private VivoInterstitialAd mVivoInterstitialAd;
	private final String CHAPING_TAG = "CHAPING_TAG";
	public  void ShowChaPingOld(){
		// This is the last step in the fallback chain, reached when the interstitial video fails
		// to load.
		String positionId = SettingSp.getInstance().getStringValue("interstitial_position_id", "YOUR_INTERSTITIAL_POSITION_ID");
		InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(positionId);
		builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
		InterstitialAdParams interstitialAdParams = builder.build();

		// Built fresh each call; onAdReady shows it once loading finishes.
		mVivoInterstitialAd = new VivoInterstitialAd(this, interstitialAdParams,new IAdListener() {

			@Override
			public void onAdShow() {
				Log.e(CHAPING_TAG, "onAdShow广告展示成功");
			}

			@Override
			public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
				Log.e(CHAPING_TAG, "reason: " + vivoAdError);
			}

			@Override
			public void onAdReady() {
				Log.e(CHAPING_TAG, "onAdReady");
				if (mVivoInterstitialAd != null){
					mVivoInterstitialAd.showAd();
				}
			}

			@Override
			public void onAdClick() {
				Log.e(CHAPING_TAG, "onAdClick");
			}

			@Override
			public void onAdClosed() {
				Log.e(CHAPING_TAG, "onAdClosed");
			}
		});
		mVivoInterstitialAd.load();
	}


	//Vivo  插屏视频广告
	private UnifiedVivoInterstitialAd vivoInterstitialAd;
	private AdParams videoAdParams;

	public void ADShowChaPing() {
		Log.e(CHAPING_TAG, "ADShowChaPing() ");
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShowChaPing();
			}
		});
	}

	/**
	 * The position id is read once at construction; orientation 1 is passed to the template, and
	 * the actual load happens in loadVideoAd.
	 */
	private void ShowChaPing(){
		AdParams.Builder builder = new AdParams.Builder(videoPosId);
		//设置点击广告 \ 插屏视频的回调地址（非必传）
		builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "插屏广告关闭"));
		//设置插屏模板广告方向
		builder.setSplashOrientation(1);
		//构造广告信息
		videoAdParams =  builder.build();

		loadVideoAd();
	}

	private void loadVideoAd() {
		// Each load replaces the previous ad object, and chapingAdListener shows it when ready.
		vivoInterstitialAd = new UnifiedVivoInterstitialAd(this, videoAdParams, chapingAdListener);
		vivoInterstitialAd.setMediaListener(chapingMediaListener);
		vivoInterstitialAd.loadVideoAd();
	}


	/**
	 * Field initialisers run at construction, before any method can use this, even though it
	 * appears after ShowChaPing in the source.
	 */
	private String videoPosId = SettingSp.getInstance().getStringValue("interstitial_video_position_id", "YOUR_INTERSTITIAL_POSITION_ID");

	private UnifiedVivoInterstitialAdListener chapingAdListener = new UnifiedVivoInterstitialAdListener() {
		@Override
		public void onAdReady() {
			Log.e(CHAPING_TAG, "onAdReady");
			if (vivoInterstitialAd != null){
				vivoInterstitialAd.showVideoAd(UnityPlayerActivity.this);
			}
		}

		@Override
		public void onAdClick() {
			Log.e(CHAPING_TAG, "onAdClick");
		}

		@Override
		public void onAdClose() {
			Log.e(CHAPING_TAG, "onAdClose");
		}

		@Override
		public void onAdShow() {
			Log.e(CHAPING_TAG, "onAdShow");
		}

		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			Log.e(CHAPING_TAG, "onAdFailed:" + vivoAdError.toString());

			// On failure, it falls back to the older interstitial format, so one request can end
			// in a native, interstitial-video or plain interstitial ad.
			ShowChaPingOld();
		}
	};

	private MediaListener chapingMediaListener = new MediaListener() {
		@Override
		public void onVideoStart() {
			Log.e(CHAPING_TAG, "onVideoStart");
		}

		@Override
		public void onVideoPause() {
			Log.i(CHAPING_TAG, "onVideoPause....");
		}

		@Override
		public void onVideoPlay() {
			Log.i(CHAPING_TAG, "onVideoPlay....");
		}

		@Override
		public void onVideoError(VivoAdError vivoAdError) { }

		@Override
		public void onVideoCompletion() {
			Log.e(CHAPING_TAG, "onVideoCompletion");
		}

		@Override
		public void onVideoCached() {
			Log.e(CHAPING_TAG, "onVideoCached");
		}
	};


	//vivo原生广告 - 2种模式
	private UnifiedVivoNativeExpressAd nativeExpressAd;
	private VivoNativeExpressView nativeExpressView;
	private final String NATIVE_TAG = "NATIVE_TAG";
	private LinearLayout nativeAdLayout;

	public void ADShowNative() {
		Log.e(NATIVE_TAG, "ADShowNative()");
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadNativeExpress();
			}
		});
	}

	private int playedNumber = 0; //当前次数
	private int playMaxNumber = 5; //最大次数 - 间隔次数
	public void ADShowNative_IntervalNumber() {
		Log.e(NATIVE_TAG, "ADShowNative_IntervalNumber()");
		playedNumber++;
		// Counts calls modulo 5 and shows on a count of 1: call 1 gives 1 (show), calls 2–5 give
		// 2, 3, 4, 0, and call 6 gives 1 again, so every fifth call starting with the first shows
		// an ad.
		playedNumber %= playMaxNumber;
		if (playedNumber == 1) {
			ADShowNative();
		}
	}

	private boolean isShowNative_IntervalTime = false;
	/**
	 * Seconds after onCreate before the time-gated native ad may show.
	 */
	private int delay_ShowNative_IntervalTime = 90;
	public long LastTime = 0;
	public long CurrentTime = 0;
	/**
	 * The minimum gap, in seconds, between the last native video finishing (LastTime) and the next
	 * time-gated show.
	 */
	private int intervalTime = 20;	//视频播放完毕 - 播放原生广告间隔时间段
	public void ADShowNative_IntervalTime() {
		Log.e(NATIVE_TAG, "ADShowNative_IntervalTime()");
		if(isShowNative_IntervalTime){
			ShowNative_LimitTime();
		}
	}

	/**
	 * The check runs on the UI thread because a pass leads to ADShowNative and view work.
	 */
	private void ShowNative_LimitTime(){
		CurrentTime = System.currentTimeMillis();
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the second-of-minute fields are compared. Last at :10 and now :25 gives 15,
				// which is not over 20, so nothing shows. Last at :50 and now :15 gives -35, then
				// +60 = 25, so the ad shows.
				long currentSeconds = GetTimes(CurrentTime);
				long lastSeconds = GetTimes(LastTime);

				if ((currentSeconds - lastSeconds) > 0) {
					if ((currentSeconds - lastSeconds) > intervalTime) {
						Log.e(NATIVE_TAG,"ADShowNative()=" + (currentSeconds - lastSeconds));
						ADShowNative();
					} else {
						Log.e(NATIVE_TAG, "====3333====" + (currentSeconds - lastSeconds));
					}
				} else {
					if ((currentSeconds + 60 - lastSeconds) > intervalTime) {
						Log.e(NATIVE_TAG,"ADShowNative()=" + (currentSeconds + 60 - lastSeconds));
						ADShowNative();
					} else {
						Log.e(NATIVE_TAG, "====4444====" + ((currentSeconds + 60) - lastSeconds));
					}
				}
			}
		});
	}

	/**
	 * Formats the time with pattern "ss", so the result is 0–59 regardless of minutes or hours; it
	 * returns 0 if formatting or parsing throws.
	 */
	public long GetTimes(long time) {
		long seconds = 0;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("ss", Locale.CHINA);
			seconds = Integer.parseInt(sdf.format(new Date(time)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return seconds;
	}

	private String nativePositionId = "YOUR_NATIVE_POSITION_ID";
	private void loadNativeExpress() {
		// The previous express view is destroyed and removed before its container is detached, so
		// the old ad no longer holds the layout.
		if (nativeExpressView != null) {
			nativeExpressView.destroy();
			nativeAdLayout.removeAllViews();
		}
		if (nativeAdLayout != null) {
			((ViewGroup) nativeAdLayout.getParent()).removeView(nativeAdLayout);
		}

		// The new container is centred, hidden until onAdReady fills it, and added above the Unity
		// view.
		nativeAdLayout = new LinearLayout(act);
		nativeAdLayout.setOrientation(LinearLayout.HORIZONTAL);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		act.addContentView(nativeAdLayout, layoutParams);
		nativeAdLayout.setVisibility(View.GONE);

		Utils.hideSoftInput(this);
		AdParams.Builder builder = new AdParams.Builder(nativePositionId);
		// Requests a 720 × 405 express ad with video policy 1; the result arrives in
		// expressListener.
		builder.setVideoPolicy(1);
		builder.setNativeExpressWidth(720);
		builder.setNativeExpressHegiht(405);
		nativeExpressAd = new UnifiedVivoNativeExpressAd(this, builder.build(), expressListener);
		nativeExpressAd.loadAd();
	}

	private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
		@Override
		public void onAdReady(final VivoNativeExpressView adView) {
			Log.e(NATIVE_TAG, "onAdReady................");
			if (adView != null) {
				// Kept so the next load and onDestroy can destroy it.
				nativeExpressView = adView;
				nativeExpressView.setMediaListener(new MediaListener() {
					@Override
					public void onVideoStart() { Log.e(NATIVE_TAG, "onVideoStart................"); }

					@Override
					public void onVideoPause() {  Log.e(NATIVE_TAG, "onVideoPause................"); }

					@Override
					public void onVideoPlay() {  Log.e(NATIVE_TAG, "onVideoPlay................");  }

					@Override
					public void onVideoError(VivoAdError vivoAdError) {
						Log.e(NATIVE_TAG, "onVideoError:" + vivoAdError.getCode() + "  " +
								vivoAdError.toString());
					}

					@Override
					public void onVideoCompletion() {  Log.e(NATIVE_TAG, "onVideoCompletion................");
							// Stamps the finish time that ShowNative_LimitTime compares against
							// for the next time-gated show.
							LastTime = System.currentTimeMillis();
					}

					@Override
					public void onVideoCached() {Log.e(NATIVE_TAG, "onVideoCached................"); }
				});
				// Clears the container first, so only this ad view is in the layout when it
				// becomes visible.
				nativeAdLayout.removeAllViews();
				nativeAdLayout.addView(adView, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT));
				nativeAdLayout.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			Log.e(NATIVE_TAG, "onAdFailed ，原生广告播放失败则当前播放插屏广告..." );
			// A native failure starts the interstitial video path, which can itself fall back to
			// the older interstitial.
			ADShowChaPing();
		}

		@Override
		public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
			Log.e(NATIVE_TAG, "onAdClick................");
		}

		@Override
		public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
			Log.e(NATIVE_TAG, "onAdShow................");
		}

		@Override
		public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
			Log.e(NATIVE_TAG, "onAdClose................");
			// Only the ad view is removed; the empty container stays attached until the next load
			// detaches it.
			nativeAdLayout.removeAllViews();
		}
	};


	@Override
	protected void onNewIntent(Intent intent)
	{
		// Stores the new intent so later getIntent calls see it instead of the launch intent.
		setIntent(intent);
	}

	@Override protected void onDestroy ()
	{
		mUnityPlayer.quit();
		// Passing null removes every pending post, stopping the self-rescheduling banner chain so
		// it won't rebuild ads after destruction.
		handler_delayBanner.removeCallbacksAndMessages(null);
		if (vivoBannerAd != null) {
			vivoBannerAd.destroy();
		}
		if (nativeExpressView != null) {
			nativeExpressView.destroy();
		}
		super.onDestroy();
	}

	@Override protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
		MobclickAgent.onPause(this);
	}
	
	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
		MobclickAgent.onResume(this);
	}
	
	@Override protected void onStart()
	{
		super.onStart();
		mUnityPlayer.start();
	}
	
	@Override protected void onStop()
	{
		super.onStop();
		mUnityPlayer.stop();
	}
	
	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}
	
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical running level is passed on to Unity; other trim levels just reach the
		// base class.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}
	
	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}
	
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Only multiple-key events bypass normal dispatch; everything else goes through onKeyDown
		// and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// All key-up events go to Unity, but key-down events are not forwarded, so Unity sees
		// releases only.
		return mUnityPlayer.injectEvent(event);
	}
	
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back opens the SDK exit prompt and is consumed; any other key returns false and is left
		// unhandled.
		if(keyCode == KeyEvent.KEYCODE_BACK){

			VivoUnionSDK.exit(this, new VivoExitCallback() {
				@Override
				public void onExitConfirm() {
					finish();
				}

				@Override
				public void onExitCancel() {

				}
			});

			return true;
		}
		return false;
	}

	@Override public boolean onTouchEvent(MotionEvent event)
	{
		// Touch and generic motion events that reach the activity are handed straight to Unity,
		// and its result is returned.
		return mUnityPlayer.injectEvent(event);
	}
	
	/*API12*/ public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
}
