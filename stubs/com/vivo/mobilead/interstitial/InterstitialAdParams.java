package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BaseAdParams;

/** Stand-in for the vivo ad SDK (see com.vivo.mobilead.unified.base.BaseAd). */
public class InterstitialAdParams extends BaseAdParams {

    private InterstitialAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends BaseAdParams.Builder<InterstitialAdParams> {

        public Builder(String positionId) {
            super(new InterstitialAdParams(positionId));
        }
    }
}
