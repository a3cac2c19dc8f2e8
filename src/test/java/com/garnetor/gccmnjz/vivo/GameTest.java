/*
 * Checks how UnityPlayerActivity starts, the calls it takes from the game's scripts other than
 * ads, and what it passes to the UnityPlayer stub, which logs each call under "Unity". The Umeng
 * stubs log under "Umeng", and each check compares those log lines, the toasts and the dialogs
 * against the shared helpers in LaunchTest.
 */
package com.garnetor.gccmnjz.vivo;

import static com.garnetor.gccmnjz.vivo.LaunchTest.build;
import static com.garnetor.gccmnjz.vivo.LaunchTest.context;
import static com.garnetor.gccmnjz.vivo.LaunchTest.count;
import static com.garnetor.gccmnjz.vivo.LaunchTest.game;
import static com.garnetor.gccmnjz.vivo.LaunchTest.idle;
import static com.garnetor.gccmnjz.vivo.LaunchTest.logs;
import static com.garnetor.gccmnjz.vivo.LaunchTest.newest;
import static com.garnetor.gccmnjz.vivo.LaunchTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.garnetor.gccmnjz.vivo.util.SettingSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The game screen's start, its calls from the game's scripts other than ads, and what it forwards to Unity. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void startShowsThePlayerThenInitialisesUmengAndLogsIn() {
        UnityPlayerActivity game = game();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The player view is the first child of the content frame and holds focus as soon as setup
        // is done.
        assertSame(game.mUnityPlayer, content.getChildAt(0));
        assertTrue(game.mUnityPlayer.hasFocus());
        // Umeng has not been set up yet; it only logs its init, once and with the key and channel,
        // after 3 s of idle.
        assertEquals(0, count("Umeng", "init"));
        idle(3000);
        assertEquals(1, count("Umeng", "init appKey=YOUR_UMENG_APP_KEY channel=Vivo"));
        assertEquals(101, shadowOf(game).getLastRequestedPermission().requestCode);
    }

    @Test
    public void permissionsAreRequestedOnlyWhileOneIsMissing() {
        UnityPlayerActivity game = game();
        String[] all = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS};
        shadowOf(game.getApplication()).grantPermissions(all);
        // Counts the permission request lines under "zzz" so far, because setup may already have
        // added some.
        long asked = count("zzz", "申请权限");
        game.SetPermissions();
        // With all three permissions granted, SetPermissions adds no request line.
        assertEquals(asked, count("zzz", "申请权限"));
        shadowOf(game.getApplication()).denyPermissions(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        game.SetPermissions();
        // Denying any one permission brings back a request for the whole set of three, with code
        // 101.
        assertEquals(asked + 1, count("zzz", "申请权限"));
        assertEquals(101, shadowOf(game).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.equals(all, shadowOf(game).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void loginRunsSetPermissions() {
        UnityPlayerActivity game = game();
        long asked = count("zzz", "申请权限");
        game.vivoLogin();
        idle(10);
        // The login path adds exactly three request lines while the permissions are still missing.
        assertEquals(asked + 3, count("zzz", "申请权限"));
    }

    @Test
    public void nocashToasts() {
        game().nocash();
        idle(10);
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quitConfirmedFinishesAndCancelledDoesNot() {
        // A new game is built for each button, so the first run's finish cannot affect the second.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            UnityPlayerActivity game = game();
            if (button == DialogInterface.BUTTON_POSITIVE) {
                game.ADShowQuit();
            } else {
                // A back key-down is reported as handled and opens the same quit dialog that
                // ADShowQuit opens.
                assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            }
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
            idle(10);
            // Only the positive button finishes the activity.
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, game.isFinishing());
        }
    }

    @Test
    public void bannerShowsWhenReadyRefreshesFromItsSettingAndIsRebuiltEvery30s() {
        // A refresh time of 7 s is stored before the activity is built, so the banner picks it up.
        settings().putInt("banner_ad_time", 7).commit();
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity game = controller.get();
        idle(10);
        game.ADShowBanner();
        ViewGroup strip = (ViewGroup) newest(game);
        assertEquals(View.GONE, strip.getVisibility());
        idle(10);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(1, strip.getChildCount());
        // The count also includes one show by the banner that was up before ADShowBanner was
        // called.
        assertEquals(2, count("BANNER_TAG", "横幅广告展示"));
        idle(7000);
        assertEquals(3, count("BANNER_TAG", "横幅广告展示"));
        idle(29000);
        // The first banner showed once, the second every 7 s until the rebuild at 30 s, the third once.
        assertEquals(7, count("BANNER_TAG", "横幅广告展示"));
        assertEquals(0, strip.getChildCount());
        // At the 30 s rebuild the old strip is emptied and taken out of the view tree, and the new
        // one is visible.
        assertNull(strip.getParent());
        assertEquals(View.VISIBLE, newest(game).getVisibility());
        controller.pause().stop().destroy();
        long rebuilt = count("BANNER_TAG", "ADShowBanner()");
        idle(60000);
        // After destroy the 30 s rebuild no longer fires, so its log count stays the same over a
        // further minute.
        assertEquals(rebuilt, count("BANNER_TAG", "ADShowBanner()"));
    }

    @Test
    public void splashFromTheGameHandsBackToTheRunningGame() throws Exception {
        UnityPlayerActivity game = game();
        game.ADShowKaiPing();
        Intent splash = shadowOf(game).getNextStartedActivity();
        assertEquals(SplashDetailsLandscapeActivity.class.getName(), splash.getComponent().getClassName());
        // A new instance is built here, so the manifest's singleTask launch mode is what makes a
        // real start return to the running game.
        UnityPlayerActivity back = LaunchTest.follow(build(splash).get());
        ActivityInfo info = context().getPackageManager().getActivityInfo(back.getComponentName(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
    }

    @Test
    public void lifecycleAndMemoryAreForwardedToUnity() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity game = controller.get();
        // Three memory calls give only two lowMemory lines below, so one of them passes nothing to
        // Unity.
        game.onLowMemory();
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        controller.configurationChange(new Configuration());
        controller.windowFocusChanged(false);
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("start", "resume", "lowMemory", "lowMemory", "configurationChanged",
                "windowFocusChanged", "pause", "stop", "quit"), logs("Unity").stream().map(msg -> msg.split(" ")[0])
                .collect(java.util.stream.Collectors.toList()));
        assertTrue(logs("Umeng").containsAll(Arrays.asList("onResume UnityPlayerActivity", "onPause UnityPlayerActivity")));
    }

    @Test
    public void inputReachesUnityExceptKeyDownOtherThanBack() {
        UnityPlayerActivity game = game();
        MotionEvent hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 10, 10, 0);
        hover.setSource(InputDevice.SOURCE_MOUSE);
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        game.dispatchGenericMotionEvent(hover);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // This constructor builds a multiple-character key event; it and the touch, the mouse
        // hover and the key-up each make one injectEvent, four in all.
        game.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        assertEquals(4, count("Unity", "injectEvent"));
        // A key-down other than back is not handled and is not injected either.
        assertFalse(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(4, count("Unity", "injectEvent"));
    }

    @Test
    public void getTimesGivesTheSecondOfTheMinute() {
        // 125999 ms holds 125 whole seconds, and 125 mod 60 is 5.
        assertEquals(5, game().GetTimes(125_999L));
    }

    @Test
    public void callUnityReachesThePlayer() {
        game();
        // CallUnity reaches UnitySendMessage, which the stub logs as object.method(arg).
        Unity2Android.getInstance().CallUnity("_Manager", "Hello", "1");
        assertTrue(logs("Unity").contains("_Manager.Hello(1)"));
    }

    @Test
    public void showToastToastsOnTheGame() {
        game();
        // ShowToast returns true and puts the text on a toast.
        assertTrue(Unity2Android.getInstance().ShowToast("hi"));
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredSettingWinsOverTheDefault() {
        // This editor writes the same "settings" file that SettingSp reads, so values committed
        // here are visible through getInstance.
        settings().putString("app_title", "Farm").putInt("banner_ad_time", 7).commit();
        SettingSp settings = SettingSp.getInstance();
        assertEquals("Farm", settings.getStringValue("app_title", "x"));
        assertEquals(7, settings.getInt("banner_ad_time", 15));
        // Keys that were never stored give back the caller's default.
        assertEquals("x", settings.getStringValue("app_desc", "x"));
        assertEquals(15, settings.getInt("splash_ad_time", 15));
    }
}
