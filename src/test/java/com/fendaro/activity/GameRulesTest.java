/*
 * Checks several game rules inside one running round: the blast push, the shell's wall sound, pool
 * recycling of birds, shells and particle effects, rope layout, zombie stepping, and how addScore
 * sets the wave interval and the bonus flag. The private helpers build dynamic physics bodies in
 * the round's world and read GameScene's private fields by reflection.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;
import com.talrotor.tiledmap.BoxPool;
import com.talrotor.tiledmap.BoxSprite;
import com.talrotor.tiledmap.ObjectPool;
import com.talrotor.tiledmap.ParticleSystemBloodPool;
import com.talrotor.tiledmap.ParticleSystemCrashPool;
import com.talrotor.tiledmap.Rope;
import com.talrotor.tiledmap.Shell;
import com.talrotor.tiledmap.Zombie;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class GameRulesTest {
    @Test
    public void blastShellSoundPoolsAndScoreRules() throws Exception {
        final GameHost host = GameHost.startRound();
        final GameScene game = (GameScene) host.scene();

        // launchBomb pushes bodies away from the blast, harder the nearer they are (2 m and 6 m).
        final Body near = body(game, 564, 300, new Vector2(), GameScene.OBJECT_FIXTURE_DEF, "bodyobject");
        // 564 and 692 lie 64 and 192 units right of the blast at x 500, which are the 2 m and 6 m
        // of the comment at 32 units a metre; both start at rest, so all of their speed comes from
        // the blast.
        final Body far = body(game, 692, 300, new Vector2(), GameScene.OBJECT_FIXTURE_DEF, "bodyobject");
        game.launchBomb(500, 300, 10, 10);
        // Twice the speed at a third of the distance; the sign check shows the push goes away from
        // the blast, to the right.
        assertEquals(2, near.getLinearVelocity().x / far.getLinearVelocity().x, 1e-3f);
        assertTrue(far.getLinearVelocity().x > 0);

        // A shell sounds on a wall only at a relative speed of 5 or more.
        final int played = GameHost.sound("sShell").getPlayCount();
        body(game, 300, 47, new Vector2(0, -2), GameScene.OBJECT_SHELL_FIXTURE_DEF, "shell");
        // Starting at 2 downward near the bottom, this shell must meet the wall without a new
        // play.
        host.run(200);
        assertEquals(played, GameHost.sound("sShell").getPlayCount());
        body(game, 700, 200, new Vector2(0, -8), GameScene.OBJECT_SHELL_FIXTURE_DEF, "shell");
        host.run(600);
        assertTrue(GameHost.sound("sShell").getPlayCount() > played);

        // A recycled bird is parked out of play and comes back clean; so does a shell.
        final BoxPool birds = new BoxPool(ResourcesManager.getInstance().mBirdRegion, host.activity, game);
        final BoxSprite bird = birds.obtainSprite(100, 200);
        bird.markHited(true);
        bird.isBonusbird = true;
        bird.setColor(1, 0, 0);
        birds.recyclePoolItem(bird);
        assertFalse(bird.isVisible());
        assertTrue(bird.isIgnoreUpdate());
        // Parking puts it at y -700, below the 600-tall screen.
        assertEquals(-700, bird.getY(), 0f);
        assertSame(bird, birds.obtainSprite(300, 400));
        assertTrue(bird.isVisible() && !bird.isIgnoreUpdate() && !bird.getHited() && !bird.isBonusbird);
        // Green is back at 1 after setColor(1, 0, 0), which shows the colour is reset on obtain.
        assertEquals(1, bird.getGreen(), 0f);
        assertEquals(400, bird.getY(), 0f);
        final ObjectPool shells = new ObjectPool(ResourcesManager.getInstance().mShellRegion, host.activity, game);
        final Shell shell = shells.obtainSprite(10, 10);
        shell.setDead();
        shells.recyclePoolItem(shell);
        assertSame(shell, shells.obtainSprite(20, 20));
        // Updates the reused shell once; it must no longer report dead.
        shell.update();
        assertFalse(shell.isDead());

        // Two blood or crash effects at once each keep their own spawn point.
        final ResourcesManager resources = ResourcesManager.getInstance();
        final ParticleSystemBloodPool blood = new ParticleSystemBloodPool(resources.mParticleBloodRegion, host.activity, game);
        final SpriteParticleSystem wound = blood.obtainSprite(100, 200);
        // The second obtain must leave the first emitter at its own point.
        blood.obtainSprite(600, 300);
        assertEquals(100, ((BaseParticleEmitter) wound.getParticleEmitter()).getCenterX(), 0f);
        final ParticleSystemCrashPool crash = new ParticleSystemCrashPool(resources.mParticleCrashRegion, host.activity, game);
        final SpriteParticleSystem ice = crash.obtainSprite(100, 200);
        crash.obtainSprite(600, 300);
        assertEquals(200, ((BaseParticleEmitter) ice.getParticleEmitter()).getCenterY(), 0f);

        // A rope's segments hang one segment height below each other; a zombie's age keeps growing as it steps.
        final Rope rope = new Rope(body(game, 500, 500, new Vector2(), GameScene.OBJECT_FIXTURE_DEF, "bodyobject"),
                body(game, 500, 400, new Vector2(), GameScene.OBJECT_FIXTURE_DEF, "bodyobject"), 3, 20, 0, 1, 2, game, resources.mRopeRegion,
                game.mPhysicsWorld, resources.vbom);
        assertEquals(rope.ropeSegments[1].getX(), rope.ropeSegments[2].getX(), 0f);
        assertEquals(rope.ropeSegments[1].getY() - rope.ropeSegments[1].getHeight(), rope.ropeSegments[2].getY(), 0f);
        final Zombie zombie = new Zombie(100, 100, resources.mBirdRegion, resources.vbom);
        zombie.setSpeed(5);
        // Real sleeps, because the asserted age of at least 0.12 s follows wall-clock time across
        // the two 60 ms pauses.
        Thread.sleep(60);
        zombie.update();
        Thread.sleep(60);
        zombie.update();
        // Two updates at speed 5 take it from 100 to 90, 5 units left per step.
        assertEquals(90, zombie.getX(), 0f);
        assertTrue(zombie.timeLeft() >= 0.12f);

        // Waves come faster at 25, 50 and 100 points; every 20th bird in a row asks for a bonus bird.
        assertEquals("2000 false", score(game, 24));
        assertEquals("1800 false", score(game, 1));
        assertEquals("1600 false", score(game, 25));
        // Of the combos passed, only 60 is a multiple of 20, and only that call reports a bonus.
        assertEquals("1500 true", score(game, 60));
    }

    /**
     * Builds a 6 x 12 dynamic box at the point with the given velocity, tagged in its user data
     * with a type string such as shell or bodyobject.
     */
    private static Body body(final GameScene pGame, final float pX, final float pY, final Vector2 pVelocity, final FixtureDef pFixtureDef,
            final String pType) {
        // The Rectangle only supplies position and size and is never attached to the scene.
        final Body body = PhysicsFactory.createBoxBody(pGame.mPhysicsWorld, new Rectangle(pX, pY, 6, 12, null), BodyDef.BodyType.DynamicBody,
                pFixtureDef);
        body.setLinearVelocity(pVelocity);
        final HashMap<String, String> userData = new HashMap<String, String>();
        userData.put("type", pType);
        body.setUserData(userData);
        return body;
    }

    /**
     * Sets the combo, scores once and returns the wave interval and the bonus flag as one string
     * such as 1800 false, so each expectation fits one assertion.
     */
    private static String score(final GameScene pGame, final int pCombo) throws ReflectiveOperationException {
        pGame.combonum = pCombo;
        pGame.addScore();
        return field(pGame, "boxlaunchInterval") + " " + field(pGame, "shouldlaunchBonus");
    }

    /**
     * Reflection reads GameScene's private fields by name.
     */
    private static Object field(final GameScene pGame, final String pName) throws ReflectiveOperationException {
        final Field field = GameScene.class.getDeclaredField(pName);
        field.setAccessible(true);
        return field.get(pGame);
    }
}
