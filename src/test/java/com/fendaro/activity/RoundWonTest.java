/*
 * Wins level 1 directly and checks the summary board, the unlock of level 2 in both GameData and
 * the preferences, and the level's stats. Those stats are written off the UI thread and must be
 * waited for. It then replays level 1 from the board and checks that further wins unlock nothing
 * past level 2.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.talrotor.base.GameData;
import com.talrotor.base.StatsTask;
import com.talrotor.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class RoundWonTest {
    @Test
    public void roundWonStoresStatsAndUnlocksNextLevelOnlyFromFurthest() throws InterruptedException {
        final GameHost host = GameHost.startRound();
        ((GameScene) host.scene()).roundWon();
        assertTrue(host.describe().contains("sprite gfx/menuboard.png 500,300"));
        assertTrue(!host.describe().contains("failed.png"));
        assertTrue(host.describe().contains("text \"Base Score:      0\""));
        // Winning level 1, the furthest level so far, raises the current level to 2.
        assertEquals(2, GameData.getInstance().getCurrentLevel());
        assertEquals(2, host.prefs().get("currentlevel"));
        assertTrue(GameData.sStats.getLevels().containsKey(1));

        // The activity's handler starts a StatsTask, which stores the stats off the UI thread.
        final SharedPreferences stats = host.activity.getSharedPreferences(StatsTask.STATSPREFS, Context.MODE_PRIVATE);
        // Polls up to 100 times, idling the main looper and sleeping 20 ms each time (about 2 s at
        // most); the loop ends as soon as the time key is stored.
        for (int i = 0; i < 100 && !stats.contains("level1_time"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A first-try win stores 0 attempts, and the stored time equals entry 1 of the level's
        // stats array.
        assertEquals(0L, stats.getLong("level1_attempts", -1));
        assertEquals(GameData.sStats.getLevels().get(1)[1], stats.getLong("level1_time", -1));

        // Level 1 again, now behind the furthest level: winning it unlocks nothing more.
        host.tap(630, 172);
        ((GameScene) host.scene()).roundWon();
        ((GameScene) host.scene()).roundWon();
        // The board's right button at (630, 172) started level 1 again; two more wins there leave
        // the current level at 2.
        assertEquals(2, GameData.getInstance().getCurrentLevel());
    }
}
