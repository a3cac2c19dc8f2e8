package com.vivo.ad.model;

/** Stand-in for the vivo ad SDK: why an ad failed to load. */
public class AdError {

    protected final int code;
    protected final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
