/*
 * Feeds map objects of each type, one by one, through Entities.addEntity into a running round and
 * checks what each one builds. A wall becomes a hidden rectangle with a static Box2D body,
 * platforms get a texture named after their type and an optional rotation, and a goodguy becomes a
 * player sprite that can face left. A key follows a path given in its properties, and an empty
 * type builds nothing. Every object goes into the same scene in turn, so the list indices read
 * later depend on the order of the earlier calls.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.talrotor.scene.GameScene;
import com.talrotor.tiledmap.Entities;
import com.talrotor.tiledmap.KeySprite;
import com.talrotor.tiledmap.PlatformSprite;
import com.talrotor.tiledmap.PlayerSprite;

import java.util.HashMap;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class MapObjectsTest {
    @Test
    public void eachMapObjectTypeBuildsItsEntity() {
        final GameHost host = GameHost.startRound();
        final GameScene game = (GameScene) host.scene();
        // The scene's first child is the layer that takes walls and platforms; the player sprite
        // goes into the scene's last child instead.
        final IEntity first = game.getFirstChild();

        add(host, game, 100, 200, 80, 40, "wall", new HashMap<String, String>());
        // The wall is expected to be the newest child of that layer.
        final IEntity wall = first.getLastChild();
        assertTrue(wall instanceof Rectangle && !wall.isVisible());
        // Tiled's top-left corner (100, 200) becomes the centre (140, 380), y up.
        assertEquals(140, wall.getX(), 0f);
        // With the map height of 600 passed by add: x = 100 + 80 / 2 = 140 and y = 600 - (200 + 40
        // / 2) = 380.
        assertEquals(380, wall.getY(), 0f);
        // Body positions are in Box2D units; scaling them by 32 finds the body whose centre sits
        // at the wall's pixel centre.
        final Body wallBody = GameHost.bodies(game).stream().filter(b -> b.getPosition().x * 32 == 140 && b.getPosition().y * 32 == 380).findFirst().get();
        assertEquals(BodyDef.BodyType.StaticBody, wallBody.getType());
        assertEquals("wall", ((HashMap<?, ?>) wallBody.getUserData()).get("type"));
        assertEquals(0x0040, wallBody.getFixtureList().get(0).getFilterData().categoryBits);

        final HashMap<String, String> rotate = new HashMap<String, String>();
        rotate.put("rotate", "30");
        // The rotate property of 30 is expected on both the sprite rotation and the fixed
        // rotation; width and height 0 are passed for platforms.
        add(host, game, 300, 300, 0, 0, "platform", rotate);
        add(host, game, 600, 300, 0, 0, "platform3", new HashMap<String, String>());
        host.run(50);
        // Index 0 is the "platform" object added first and index 1 is "platform3"; each texture is
        // gfx/ followed by the type name and .png.
        final PlatformSprite platform = game.mPlatformSprites.get(0);
        assertEquals("gfx/platform.png", platform.getTextureRegion().getSourceName());
        assertEquals(30, platform.getRotation(), 0.01f);
        assertEquals(30, platform.getFixRotation(), 0f);
        assertSame(first, platform.getParent());
        assertEquals("gfx/platform3.png", game.mPlatformSprites.get(1).getTextureRegion().getSourceName());
        // Without a rotate property the platform keeps rotation 0.
        assertEquals(0, game.mPlatformSprites.get(1).getRotation(), 0f);

        final HashMap<String, String> left = new HashMap<String, String>();
        left.put("facetoleft", "true");
        // A facetoleft value of "true" makes the player sprite flipped horizontally.
        add(host, game, 400, 400, 0, 0, "goodguy", left);
        final PlayerSprite guy = game.mGoodguySprites.get(0);
        assertSame(game.getLastChild(), guy.getParent());
        assertTrue(guy.isFlippedHorizontal());
        host.run(700);
        // The vertical scale is read only after running 700, so the expected 1.02 depends on how
        // long the host has run.
        assertEquals(1.02f, guy.getScaleY(), 0.001f);

        final HashMap<String, String> path = new HashMap<String, String>();
        path.put("duration", "0.5");
        path.put("dx", "100");
        path.put("dy", "50");
        // The key's path comes from its properties: duration 0.5, dx 100 and dy 50.
        add(host, game, 700, 100, 0, 0, "key", path);
        final KeySprite key = game.mKeySprites.get(0);
        final float startX = key.getX();
        final float startY = key.getY();
        host.run(500);
        // After running 500 the key should be at the end of its path: dx 100 adds to x, and dy 50
        // subtracts from y because scene y points up.
        assertEquals(startX + 100, key.getX(), 1f);
        assertEquals(startY - 50, key.getY(), 1f);
        assertFalse(key.isDead());

        final int children = first.getChildCount();
        final int bodies = GameHost.bodies(game).size();
        // An empty type must add neither a child nor a body, so both counts are taken just before
        // the call.
        add(host, game, 10, 10, 10, 10, "", new HashMap<String, String>());
        assertEquals(children, first.getChildCount());
        assertEquals(bodies, GameHost.bodies(game).size());
    }

    /**
     * Passes 1000 and 600 as the last two size arguments of every call; the 600 is what the y
     * conversion subtracts from.
     */
    private static void add(final GameHost pHost, final GameScene pGame, final int pX, final int pY, final int pWidth,
            final int pHeight, final String pType, final HashMap<String, String> pProperties) {
        Entities.addEntity(pHost.activity, pGame, pX, pY, pWidth, pHeight, pType, 1000f, 600f, pProperties);
    }
}
