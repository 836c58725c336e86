/*
 * Pauses a round without shots and checks the zero summary on the board. A total of 0 leaves the
 * higher best score of 100 untouched, while the board still shows "Best: 0". Pausing the activity
 * writes the best score of 100 to the preferences.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrotor.base.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class SummaryRulesTest {
    @Test
    public void summaryOfRoundWithoutShotsAndBestScoreOnlyRises() {
        final GameHost host = GameHost.startRound();
        GameData.getInstance().bestscore = 100;
        host.back();
        host.run(1100);
        final String board = host.describe();
        assertTrue(board, board.contains("text \"Base Score:      0\""));
        assertTrue(board, board.contains("text \"Missed:       0\""));
        assertTrue(board, board.contains("text \"Accuracy:      0%\""));
        assertTrue(board, board.contains("text \"Total Score:      0\""));
        // The round's total of 0 is below 100, so the best score is not lowered.
        assertEquals(100, GameData.getInstance().bestscore);
        assertTrue(board, board.contains("text \"Best: 0\""));

        // Pausing the activity saves the best score.
        host.controller.pause();
        // controller.pause pauses the activity, and the stored best score is the 100 set above.
        assertEquals(100, host.prefs().get("bestscore"));
    }
}
