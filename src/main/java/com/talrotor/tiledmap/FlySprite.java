/*
 * Moves a projectile one velocity step per update, turns it to face its velocity, and drops a
 * trail from a pool of seven smoke sprites. Each update checks the play bounds and the scene's
 * BoxSprite list, updating GameScene's combo, score and crash effects, then marks the bullet dead.
 * Platform bounces come from the public CollisionTest, which the update loop does not call; it
 * reflects the velocity through Rebounce. resetDead and renewBounce restore the state that ends a
 * flight. Bullet type 4 skips platform and box-side bounces.
 */
package com.talrotor.tiledmap;

import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.scene.GameScene;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class FlySprite extends Sprite {

    private float xSpeed =0;
    private float ySpeed =0;
    /**
     * When this reaches 0 the next update sets dead. It starts at 6 and renewBounce restores 6;
     * within this class it only drops, straight to 0, when the bullet leaves the bounds.
     */
    private float bounce = 6;
    private boolean dead = false;

    /**
     * Also selects the trail color in changePuntoColor; only values 1 to 4 have a color.
     */
    private int bullettype = 1; //bullet mode, 4 = penetrate
    /**
     * Only stored here and returned by getBulletForce.
     */
    private float bulletforce = 16;

    private VertexBufferObjectManager mVertexBufferObjectManager;
    private GameScene mScene;
    /**
     * Fixed pool of seven trail sprites. puntoindex is the next slot to move, and updatecounter
     * counts updates until the next trail drop.
     */
    private ArrayList<Sprite> PilaP;
    private int puntoindex;
    private int updatecounter;
    //构造函数
    public FlySprite(final float pX, final float pY, final ITextureRegion textureRegion, final VertexBufferObjectManager pVertexBufferObjectManager, final GameScene pScene)
    {
        super(pX, pY, textureRegion, pVertexBufferObjectManager);
        this.setCullingEnabled(true);
        this.mVertexBufferObjectManager = pVertexBufferObjectManager;
        this.mScene = pScene;
        PilaP = new ArrayList<Sprite>();
        puntoindex = 0;
        updatecounter = 2;
        // Runs last because it needs mScene and the buffer manager already assigned.
        initPunto();
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // Checked before moving, so a bounce zeroed at the bounds this update marks the bullet
        // dead only on the next update.
        if (bounce <= 0) {
            dead = true;
        }

        setRotation(rotateFromPointToPoint(getX(), getY(), getX() + getXSpeed(), getY() + getYSpeed()));

        // Speed is added per update and not scaled by pSecondsElapsed, so velocities are in units
        // per frame.
        setPosition(getX() + getXSpeed(), getY() + getYSpeed());

        // Y is bounded by 0 and 600, X by 0 and 1000. If both tests fire in one update, the mud
        // and sound run twice.
        if(getY() <= 0 || getY() >= 600)
        {
            showMud(getX(), getY());
            mScene.combonum = 0;
            bounce = 0;
            SFXManager.playsBounce(0.8f, 1.0f);
        }

        if(getX() < 0 || getX() >= 1000)
        {
            showMud(getX(), getY());
            mScene.combonum = 0;
            bounce = 0;
            SFXManager.playsBounce(0.8f, 1.0f);
        }

        for (BoxSprite p : mScene.mBoxSprites) {
            // markHited makes each box count once. The loop does not break, so later boxes are
            // still tested against the bullet at (-1000,-1000).
            if (p != null && collidesWith(p) && !p.getHited()){
                p.markHited(true); //表示这个BoxSprite的碰撞运算了
                setPosition(-1000, -1000);//这个子弹飞到屏幕外面去
                dead = true;
                // Bonus boxes give bullets and a gas crash instead of score, and leave combonum
                // unchanged.
                if(!p.isBonusbird) {
                    mScene.combonum++;
                    mScene.addScore();
                    // The combo shows from the second hit in a row; hitting a bound resets
                    // combonum to 0.
                    if(mScene.combonum >= 2)
                        mScene.showCombo(p.getX(), p.getY()); //连击的数目绘制起来
                    mScene.crashBox(p);
                }
                else{
                    mScene.addBulletNum(p.getX(), p.getY());
                    mScene.crashGas(p);
                }
            }
        }

        // A trail sprite is placed every second update, so seven sprites cover roughly the last 14
        // updates.
        updatecounter--;
        if(updatecounter <= 0) {
            this.agregar(getX(), getY());
            updatecounter = 2;
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    public void setSpeed(float xSpeed, float ySpeed){
        this.xSpeed = xSpeed;
        this.ySpeed = ySpeed;
    }

    public void setXSpeed(float xspeed){
        this.xSpeed = xspeed;
    }

    public void setYSpeed(float yspeed){
        this.ySpeed = yspeed;
    }

    public float getXSpeed(){
        return this.xSpeed;
    }

    public float getYSpeed(){
        return this.ySpeed;
    }

    public void bounceVertical(){
        this.ySpeed = -this.ySpeed;
    }

    public void bounceHorizontal(){
        this.xSpeed = -this.xSpeed;
    }


    /**
     * Screen angle of the segment from the first point to the second, with Y difference inverted.
     * Examples: (0,0)->(1,1) gives atan(-1) = -45; (0,0)->(-1,1) gives atan(1)+180 = 225. A
     * vertical move divides by zero, giving an infinite tan and ±90.
     */
    private float rotateFromPointToPoint(float fromx, float fromy, float tox, float toy){
        float k1 = fromy - toy;
        float k2 = tox - fromx;
        float tan = k1/k2;
        float angle = (float)Math.atan(tan);
        float rotation = (float)Math.toDegrees(angle);
        if(tox < fromx){
            rotation = (float)Math.toDegrees(angle)+ 180;
        }
        return rotation;
    }


    /**
     * Recolors the existing trail sprites, so it should follow setBulletType.
     */
    public void changePuntoColor(){
        for (Sprite p: PilaP){
            switch (bullettype) {
                case 1: p.setColor(1, 1, 1); break;
                case 2: p.setColor(1, 0.416f, 0); break;
                case 3: p.setColor(1, 0, 0); break;
                case 4: p.setColor(0.34f, 0, 0.5f); break;
                default:
            }
        }
    }

    private void initPunto() {
        for (int i = 0; i < 7; i++) {
            Sprite p = new Sprite(-10000, -10000, ResourcesManager.getInstance().mSmokeRegion, mVertexBufferObjectManager);
            p.setCullingEnabled(true);
            PilaP.add(p);
            mScene.getFirstChild().attachChild(p);
        }
    }

    /**
     * Ring buffer: the index wraps to 0 after the seventh sprite, so the oldest trail piece is
     * reused.
     */
    private void agregar(float pX, float pY) {
        if (puntoindex < PilaP.size()){
            PilaP.get(puntoindex).setPosition(pX, pY);
            PilaP.get(puntoindex).setRotation(this.getRotation());
            puntoindex++;
            if (puntoindex >= PilaP.size())
                puntoindex = 0;
        }
    }

    /**
     * Tests the bullet's next step (position to position plus velocity) against three consecutive
     * polygon edges, and reflects the velocity off the first edge crossed.
     */
    public boolean CollisionTest(PlatformSprite p) {

        if (bullettype == 4) //penetrate bullet
            return false;

        // Reads poly[*][i+1] up to index 3, so the polygon needs at least four points per row.
        for (int i = 0; i < 3; i++) {
            float x_v1 = p.poly[0][i + 1] - p.poly[0][i];  // Platform edge vector, from the start to the end of the edge
            float y_v1 = p.poly[1][i + 1] - p.poly[1][i];

            float x_v2 = this.getXSpeed();  // Bullet velocity vector
            float y_v2 = this.getYSpeed();

            float x_v1b = p.poly[0][i] ;  // Start point of the platform edge
            float y_v1b = p.poly[1][i] ;
            float x_v2b = this.getX();  // Current bullet position
            float y_v2b = this.getY();

            // Cramer's rule for the crossing of the edge and the velocity segment; s and t are the
            // crossing's positions along them.
            float d = -y_v2 * x_v1 - -x_v2 * y_v1;
            float d1 = (x_v2b - x_v1b) * -y_v2 - -x_v2 * (y_v2b - y_v1b);
            float d2 = (y_v2b - y_v1b) * x_v1 - (x_v2b - x_v1b) * y_v1;

            if (Math.abs(d) < 0.001f) //几乎平行，避免除零
                d = 0.001f;
            float s = d1 / d;
            float t = d2 / d;

            // Both parameters within [0,1] means the crossing lies on the edge and within this
            // frame's step.
            boolean isInside = (0 <= s) && (1 >= s) && (0 <= t) && (1 >= t);
            if (isInside) {
                Rebounce(x_v1, y_v1);
                return true;
            }
        }

        return false; //没有触碰
    }


    /**
     * Reflects the speed across the line (x,y): N is perpendicular, F = v - 2(v·n0)n0. Example:
     * edge (1,0), speed (3,4) gives n0=(0,-1), T=(3,0), F=(3,-4). The edge must have non-zero
     * length or the normalization divides by zero.
     */
    public void Rebounce(float x, float y) {

        float Nx = y;
        float Ny = -x;

        double lengthN = Math.sqrt(Nx * Nx + Ny * Ny);
        double n0x = Nx / lengthN;
        double n0y = Ny / lengthN;
        double nx = -(getXSpeed() * n0x + getYSpeed() * n0y) * n0x;
        double ny = -(getXSpeed() * n0x + getYSpeed() * n0y) * n0y;
        double Tx = getXSpeed() + nx;
        double Ty = getYSpeed() + ny;
        double Fx = 2 * Tx - getXSpeed();
        double Fy = 2 * Ty - getYSpeed();

        setXSpeed((float) Fx);
        setYSpeed((float) Fy);

    }

    /**
     * Flips one speed component according to which box side the bullet's edge lies within a
     * tolerance of. The first matching side wins, and penetrating bullets keep their speed.
     */
    private void checkCollisionDirection(Sprite box){
        float eps = 0.2f;

        float aX = this.getX();
        float aY = this.getY();
        float aH = this.getHeight() * 0.5f;
        float aW = this.getWidth() * 0.5f;
        float bX = box.getX();
        float bY = box.getY();
        float bH = box.getHeight() * 0.5f;
        float bW = box.getWidth() * 0.5f;

        if (bullettype == 4) //penetrate
            return;

        // Tolerance is 20% of the half-size, e.g. bH=10 allows a gap of up to 2 units.
        if(Math.abs((aY - aH) - (bY + bH)) <= bH*eps) {
            this.setYSpeed(-this.getYSpeed()); //碰到顶部
        }
        else if(Math.abs((aY + aH) - (bY - bH)) <= bH*eps) {
            this.setYSpeed(-this.getYSpeed()); //碰到底部
        }
        else if(Math.abs((aX + aW) - (bX - bW)) <= bW*eps) {
            this.setXSpeed(-this.getXSpeed()); //碰到左边
        }
        else if(Math.abs((aX - aW) - (bW + bX)) <= bW*eps) {
            this.setXSpeed(-this.getXSpeed());  //碰到右边
        }
    }


    /**
     * getX2 and getY2 rotate the offset (x1-x0, y0-y1) by rotation degrees and add back (x0,y0).
     */
    private float getX2(float rotation, float x1 , float x0, float y1, float y0){
        return (float)Math.cos(Math.toRadians(rotation)) * (x1 - x0) -
                (float)Math.sin(Math.toRadians(rotation)) * (y0 - y1) + x0;
    }

    private float getY2(float rotation, float x1 , float x0, float y1, float y0){
        return (float)Math.sin(Math.toRadians(rotation)) * (x1 - x0) +
                (float)Math.cos(Math.toRadians(rotation)) * (y0 - y1) + y0;
    }

    /**
     * Same reflection as Rebounce, but N is built as (x1-x2, y1-y2) from the two points.
     */
    private void changeSpeed(float x1, float x2, float y1, float y2){

        float Svx = this.getXSpeed();
        float Svy = this.getYSpeed();

        float bx = x2 - x1;
        float by = y1 - y2;

        float Nx = -bx;
        float Ny = by;

        float lengthN = (float) Math.sqrt(Nx * Nx + Ny * Ny);
        float n0x = Nx / lengthN;
        float n0y = Ny / lengthN;
        float nx = -(Svx * n0x + Svy * n0y) * n0x;
        float ny = -(Svx * n0x + Svy * n0y) * n0y;
        float Tx = Svx + nx;
        float Ty = Svy + ny;
        float Fx = 2 * Tx - Svx;
        float Fy = 2 * Ty - Svy;

        setXSpeed(Fx);
        setYSpeed(Fy);
    }


    /**
     * mudTime 0.1 and spawn enabling start the scene's particle burst at the given point.
     */
    private void showMud(float pX, float pY){
        mScene.mudTime = 0.1f;
        mScene.particleSystem.setParticlesSpawnEnabled(true);
        mScene.ppe.setCenter(pX, pY);
        // Particle velocity ranges span ±5 times the X speed and ±6 times the Y speed.
        mScene.initialv.setVelocityX(-this.getXSpeed() * 5 ,  this.getXSpeed() * 5);
        mScene.initialv.setVelocityY(-this.getYSpeed() * 6 ,  this.getYSpeed() * 6);
    }

    /**
     * Unlike hideTail, also marks the bullet dead.
     */
    public void setDead() {
        dead = true;
        for (Sprite p: PilaP){
            p.setPosition(-1000, -1000);
        }
    }

    public boolean isDead() {
        return this.dead;
    }

    public void resetDead() {
        this.dead = false;
    }

    public void renewBounce() {
        this.bounce = 6;
    }

    public void hideTail()
    {
        for (Sprite p: PilaP){
            p.setPosition(-1000, -1000);
        }
    }

    public void setBulletType(int type)
    {
        this.bullettype = type;
    }

    public int getBulletType()
    {
        return this.bullettype;
    }

    public void setBulletForce(float force)
    {
        this.bulletforce = force;
    }

    public float getBulletForce()
    {
        return this.bulletforce;
    }
}
