/*
 * Keeps a sprite's rectangle outline as four rotated corners, with the x values in poly[0] and the
 * y values in poly[1]. setInit rebuilds the corners from the sprite's position, size and own
 * rotation. setPoly then turns the stored corners about the position by a separately kept angle.
 */
package com.talrotor.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PlatformSprite extends Sprite {
    /**
     * Kept apart from the sprite's own rotation and read only by setPoly; the default 0 leaves the
     * corners unchanged (cos 1, sin 0).
     */
    private float rotation = 0f;
    public float poly[][] = new float[2][4];

    public PlatformSprite(float px, float py, ITextureRegion textureRegion,
                          VertexBufferObjectManager pVertexBufferObjectManager) {
        super(px, py, textureRegion, pVertexBufferObjectManager);

    }

    /**
     * Fills the corners from position and size, then rotates them about the sprite position.
     * Example: at (10,0), width 4 and rotation 90, corner x=8 becomes x=10, y=2.
     */
    public void setInit() {
        // Corner order is 0 (x-w/2, y+h/2), 1 (x+w/2, y+h/2), 2 (x-w/2, y-h/2), 3 (x+w/2, y-h/2).
        poly[0][0] = this.getX()
                - (this.getWidth() * 0.5f);
        poly[0][1] = this.getX()
                + (this.getWidth() * 0.5f);
        poly[0][2] = this.getX()
                - (this.getWidth() * 0.5f);
        poly[0][3] = this.getX()
                + (this.getWidth() * 0.5f);

        poly[1][0] = this.getY()
                + (this.getHeight() * 0.5f) ;
        poly[1][1] = this.getY()
                + (this.getHeight() * 0.5f) ;
        poly[1][2] = this.getY()
                - (this.getHeight() * 0.5f) ;
        poly[1][3] = this.getY()
                - (this.getHeight() * 0.5f);

        for (int i = 0; i < 4; i++) {
            // Both old values are copied first because the new x is written before the new y is
            // computed from the old x.
            float tempX = poly[0][i];
            float tempY = poly[1][i];
            poly[0][i] = (float) ((tempX - this.getX())*Math.cos(Math.toRadians(this.getRotation()))+(tempY - this.getY())*Math.sin(Math.toRadians(this.getRotation()))) + this.getX();
            poly[1][i] = (float) (-((tempX - this.getX())* Math.sin(Math.toRadians(this.getRotation())))+(tempY - this.getY())* Math.cos(Math.toRadians(this.getRotation()))) + this.getY();
        }

    }

    public void setFixRotation(float fixRotation) {
        this.rotation = fixRotation;
    }

    public float getFixRotation() {
        return this.rotation;
    }

    /**
     * Turns the corners as they are now, so each call adds another turn and setInit must fill poly
     * first; with fix rotation 90 about (10,0), corner (12,2) goes to (12,-2).
     */
    public void setPoly() {
        for (int i = 0; i < 4; i++) {
            float tempX = poly[0][i];
            float tempY = poly[1][i];
            poly[0][i] = (float) ((tempX - this.getX()) * Math.cos(Math.toRadians(this.getFixRotation())) + (tempY - this.getY()) * Math.sin(Math.toRadians(this.getFixRotation()))) + this.getX();
            poly[1][i] = (float) (-((tempX - this.getX()) * Math.sin(Math.toRadians(this.getFixRotation())))+ (tempY - this.getY()) * Math.cos(Math.toRadians(this.getFixRotation())))+this.getY();
        }
    }
}
