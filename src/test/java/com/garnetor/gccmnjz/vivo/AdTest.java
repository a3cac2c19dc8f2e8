/*
 * Checks the ad calls that UnityPlayerActivity takes from the game's scripts: which setting each
 * ad loads from, which message each reward sends to Unity, the offline fallback chain and how
 * native ads are paced by call count and by time. All checks read log lines through LaunchTest's
 * helpers, and idle() moves the looper and the clock forward so that delayed ad callbacks run.
 */
package com.garnetor.gccmnjz.vivo;

import static com.garnetor.gccmnjz.vivo.LaunchTest.count;
import static com.garnetor.gccmnjz.vivo.LaunchTest.game;
import static com.garnetor.gccmnjz.vivo.LaunchTest.idle;
import static com.garnetor.gccmnjz.vivo.LaunchTest.logs;
import static com.garnetor.gccmnjz.vivo.LaunchTest.networkOff;
import static com.garnetor.gccmnjz.vivo.LaunchTest.newest;
import static com.garnetor.gccmnjz.vivo.LaunchTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;

/** The ads that the game's scripts ask for, and their fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /**
     * Log lines pile up over a test, so callers compare this count before and after a call instead
     * of reading it once.
     */
    private static long nativeLoads() {
        return count("VivoAd", "UnifiedVivoNativeExpressAd load");
    }

    @Test
    public void eachRewardTypeSendsItsOwnMessageToTheGame() {
        settings().putString("video_position_id", "reward-1").commit();
        UnityPlayerActivity game = game();
        // Each pair holds the reward type passed to ADShowReward and the exact Unity message that
        // type must produce.
        String[][] rewards = {{"1", "_Manager.AddLevelTime(120)"}, {"2", "_Manager.UnlockLevelFromAndroid(解锁关卡)"},
                {"3", "_Manager.ToNextLevel(跳过本关)"}};
        for (String[] reward : rewards) {
            game.ADShowReward(reward[0]);
            idle(10);
            assertTrue(logs("Unity").contains(reward[1]));
        }
        // Each call loads a new reward ad from the stored position id, and exactly three _Manager
        // messages show that no type sent a second one.
        assertEquals(3, count("VivoAd", "UnifiedVivoRewardVideoAd load reward-1"));
        assertEquals(3, count("Unity", "_Manager."));
    }

    @Test
    public void anUnknownRewardTypeOrAFailedLoadSendsNothing() {
        UnityPlayerActivity game = game();
        game.ADShowReward("4");
        idle(10);
        // With no active network, the next load fails.
        networkOff();
        game.ADShowReward("1");
        idle(10);
        // Each of the two calls ends in one show or one failure log line, so both went down the ad
        // path, yet the game still gets no message.
        assertEquals(2, count("REWARD_TAG", "onAdShow") + count("REWARD_TAG", "onAdFailed"));
        assertEquals(0, count("Unity", "_Manager."));
    }

    @Test
    public void interstitialVideoLoadsFromItsSettingAndShows() {
        settings().putString("interstitial_video_position_id", "video-1").commit();
        game().ADShowChaPing();
        idle(10);
        assertEquals(1, count("VivoAd", "UnifiedVivoInterstitialAd load video-1"));
        assertEquals(1, count("CHAPING_TAG", "onVideoCompletion"));
    }

    @Test
    public void oldInterstitialLoadsFromItsSettingAndShows() {
        settings().putString("interstitial_position_id", "inter-1").commit();
        game().ShowChaPingOld();
        idle(10);
        assertEquals(1, count("VivoAd", "VivoInterstitialAd load inter-1"));
        assertEquals(1, count("CHAPING_TAG", "onAdShow广告展示成功"));
    }

    @Test
    public void offlineNativeFallsBackToTheInterstitialVideoThenTheOldInterstitial() {
        UnityPlayerActivity game = game();
        networkOff();
        game.ADShowNative();
        idle(10);
        // Each step of the chain is tried once, in order: the native ad, then the interstitial
        // video, then the old interstitial.
        assertEquals(1, nativeLoads());
        assertEquals(1, count("VivoAd", "UnifiedVivoInterstitialAd load"));
        assertEquals(1, count("VivoAd", "VivoInterstitialAd load"));
    }

    @Test
    public void nativeShowsWhenReadyReplacesTheOldViewAndEmptiesOnClose() {
        UnityPlayerActivity game = game();
        game.ADShowNative();
        // The newest child of the content view is the holder the native ad was just added to; it
        // stays GONE until the ad is ready.
        ViewGroup first = (ViewGroup) newest(game);
        assertEquals(View.GONE, first.getVisibility());
        idle(10);
        assertEquals(View.VISIBLE, first.getVisibility());
        game.ADShowNative();
        idle(6000);
        // The first view was destroyed before its video completed.
        assertEquals(0, first.getChildCount());
        assertEquals(1, count("NATIVE_TAG", "onVideoCompletion"));
        // LastTime must lie within the last 1.1 s of the simulated clock after the 6 s wait.
        assertTrue(game.LastTime > ShadowSystem.currentTimeMillis() - 1100);
        ViewGroup second = (ViewGroup) newest(game);
        ((VivoNativeExpressView) second.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, second.getChildCount());
    }

    @Test
    public void intervalNumberShowsOnTheFirstCallOfEachFive() {
        UnityPlayerActivity game = game();
        StringBuilder shown = new StringBuilder();
        // Records the numbers of the calls that started a native load; "16" means calls 1 and 6,
        // so one call in each run of five.
        for (int call = 1; call <= 6; call++) {
            long before = nativeLoads();
            game.ADShowNative_IntervalNumber();
            if (nativeLoads() > before) {
                shown.append(call);
            }
        }
        assertEquals("16", shown.toString());
    }

    /** Sets the clock to the given second of the minute and the last video completion some seconds before. */
    private static boolean showsAt(UnityPlayerActivity game, long second, long secondsSinceVideo) {
        // Moves the clock to the wanted second of the minute. For example, at second 50 with a
        // target of 45, (45 - 50 + 60) % 60 gives 55, so 55000 ms pass; if the clock is already at
        // 45, nothing passes.
        idle((second - game.GetTimes(ShadowSystem.currentTimeMillis()) + 60) % 60 * 1000);
        // Set after the clock moves, so the gap since the last video is exact when the ad call
        // runs.
        game.LastTime = ShadowSystem.currentTimeMillis() - secondsSinceVideo * 1000;
        long before = nativeLoads();
        game.ADShowNative_IntervalTime();
        return nativeLoads() > before;
    }

    @Test
    public void intervalTimeWaits90sThenNeedsMoreThan20sSinceTheLastVideo() {
        UnityPlayerActivity game = game();
        // The first call, made before 90 s have passed, loads nothing.
        game.ADShowNative_IntervalTime();
        assertEquals(0, nativeLoads());
        idle(90000);
        assertTrue(showsAt(game, 45, 25));
        assertTrue(!showsAt(game, 45, 10));
        // Second 15 shows as second 45 did, so within these cases only the gap since the video
        // decides.
        assertTrue(showsAt(game, 15, 25));
    }
}
