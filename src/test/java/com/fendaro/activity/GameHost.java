package com.fendaro.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.badlogic.gdx.physics.box2d.Body;
import com.talrotor.manager.SFXManager;
import com.talrotor.scene.GameScene;
import com.talrotor.tiledmap.BoxSprite;
import com.talrotor.tiledmap.FlySprite;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The host's side of the game: starts GameActivity and acts on it as a user would. */
public final class GameHost {
    /**
     * About 60 frames a second.
     */
    private static final long FRAME_MILLIS = 16;

    public final ActivityController<GameActivity> controller;
    public final GameActivity activity;

    private GameHost(final ActivityController<GameActivity> pController) {
        controller = pController;
        activity = pController.get();
    }

    /** Starts the activity and lets its window lay out, which creates the game (splash scene). */
    public static GameHost start() {
        // setup drives the activity through create, start, resume and visible.
        final GameHost host = new GameHost(Robolectric.buildActivity(GameActivity.class).setup());
        // Idling the main looper runs the posted work, among it the layout that creates the game.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Starts the game and runs it until the main menu shows. */
    public static GameHost startToMenu() {
        final GameHost host = start();
        // 150 ms of engine time lets the splash give way to the menu.
        host.run(150);
        return host;
    }

    /** Starts the game and taps play on the main menu. */
    public static GameHost startRound() {
        final GameHost host = startToMenu();
        host.tap(500, 150);
        return host;
    }

    /** Runs the main looper, and with it the engine, for the given milliseconds of engine time. */
    public void run(final long pMillis) {
        // Time rounds up to whole frames: 1100 ms runs 69 frames of 16 ms, 1104 ms in all.
        for (long done = 0; done < pMillis; done += FRAME_MILLIS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
        }
    }

    /** Runs the engine for the given seconds of real time, the clock of the game's waves. */
    public void waitReal(final double pSeconds) throws InterruptedException {
        final long start = System.currentTimeMillis();
        final long end = start + (long) (pSeconds * 1000);
        // Each frame runs after its sleep, so the last one runs once the real time is over.
        for (long frame = 1, now = start; now < end; frame++) {
            // Example: 0.05 s runs frames due at 16, 32, 48 and then 50 ms after the start.
            final long sleep = Math.min(start + frame * FRAME_MILLIS, end) - System.currentTimeMillis();
            if (sleep > 0) {
                Thread.sleep(sleep);
            }
            now = System.currentTimeMillis();
            // Each frame moves the looper clock by 16 ms, however long the real sleep was.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
        }
    }

    public Camera camera() {
        return activity.getEngine().getCamera();
    }

    public Scene scene() {
        return activity.getEngine().getScene();
    }

    /** A down and an up at the point in game units (the 1000 x 600 camera, y up). */
    public void tap(final float pX, final float pY) {
        touch(MotionEvent.ACTION_DOWN, pX, pY);
        touch(MotionEvent.ACTION_UP, pX, pY);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void touch(final int pAction, final float pX, final float pY) {
        // Touches go to the render surface itself, found by walking the window's views.
        final View view = find(activity.getWindow().getDecorView());
        // Game x to view pixels: x 500 of a 1000-wide camera lands in the middle of the view.
        final float viewX = pX / camera().getWidth() * view.getWidth();
        // Views count y down from the top: y 150 of 600 lands 75% of the way down.
        final float viewY = (1 - pY / camera().getHeight()) * view.getHeight();
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now, pAction, viewX, viewY, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool once dispatched.
        event.recycle();
    }

    /**
     * Fires once the arm is ready, then puts the bird where the bullet arrives in the next frame
     * (and the other birds off the screen, out of its way).
     */
    public void fireInto(final GameScene pGame, final BoxSprite pBird) {
        // The other birds move to x 1700, beyond the 1000-wide camera.
        pGame.mBoxSprites.forEach(b -> b.setX(b == pBird ? b.getX() : 1700));
        fire();
        FlySprite bullet = null;
        for (int i = 0; i < pGame.getFirstChild().getChildCount(); i++) {
            final IEntity child = pGame.getFirstChild().getChildByIndex(i);
            // The bullet is the last FlySprite still updating and above x -1000; if none is found,
            // the next lines throw NullPointerException.
            if (child instanceof FlySprite && !child.isIgnoreUpdate() && child.getX() > -1000) {
                bullet = (FlySprite) child;
            }
        }
        // Without autochangedir the bird keeps its course into the bullet.
        pBird.autochangedir = false;
        // After one step of both, the bird at bullet - its own speed + bullet speed lands where
        // the bullet does.
        pBird.setPosition(bullet.getX() + bullet.getXSpeed() - pBird.getXSpeed(), bullet.getY() + bullet.getYSpeed() - pBird.getYSpeed());
        // 20 ms rounds up to two frames.
        run(20);
    }

    /** Waits out the arm's recoil, then touches the firing side of the screen. */
    public void fire() {
        run(400);
        // x 700 lies on the firing side of the 1000-wide screen.
        tap(700, 300);
    }

    /** The bodies of the round's physics world. */
    public static List<Body> bodies(final GameScene pGame) {
        final List<Body> bodies = new ArrayList<Body>();
        // The world only gives an iterator, so the bodies are copied into a list.
        for (final Iterator<Body> it = pGame.mPhysicsWorld.getBodies(); it.hasNext(); ) {
            bodies.add(it.next());
        }
        return bodies;
    }

    /** One of the game's sounds, which keeps a count of its plays. */
    public static Sound sound(final String pName) throws ReflectiveOperationException {
        // The name must match a static field of SFXManager exactly, or NoSuchFieldException is
        // thrown.
        final Field field = SFXManager.class.getDeclaredField(pName);
        field.setAccessible(true);
        return (Sound) field.get(null);
    }

    public void back() {
        // Only the down event is sent, as the activity acts in onKeyDown.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Map<String, ?> prefs() {
        // The TreeMap sorts the keys, so printed prefs keep a stable order.
        return new TreeMap<String, Object>(activity.getSharedPreferences(GameActivity.MYPREFS, 0).getAll());
    }

    /** The scene's class, then every visible text and every visible sprite inside the screen. */
    public String describe() {
        final StringBuilder out = new StringBuilder("scene: " + scene().getClass().getSimpleName() + "\n");
        describe(scene(), true, out);
        // The HUD is checked against a screen fixed at 0, 0, the scene against the camera's
        // position.
        if (camera().getHUD() != null) {
            describe(camera().getHUD(), false, out);
        }
        return out.toString();
    }

    private void describe(final IEntity pEntity, final boolean pInScene, final StringBuilder pOut) {
        // An invisible entity hides its whole subtree.
        if (!pEntity.isVisible()) {
            return;
        }
        // Empty texts are left out.
        if (pEntity instanceof Text && ((Text) pEntity).getText().length() > 0) {
            pOut.append("  text \"").append(((Text) pEntity).getText().toString().replace("\n", "\\n")).append("\"\n");
        } else if (pEntity instanceof Sprite) {
            // A sprite counts as on screen when its centre in scene coordinates lies inside, edges
            // included.
            final float[] at = pEntity.convertLocalCoordinatesToSceneCoordinates(pEntity.getWidth() * 0.5f, pEntity.getHeight() * 0.5f);
            final float left = pInScene ? camera().getXMin() : 0;
            final float bottom = pInScene ? camera().getYMin() : 0;
            if (at[0] >= left && at[0] <= left + camera().getWidth() && at[1] >= bottom && at[1] <= bottom + camera().getHeight()) {
                pOut.append("  sprite ").append(((Sprite) pEntity).getTextureRegion().getSourceName());
                if (pEntity instanceof AnimatedSprite) {
                    pOut.append(" [tile ").append(((AnimatedSprite) pEntity).getCurrentTileIndex()).append(']');
                }
                pOut.append(' ').append(Math.round(at[0])).append(',').append(Math.round(at[1])).append('\n');
            }
        }
        for (int i = 0; i < pEntity.getChildCount(); i++) {
            describe(pEntity.getChildByIndex(i), pInScene, pOut);
        }
    }

    /**
     * Depth first, returning the first RenderSurfaceView, or null if there is none.
     */
    private static View find(final View pView) {
        if (pView instanceof RenderSurfaceView) {
            return pView;
        }
        if (pView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
                final View found = find(((ViewGroup) pView).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
