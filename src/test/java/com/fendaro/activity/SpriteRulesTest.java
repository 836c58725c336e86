/*
 * Plain JUnit without the Robolectric runner: builds sprites from texture regions only and checks
 * their geometry. poly holds x values in row 0 and y values in row 1, one column per corner. For
 * platforms, the rotation set before setInit is applied to the corners, and a fixed rotation is
 * applied by setPoly. For birds, the heading angle and the step taken on each update follow from
 * the speed.
 */
package com.fendaro.activity;

import static org.junit.Assert.assertEquals;

import com.talrotor.tiledmap.BoxSprite;
import com.talrotor.tiledmap.PlatformSprite;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

public class SpriteRulesTest {
    @Test
    public void platformCornersTurnWithSpriteRotationThenFixRotation() {
        // The documented example: at (10, 0), 4 wide and turned 90 about the sprite, the corner at x 8 goes to (10, 2).
        final PlatformSprite flat = new PlatformSprite(10, 0, new TextureRegion("platform", 4, 0), null);
        // The rotation is set before setInit, which builds the corners from it; this platform has
        // height 0.
        flat.setRotation(90);
        flat.setInit();
        assertEquals(10, flat.poly[0][0], 1e-4f);
        assertEquals(2, flat.poly[1][0], 1e-4f);

        // A fixed rotation turns the corners clockwise about the sprite: top-left (8, 1) to (11, 2).
        final PlatformSprite platform = new PlatformSprite(10, 0, new TextureRegion("platform", 4, 2), null);
        // The order setInit, setFixRotation, setPoly matters: the fixed rotation reaches the
        // corners only through setPoly.
        platform.setInit();
        platform.setFixRotation(90);
        platform.setPoly();
        assertEquals(11, platform.poly[0][0], 1e-4f);
        assertEquals(2, platform.poly[1][0], 1e-4f);
        // The bottom-right corner (12, -1) is 2 right of and 1 below the centre; turned 90 degrees
        // clockwise it lands 1 left of and 2 below it, at (9, -2).
        assertEquals(9, platform.poly[0][3], 1e-4f);
        assertEquals(-2, platform.poly[1][3], 1e-4f);
    }

    @Test
    public void birdTurnsToItsHeadingAndStepsEachFrame() {
        final TiledTextureRegion birds = new TiledTextureRegion(new TextureRegion("bird", 384, 48), 6, 1);
        // Six frames of 64 by 48 cut from a 384 by 48 strip; the bird starts at (500, 300).
        final BoxSprite left = new BoxSprite(500, 300, birds, null, null);
        left.setSpeed(-6, 1);
        left.onUpdate(1 / 60f);
        assertEquals(Math.toDegrees(Math.atan(1 / 6.0)), left.getRotation(), 1e-3);
        // With speed (-6, 1), one update moves it by exactly (-6, +1) and turns it by atan(1 / 6),
        // about 9.46 degrees.
        assertEquals(494, left.getX(), 0f);
        assertEquals(301, left.getY(), 0f);

        final BoxSprite right = new BoxSprite(500, 300, birds, null, null);
        right.setSpeed(6, 1);
        right.onUpdate(1 / 60f);
        // The same slope heading right gives the opposite angle, about -9.46 degrees.
        assertEquals(-Math.toDegrees(Math.atan(1 / 6.0)), right.getRotation(), 1e-3);
    }
}
