/*
 * An animated sprite that walks horizontally, stepping every 50 ms by Speed pixels in the
 * direction held by xSpeed and turning at the bounds set by setRange. Three flags (moving, running
 * and eating) choose the step size and the animation frames. Their setters clear the other flags
 * only when they also swap the animation. Two shield sprites and an invisible rectangle ride along
 * as children. setDead hides the sprite and parks it off-screen, and timeLeft reports seconds
 * alive minus accumulated pause time.
 */
package com.talrotor.tiledmap;

import com.talrotor.manager.ResourcesManager;

import java.util.Random;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Zombie extends AnimatedSprite {

    /**
     * Selects which frames and timing startAction plays; it does not change the moving, running or
     * eating flags.
     */
    public enum ZombieActionType {
        RUNNING, EATING, MOVING
    }

    private boolean isdead = false;
    private boolean running = false;
    private boolean moving = true;
    private boolean eating = false;
    private boolean wasScared = true;
    /**
     * Pixels moved per step; when it is 0, initDefaultAnimate picks a random frame duration
     * instead of deriving one.
     */
    private float Speed = 0;
    /**
     * Direction sign, -1 for left and +1 for right, multiplied by Speed on each step.
     */
    private float xSpeed = 1;
    /**
     * Milliseconds subtracted from elapsed time in timeLeft, grown through addPauseTime.
     */
    private long pauseTime = 0;
    private final long lifeTime = 20000L;
    private float life = 100.0f;

    private boolean facetoleft = true;
    /**
     * Absolute x bounds; update treats a value of exactly 0 as "no bound".
     */
    private float minx = 0, maxx = 0;

    private int type = 1;

    public boolean headshot = false;

    private long creationTime = System.currentTimeMillis();
    private long lastStepTime = creationTime;

    public Zombie(final float pX, final float pY, final ITiledTextureRegion pTextureRegion, final VertexBufferObjectManager vbo) {
        super(pX, pY, pTextureRegion, vbo);

        mRandom = new Random();

        // Sized to 60% of the sprite's width and 80% of its height; alpha 0 keeps it unseen while
        // it stays attached.
        mainRectangle = new Rectangle(this.getWidth() * 0.5f, this.getHeight() * 0.5f, this.getWidth() * 0.6f, this.getHeight() * 0.8f, vbo);
        attachChild(mainRectangle);
        mainRectangle.setAlpha(0.0f);

        shieldupSprite = new Sprite(this.getWidth() * 0.5f, 61, ResourcesManager.getInstance().mShieldupRegion, vbo);
        shieldupSprite.setVisible(false);
        attachChild(shieldupSprite);

        shielddownSprite = new Sprite(this.getWidth() * 0.5f, 23, ResourcesManager.getInstance().mShielddownRegion, vbo);
        shielddownSprite.setVisible(false);
        attachChild(shielddownSprite);


        // facetoleft is still true here, so a new zombie starts moving left.
        if (facetoleft) {
            xSpeed = -1;
        } else {
            xSpeed = 1;
            setFlippedHorizontal(true);
        }

        // Frames 0 to 4 form the walk loop; frames 5 to 7 are used for eating.
        this.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, true);
    }

    public void showShield()
    {
        shieldupSprite.setVisible(true);
        shielddownSprite.setVisible(true);
    }

    public void hideShield()
    {
        shieldupSprite.setVisible(false);
        shielddownSprite.setVisible(false);
    }

    public void initDefaultAnimate() {

        long ztime = 0;
        // With Speed 2, each frame lasts 250/2 = 125 ms; with Speed 0, nextInt(150)+100 gives 100
        // to 249 ms.
        if (Speed == 0) {
            ztime = mRandom.nextInt(150) + 100;
        } else {
            ztime = (int) (250 / Speed);
        }
        this.animate(new long[]{ztime, ztime, ztime, ztime, ztime}, 0, 4, true);
    }

    public float getLife() {
        return life;
    }

    public void setLife(final float mlife) {
        this.life = mlife;
    }

    public Rectangle mainRectangle;

    public float getSpeed() {
        return Speed;
    }

    public void setSpeed(float speed) {
        Speed = speed;
    }

    /**
     * The range is centred on the current x: x=400 with range 100 gives bounds 300 and 500.
     */
    public void setRange(float range) {
        this.minx = this.getX() - range;
        this.maxx = this.getX() + range;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        this.update();
    }

    /**
     * Direction checks run every frame, but the move itself only happens once 50 ms have passed
     * since the last step; a step is Speed pixels, doubled when running.
     */
    public void update() {
        float currX = this.getX();
        float currY = this.getY();

        // a bound of 0 means no patrol range has been set
        if (currX <= minx && minx != 0) {
            changeDirectionToRight();
        }
        if (currX >= maxx && maxx != 0) {
            changeDirectionToLeft();
        }

        // Example: moving left at Speed 2 takes x from 400 to 398 per step, or to 396 when
        // running.
        if (System.currentTimeMillis() - lastStepTime >= 50) {

            // The step clock is kept apart from creationTime, so timeLeft measures time since
            // creation.
            lastStepTime = System.currentTimeMillis();
            // moving is checked first, so running only counts when moving is false.
            if (moving) {
                currX += xSpeed * Speed;
                this.setPosition(currX, currY);
            } else if (running) {
                currX += xSpeed * Speed * 2;
                this.setPosition(currX, currY);
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Clearing running resets only this flag, which can leave no flag set and the zombie standing
     * still.
     */
    public void setRunning(boolean running) {
        this.running = running;
        if (running) {
            animate(new long[]{100, 100, 100, 100, 100}, 0, 4, true);
            eating = false;
            moving = false;
        }
    }

    public boolean isDead() {
        return isdead;
    }

    public void setDead(boolean dead) {
        this.isdead = dead;
        if (dead) {
            eating = false;
            moving = false;
            running = false;
            stopAnimation(0);

            setVisible(false);
            // Parks the sprite far outside the play area so it cannot be hit or seen.
            setPosition(5000, -200);
        }
    }

    public boolean isMoving() {
        return moving;
    }

    public boolean isEating() {
        return eating;
    }

    /**
     * The walk animation is restored only when leaving the eating state; otherwise only the flag
     * changes.
     */
    public void setMoving(boolean moving) {
        this.moving = moving;
        if (moving && isEating()) {
            animate(new long[]{50, 50, 50, 50, 50}, 0, 4, true);
            eating = false;
            running = false;
        }
    }

    /**
     * The eating frames start only if the zombie was moving, so obtainSprite's setEating(false)
     * just clears the flag.
     */
    public void setEating(boolean eating) {
        this.eating = eating;
        if (eating && isMoving()) {
            this.animate(new long[]{50, 50, 50}, 5, 7, true);
            moving = false;
            running = false;
        }
    }

    public boolean isWasScared() {
        return wasScared;
    }

    public void setWasScared(boolean wasScared) {
        this.wasScared = wasScared;
    }

    /**
     * Example: created 30000 ms ago with 5000 ms paused gives (30000-5000)/1000 = 25.0 seconds.
     */
    public float timeLeft() {
        return (System.currentTimeMillis() - creationTime - pauseTime) / 1000.0f;
    }

    public float getLifeTime() {
        return 20.0f;
    }

    public long getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    public void addPauseTime(long pauseTime) {
        this.pauseTime += pauseTime;
    }

    private Random mRandom;

    private Sprite shieldupSprite;
    private Sprite shielddownSprite;


    /**
     * EATING plays frames 5 to 7 three times, then reports to the listener; the other types loop
     * frames 0 to 4.
     */
    public void startAction(ZombieActionType type,
                            IAnimationListener listener) {
        if (type == ZombieActionType.RUNNING) {
            this.animate(new long[]{50, 50, 50, 50, 50}, 0, 4, true);
        } else if (type == ZombieActionType.EATING) {
            this.animate(new long[]{100, 100, 100}, 5, 7, 3, listener);
        } else {
            this.animate(new long[]{100, 100, 100, 100, 100}, 0, 4, true);
        }
    }

    public boolean getDirection() {
        return facetoleft;
    }

    public void setDirection(boolean dir) {
        this.facetoleft = dir;
    }

    /**
     * The flip is applied only when the zombie currently faces left, so repeated calls while past
     * the bound do not keep toggling it.
     */
    public void changeDirectionToRight() {
        xSpeed = 1;
        if (facetoleft) {
            setFlippedHorizontal(true);
        }
        facetoleft = false;

    }

    public void changeDirectionToLeft() {
        xSpeed = -1;
        if (!facetoleft) {
            setFlippedHorizontal(false);
        }
        facetoleft = true;

    }

    public void setType(int t) {
        type = t;
    }

    public int getType() {
        return type;
    }

}
