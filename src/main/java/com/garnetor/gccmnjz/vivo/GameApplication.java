package com.garnetor.gccmnjz.vivo;

import android.app.Application;

import com.garnetor.gccmnjz.vivo.util.SettingSp;

/**
 * Hands the application context to SettingSp before any activity is built, as UnityPlayerActivity
 * reads its settings in field initialisers.
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SettingSp.init(this);
    }
}
