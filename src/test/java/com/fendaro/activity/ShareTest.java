/*
 * Sets a best score, taps the main menu's share button and checks that the started activity is a
 * chooser wrapping a plain-text send intent whose text starts with that score.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrotor.base.GameData;
import com.talrotor.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class ShareTest {
    @Test
    public void shareStartsChooserAroundPlainTextWithBestScore() {
        final GameHost host = GameHost.startToMenu();
        // Set after the menu is shown but before the tap, so the share text reads 42 when the
        // button is pressed.
        GameData.getInstance().bestscore = 42;
        final MainMenuScene menu = (MainMenuScene) host.scene();
        // Taps at the button's own position, so the test follows the button if the layout moves
        // it.
        host.tap(menu.sharebutton.getX(), menu.sharebutton.getY());

        final Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The overload of getParcelableExtra that takes a class exists from Android API 33.
        final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("My best score is 42 "));
    }
}
