package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talrotor.base.GameData;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class PauseBoardTest {
    @Test
    public void backPausesWithSummaryBoardWhoseRestartAndExitWork() throws Exception {
        final GameHost host = GameHost.startRound();
        final GameScene game = (GameScene) host.scene();
        // Real time is waited so the first wave of birds arrives.
        host.waitReal(2.1);
        host.fireInto(game, game.mBoxSprites.get(0));
        // A negative best lets any total raise it, so bestscore ends equal to the total on the
        // board.
        GameData.getInstance().bestscore = -100;

        // Back during a round pauses it: updates stop and the ad shows.
        host.back();
        assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
        assertTrue(game.isIgnoreUpdate());
        // The board is read after 1100 ms of engine time.
        host.run(1100);
        final String board = host.describe();
        assertTrue(board, board.contains("sprite gfx/menuboard.png 500,300"));
        // One bird hit with one bullet: base score 1, accuracy 100 %, the total raises the best score.
        assertTrue(board, board.contains("text \"Base Score:      1\""));
        assertTrue(board, board.contains("text \"Accuracy:      100%\""));
        final int total = GameData.getInstance().bestscore;
        assertTrue(board, board.contains("text \"Total Score:      " + total + "\""));
        // With base score 1, the Missed line reads total - 1.
        assertTrue(board, board.contains("text \"Missed:       " + (total - 1) + "\""));
        assertTrue(board, board.contains("text \"Best: " + total + "\""));

        // A second back closes the board and resumes the round.
        host.back();
        assertFalse(game.isIgnoreUpdate());
        assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
        assertFalse(host.describe().contains("menuboard"));

        // Restart: the board's right button builds a fresh round.
        host.back();
        host.run(1100);
        // (630, 172) is the board's right button and (370, 172) its left.
        host.tap(630, 172);
        final GameScene second = (GameScene) host.scene();
        assertNotSame(game, second);
        // x99 is the bullet count of a fresh round.
        assertTrue(host.describe().contains("text \"x99\""));

        // Exit: the board's left button saves and goes back to a new main menu.
        host.back();
        host.run(1100);
        host.tap(370, 172);
        assertTrue(host.scene() instanceof MainMenuScene);
        // The second round's board (no shot fired) totals 0, which raises a negative best too.
        assertEquals(Math.max(total, 0), host.prefs().get("bestscore"));
        // The new menu has the camera back at its 500 centre.
        assertEquals(500f, host.camera().getCenterX(), 0f);
        assertTrue(host.describe().contains("sprite gfx/menu/play.png 500,150"));
    }
}
