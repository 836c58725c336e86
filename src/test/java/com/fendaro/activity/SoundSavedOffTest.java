/*
 * Saves the music switch as off before the game starts. It then checks that the menu shows the
 * muted toggle frame and that the music stays paused, also after the activity is paused and
 * resumed.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.talrotor.scene.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(GameTestRunner.class)
public class SoundSavedOffTest {
    @Test
    public void startWithMusicSwitchSavedOffShowsMutedToggleAndPausedMusic() {
        // commit writes the value synchronously, so it is stored before the activity reads the
        // preferences on start.
        RuntimeEnvironment.getApplication().getSharedPreferences(GameActivity.MYPREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("musicswitch", false).commit();
        final GameHost host = GameHost.startToMenu();
        // Tile index 1 is the muted frame of the toggle.
        assertEquals(1, ((MainMenuScene) host.scene()).soundMenu.getCurrentTileIndex());
        assertFalse(host.activity.getEngine().getMusicManager().getMusics().get(0).isPlaying());

        // Coming back to the game keeps the muted music paused.
        host.controller.pause().resume();
        // The pause and resume just before this must not start the muted music.
        assertFalse(host.activity.getEngine().getMusicManager().getMusics().get(0).isPlaying());
    }
}
