package com.garnetor.gccmnjz.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.garnetor.gccmnjz.vivo.util.SettingSp;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

/**
 * Landscape splash screen that loads one ad and then always hands off to LoadSoActivity, whether
 * the ad is dismissed, fails or is clicked.
 */
public class SplashDetailsLandscapeActivity extends Activity {
    private static final String TAG = SplashDetailsLandscapeActivity.class.getSimpleName();
    private VivoSplashAd m_vivoSplashAd;
    public boolean clicked = false;
    public boolean paused = false;
    private SplashAdParams adParams;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        initView();
	}

    /**
     * 加载横屏开屏广告
     */
    protected void initView() {
        initLandscapeParams();
        Log.e("adShow", "SplashADShow()");
        m_vivoSplashAd = new VivoSplashAd(this, splashAdListener, adParams);
        m_vivoSplashAd.loadAd();
    }

    private void initLandscapeParams() {
        String positionId = SettingSp.getInstance().getStringValue("splash_position_id", "YOUR_SPLASH_POSITION_ID");

        SplashAdParams.Builder builder =
                new SplashAdParams.Builder(positionId);
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 3));
        builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", "\u7237\u7237\u7684\u519c\u573a\u6a21\u62df\u5668"));
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc", "\u7237\u7237\u7684\u519c\u573a\u6a21\u62df\u5668"));
        builder.setBackUrlInfo(
                new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test")
        );
        // 2 = 横屏
        builder.setSplashOrientation(2);
        adParams = builder.build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only true after an ad click, so returning from the ad's landing page continues to the
        // next screen.
        if (clicked) {
            toNextActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    private SplashAdListener splashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.d(TAG, "onNoAD: " + adError.toString());
            next();
            if(m_vivoSplashAd != null){
                m_vivoSplashAd.close();
                m_vivoSplashAd = null;
            }
        }

        @Override
        public void onADPresent() {
            Log.d(TAG, "onADPresent");
        }

        @Override
        public void onADClicked() {
            Log.d(TAG, "onADClicked");
            // Routes the exit through the click path; next() then skips its own navigation.
            clicked = true;
            // The click comes while the activity is in front, so a pause before it no longer counts.
            paused = false;
            // Waits 200 ms for the ad to open its target. If the activity paused by then,
            // onResume() navigates instead.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!paused) {
                        toNextActivity();
                    }
                }
            }, 200L);
        }
    };

    private void next() {
        // After a click, navigation is already scheduled, so dismissal must not start
        // LoadSoActivity a second time.
        if (!clicked) {
            toNextActivity();
        }
    }
    private void toNextActivity() {
        Intent intent = new Intent(this, LoadSoActivity.class);
        startActivity(intent);
        // Finishing keeps back navigation from returning to the splash.
        finish();
    }

    @Override
    public void onBackPressed() {
        // 禁用返回键
    }
}
