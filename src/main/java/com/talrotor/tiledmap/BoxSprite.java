/*
 * Moves an animated sprite each update by its x and y speeds, rotated to face that direction. When
 * autochangedir is set, it also drifts vertically: every 200 ms it picks a new drift, which keeps
 * adding to ySpeed every frame. The scalar speed only sets the animation rate in init; setSpeed(x,
 * y) sets the movement and takes its frame duration from the x speed.
 */
package com.talrotor.tiledmap;

import com.badlogic.gdx.math.Vector2;
import com.talrotor.scene.GameScene;

import java.util.Random;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BoxSprite extends AnimatedSprite {
	private float speed;
	private float speedx;
	private float speedy;
	private boolean ishited = false;
	private float xSpeed = 0;
	private float ySpeed = 0;
	private GameScene mScene;
	private int updatecounter;
	public boolean autochangedir;
	public boolean isBonusbird;
	private float rotation;
	private long lastDriftTime;
	private Random r;
	private float drotation;
	private float oldx;
	private float oldy;
	private Vector2 lastPosition;
	public BoxSprite(float px, float py,
			ITiledTextureRegion textureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			final GameScene pScene) {
		super(px, py, textureRegion,pVertexBufferObjectManager);
		mScene = pScene;
		updatecounter = 50;
		autochangedir=false;
		isBonusbird=false;
		rotation = 0;
		lastDriftTime = System.currentTimeMillis();
		r = new Random(System.currentTimeMillis());
		drotation = 0;
		oldx = getX();
		oldy = getY();
		lastPosition=new Vector2(px,py);
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float pspeed) {
		speed = pspeed;
	}

	public void init() {
		lastPosition.x=this.getX();
		lastPosition.y=this.getY();
		rotation = getRotation();
		// Frame duration is 100/speed ms, so speed 2 gives 50 ms frames. Speed 0 gives float
		// infinity, which the int cast turns into Integer.MAX_VALUE.
		animate((int)(100/speed),true);
	}

	public void markHited(boolean hit) {
		ishited = hit;
	}

	public boolean getHited() {
		return ishited;
	}

	/**
	 * set speed of crow
	 * 
	 * @param xSpeed
	 * @param ySpeed
	 */
	public void setSpeed(float xSpeed, float ySpeed) {
		this.xSpeed = xSpeed;
		this.ySpeed = ySpeed;
		// Faster horizontal speed means faster flapping: xSpeed -3 gives 300/3 = 100 ms frames.
		animate((int)(300/Math.abs(xSpeed)),true);
	}

	/**
	 * set speed on x direction
	 * 
	 * @param xSpeed
	 *            speed to set
	 */
	public void setXSpeed(float xSpeed) {
		this.xSpeed = xSpeed;
	}

	/**
	 * set speed on y direction
	 * 
	 * @param ySpeed
	 *            speed to set
	 */
	public void setYSpeed(float ySpeed) {
		this.ySpeed = ySpeed;
	}
	/**
	 * get crow speed on x direction
	 * 
	 * @return speed on x direction
	 */
	public float getXSpeed() {
		return xSpeed;
	}

	/**
	 * get crow speed on y direction
	 * 
	 * @return speed on y direction
	 */
	public float getYSpeed() {
		return ySpeed;
	}
	/**
	 * dy is taken from minus to because y grows upward while rotation is clockwise. For a step of
	 * (3, 3), dy = -3 and dx = 3, so atan(-1) gives -45°, tilting the sprite up. atan only returns
	 * -90 to 90, so moving left and moving right give the same angle.
	 */
	private float rotateFromPointToPoint(float fromx, float fromy, float tox,
			float toy) {
		float dy = fromy - toy;
		float dx = tox - fromx;
		float tan = dy / dx;
		float angle = (float) Math.atan(tan);
		float rotation = (float) Math.toDegrees(angle);
		return rotation;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		setRotation(rotateFromPointToPoint(getX(),getY(),getX()+getXSpeed(),getY()+getYSpeed()));
		if(autochangedir)
		{
			// Every 200 ms the drift becomes zero, +[0,1) or -[0,1). Each update then adds drift *
			// 0.2 to ySpeed, so a drift of 0.5 over 10 updates adds 1.0.
			if (System.currentTimeMillis() - lastDriftTime >= 200) {

				switch (r.nextInt(3)) {

				case 0:
					drotation = 0;
					break;
				case 1:
					drotation = r.nextFloat();
					break;
				case 2:
					drotation = -r.nextFloat();
					break;

				}
				lastDriftTime = System.currentTimeMillis();

			}
			ySpeed += drotation * 0.2f;
		}

		// The step is per update and is not scaled by pSecondsElapsed, so real speed depends on
		// the frame rate.
		setPosition(getX() + getXSpeed(), getY() + getYSpeed());
		super.onManagedUpdate(pSecondsElapsed);
	}
}
