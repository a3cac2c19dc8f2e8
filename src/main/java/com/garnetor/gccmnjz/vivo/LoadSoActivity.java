package com.garnetor.gccmnjz.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The step between the splash and the game. The Unity player loads its own libraries, so this
 * only opens UnityPlayerActivity.
 */
public class LoadSoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UnityPlayerActivity.class));
        finish();
    }
}
