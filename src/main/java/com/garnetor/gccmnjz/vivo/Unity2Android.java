package com.garnetor.gccmnjz.vivo;

import android.app.Activity;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class Unity2Android {

    private static final Unity2Android INSTANCE = new Unity2Android();

    private Unity2Android() {

    }

    public static Unity2Android getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    /**
     * Sends str to the method eventName on the Unity GameObject named objName.
     */
    public void CallUnity(String objName,String eventName,String str){
        UnityPlayer.UnitySendMessage(objName,eventName,str);
    }

    public boolean ShowToast(String content){
        Toast.makeText(getActivity(),content,Toast.LENGTH_SHORT).show();
        // Always returns true, whatever the toast does.
        return true;
    }
}
