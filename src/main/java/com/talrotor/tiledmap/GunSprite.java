/*
 * Holds a gun's tunable settings: ammo, bullet shape and spawn offsets, cooldown, power, bullet
 * lifetime, and shell and penetration flags. The only behavior is resetting ammo and scaling or
 * restoring power; update does nothing.
 */
package com.talrotor.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GunSprite extends Sprite{

    /**
     * bullet is the current count; refillBullet copies maxbullet into it. setMaxBullet leaves the
     * current count unchanged.
     */
    private long bullet = 25;  //子弹容量
    private long maxbullet = 25;
    private float jumpangle = 10; //子弹弹射后底部角度

    private float dx1 = 0;  //子弹外形相对于枪管图片底部坐标的变化量。 最左端
    private float dy = 0;
    private float dx2 = 0;  //子弹外形相对于枪管图片底部坐标的变化量。 最右端

    private long cooldown = 100; //子弹冷却时间

    /**
     * doublePower compounds, e.g. 20 becomes 40 and then 80, until resetPower restores maxpower.
     * If setMaxPower was called, that value is restored rather than the initial 20.
     */
    private float power = 20; //子弹威力
    private float maxpower = 20;
    private float bulletstartdx1 = 0; //子弹出生点相对于枪管图片底部坐标的变化量。 最左端
    private float bulletstartdy1 = 0;
    private float bulletstartdx2 = 0; //子弹出生点相对于枪管图片底部坐标的变化量。 最右端
    private float bulletstartdy2 = 0;

    private float gunfiredy = 0; //开火点的高度调整

    /**
     * Only stored and returned; this class applies no unit or limit.
     */
    private float bulletlifetime = 500; //子弹飞行持续时间

    private boolean isshowbulletshell = true; //判断是否显示弹壳

    /**
     * Only stored; this class never turns it into a FlySprite bullet type.
     */
    private boolean isbulletpenetrate = false; //子弹是否有穿透



	public GunSprite(final float px, final float py, final ITextureRegion textureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(px, py, textureRegion, pVertexBufferObjectManager);
	}
	
	public void update() {
		
	}
	
	public void setBullet(long t){
		this.bullet = t;
	}
	
	public long getBullet(){
		return this.bullet;
	}
	
	public void setJumpAngle(float t){
		this.jumpangle = t;
	}
	
	public float getJumpAngle(){
		return this.jumpangle;
	}

	public void setDx1(float t){
		this.dx1 = t;
	}
	
	public float getDx1(){
		return this.dx1;
	}
	
	public void setDx2(float t){
		this.dx2 = t;
	}
	
	public float getDx2(){
		return this.dx2;
	}
	
	public void setDy(float t){
		this.dy = t;
	}
	
	public float getDy(){
		return this.dy;
	}
	
	public void setCooldown(long t){
		this.cooldown = t;
	}
	
	public long getCooldown(){
		return cooldown;
	}
	
	public void setPower(float t){
		this.power = t;
	}
	
	public float getPower(){
		return power;
	}

    public void setShowBulletShell(boolean show) { this.isshowbulletshell = show; }

    public boolean getShowBulletShell() { return this.isshowbulletshell; }

    public void setBulletdx1(float t){
        this.bulletstartdx1 = t;
    }

    public float getBulletdx1(){
        return this.bulletstartdx1;
    }

    public void setBulletdy1(float t){
        this.bulletstartdy1 = t;
    }

    public float getBulletdy1(){
        return this.bulletstartdy1;
    }

    public void setBulletdx2(float t){
        this.bulletstartdx2 = t;
    }

    public float getBulletdx2(){
        return this.bulletstartdx2;
    }

    public void setBulletdy2(float t){
        this.bulletstartdy2 = t;
    }

    public float getBulletdy2(){
        return this.bulletstartdy2;
    }

    public void setMaxBullet(long b){ this.maxbullet = b; }

    public void refillBullet(){ this.bullet = maxbullet; }

    /**
     * Takes a long but stores it in the float maxpower, so only whole values can be set.
     */
    public void setMaxPower(long b){ this.maxpower = b; }

    public void doublePower(){ this.power *= 2; }

    public void resetPower() { this.power = maxpower; } //重设power

    public void setGunfireDy(float dy){this.gunfiredy = dy;}

    public float getGunfireDy() {return this.gunfiredy;}

    public void setBulletLifetime(float lifetime) {this.bulletlifetime = lifetime;}

    public float getBulletLifetime(){return this.bulletlifetime;}

    public void setBulletPenetrate(boolean penetrate) {this.isbulletpenetrate = penetrate;}

    public boolean getBulletPenetrate() {return this.isbulletpenetrate;}
}
