package com.vivo.unionsdk.open;

/** Stand-in for the vivo account SDK (see VivoUnionSDK). */
public interface VivoAccountCallback {

    void onVivoAccountLogin(String openId, String authToken, String userName);

    void onVivoAccountLogout(int result);

    void onVivoAccountLoginCancel();
}
