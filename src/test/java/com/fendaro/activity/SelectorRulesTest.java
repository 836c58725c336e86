/*
 * Builds world and level selectors directly, outside a running game, and reads the lock state of
 * their tiles. A world opens once the furthest level reaches its first level. Within a chapter,
 * levels past the furthest level are locked. The first three tiles are turned into a string such
 * as "[false, true, true]", where true means locked.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;

import com.talrotor.levelselect.LevelSelector;
import com.talrotor.levelselect.WorldSelector;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class SelectorRulesTest {
    /**
     * One 90 by 90 region serves all four texture arguments; only lock states and tile counts are
     * checked.
     */
    private static final TextureRegion TILE = new TextureRegion("tile", 90, 90);
    private static final Font FONT = new Font(null, null, "font.ttf", 48, 0xFFFFFFFF);

    @Test
    public void secondWorldUnlocksWithItsFirstLevel() {
        // 24 levels a world: the furthest level 24 is still world 1, level 25 opens world 2.
        assertEquals("[false, true, true]", worldLocks(24));
        // At 24 levels a world, world w starts at level 24 * (w - 1) + 1, so world 2 opens at 25
        // and world 3 only at 49.
        assertEquals("[false, false, true]", worldLocks(25));
    }

    @Test
    public void levelsOfAChapterLockPastTheFurthestLevel() {
        // Chapter 2 starts at level 25: with the furthest level 26, levels 25 and 26 are open and
        // 27 is locked; with 24, all three are locked.
        assertEquals("[false, false, true]", levelLocks(2, 26));
        assertEquals("[true, true, true]", levelLocks(2, 24));
        // Chapter 1 with the furthest level 24 makes 24 tiles, and the last one, the furthest
        // level itself, is open.
        final LevelSelector chapter = new LevelSelector(24, 1, 1000, 600, new Scene(), engine());
        chapter.createTiles(TILE, TILE, TILE, TILE, FONT);
        assertEquals(24, chapter.getChildCount());
        assertEquals(false, ((LevelSelector.LevelTile) chapter.getChildByIndex(23)).isLocked());
    }

    private static String worldLocks(final int pFurthestLevel) {
        final WorldSelector worlds = new WorldSelector(pFurthestLevel, 1000, 600, new Scene(), engine());
        worlds.createTiles(TILE, TILE, TILE, TILE, FONT);
        return locks(worlds);
    }

    private static String levelLocks(final int pChapter, final int pFurthestLevel) {
        final LevelSelector levels = new LevelSelector(pFurthestLevel, pChapter, 1000, 600, new Scene(), engine());
        levels.createTiles(TILE, TILE, TILE, TILE, FONT);
        return locks(levels);
    }

    /**
     * Expects at least three tiles and casts each to the LevelTile class of whichever selector
     * built it.
     */
    private static String locks(final IEntity pSelector) {
        final boolean[] locks = new boolean[3];
        for (int i = 0; i < 3; i++) {
            final IEntity tile = pSelector.getChildByIndex(i);
            locks[i] = tile instanceof WorldSelector.LevelTile ? ((WorldSelector.LevelTile) tile).isLocked()
                    : ((LevelSelector.LevelTile) tile).isLocked();
        }
        return java.util.Arrays.toString(locks);
    }

    /**
     * Each call builds a new engine with a fixed-landscape 1000 by 600 camera, the size the
     * selectors are given.
     */
    private static Engine engine() {
        return new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, null, new Camera(0, 0, 1000, 600)));
    }
}
