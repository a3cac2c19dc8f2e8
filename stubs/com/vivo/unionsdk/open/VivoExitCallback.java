package com.vivo.unionsdk.open;

/** Stand-in for the vivo account SDK (see VivoUnionSDK). */
public interface VivoExitCallback {

    void onExitConfirm();

    void onExitCancel();
}
