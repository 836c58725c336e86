/*
 * Sprite for the key objects that Entities.addKey places and animates; it carries only a dead
 * flag, which markDead sets and resetDead clears.
 */
package com.talrotor.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class KeySprite extends Sprite {

    private boolean dead = false;

    public KeySprite(final float px, final float py, final ITextureRegion textureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(px, py, textureRegion, pVertexBufferObjectManager);
    }

    public void update() {

    }

    public boolean isDead() {
        return this.dead;
    }

    public void markDead() {
        this.dead = true;
    }

    public void resetDead() {
        this.dead = false;
    }

}
