package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.BaseAd;

/** Stand-in for the vivo ad SDK (see com.vivo.mobilead.unified.base.BaseAd). */
public class VivoInterstitialAd extends BaseAd {

    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void load() {
        request();
    }

    /**
     * Puts no ad on screen: it reports the show and then the close at once, whereas the SDK's
     * interstitial displays an ad and reports the close only after that ad is dismissed.
     */
    public void showAd() {
        listener.onAdShow();
        listener.onAdClosed();
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(int code, String message) {
        listener.onAdFailed(new VivoAdError(code, message));
    }
}
