/*
 * Plays one round through its main events. It waits for a wave of birds, then aims and fires into
 * a bird, which leaves debris and a shell sound. A combo of twenty brings a red bonus bird worth
 * ten bullets that shakes the camera, and a missed shot resets the combo. The bullet counter shown
 * as "xN" runs through all steps, so each step's expected count depends on every shot before it.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.physics.box2d.Body;
import com.talrotor.scene.GameScene;
import com.talrotor.tiledmap.BoxSprite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
public class RoundTest {
    @Test
    public void roundAimsFiresHitsBirdsTakesBonusAndMisses() throws Exception {
        final GameHost host = GameHost.startRound();
        final GameScene game = (GameScene) host.scene();
        assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
        // A fresh round shows 99 bullets, followed directly in the description by a best score of
        // 0.
        assertTrue(host.describe().contains("text \"x99\"\n  text \"Best: 0\""));
        // The world's first body is a wall, read from the type entry of its user-data map.
        assertEquals("wall", ((HashMap<?, ?>) GameHost.bodies(game).get(0).getUserData()).get("type"));

        // A wave is only expected after this wait, as the next assertion checks.
        host.waitReal(2.1);
        assertFalse("a wave of birds flies in", game.mBoxSprites.isEmpty());

        // Aim up from the bottom-left corner, fire on the right and put a bird in the bullet's way.
        host.tap(100, 200);
        // The bird is taken after the tap that aims up from the lower left, so the shot that
        // follows uses that aim.
        final BoxSprite bird = game.mBoxSprites.get(0);
        // One shot costs one bullet (99 to 98) and starts the combo at 1. The bird breaks into 6
        // debris bodies and is moved away past x -300.
        host.fireInto(game, bird);
        assertTrue(host.describe().contains("text \"x98\""));
        assertEquals(1, game.combonum);
        assertEquals(6, debris(game).size());
        assertTrue(bird.getX() < -300);

        // After 1000 the shell has landed and its sound played; 3100 more passes the 4 s lifetime
        // of the debris.
        host.run(1000);
        assertTrue("the shell landed on the ground with its sound", GameHost.sound("sShell").getPlayCount() > 0);
        host.run(3100);
        assertTrue("debris is gone after 4 s", debris(game).isEmpty());

        // The twentieth bird in a row asks for a red bonus bird in the next wave; it gives ten bullets.
        game.combonum = 19;
        // The combo is set to 19 just before, so the next hit makes it 20.
        host.waitReal(2.1);
        // Takes the first bird not yet hit, since hit birds stay in the list.
        host.fireInto(game, game.mBoxSprites.stream().filter(b -> !b.getHited()).findFirst().get());
        assertTrue(host.describe().contains("text \"Combo 20\""));
        host.waitReal(2.1);
        // The bonus bird comes in the next wave and is tinted red, so its green channel is 0.
        final BoxSprite bonus = game.mBoxSprites.stream().filter(b -> b.isBonusbird).findFirst().get();
        assertEquals(0f, bonus.getGreen(), 0f);
        host.fireInto(game, bonus);
        // From 98, the combo shot and the bonus shot cost one bullet each and the bonus adds ten:
        // 98 - 2 + 10 = 106.
        assertTrue(host.describe().contains("text \"x106\""));
        assertTrue(host.describe().contains("sprite gfx/pop10.png"));
        // Hitting the bonus bird moves the camera off centre; after 600 it is back at (500, 300).
        assertNotEquals(500f, host.camera().getCenterX());
        host.run(600);
        assertEquals(500f, host.camera().getCenterX(), 0f);
        assertEquals(300f, host.camera().getCenterY(), 0f);

        // A bullet that leaves the screen throws mud at the edge and ends the combo (birds out of its way).
        game.mBoxSprites.forEach(b -> b.setX(1700));
        // Fires with the last aim while every bird sits at x 1700, beyond the 1000-wide screen, so
        // the bullet hits nothing.
        host.fire();
        host.run(200);
        assertEquals(0, game.combonum);
        // The mud emitter sits at the right or top edge of the 1000 by 600 screen.
        assertTrue(game.ppe.getCenterX() >= 1000 || game.ppe.getCenterY() >= 600);
        // The missed shot still costs a bullet: 106 - 1 = 105.
        assertTrue(host.describe().contains("text \"x105\""));
    }

    /**
     * Collects the bodies whose user-data map has type "bodyobject"; every body is cast to a
     * HashMap, so a body with other user data would make the cast fail.
     */
    private static List<Body> debris(final GameScene pGame) {
        final List<Body> debris = new ArrayList<Body>();
        for (final Body body : GameHost.bodies(pGame)) {
            if ("bodyobject".equals(((HashMap<?, ?>) body.getUserData()).get("type"))) {
                debris.add(body);
            }
        }
        return debris;
    }
}
