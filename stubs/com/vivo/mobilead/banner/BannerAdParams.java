package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BaseAdParams;

/** Stand-in for the vivo ad SDK (see com.vivo.mobilead.unified.base.BaseAd). */
public class BannerAdParams extends BaseAdParams {

    private BannerAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends BaseAdParams.Builder<BannerAdParams> {

        public Builder(String positionId) {
            super(new BannerAdParams(positionId));
        }

        public Builder setRefreshIntervalSeconds(int value) {
            params.set("refreshIntervalSeconds", value);
            return this;
        }
    }
}
