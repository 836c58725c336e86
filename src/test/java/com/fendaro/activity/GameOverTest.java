package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talrotor.base.GameData;
import com.talrotor.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class GameOverTest {
    @Test
    public void lastBulletEndsRoundOnFailureBoardAndKeepsBestScore() throws Exception {
        final GameHost host = GameHost.startRound();
        final GameScene game = (GameScene) host.scene();
        // Waves run on real time, so this waits 2.1 real seconds before firing.
        host.waitReal(2.1);
        // A long combo makes the first hit worth 999 points, so the total beats the best score of 0.
        game.combonum = 998;
        host.fireInto(game, game.mBoxSprites.get(0));
        // 98 bullets are left, more if a stray shot meets a bonus bird.
        for (int shot = 0; shot < 200 && !host.describe().contains("text \"x0\""); shot++) {
            host.fire();
        }
        // 1500 ms of engine time lets the failure board come in.
        host.run(1500);
        final String board = host.describe();
        assertTrue(board, board.contains("sprite gfx/failed.png"));
        // The round stops updating once it is over.
        assertTrue(game.isIgnoreUpdate());
        // The failure board brings an interstitial 0.8 s later, or else the banner.
        assertTrue(GameData.getInstance().isfulladshowed || GameActivity.adView.getVisibility() == View.VISIBLE);

        final int best = GameData.getInstance().bestscore;
        assertTrue(best > 0);
        // The best score is also stored in the preferences.
        assertEquals(best, host.prefs().get("bestscore"));
        host.back();
        // Back must not leave the failure board.
        assertTrue("the board stays once the round is over", host.describe().contains("sprite gfx/failed.png"));

        host.tap(630, 172);
        assertTrue(host.describe().contains("text \"Best: " + best + "\""));
    }
}
