package com.vivo.mobilead.model;

import com.vivo.ad.model.AdError;

/** Stand-in for the vivo ad SDK (see com.vivo.mobilead.unified.base.BaseAd). */
public class VivoAdError extends AdError {

    public VivoAdError(int code, String message) {
        super(code, message);
    }

    public int getErrorCode() {
        return code;
    }
}
