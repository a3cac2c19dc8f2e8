/*
 * Holds the helpers that AdTest and GameTest import, and tests the launch path: the manifest's
 * launcher is the splash screen, which after an ad, a missing ad or a click opens LoadSoActivity
 * and from there the game screen. The helpers wrap Robolectric's main looper, its shadow log and
 * its activity controllers, and the tests check each hand-over by polling the intents an activity
 * has started.
 */
package com.garnetor.gccmnjz.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** The app's start, the README's way: the manifest's launcher, then each activity it hands on to. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main-looper tasks that fall due within the given time and moves the simulated clock
     * forward by that time; delayed ad callbacks only run through this.
     */
    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Clears the active network, so ad loads made after this fail.
     */
    static void networkOff() {
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * Mode 0 is MODE_PRIVATE, and the file is the one SettingSp opens; callers must commit before
     * the activity reads it.
     */
    static SharedPreferences.Editor settings() {
        return context().getSharedPreferences("settings", 0).edit();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Matches on the start of each message, so one prefix covers messages that differ only in
     * their arguments.
     */
    static long count(String tag, String prefix) {
        return logs(tag).stream().filter(msg -> msg.startsWith(prefix)).count();
    }

    static UnityPlayerActivity game() {
        // setup() takes the activity through create, start and resume, and the 10 ms idle then
        // runs the work it posted.
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle(10);
        return game;
    }

    static View newest(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Ad views are added to the end of the content frame, so the last child is the one added
        // most recently.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> build(Intent intent) throws Exception {
        // Needs an explicit component in the intent, since the class to build is loaded by that
        // name.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Follows each activity that is started, past the permission requests, until the game screen is up. */
    static UnityPlayerActivity follow(Activity activity) throws Exception {
        while (!(activity instanceof UnityPlayerActivity)) {
            Intent next = null;
            // Polls up to 100 times with 100 ms of idle each, so up to 10 s of simulated time,
            // skipping started intents that have no component; if none turns up, build fails on
            // the missing component.
            for (int i = 0; (next == null || next.getComponent() == null) && i < 100; i++) {
                idle(100);
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Each activity must finish as it hands on, so none is left under the game screen.
            assertTrue(activity.isFinishing());
            activity = build(next).get();
        }
        return (UnityPlayerActivity) activity;
    }

    @Test
    public void launcherReachesTheGameScreen() throws Exception {
        // Stored before the splash is built, so the splash reads them when it is created.
        settings().putString("splash_position_id", "splash-1")
                .putInt("splash_ad_time", 5).putString("app_title", "Farm").putString("app_desc", "A farm").commit();
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity splash = build(launch).get();
        assertTrue(splash instanceof SplashDetailsLandscapeActivity);

        UnityPlayerActivity game = follow(splash);

        assertTrue(logs("VivoAd").get(0)
                .startsWith("VivoSplashAd load splash-1 {fetchTimeout=5, appTitle=Farm, appDesc=A farm"));
        assertTrue(game.mUnityPlayer.hasFocus());
        assertTrue(logs("Unity").contains("resume"));
    }

    private static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Asks for a second started intent and expects none, which is how "once" is checked.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return next;
    }

    @Test
    public void noAdOpensLoadSoActivityOnce() {
        networkOff();
        Activity noAd = Robolectric.buildActivity(SplashDetailsLandscapeActivity.class).setup().get();
        // With no network the ad load fails, and within 5 s the splash hands on to LoadSoActivity
        // and finishes.
        idle(5000);
        assertEquals(LoadSoActivity.class.getName(), nextStarted(noAd).getComponent().getClassName());
        assertTrue(noAd.isFinishing());
    }

    @Test
    public void aClickOpensLoadSoActivityOnceAfter200msOrOnReturn() {
        // 0: stays; 1: leaves after the click and returns; 2: left and returned before the click.
        for (int leaves = 0; leaves < 3; leaves++) {
            ActivityController<SplashDetailsLandscapeActivity> splash =
                    Robolectric.buildActivity(SplashDetailsLandscapeActivity.class).setup();
            idle(10);
            if (leaves == 2) {
                // A pause and resume before the click must not count as a return from the ad.
                splash.pause().resume();
            }
            newest(splash.get()).performClick();
            if (leaves == 1) {
                splash.pause();
                idle(5000);
                // While the splash is paused after the click, nothing is started even after 5 s.
                assertNull(shadowOf(splash.get()).getNextStartedActivity());
                splash.resume();
            }
            idle(5000);
            // Each of the three cases ends with exactly one start of LoadSoActivity.
            assertEquals(LoadSoActivity.class.getName(), nextStarted(splash.get()).getComponent().getClassName());
        }
    }

    @Test
    public void backIsIgnoredOnTheSplash() {
        Activity splash = Robolectric.buildActivity(SplashDetailsLandscapeActivity.class).setup().get();
        splash.onBackPressed();
        // Back is swallowed, so the splash keeps running.
        assertFalse(splash.isFinishing());
    }
}
