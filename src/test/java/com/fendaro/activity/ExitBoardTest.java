/*
 * Plays the exit flow on the main menu. The exit button and the back key toggle the HUD board, a
 * tap on the board opens a market listing, and the yes sprite ends the process, which is caught
 * here as an exception.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrotor.scene.MainMenuScene;
import com.talrotor.tiledmap.ADboard;

import java.security.Permission;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class ExitBoardTest {
    @Test
    public void exitButtonAndBackKeyToggleBoardWhoseAdAndYesWork() {
        final GameHost host = GameHost.startToMenu();
        final MainMenuScene menu = (MainMenuScene) host.scene();
        // The board is looked up before any tap, as the HUD's last child.
        final ADboard board = (ADboard) host.camera().getHUD().getLastChild();

        host.tap(menu.exitbutton.getX(), menu.exitbutton.getY());
        assertTrue(ADboard.isexitmenushowed);
        // 1100 ms of engine time lets the slide animations finish before the positions are
        // checked.
        host.run(1100);
        // The ad slid up by 400 and left by 60; the exit board slid in from the right.
        assertEquals(440, board.getX(), 0.5f);
        assertEquals(-164 + 400, board.getY(), 0.5f);

        // Back closes the board while it shows and opens it again on the next press.
        host.back();
        assertFalse(ADboard.isexitmenushowed);
        host.run(1100);
        assertEquals(-164, board.getY(), 0.5f);

        host.back();
        assertTrue(ADboard.isexitmenushowed);
        host.run(1100);
        host.tap(board.getX(), board.getY());
        final Intent view = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("market://details?id=example.listing."));

        // The yes sprite sits in the middle of the exit board, the HUD's second child.
        final IEntity exitBoard = host.camera().getHUD().getChildByIndex(1);
        assertEquals("ads/menuyes.png", ((Sprite) exitBoard.getChildByIndex(0)).getTextureRegion().getSourceName());
        // Turns System.exit into an exception, so the yes tap can be checked without ending the
        // test run; the empty checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(final int pStatus) {
                throw new SecurityException("exit " + pStatus);
            }

            @Override
            public void checkPermission(final Permission pPermission) {
            }
        });
        try {
            host.tap(exitBoard.getX(), exitBoard.getY());
            fail("yes did not end the process");
        } catch (final SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally, so later tests run without it.
            System.setSecurityManager(null);
        }
    }
}
