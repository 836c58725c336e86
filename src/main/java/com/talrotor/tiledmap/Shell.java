/*
 * Sprite that marks itself dead once its lifetime has passed since its creation time. renewTime
 * restarts that clock, and setDead and resetDead set the flag directly.
 */
package com.talrotor.tiledmap;

import java.util.Random;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Shell extends Sprite {
    private Random random = new Random();
    private boolean dead = false;
    /**
     * nextInt(7) gives 0 to 6, so the lifetime is 1500 to 4500 ms in steps of 500; a draw of 3
     * gives (3+3) × 500 = 3000.
     */
    private float lifeTime = (random.nextInt(7) + 3) * 500;
    private long creationTime = System.currentTimeMillis();

    public Shell(float px, float py, ITextureRegion textureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(px, py, textureRegion, pVertexBufferObjectManager);
    }

    public void update() {
        // Only ever sets dead, never clears it, so a reused shell needs resetDead and renewTime,
        // which ObjectPool calls.
        if (System.currentTimeMillis() - this.creationTime >= this.lifeTime) {
            this.dead=true;
        }
    }

    public void setDead() {
        this.dead = true;
    }

    public boolean isDead() {
        return this.dead;
    }

    public void resetDead() {
        this.dead = false;
    }

    public void renewTime() {
        this.creationTime = System.currentTimeMillis();
    }

    public void setLifeTime(float time) {
        this.lifeTime = time;
    }
}
