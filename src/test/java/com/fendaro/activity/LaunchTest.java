/*
 * Starts the game and checks that the splash scene comes first. After running the host, it checks
 * the main menu: its buttons are attached, the ad board is on the HUD, the music plays, the ad
 * view is visible and the crop policy leaves a visible height of 562.5.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talrotor.scene.MainMenuScene;
import com.talrotor.scene.SplashScene;
import com.talrotor.tiledmap.ADboard;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsSplashThenMainMenuWithMusic() {
        final GameHost host = GameHost.start();
        assertTrue(host.scene() instanceof SplashScene);

        // Runs the host for 150 so the splash scene hands over to the main menu before the menu is
        // read.
        host.run(150);
        final MainMenuScene menu = (MainMenuScene) host.scene();
        assertSame(menu, menu.playbutton.getParent());
        assertSame(menu, menu.soundMenu.getParent());
        assertSame(menu, menu.sharebutton.getParent());
        // The ad board must be the HUD's last child, so it is added after every other HUD entity.
        assertTrue(host.camera().getHUD().getLastChild() instanceof ADboard);
        assertTrue(host.activity.getEngine().getMusicManager().getMusics().get(0).isPlaying());
        assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
        // The 16:9 screen crops the 5:3 camera: 600 - 1000 * 720 / 1280 = 37.5 units are cut off.
        assertEquals(562.5f, host.activity.mCropResolutionPolicy.getUserHeight(), 0.01f);
    }
}
