package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.BaseAdParams;

/** Stand-in for the vivo ad SDK (see com.vivo.mobilead.unified.base.BaseAd). */
public class BannerAdParams extends BaseAdParams {

    private BannerAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder {

        private final BannerAdParams params;

        public Builder(String positionId) {
            params = new BannerAdParams(positionId);
        }

        public Builder setRefreshIntervalSeconds(int value) {
            params.set("refreshIntervalSeconds", value);
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo value) {
            params.set("backUrlInfo", value);
            return this;
        }

        public BannerAdParams build() {
            return params;
        }
    }
}
