/*
 * Animated sprite that keeps a facing direction, a dead flag and a life count (default 252) that
 * only its getter and setter use; update and renewTime do nothing.
 */
package com.talrotor.tiledmap;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PlayerSprite extends AnimatedSprite {
    private long life = 252L;
    private boolean facetoright = true;
    private boolean dead = false;
    public PlayerSprite(float px, float py, ITiledTextureRegion textureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(px, py, textureRegion, pVertexBufferObjectManager);
    }

    public void update() {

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
    }
    public void setLife(long life) {
        this.life = life;
    }
    public long getLife() {
        return this.life;
    }
    public boolean getFacetoRight() {
        return facetoright;
    }
    public void setFacetoRight(boolean dir) {
        this.facetoright =dir;
    }
    public void changeDirectionToLeft() {
        // Flips only on a real change of direction; setFacetoRight changes the flag alone and
        // leaves the sprite's flip as it is.
        if (facetoright) this.setFlippedHorizontal(true);
        facetoright =false;
    }
    public void changeDirectionToRight() {
        if (!facetoright) this.setFlippedHorizontal(false);
        facetoright = true;
    }
}
