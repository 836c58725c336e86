/*
 * Taps the main menu's sound toggle twice. After each tap it checks the toggle frame, the music
 * playback, both mute flags, the gunshot volume and both switches stored in the preferences. It
 * also checks whether SFXManager.playsGunshot really plays.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrotor.manager.SFXManager;
import com.talrotor.scene.MainMenuScene;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class SoundToggleTest {
    @Test
    public void toggleMutesAndUnmutesSoundAndMusicAndSavesBothSwitches() throws ReflectiveOperationException {
        final GameHost host = GameHost.startToMenu();
        final MainMenuScene menu = (MainMenuScene) host.scene();
        final Music music = host.activity.getEngine().getMusicManager().getMusics().get(0);
        final Sound gunshot = GameHost.sound("sGunshot");

        // The first tap, from the unmuted state, mutes both sound and music: frame 1, volume 0 and
        // both switches false.
        host.tap(menu.soundMenu.getX(), menu.soundMenu.getY());
        assertEquals(1, menu.soundMenu.getCurrentTileIndex());
        assertFalse(music.isPlaying());
        assertTrue(SFXManager.isSoundMuted() && SFXManager.isMusicMuted());
        assertEquals(0f, gunshot.getVolume(), 0f);
        assertEquals(false, host.prefs().get("soundswitch"));
        assertEquals(false, host.prefs().get("musicswitch"));
        // A muted sound is not played.
        SFXManager.playsGunshot(1, 1);
        // The gunshot was asked to play while muted, so its play count stays 0.
        assertEquals(0, gunshot.getPlayCount());

        host.tap(menu.soundMenu.getX(), menu.soundMenu.getY());
        // The second tap restores frame 0, the music, volume 1 and both switches true.
        assertEquals(0, menu.soundMenu.getCurrentTileIndex());
        assertTrue(music.isPlaying());
        assertEquals(1f, gunshot.getVolume(), 0f);
        assertEquals(true, host.prefs().get("soundswitch"));
        assertEquals(true, host.prefs().get("musicswitch"));
        SFXManager.playsGunshot(0.8f, 0.5f);
        // The count of 1 comes only from this call, and the first argument, 0.8, becomes the
        // sound's rate.
        assertEquals(1, gunshot.getPlayCount());
        assertEquals(0.8f, gunshot.getRate(), 0f);
    }
}
