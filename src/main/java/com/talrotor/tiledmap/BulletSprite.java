/*
 * A plain sprite that carries an integer type tag, set and read by callers, which starts as 1.
 */
package com.talrotor.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BulletSprite extends Sprite {
	 private int type=1;

	public BulletSprite(float px, float py,
			ITextureRegion textureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(px, py, textureRegion,  pVertexBufferObjectManager);
	}
	public void setType(int t)
	{
		type=t;
	}
	public int getType()
	{
		return type;
	}
}
