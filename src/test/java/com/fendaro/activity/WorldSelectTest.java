/*
 * Walks from the main menu through world select and level select into a round and back, with no
 * progress beyond level 1, so only world 1 and level 1 are open. Taps use fixed screen coordinates
 * of tiles and buttons, so moving them in the layout changes which entity a tap reaches.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrotor.base.GameData;
import com.talrotor.levelselect.WorldSelector;
import com.talrotor.manager.SceneManager;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.LevelSelectScene;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.scene.WorldSelectScene;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class WorldSelectTest {
    @Test
    public void worldSelectLeadsToLevelSelectAndARoundAndBack() {
        final GameHost host = GameHost.startToMenu();
        SceneManager.getInstance().loadWorldScene(host.activity.getEngine());
        String screen = host.describe();
        assertTrue(screen.startsWith("scene: WorldSelectScene"));
        assertTrue(screen, screen.contains("text \"World 1\"") && !screen.contains("World 2"));
        final WorldSelector worlds = (WorldSelector) host.scene().getLastChild();
        // There are 8 world tiles, and only the first is unlocked.
        assertEquals(8, worlds.getChildCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(i > 0, ((WorldSelector.LevelTile) worlds.getChildByIndex(i)).isLocked());
        }
        host.run(300);
        // After running 300, the lock drawn as the first child of the last world tile has turned
        // away from 0.
        assertTrue("the lock wobbles", worlds.getChildByIndex(7).getFirstChild().getRotation() != 0);
        // screen was captured before the run, so the title check reads the first description.
        assertTrue(screen.contains("text \"World Select\""));

        // (375, 425) hits a locked world tile, and (125, 425) hits world 1.
        host.tap(375, 425);
        assertTrue("a locked world does nothing", host.scene() instanceof WorldSelectScene);
        host.tap(125, 425);
        screen = host.describe();
        assertTrue(screen.startsWith("scene: LevelSelectScene"));
        assertEquals(1, GameData.getInstance().SelectedChapter);
        // Only level 1 shows its number; no tile shows the label "2".
        assertTrue(screen, screen.contains("text \"1\"") && !screen.contains("text \"2\""));
        assertTrue(screen.contains("text \"Level Select\""));

        // back returns to world select, where (45, 555) leads to the main menu.
        host.back();
        assertTrue(host.scene() instanceof WorldSelectScene);
        host.tap(45, 555);
        assertTrue(host.scene() instanceof MainMenuScene);

        SceneManager.getInstance().loadWorldScene(host.activity.getEngine());
        host.tap(125, 425);
        // (290, 457) hits a locked level tile, and (150, 457) hits level 1.
        host.tap(290, 457);
        assertTrue("a locked level does nothing", host.scene() instanceof LevelSelectScene);
        host.tap(150, 457);
        assertTrue(host.scene() instanceof GameScene);
        assertEquals(1, GameData.getInstance().SelectedLevel);
        // The new round starts with 99 bullets.
        assertTrue(host.describe().contains("text \"x99\""));
    }
}
